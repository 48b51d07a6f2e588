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
        m.u.f<Object>[] properties = BibleFragment.properties;
        m.r.c.j_2.e(bibleFragment, "this$0");
        m.r.c.j_2.f(bibleFragment, "$this$findNavController");
        NavController navController = NavHostFragment.g(bibleFragment);
        m.r.c.j_2.b(navController, "NavHostFragment.findNavController(this)");
        navController.g(R.id.profileFragment, null, null, null);
    }
}
