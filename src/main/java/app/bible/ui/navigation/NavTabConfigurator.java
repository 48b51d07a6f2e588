package app.bible.ui.navigation;

import app.i18n2.I18n;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import m.r.c.Intrinsics;

/**
 * Labels each navigation tab from its position.
 */
public final class NavTabConfigurator implements j.g.a.f.c0.d_2.b {
    public final BibleNavigationDialog dialog;

    public NavTabConfigurator(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.companion;
        Intrinsics.e(bibleNavigationDialog, "this$0");
        Intrinsics.e(tab, "tab");
        I18n i18n = bibleNavigationDialog.i18n;
        if (i18n != null) {
            // The position picks a BibleNavTab, and that tab's string resource is passed through
            // i18n translation.
            String string = bibleNavigationDialog.getString(BibleNavigationDialog.BibleNavTab.Companion.of(position).getI18nKey());
            Intrinsics.d(string, "getString(BibleNavTab.of(position).i18nKey)");
            tab.a(i18n.t(string));
            return;
        }
        // If i18n is null, this method never returns normally and the tab gets no label.
        Intrinsics.l("i18n");
        throw null;
    }
}
