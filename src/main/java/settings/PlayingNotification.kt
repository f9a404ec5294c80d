/*
 * Posts or updates the notification for the song at the service's current queue position, in a
 * low-importance "playing" channel, with the style picked from the classic_notification
 * preference.
 */
package settings

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.musicplayer.lovehandles.service.MusicService
import preferences.SharedPrefsHolder

/** Shows the playing song; the classic notification is a plain one, the other a media-style one. */
fun MusicService.updateNotification() {
    // An empty queue or a position past its end gives null, and then nothing is posted or changed.
    val song = playingQueue.getOrNull(position) ?: return
    val manager = NotificationManagerCompat.from(this)
    // Runs on every update; registering an id that already exists adds no second channel.
    manager.createNotificationChannel(
        NotificationChannelCompat.Builder("playing", NotificationManagerCompat.IMPORTANCE_LOW).setName("Playing").build()
    )
    val builder = NotificationCompat.Builder(this, "playing")
        .setSmallIcon(android.R.drawable.ic_media_play)
        .setContentTitle(song.title)
        .setContentText(song.artistName)
    if (!SharedPrefsHolder.preferences.getBoolean("classic_notification", false)) builder.setStyle(MediaStyle())
    // The fixed id 1 makes each call replace the previous notification rather than add another.
    manager.notify(1, builder.build())
}
