/*
 * Shared, stateless click listener; a click on any view it is set on has no effect.
 */
package app.demographic.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored
    }
}
