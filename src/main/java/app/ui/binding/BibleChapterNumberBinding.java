/*
 * Inflates the item_bible_chapt_number layout and keeps typed references to its root frame and its
 * number TextView, so callers avoid repeated view lookups. inflate checks that the required child
 * exists before the constructor stores both views, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ralleno.esd.bag.R;

import androidx.viewbinding.ViewBinding;

public final class BibleChapterNumberBinding implements ViewBinding {
  @NonNull
  public final TextView numberText;

  @NonNull
  public final FrameLayout rootLayout;

  public BibleChapterNumberBinding(@NonNull FrameLayout rootLayout, @NonNull TextView numberText) {
    this.rootLayout = rootLayout;
    this.numberText = numberText;
  }

  @NonNull
  public static BibleChapterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new frame itself rather than the parent, while the
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_bible_chapt_number, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    TextView numberText = root.findViewById(R.id.bible_number_tv);
    if (numberText == null) {
      String missingId = root.getResources().getResourceName(R.id.bible_number_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a FrameLayout; any other root type fails here with
    // ClassCastException.
    return new BibleChapterNumberBinding((FrameLayout) root, numberText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
