/*
 * Shows each StudyByCardsItemViewData as a card that flips between two faces: the front shows the
 * link text from versePair.first, with everything before its last space colored, and the back
 * shows the verse text from versePair.second or a translated fallback. Whether a card is flipped
 * is kept in flippedStates, keyed by versePair. Each bind reads that map and sets both faces
 * directly, without animation. Each click passes through a DebouncedClickListener to a
 * VerseExpandAction built from this adapter, the holder and the item. The two flip animators are
 * loaded once per adapter and are reachable by any code that holds the adapter.
 */
package app.study.cards

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.i18n.click.DebouncedClickListener
import app.i18n2.I18n
import app.study.plan.model.StudyByCardsItemViewData
import app.ui.daylist.ListItemAdapter
import ralleno.esd.bag.R

class StudyByCardsAdapter(
    val context: Context,
    val i18n: I18n
) : ListItemAdapter<StudyByCardsItemViewData, RecyclerView.ViewHolder>(context) {

    @JvmField var onRepeatAtChanged: ((Long) -> Unit)? = null

    /**
     * Each cast to AnimatorSet throws ClassCastException unless the root of the animator resource
     * is a set.
     */
    @JvmField var flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_flip_in) as AnimatorSet
    @JvmField var flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_flip_out) as AnimatorSet

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_study_by_cards_verse, parent, false)
        return CardViewHolder(view)
    }
    /**
     * Flip state lives here, outside the holders, so a card keeps its face when its holder is
     * recycled. Items with equal link and text map to one key and so share one state.
     */
    @JvmField val flippedStates = HashMap<Pair<String, String?>, Boolean>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CardViewHolder
        val item = items[position]

        val bibleLinkStringSpannable = SpannableString(item.versePair.first).apply {
            // For "John 3:16" the last space is at index 4, so the span colors "John". With no
            // space (-1), or a space only at index 0, no span is added.
            val verseNumberIndex = item.versePair.first.indexOfLast { it == ' ' }
            if (verseNumberIndex > 0) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
                    0,
                    verseNumberIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        holder.linkTextView.text = bibleLinkStringSpannable
        // A null second value means the verse is missing in the translation, so a string resource
        // passed through i18n.translate is shown instead.
        holder.verseTextView.text = item.versePair.second ?: i18n.translate(context.getString(R.string.study_no_verse_in_translation))

        // Store the flipped state for this card
        val cardId = item.versePair
        // A card seen for the first time starts on its front side.
        if (!flippedStates.containsKey(cardId)) {
            flippedStates[cardId] = false
        }

        // Apply the flip state immediately without animation
        val isFlipped = flippedStates[cardId]!!
        // All four properties are set on every bind, so a recycled holder does not keep the
        // previous card's orientation. The hidden face is both transparent and turned by 180
        // degrees.
        holder.linkTextView.alpha = if(isFlipped) 0f else 1f
        holder.linkTextView.rotationY = if(!isFlipped) 0f else 180f
        holder.verseTextView.alpha = if(!isFlipped) 0f else 1f
        holder.verseTextView.rotationY = if(!isFlipped) 180f else 0f

        // A new listener is made on each bind, so it captures the holder and item of this bind.
        // 300L is passed as the debounce value.
        holder.itemView.setOnClickListener(
            DebouncedClickListener(
                clickListener = VerseExpandAction(
                    this,
                    holder,
                    item,

                    ),
                300L
            )
        )
    }

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        @JvmField var linkTextView: TextView = itemView.findViewById(R.id.study_by_cards_verse_link_tv)
        @JvmField var verseTextView: TextView = itemView.findViewById(R.id.study_by_cards_verse_text_tv)
        init {
            // The distance is scaled by screen density: at density 2.0 it becomes 16000. A large
            // camera distance keeps rotationY flips from looking strongly distorted in
            // perspective.
            val scale = itemView.resources.displayMetrics.density
            val distance = 8000 * scale
            linkTextView.cameraDistance = distance
            verseTextView.cameraDistance = distance
        }
    }


}
