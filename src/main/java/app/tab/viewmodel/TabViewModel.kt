package app.tab.viewmodel

/** The tab model that TabLayoutBinding's tab bars bind. */
class TabViewModel
