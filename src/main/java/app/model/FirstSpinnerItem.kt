package app.model

/** An entry of FormBindingImpl's first spinner, shown by its label. */
class FirstSpinnerItem(private val label: String) {
    override fun toString(): String = label
}
