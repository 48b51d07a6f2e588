/*
 * Gives Gson the List of String type for parsing selected verse ids.
 */
package app.bible.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SelectedVersesIdsToken extends TypeToken<List<? extends String>> {
}
