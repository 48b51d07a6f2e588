/*
 * Shows a list of articles in a RecyclerView, one row per article with its title and an author
 * line that is hidden when the author is null. The list is swapped in from outside by assigning
 * the articles field and notifying; rows are inflated in onCreateViewHolder, filled in
 * onBindViewHolder, and clicks reach itemClickListener with the article at the row's current
 * position.
 */
package app.periodicals.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.periodicals.db.entities.Article;

import app.ui.binding.LinearTitleSubtitleBinding;

import ralleno.esd.bag.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over articles, which starts empty and is replaced as a whole from outside;
 * getItemCount follows its size, and itemClickListener may be null.
 */
public final class ArticleListAdapter extends RecyclerView.Adapter {
    /**
     * Starting from the shared empty list means getItemCount is zero and get is never called
     * before the first assignment.
     */
    public List<Article> articles = (List) EmptyList.INSTANCE;
    public Function1<? super Article, Unit> itemClickListener;

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final LinearTitleSubtitleBinding binding;
        public ArticleViewHolder(LinearTitleSubtitleBinding binding) {
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(ArticleListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // Forwards item clicks to the adapter's click listener
            final Function0<Unit> clickAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Function1<? super Article, Unit> listener = ArticleListAdapter.this.itemClickListener;
                    int position = ArticleViewHolder.this.getAdapterPosition();
                    // NO_POSITION (-1) appears when the row has been removed or the data changed
                    // and layout has not run yet; such clicks are ignored, as are clicks while no
                    // listener is set.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        ArticleListAdapter articleListAdapter = ArticleListAdapter.this;
                        listener.invoke(articleListAdapter.articles.get(position));
                    }
                    return Unit.INSTANCE;
                }
            };
            view.setOnClickListener(v -> clickAction.invoke());
        }
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Article article = this.articles.get(position);
        Intrinsics.checkNotNullParameter(article, "article");
        viewHolder.binding.title.setText(article.getTitle());
        String author = article.getAuthor();
        TextView textView = viewHolder.binding.subtitle;
        // Both branches set visibility because holders are recycled: without the VISIBLE call, a
        // row that once showed an author-less article would keep its author line hidden.
        if (author != null) {
            Intrinsics.checkNotNullExpressionValue(textView, "");
            textView.setVisibility(View.VISIBLE);
            textView.setText(article.getAuthor());
            return;
        }
        Intrinsics.checkNotNullExpressionValue(textView, "binding.periodicalsArticleAuthorTv");
        textView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodicals_article, parent, false);
        // missingId is updated before each lookup so that, for example, a layout with the author
        // view but no title view reports periodicals_article_title_tv in the exception.
        int missingId = R.id.periodicals_article_author_tv;
        TextView authorView = (TextView) view.findViewById(R.id.periodicals_article_author_tv);
        if (authorView != null) {
            missingId = R.id.periodicals_article_title_tv;
            TextView titleView = (TextView) view.findViewById(R.id.periodicals_article_title_tv);
            if (titleView != null) {
                LinearTitleSubtitleBinding binding = new LinearTitleSubtitleBinding((LinearLayout) view, authorView, titleView);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                return new ArticleViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
