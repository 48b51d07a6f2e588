/*
 * Click listener for a version row that asks the adapter's VersionListener to download that row's
 * version, unless the row is detached or its version is already loading.
 */
package app.bible.ui.navigation.versions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final BibleVersionAdapter.ViewHolder viewHolder;
    public final BibleVersionAdapter adapter;

    public DownloadClickListener(BibleVersionAdapter.ViewHolder versionViewHolder, BibleVersionAdapter bibleVersionAdapter) {
        this.viewHolder = versionViewHolder;
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void onClick(View view) {
        BibleVersionAdapter.ViewHolder versionViewHolder = this.viewHolder;
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(versionViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bibleVersionAdapter, "this$1");
        // A position of -1 means the holder has no current adapter position, so the click is
        // dropped.
        if (versionViewHolder.getAdapterPosition() != -1 && !bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).isLoading()) {
            BibleVersionAdapter.VersionListener listener = bibleVersionAdapter.listener;
            // With no listener set, the click has no effect.
            if (listener != null) {
                listener.onDownloadRequested(bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).getCode());
            }
        }
    }
}
