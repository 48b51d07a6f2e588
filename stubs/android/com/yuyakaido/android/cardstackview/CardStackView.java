// Stand-in for the unserved library com.yuyakaido.android:card-stack-view: a plain RecyclerView
// with the constructor layout inflation calls; no card-stack behaviour.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
