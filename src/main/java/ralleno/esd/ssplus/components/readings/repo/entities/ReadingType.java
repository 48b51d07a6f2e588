/*
 * Lists the four reading categories, each tied to a string resource id that is later resolved with
 * getString to produce the category's display title.
 */
package ralleno.esd.ssplus.components.readings.repo.entities;

import ralleno.esd.bag.R;

public enum ReadingType {
    MORNING(R.string.reading_type_morning),
    EVENING(R.string.reading_type_evening),
    YOUTH(R.string.reading_type_youth),
    KIDS(R.string.reading_type_kids);

    private final int titleI18nKeyResId;

    ReadingType(int titleI18nKeyResId) {
        this.titleI18nKeyResId = titleI18nKeyResId;
    }

    public final int getTitleI18nKeyResId() {
        return titleI18nKeyResId;
    }
}
