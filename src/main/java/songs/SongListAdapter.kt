/*
 * Lists songs by title through TextListAdapter's binding and makes each row start playback at its
 * own index.
 */
package songs

import app.base.BaseViewHolder
import app.base.TextListAdapter
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.model.Song

class SongListAdapter(items: List<Song>) : TextListAdapter<Song>(items) {
    override fun textOf(item: Song) = item.title

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The list reference is taken at bind time, so a later reassignment of items reaches this
        // row only when it is bound again.
        val queue = items
        // A tapped song plays with the whole list as the playing queue.
        holder.itemView.setOnClickListener { MusicPlayerRemote.openQueue(queue, position, true) }
    }
}
