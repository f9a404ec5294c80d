/*
 * Edits library categories in place. Each row is a bare CheckBox, and its toggles write straight
 * into its CategoryInfo. Nothing is saved to preferences here.
 */
package settings

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

class CategoryInfo(val name: String, var visible: Boolean)

/** The library categories, each with a check box for whether it is shown. */
class CategoryAdapter(@JvmField val categories: List<CategoryInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        (holder.itemView as CheckBox).run {
            // Clearing the listener first matters for recycled boxes. Otherwise setting isChecked
            // would fire the old listener and overwrite visible on the category the box showed
            // before.
            setOnCheckedChangeListener(null)
            text = category.name
            isChecked = category.visible
            setOnCheckedChangeListener { _, checked -> category.visible = checked }
        }
    }
}
