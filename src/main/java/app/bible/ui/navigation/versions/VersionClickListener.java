/*
 * Click listener for a version row that ignores clicks on the already selected version. Otherwise
 * it sends the row's code to the adapter's VersionListener, as a download request when the version
 * is not loaded and as a selection when it is.
 */
package app.bible.ui.navigation.versions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VersionClickListener implements View.OnClickListener {
    public final BibleVersionAdapter.ViewHolder viewHolder;
    public final BibleVersionAdapter adapter;

    public VersionClickListener(BibleVersionAdapter.ViewHolder versionViewHolder, BibleVersionAdapter bibleVersionAdapter) {
        this.viewHolder = versionViewHolder;
        this.adapter = bibleVersionAdapter;
    }

    @Override
    public final void onClick(View view) {
        BibleVersionAdapter.ViewHolder versionViewHolder = this.viewHolder;
        BibleVersionAdapter bibleVersionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(versionViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bibleVersionAdapter, "this$1");
        // A version that is not loaded yet is downloaded, a loaded one is selected
        if (versionViewHolder.getAdapterPosition() != -1 && !Intrinsics.areEqual((Object) bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).getCode(), (Object) bibleVersionAdapter.selectedVersionCode)) {
            // Unlike DownloadClickListener, isLoading is not checked here, so a click on a version
            // that is still downloading requests it again.
            if (!bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).isLoaded()) {
                BibleVersionAdapter.VersionListener listener = bibleVersionAdapter.listener;
                // If no listener is set, the click is dropped in either branch.
                if (listener != null) {
                    listener.onDownloadRequested(bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).getCode());
                }
            } else {
                BibleVersionAdapter.VersionListener listener = bibleVersionAdapter.listener;
                if (listener != null) {
                    listener.onVersionSelected(bibleVersionAdapter.versions.get(versionViewHolder.getAdapterPosition()).getCode());
                }
            }
        }
    }
}
