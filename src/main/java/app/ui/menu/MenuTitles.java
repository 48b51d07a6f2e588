package app.ui.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.i18n2.I18n;

/**
 * Titles one popup menu item with the translation of a string resource and hands back the menu,
 * so the next item can be looked up from it.
 */
public final class MenuTitles {

    private MenuTitles() {
    }

    /** message names the resource read (the form the callers pass for a null check). */
    public static Menu setTitleAndGetMenu(Fragment fragment, int resId, String message, I18n i18n, MenuItem item, PopupMenu popupMenu) {
        String string = fragment.getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, message);
        item.setTitle(i18n.translate(string));
        return popupMenu.getMenu();
    }
}
