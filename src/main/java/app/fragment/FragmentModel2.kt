package app.fragment

/** The fragment model that BasePhotoPageBinding's pages bind. */
class FragmentModel2
