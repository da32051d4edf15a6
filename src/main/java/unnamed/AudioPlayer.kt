package unnamed

import android.media.MediaPlayer

/** Plays one song at a time through a single MediaPlayer. */
object AudioPlayer {
    private var player: MediaPlayer? = null

    /** Plays [url], calling [onCompletion] at its end; [async] prepares it in the background. */
    fun play(url: String, onCompletion: (MediaPlayer?) -> Unit, async: Boolean) {
        release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnCompletionListener { onCompletion(it) }
            if (async) {
                setOnPreparedListener { it.start() }
                prepareAsync()
            } else {
                prepare()
                start()
            }
        }
    }

    fun stop() {
        player?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
