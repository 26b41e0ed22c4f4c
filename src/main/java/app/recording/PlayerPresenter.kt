package app.recording

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import java.util.Date

/**
 * One recording of the recordings list (RecordingAdapter, SeekBarItemBinding): the file at [path]
 * made on [date], played with a MediaPlayer; [playing] follows play, pause and the end of the file.
 */
class PlayerPresenter(val path: String, val date: Date, private val video: Boolean = false) : Comparable<PlayerPresenter> {
    val playing = MutableLiveData(false)

    private var player: MediaPlayer? = null

    fun play() {
        val mediaPlayer = player ?: MediaPlayer().also {
            it.setDataSource(path)
            it.setOnCompletionListener { playing.value = false }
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

    fun hasVideo(): Boolean = video

    /** The video shows on [view]'s surface (nothing happens before the surface exists). */
    fun attachVideoSurface(view: TextureView?) {
        val texture: SurfaceTexture = view?.surfaceTexture ?: return
        player?.setSurface(Surface(texture))
    }

    override fun compareTo(other: PlayerPresenter): Int = compareValuesBy(this, other, { it.path }, { it.date })
}
