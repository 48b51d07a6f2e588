/*
 * Shows a list of FAQ entries as expandable rows. createItemViewHolder inflates each row, and
 * FaqAnswerViewHolder looks up its views once. onBindViewHolder then fills a row from the item at
 * its position: an expanded item shows its answer, a remove icon and the secondary colour, and a
 * collapsed item hides the answer behind an add icon.
 */
package app.faq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.faq.repo.model.AnswerListResponse;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;

import androidx.core.content.ContextCompat;

public final class FaqAnswerAdapter extends ListItemAdapter<AnswerListResponse.AnswerResponse, RecyclerView.ViewHolder> {
    /**
     * Used to resolve the question's text colour in onBindViewHolder.
     */
    public Context context;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View view = inflater.inflate(R.layout.item_faq_answer, parent, false);
        return new FaqAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqAnswerViewHolder itemHolder = (FaqAnswerViewHolder) holder;
        AnswerListResponse.AnswerResponse item = (AnswerListResponse.AnswerResponse) items.get(position);

        itemHolder.questionView.setText(item.getQuestion());

        int iconId;
        int textColorId;
        // Both branches set the answer's visibility, the icon and the colour because holders are
        // reused; otherwise a row last bound as expanded would keep that look for a collapsed
        // item.
        if (item.getExpanded()) {
            itemHolder.answerView.setText(item.getText());
            itemHolder.answerView.setVisibility(View.VISIBLE);

            iconId = R.drawable.ic_faq_remove;
            textColorId = R.color.app_secondary;
        } else {
            // GONE, unlike INVISIBLE, frees the answer's space, so a collapsed row shrinks to the
            // question alone.
            itemHolder.answerView.setVisibility(View.GONE);

            iconId = R.drawable.ic_faq_add;
            textColorId = R.color.text_primary;
        }

        itemHolder.expandIcon.setImageResource(iconId);
        itemHolder.questionView.setTextColor(ContextCompat.getColor(context, textColorId));
    }

    public FaqAnswerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public static final class FaqAnswerViewHolder extends RecyclerView.ViewHolder {
        public ImageView expandIcon;
        public TextView questionView;
        public TextView answerView;

        public FaqAnswerViewHolder(View itemView) {
            super(itemView);
            expandIcon = (ImageView) itemView.findViewById(R.id.faq_answer_expand_iv);
            questionView = (TextView) itemView.findViewById(R.id.faq_answer_question_tv);
            answerView = (TextView) itemView.findViewById(R.id.faq_answer_tv);
        }
    }
}
