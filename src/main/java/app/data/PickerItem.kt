package app.data

/** One choice of a picker list (ages, topics, banks, amounts, categories). */
data class PickerItem(var label: String = "")
