/*
 * Immutable value describing the verse-selection toolbar: its title, whether the bookmark control
 * shows and whether it is on, the highlight colors of the selection, and the selected verse ids.
 * equals and hashCode both use all five fields, so two snapshots built from equal lists compare
 * equal and hash alike.
 */
package app.bible.ui;

import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;


import java.util.List;

public final class BibleSelectionTbData {
    public final List<String> selectedVersesIdList;
    public final List<HighlightingColor> selectedColorList;
    public final boolean shouldShowBookmark;
    public final String title;
    public final boolean isBookmarked;

    /**
     * title and both lists must be non-null, or a NullPointerException is thrown. The lists are
     * stored by reference, so later changes to them show through this object and change its hash.
     */
    public BibleSelectionTbData(String title, boolean shouldShowBookmark, boolean isBookmarked, List<? extends HighlightingColor> selectedColorList, List<String> selectedVersesIdList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedColorList, "selectedColorList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedVersesIdList, "selectedVersesIdList");
        this.title = title;
        this.shouldShowBookmark = shouldShowBookmark;
        this.isBookmarked = isBookmarked;
        // Widens a list of a HighlightingColor subtype to List<HighlightingColor> without copying
        // it. The shown code only reads elements through this field.
        this.selectedColorList = (List<HighlightingColor>) selectedColorList;
        this.selectedVersesIdList = selectedVersesIdList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleSelectionTbData)) {
            return false;
        }
        BibleSelectionTbData bibleSelectionTbData = (BibleSelectionTbData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, bibleSelectionTbData.title)) {
            return false;
        }
        if (this.shouldShowBookmark != bibleSelectionTbData.shouldShowBookmark) {
            return false;
        }
        if (this.isBookmarked != bibleSelectionTbData.isBookmarked) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedColorList, bibleSelectionTbData.selectedColorList)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.selectedVersesIdList, bibleSelectionTbData.selectedVersesIdList)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in with a factor of 31 at each step, colors before verses. Example: title
     * "A" (hash 65), shouldShowBookmark true, isBookmarked false, both lists empty (hash 1). Then
     * 65*31=2015, (2015+1)*31=62496, 62496*31=1937376, (1+1937376)*31=60058687, and adding the
     * verse list's 1 gives 60058688.
     */
    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int withBookmarkFlag = (hashCode + (this.shouldShowBookmark ? 1 : 0)) * 31;
        int withBookmarkedFlag = (withBookmarkFlag + (this.isBookmarked ? 1 : 0)) * 31;
        return this.selectedVersesIdList.hashCode() + ((this.selectedColorList.hashCode() + withBookmarkedFlag) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BibleSelectionTbData(title=");
        builder.append(this.title);
        builder.append(", shouldShowBookmark=");
        builder.append(this.shouldShowBookmark);
        builder.append(", isBookmarked=");
        builder.append(this.isBookmarked);
        builder.append(", selectedColorList=");
        builder.append(this.selectedColorList);
        builder.append(", selectedVersesIdList=");
        builder.append(this.selectedVersesIdList);
        builder.append(')');
        return builder.toString();
    }
}
