package artists

import androidx.fragment.app.FragmentActivity
import app.base.TextListAdapter
import com.musicplayer.lovehandles.model.Artist

class ArtistAdapter(
    val activity: FragmentActivity,
    dataSet: List<Artist>,
    itemLayoutRes: Int,
    val cabHolder: Any?,
    val listener: Any?
) : TextListAdapter<Artist>(dataSet, itemLayoutRes) {
    override fun textOf(item: Artist) = item.name
}
