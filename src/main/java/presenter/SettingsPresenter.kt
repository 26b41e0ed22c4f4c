package presenter

/** The settings presenter that InputBarBinding's bars bind. */
class SettingsPresenter
