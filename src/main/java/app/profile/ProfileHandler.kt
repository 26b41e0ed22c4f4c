package app.profile

/** The presenter that ProfileCardBinding's cards bind. */
class ProfileHandler
