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

import m.m.h_2;
import m.r.b.l_2;
import m.r.c.j_2;

/**
 * Adapter over articles, which starts as h_2.a and is replaced as a whole from outside;
 * getItemCount follows its size, and itemClickListener may be null.
 */
public final class ArticleListAdapter extends RecyclerView.e {
    public List<Article> articles = h_2.a;
    public l_2<? super Article, m.l_2> itemClickListener;

    public final class ArticleViewHolder extends RecyclerView.a0 {
        public final LinearTitleSubtitleBinding binding;
        public ArticleViewHolder(LinearTitleSubtitleBinding binding) {
            super(binding.rootLayout);
            j_2.e(ArticleListAdapter.this, "this$0");
            j_2.e(binding, "binding");
            this.binding = binding;
            View view = this.itemView;
            j_2.d(view, "itemView");
            // Forwards item clicks to the adapter's click listener
            j.h.b.a_2.w0(view, 0L, new m.r.b.a_2() {
                @Override
                public Object invoke() {
                    // The listener is read at click time, so one set after holders exist still
                    // applies; while it is null, clicks do nothing.
                    l_2<? super Article, m.l_2> listener = ArticleListAdapter.this.itemClickListener;
                    if (listener != null) {
                        ArticleListAdapter articleListAdapter = ArticleListAdapter.this;
                        // The position is looked up at click time rather than kept from binding,
                        // so the click maps to the article the row shows now.
                        listener.invoke(articleListAdapter.articles.get(ArticleViewHolder.this.getAdapterPosition()));
                    }
                    return m.l_2.a;
                }
            }, 1);
        }
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        j_2.e(viewHolder, "holder");
        Article article = this.articles.get(position);
        j_2.e(article, "article");
        viewHolder.binding.subtitle.setText(article.getTitle());
        String author = article.getAuthor();
        TextView textView = viewHolder.binding.periodicalsArticleAuthorTv;
        // Holders are reused, so both branches must act on the author view; handling only the
        // present case would leave the previous row's author showing.
        if (author != null) {
            j_2.d(textView, "");
            j.h.b.a_2.X0(textView);
            textView.setText(article.getAuthor());
            return;
        }
        j_2.d(textView, "binding.periodicalsArticleAuthorTv");
        j.h.b.a_2.P(textView);
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodicals_article, parent, false);
        // missingId follows the view being checked, author first and then title, so the exception
        // names the first one absent.
        int missingId = R.id.periodicals_article_author_tv;
        TextView authorView = (TextView) view.findViewById(R.id.periodicals_article_author_tv);
        if (authorView != null) {
            missingId = R.id.periodicals_article_title_tv;
            TextView titleView = (TextView) view.findViewById(R.id.periodicals_article_title_tv);
            if (titleView != null) {
                LinearTitleSubtitleBinding binding = new LinearTitleSubtitleBinding((LinearLayout) view, authorView, titleView);
                j_2.d(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                return new ArticleViewHolder(binding);
            }
        }
        // Reached when the item layout lacks either view; the message carries the resource name
        // held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
