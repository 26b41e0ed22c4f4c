package app.toolbar

/** The action button model that AbstractToolbarBinding's toolbars bind. */
class ToolbarModel
