package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.bag.R

/**
 * Rows of the feed's congratulations list (layout item_feed_congratulation): the text and a close
 * button whose tag holds the row's item; a close click goes to [onCloseClick] with this adapter.
 */
class CongratulationAdapter(
    context: Context,
    val onCloseClick: (CongratulationItem, CongratulationAdapter) -> Unit
) : RecyclerView.Adapter<CongratulationAdapter.ViewHolder>() {

    data class CongratulationItem(val text: String)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val inflater = LayoutInflater.from(context)

    private var items: List<CongratulationItem> = emptyList()

    fun setItems(list: List<CongratulationItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.item_feed_congratulation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.item_feed_congratulation_tv).text = item.text
        val close = holder.itemView.findViewById<View>(R.id.item_feed_congratulation_close_iv)
        close.tag = item
        close.setOnClickListener(CongratulationsClickListener(this))
    }
}
