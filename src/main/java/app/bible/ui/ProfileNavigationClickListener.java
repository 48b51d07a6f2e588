/*
 * Click handler on the Bible screen that finds the fragment's NavController. It then navigates to
 * the profile destination with no arguments, navigation options or navigator extras.
 */
package app.bible.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

public final class ProfileNavigationClickListener implements View.OnClickListener {
    public final /* synthetic */ BibleFragment this$0;

    public ProfileNavigationClickListener(BibleFragment bibleFragment) {
        this.this$0 = bibleFragment;
    }

    @Override
    public final void onClick(View view) {
        BibleFragment bibleFragment = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibleFragment, "$this$findNavController");
        // findNavController looks through the fragment's parents for a NavHostFragment and throws
        // IllegalStateException when the fragment is not hosted in one.
        NavController navController = NavHostFragment.findNavController(bibleFragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.profileFragment, null, null, null);
    }
}
