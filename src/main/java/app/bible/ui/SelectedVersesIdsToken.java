package app.bible.ui;

import j.g.d.f0.a_2;

import java.util.List;

/**
 * Carries the List of String type so the selected-ids JSON array parses into a typed list.
 */
public final class SelectedVersesIdsToken extends a_2<List<? extends String>> {
}
