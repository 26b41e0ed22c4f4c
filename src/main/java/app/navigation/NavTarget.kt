package app.navigation

/** The navigation target a FooterBinding2 holds; the binding reads nothing of it. */
class NavTarget
