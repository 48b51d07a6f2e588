/*
 * Holds a NestedScrollView root and two nested bindings, a ButtonCardBinding header and an
 * ActionBinding body, so the header's views are reached as header.button, header.titleText and
 * header.detailText; getRoot returns the scroll view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonCardBinding header;

  @NonNull
  public final ActionBinding body;

  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull ButtonCardBinding header,
      @NonNull ActionBinding body) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
