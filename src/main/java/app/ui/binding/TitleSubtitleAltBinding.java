/*
 * Holds two TextView references, subtitle and title, both set once in the constructor; getRoot
 * returns the subtitle view.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleAltBinding implements ViewBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public TitleSubtitleAltBinding(@NonNull TextView subtitle, @NonNull TextView title) {
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return subtitle;
  }
}
