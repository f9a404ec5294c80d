/*
 * Lists albums by title and, on a tap, navigates to the album details destination with the tapped
 * album's id as its only argument.
 */
package albums

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.base.BaseViewHolder
import app.base.TextListAdapter
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.model.Album

class AlbumsAdapter(items: List<Album>) : TextListAdapter<Album>(items) {
    override fun textOf(item: Album) = item.title

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Read when the row is bound, so the click carries the id of the album this holder
        // currently shows.
        val albumId = items[position].id
        // Opens the album's details, whose arguments AlbumDetailsFragmentArgs reads.
        holder.itemView.setOnClickListener { view: View ->
            Navigation.findNavController(view).navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to albumId))
        }
    }
}
