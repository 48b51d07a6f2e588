/*
 * Forwards a tap on a lesson row to the adapter's item click callback, with the lesson found at
 * the row's adapter position at the moment of the tap.
 */
package app.sschool.lessons;

import android.view.View;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LessonClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonViewHolder viewHolder;

    public final LessonListAdapter adapter;

    public LessonClickListener(LessonListAdapter.LessonViewHolder lessonViewHolder, LessonListAdapter lessonListAdapter) {
        this.viewHolder = lessonViewHolder;
        this.adapter = lessonListAdapter;
    }

    @Override
    public final void onClick(View view) {
        LessonListAdapter.LessonViewHolder lessonViewHolder = this.viewHolder;
        LessonListAdapter lessonListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(lessonViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(lessonListAdapter, "this$1");
        // -1 is RecyclerView.NO_POSITION, reported while a row is being removed or not yet laid
        // out; skipping it keeps lessons.get from an out-of-range index.
        if (lessonViewHolder.getAdapterPosition() != -1) {
            Function1<? super SSchoolLesson, Unit> listener = lessonListAdapter.itemClickListener;
            if (listener != null) {
                // The position is read at click time, not bind time, so a row that moved still
                // maps to its current lesson.
                listener.invoke(lessonListAdapter.lessons.get(lessonViewHolder.getAdapterPosition()));
            }
        }
    }
}
