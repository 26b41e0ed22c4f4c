package app.presenter

/** The presenter a settings row binding holds (no member is called yet). */
interface CallPresenter
