/*
 * Callback that shows a long "Coming soon..." toast using the fragment's context, then returns
 * Unit.
 */
package app.feed.activity;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComingSoonAction extends Lambda implements Function0 {
    public final FeedActivityPageFragment fragment;

    @Override
    public final Object invoke() {
        Toast.makeText(fragment.getContext(), "Coming soon...", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    public ComingSoonAction(FeedActivityPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
