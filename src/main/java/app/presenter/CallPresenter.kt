package app.presenter

/** The presenter a settings row binding holds: a tap on a basic row (ActionRowBinding2) calls onClick. */
interface CallPresenter {
    fun onClick()
}
