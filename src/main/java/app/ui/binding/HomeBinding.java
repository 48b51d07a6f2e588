/*
 * Holds typed references to a screen's header icons, title and item list. The constructor stores
 * each view, and getRoot() returns the same LinearLayout as the public rootLayout field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The ImageView arguments come as iconOne, iconTwo, then titleText, then iconThree, so
     * swapping two icons compiles but binds the wrong view.
     */
    public HomeBinding(@NonNull LinearLayout rootLayout,
                       @NonNull ImageView iconOne,
                       @NonNull ImageView iconTwo,
                       @NonNull TextView titleText,
                       @NonNull ImageView iconThree,
                       @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.iconThree = iconThree;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
