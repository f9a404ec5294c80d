/*
 * Subclasses give only textOf; rows are inflated from the layout and filled in onBindViewHolder,
 * and swapDataSet replaces the list and redraws every row.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import scrolling.SectionAdapter

/** Shows each item's text in the android:id/text1 view of [layoutRes]; its first letter names the fast scroller's section. */
abstract class TextListAdapter<T>(
    var items: List<T>,
    private val layoutRes: Int = android.R.layout.simple_list_item_1
) : RecyclerView.Adapter<BaseViewHolder>(), SectionAdapter {

    abstract fun textOf(item: T): CharSequence

    fun swapDataSet(dataSet: List<T>) {
        items = dataSet
        notifyDataSetChanged()
    }

    /**
     * The first character of the item's text, so "Beatles" falls in section "B".
     */
    override fun getSectionTitle(position: Int) = textOf(items[position]).take(1).toString()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Needs a TextView with id android:id/text1 in the layout; without it the !! throws.
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = textOf(items[position])
    }
}
