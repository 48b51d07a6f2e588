package app.feed.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.daylist.ListItemAdapter
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity

/**
 * Rows of the feed's reviews tab (layout item_feed_review): the post's text, its source and date,
 * and a marker while the post is not viewed. A row tap goes to ListItemAdapter's clickHandler.
 */
class ReviewAdapter(context: Context) : ListItemAdapter<ReviewPostEntity, ReviewAdapter.ReviewViewHolder>(context) {

    class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.feed_review_title_tv)
        val source: TextView = view.findViewById(R.id.feed_review_source_tv)
        val date: TextView = view.findViewById(R.id.feed_review_date_tv)
        val unreadMark: View = view.findViewById(R.id.feed_review_unread_view)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewViewHolder(inflater.inflate(R.layout.item_feed_review, parent, false))

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val post = items[position]
        holder.title.text = post.text
        holder.source.text = post.source
        holder.date.text = post.publicationDate
        holder.unreadMark.visibility = if (post.viewed) View.INVISIBLE else View.VISIBLE
    }
}
