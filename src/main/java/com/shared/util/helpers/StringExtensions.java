package com.shared.util.helpers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.RequestBuilder;

/**
 * Small helpers the school screens' navigation arguments and observers call.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    /** Whether the arguments bundle holds key: the same check as app.util.StringExtensions.containsArgument. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> cls, String key) {
        return app.util.StringExtensions.containsArgument(bundle, name, cls, key);
    }

    /** A new bundle holding one string value. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A new builder starting with s. */
    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder(s);
    }

    /** Loads the avatar request into imageView, shows progress on progressBar and returns its progress drawable (to tint). */
    public static Drawable loadAvatar(RequestBuilder<Drawable> request, ImageView imageView, ProgressBar progressBar, int progress) {
        request.into(imageView);
        progressBar.setProgress(progress);
        return progressBar.getProgressDrawable();
    }
}
