// Stand-in for the unserved library com.yuyakaido.android:card-stack-view: the listener's calls the
// app uses (a card became the top card, the top card went away).
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
