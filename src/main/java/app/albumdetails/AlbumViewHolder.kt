/*
 * Tints the shuffle button's text and the play-all button's icon with the given color, reaching
 * both through the album fragment's current binding; a null binding, item binding or button
 * quietly skips that tint.
 */
package app.albumdetails

import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseViewHolder
import app.binding.PlaylistBinding
import app.tint.tintIcon
import app.tint.tintText
import com.google.android.material.button.MaterialButton
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment

class AlbumViewHolder(private val albumFragment: AlbumDetailsFragment, itemView: AppCompatImageView) : BaseViewHolder(itemView) {

    override fun applyTint(color: Int) {
        ((albumFragment.binding?.itemBinding as PlaylistBinding?)?.shuffleButton as MaterialButton?)?.tintText(color)
        ((albumFragment.binding?.itemBinding as PlaylistBinding?)?.playAllButton as MaterialButton?)?.tintIcon(color)
    }
}
