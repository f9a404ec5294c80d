/*
 * Process-wide singleton that binds to MusicService and forwards playback calls to it. The
 * connection callbacks set and clear musicService. Until onServiceConnected runs, and after a
 * disconnect, every call does nothing and the getters return defaults: an empty queue, position -1
 * and not playing. bindToService must be called before any of this takes effect.
 */
package com.musicplayer.lovehandles.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.musicplayer.lovehandles.model.Song
import com.musicplayer.lovehandles.service.MusicService

/** The app's handle on the bound [MusicService]. */
object MusicPlayerRemote {
    var musicService: MusicService? = null

    /**
     * Created once with the object, so repeated bindToService calls reuse the same connection.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves musicService null instead of throwing.
            musicService = (binder as? MusicService.MusicBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicService = null
        }
    }

    fun bindToService(context: Context) {
        // Binding through the application context keeps the binding independent of any single
        // activity's lifetime.
        val app = context.applicationContext
        // BIND_AUTO_CREATE creates the service if it is not already running.
        app.bindService(Intent(app, MusicService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun playingQueue(): List<Song> = musicService?.playingQueue ?: emptyList()

    val position get() = musicService?.position ?: -1

    val isPlaying get() = musicService?.isPlaying == true

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        musicService?.openQueue(queue, startPosition, startPlaying)
    }

    /**
     * shuffled returns a new list and leaves the caller's list unchanged. Example: [A, B, C] may
     * become [C, A, B], opened at 0 and playing, so C plays first.
     */
    fun openAndShuffleQueue(queue: List<Song>) = openQueue(queue.shuffled(), 0, true)

    fun playNext() {
        musicService?.playNextSong()
    }

    fun playPrevious() {
        musicService?.playPreviousSong()
    }

    fun togglePlayPause() {
        musicService?.togglePlayPause()
    }

    fun stop() {
        musicService?.stop()
    }
}
