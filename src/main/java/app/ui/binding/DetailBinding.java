/*
 * Groups the views of a detail screen under typed fields so that callers reach them directly. The
 * constructor stores the root CoordinatorLayout, a nested AvatarProgressBinding, and the text,
 * image, list, button and toolbar views it is given, and getRoot() returns the root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.relex.circleindicator.CircleIndicator2;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A binding object supplied by the caller; this class only stores it.
     */
    @NonNull
    public final AvatarProgressBinding toolbarBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references
     * together.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * This class does not connect the indicator to imageList; any such linking is done by the code
     * that uses the binding.
     */
    @NonNull
    public final CircleIndicator2 pageIndicator;

    /**
     * imageList and reviewList are separate RecyclerViews, and each needs its own adapter and
     * layout manager from the code using this binding.
     */
    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RecyclerView reviewList;

    /**
     * Arguments are positional and many share a type, such as several TextViews, two ImageViews
     * and two RecyclerViews, so swapping two of one type compiles but binds the wrong view.
     */
    public DetailBinding(@NonNull CoordinatorLayout rootLayout,
                         @NonNull AvatarProgressBinding toolbarBinding,
                         @NonNull ConstraintLayout contentLayout,
                         @NonNull AppBarLayout appbar,
                         @NonNull ImageView icon,
                         @NonNull ImageView imageView,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull TextView priceText,
                         @NonNull TextView ratingText,
                         @NonNull NestedScrollView scrollView,
                         @NonNull Group contentGroup,
                         @NonNull CircleIndicator2 pageIndicator,
                         @NonNull RecyclerView imageList,
                         @NonNull TextView priceUnitText,
                         @NonNull Button actionButton,
                         @NonNull Toolbar toolbar,
                         @NonNull TextView labelOne,
                         @NonNull TextView labelTwo,
                         @NonNull CardView card,
                         @NonNull RecyclerView reviewList) {
        this.rootView = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.contentGroup = contentGroup;
        this.pageIndicator = pageIndicator;
        this.imageList = imageList;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.reviewList = reviewList;
    }

    /**
     * The root is stored privately, so this is the only way to reach it from outside.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
