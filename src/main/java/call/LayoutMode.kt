package call

/** The conference call screen's layouts. */
enum class LayoutMode { GRID, ACTIVE_SPEAKER, AUDIO_ONLY }
