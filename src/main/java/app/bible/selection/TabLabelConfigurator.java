/*
 * Labels each tab that a TabLayoutMediator creates with translated text for the navigation tab at
 * that position.
 */
package app.bible.selection;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.i18n2.I18n;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

/**
 * Sets tab labels from i18n keys.
 */
public final class TabLabelConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final BibleSelectionDialog dialog;

    public TabLabelConfigurator(BibleSelectionDialog bibleSelectionDialog) {
        this.dialog = bibleSelectionDialog;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        I18n translator = this.dialog.translator;
        // The tab's key is a string resource read through the fragment, so the dialog must be
        // attached; the resulting text then passes through the translator.
        String label = this.dialog.getString(BibleNavigationDialog.BibleNavTab.Companion.of(position).getI18nKey());
        tab.setText(translator.translate(label));
    }
}
