// Stand-in for the unserved library com.github.ybq:Android-SpinKit: a plain ProgressBar with the
// constructor layout inflation calls; no animated drawables.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
