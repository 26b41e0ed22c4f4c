package app.host

/** The model that FragmentHostBinding's hosts bind. */
class FragmentModel
