package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import h.e0.a_2;

/**
 * Groups two nested bindings, header and body, which the caller builds and hands in already made.
 */
public final class ScrollContentBinding implements a_2 {
  @NonNull
  public final ButtonCardBinding header;

  @NonNull
  public final ActionBinding body;

  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull ButtonCardBinding header,
      @NonNull ActionBinding body) {
    this.header = header;
    this.body = body;
  }
}
