/*
 * Keeps a subtitle TextView and a title TextView, final after construction, and reports the
 * subtitle view from getRoot.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public TitleSubtitleBinding(@NonNull TextView subtitle, @NonNull TextView title) {
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return subtitle;
  }
}
