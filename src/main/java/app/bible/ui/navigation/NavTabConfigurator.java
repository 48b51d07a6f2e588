/*
 * Labels each navigation tab by mapping its position to a BibleNavTab, reading that tab's string
 * resource and translating it through the dialog's I18n.
 */
package app.bible.ui.navigation;

import app.i18n2.I18n;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NavTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final BibleNavigationDialog dialog;

    public NavTabConfigurator(BibleNavigationDialog bibleNavigationDialog) {
        this.dialog = bibleNavigationDialog;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(bibleNavigationDialog, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        I18n i18n = bibleNavigationDialog.i18n;
        // The dialog's i18n field must be set before tabs are configured; while it is null the
        // method throws an uninitialized property exception.
        if (i18n != null) {
            String string = bibleNavigationDialog.getString(BibleNavigationDialog.BibleNavTab.Companion.of(position).getI18nKey());
            Intrinsics.checkNotNullExpressionValue(string, "getString(BibleNavTab.of(position).i18nKey)");
            tab.setText(i18n.t(string));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        // Unreachable, as the call above always throws.
        throw null;
    }
}
