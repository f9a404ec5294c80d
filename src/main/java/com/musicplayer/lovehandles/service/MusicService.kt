/*
 * Plays a queue of songs through a single MediaPlayer. The player is created in onCreate and
 * released in onDestroy, and after onDestroy every call returns early because playback is null.
 * Callers bind through MusicBinder, load a queue with openQueue, and then move around it with
 * playSongAt, the next and previous calls and togglePlayPause. prepared records whether the
 * current song loaded, which decides whether start may be called directly.
 */
package com.musicplayer.lovehandles.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import com.musicplayer.lovehandles.model.Song
import settings.updateNotification

/** Plays the playing queue on Android's MediaPlayer. */
class MusicService : Service() {
    var playback: MediaPlayer? = null
    val playingQueue = ArrayList<Song>()
    /**
     * Starts at -1 and is set before the song is prepared, so a song that failed to load still
     * counts as the current one.
     */
    var position = -1
    private var prepared = false

    inner class MusicBinder : Binder() {
        val service get() = this@MusicService
    }

    override fun onBind(intent: Intent?): IBinder = MusicBinder()

    override fun onCreate() {
        super.onCreate()
        playback = MediaPlayer()
    }

    override fun onDestroy() {
        playback?.release()
        playback = null
        super.onDestroy()
    }

    val isPlaying get() = playback?.isPlaying == true

    fun openQueue(queue: List<Song>, startPosition: Int, start: Boolean) {
        playingQueue.clear()
        playingQueue.addAll(queue)
        playSongAt(startPosition, start)
    }

    fun playSongAt(pos: Int, start: Boolean = true) {
        val player = playback ?: return
        if (pos !in playingQueue.indices) return
        position = pos
        player.reset()
        // Any failure while setting the source or preparing just leaves prepared false. Nothing is
        // reported, and the next toggle tries the same song again.
        prepared = try {
            player.setDataSource(playingQueue[pos].data)
            player.prepare()
            true
        } catch (e: Exception) {
            false
        }
        if (prepared && start) {
            player.start()
            updateNotification()
        }
    }

    /**
     * Wraps around to the start. With 3 songs, position 2 gives 0. With an empty queue the index
     * is 0, which is out of range, so playSongAt returns without doing anything.
     */
    fun playNextSong() = playSongAt(if (position < playingQueue.lastIndex) position + 1 else 0)

    /**
     * From position 0 or -1 it wraps to the last song.
     */
    fun playPreviousSong() = playSongAt(if (position > 0) position - 1 else playingQueue.lastIndex)

    fun togglePlayPause() {
        val player = playback ?: return
        when {
            player.isPlaying -> player.pause()
            // Prepared but not playing means paused or never started, so start plays on from the
            // current point.
            prepared -> player.start()
            else -> playSongAt(position)
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can start. Clearing prepared makes
     * the next toggle go through playSongAt.
     */
    fun stop() {
        if (prepared) playback?.stop()
        prepared = false
    }
}
