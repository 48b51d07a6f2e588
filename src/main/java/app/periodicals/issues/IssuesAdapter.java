package app.periodicals.issues;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n.DateFormatting;
import app.periodicals.db.entities.Issue;
import app.ui.binding.ConstraintImageTextBinding;

import ralleno.esd.bag.R;

import j.c.a.i_2;
import j.c.a.k_2;
import j.c.a.o.v.c.z;

import java.util.List;
import java.util.Objects;

import m.m.h_2;
import m.r.b.l_2;
import m.r.c.j_2;

/**
 * [RecyclerView] adapter responsible for displaying periodical's [items].
 */

public final class IssuesAdapter extends RecyclerView.Adapter<IssuesAdapter.IssueViewHolder> {
    public final DateFormatting dateHelper;

    /**
     * Position lookups read this list directly, so whoever replaces it must notify the adapter in
     * the same step.
     */
    public List<Issue> items;

    /**
     * While this is null, ItemClickAction ignores clicks.
     */
    public l_2<? super Issue, m.l_2> itemClickListener;

    public IssuesAdapter(DateFormatting dateHelper) {
        j_2.e(dateHelper, "dateHelper");
        this.dateHelper = dateHelper;
        this.items = h_2.a;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodicals_issue, parent, false);
        // missingId follows the lookup in progress, so the exception names the first required view
        // absent from the layout.
        int missingId = R.id.periodicals_cover_iv;
        ImageView coverIv = inflate.findViewById(R.id.periodicals_cover_iv);
        if (coverIv != null) {
            missingId = R.id.periodicals_date_tv;
            TextView dateTv = inflate.findViewById(R.id.periodicals_date_tv);
            if (dateTv != null) {
                missingId = R.id.periodicals_title_tv;
                TextView titleTv = inflate.findViewById(R.id.periodicals_title_tv);
                if (titleTv != null) {
                    ConstraintImageTextBinding binding = new ConstraintImageTextBinding((ConstraintLayout) inflate, coverIv, dateTv, titleTv);
                    j_2.d(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                    return new IssueViewHolder(binding);
                }
            }
        }
        // getResourceName gives the full package:type/name, which identifies the missing view in
        // the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        IssueViewHolder issueViewHolder = holder;
        j_2.e(issueViewHolder, "holder");
        // The position stays within the bounds of items only while every change to items is
        // followed by a notify call.
        Issue item = this.items.get(position);
        j_2.e(item, "item");
        // The title goes into subtitleText and the formatted date into titleText. Keep this
        // pairing with the views passed to the binding.
        issueViewHolder.binding.subtitleText.setText(item.getTitle());
        TextView dateText = issueViewHolder.binding.titleText;
        DateFormatting helper = this.dateHelper;
        String date = item.getDate();
        Objects.requireNonNull(helper);
        j_2.e(date, "date");
        String formattedDate;
        // The stored date is parsed with genericDateFormat and shown as month and year. Any
        // failure, including a null parse result, leaves the date empty instead of failing the
        // bind.
        try {
            formattedDate = helper.dateMonthYearFormatter.format(Long.valueOf(helper.genericDateFormat.parse(date).getTime()));
            j_2.d(formattedDate,
                    "{\n        @Suppress(\"RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS\")\n        dateMonthYearFormatter.format(genericDateFormat.parse(date).time)\n    }");
        } catch (Exception e) {
            s.a.a_2.d.c(e);
            formattedDate = "";
        }
        dateText.setText(formattedDate);
        // The cover transformations apply in the order listed.
        i_2<Drawable> coverRequest = (i_2) j.c.a.c.e(issueViewHolder.itemView.getContext())
                .r(item.getCoverUrl())
                .A(new j.c.a.o.v.c.i_2(), new z((int) j.h.b.a_2.K(8)));

        j.c.a.s.k.a_2 sizeMultiplier = new j.c.a.s.k.a_2(300, true);
        k_2 transitionOptions = new j.c.a.o.v.e.c();
        transitionOptions.a = sizeMultiplier;
        ((i_2) ((i_2) coverRequest.P(transitionOptions)
                .q(R.drawable.pl_periodicals_issue_cover))
                .h(j.c.a.o.t.k_2.a))
                .J(issueViewHolder.binding.icon);
    }


//      One of [items] viewHolder and its basic information.

    public final class IssueViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintImageTextBinding binding;


        public IssueViewHolder(ConstraintImageTextBinding binding) {
            super(binding.rootLayout);
            j_2.e(IssuesAdapter.this, "this$0");
            j_2.e(binding, "binding");
            this.binding = binding;
            View itemView = this.itemView;
            j_2.d(itemView, "itemView");
            // The holder, not a position, is passed in, because holders are reused; the position
            // is read only when the click happens.
            j.h.b.a_2.w0(itemView, 0L, new ItemClickAction(IssuesAdapter.this, this), 1);
        }
    }

}
