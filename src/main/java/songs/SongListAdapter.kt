package songs

import app.base.TextListAdapter
import com.musicplayer.lovehandles.model.Song

class SongListAdapter(items: List<Song>) : TextListAdapter<Song>(items) {
    override fun textOf(item: Song) = item.title
}
