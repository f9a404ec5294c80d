/*
 * Lists artists by name in the given row layout and reports a tapped artist's id to the listener;
 * activity and cabHolder are only stored here.
 */
package artists

import androidx.fragment.app.FragmentActivity
import app.base.BaseViewHolder
import app.base.TextListAdapter
import com.musicplayer.lovehandles.model.Artist

/** Opens the details of an artist that is tapped in the list. */
fun interface ArtistClickListener {
    fun onArtist(artistId: Long)
}

class ArtistAdapter(
    val activity: FragmentActivity,
    dataSet: List<Artist>,
    itemLayoutRes: Int,
    val cabHolder: Any?,
    val listener: ArtistClickListener?
) : TextListAdapter<Artist>(dataSet, itemLayoutRes) {
    override fun textOf(item: Artist) = item.name

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val artistId = items[position].id
        // Uses the id read at bind time; with a null listener a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onArtist(artistId) }
    }
}
