package app.model

/** An entry of FormBindingImpl's second spinner, shown by its label. */
class SecondSpinnerItem(private val label: String) {
    override fun toString(): String = label
}
