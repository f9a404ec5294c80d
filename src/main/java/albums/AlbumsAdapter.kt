package albums

import app.base.TextListAdapter
import com.musicplayer.lovehandles.model.Album

class AlbumsAdapter(items: List<Album>) : TextListAdapter<Album>(items) {
    override fun textOf(item: Album) = item.title
}
