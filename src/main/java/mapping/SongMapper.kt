/*
 * Unwraps playlist song entities into their songs, keeping their order.
 */
package mapping

import com.musicplayer.lovehandles.db.SongEntity

object SongMapper {
    fun toSongs(items: List<SongEntity>) = items.map { it.song }
}
