/*
 * Wraps one recording file for a list row: play creates the MediaPlayer on first use and reuses it
 * after, pause and seeks reach it only once it exists, and LiveData fields carry playing state and
 * progress to the row. Instances sort by path, then date.
 */
package app.recording

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import app.adapters.Event
import java.util.Date

/**
 * One recording of the recordings list (RecordingAdapter, SeekBarItemBinding): the file at [path]
 * made on [date], played with a MediaPlayer; [playing] follows play, pause and the end of the file.
 * Its row (PlayerControlsBinding2) shows the title, the playback position of [maxProgress] (a
 * seek moves the player there), the start and end texts and a badge; a tap on the icon posts
 * [iconClickEvent].
 */
class PlayerPresenter(val path: String, val date: Date, private val video: Boolean = false) : Comparable<PlayerPresenter> {
    val playing = MutableLiveData(false)
    var titlePrefix: String? = null
    val titleSuffix = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val maxProgress = MutableLiveData<Int>()
    val subtitleStart = MutableLiveData<String>()
    val subtitleEnd = MutableLiveData<String>()
    val badgeSelected = MutableLiveData<Boolean>()

    val iconClickEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Null until the first successful play.
     */
    private var player: MediaPlayer? = null

    fun play() {
        val mediaPlayer = player ?: MediaPlayer().also {
            it.setDataSource(path)
            it.setOnCompletionListener { playing.value = false }
            // prepare() runs synchronously and player is assigned only after it succeeds, so an
            // unreadable path throws out of play and the next play starts over with a new
            // MediaPlayer.
            it.prepare()
            player = it
        }
        mediaPlayer.start()
        playing.value = true
    }

    fun pause() {
        player?.pause()
        playing.value = false
    }

    fun onIconClicked() {
        iconClickEvent.value = Event(true)
    }

    fun onSeekBarValueChanged(value: Any?) {
        // A value that is not an Int, null included, is ignored; an Int updates progress even
        // before the first play, when there is no player to seek.
        val position = value as? Int ?: return
        player?.seekTo(position)
        progress.value = position
    }

    fun hasVideo(): Boolean = video

    /** The video shows on [view]'s surface (nothing happens before the surface exists). */
    fun attachVideoSurface(view: TextureView?) {
        val texture: SurfaceTexture = view?.surfaceTexture ?: return
        // Also does nothing before the first play, since the player does not exist yet.
        player?.setSurface(Surface(texture))
    }

    /**
     * Two recordings with the same path order by date, earlier first; different paths order by
     * path text regardless of date.
     */
    override fun compareTo(other: PlayerPresenter): Int = compareValuesBy(this, other, { it.path }, { it.date })
}
