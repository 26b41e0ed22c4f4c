package video

/** The video model that VideoFragmentBinding's screens bind. */
class VideoModel
