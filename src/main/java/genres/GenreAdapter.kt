/*
 * Lists genres as text, using each genre's name as its text.
 */
package genres

import app.base.TextListAdapter
import com.musicplayer.lovehandles.model.Genre

class GenreAdapter(items: List<Genre>) : TextListAdapter<Genre>(items) {
    override fun textOf(item: Genre) = item.name
}
