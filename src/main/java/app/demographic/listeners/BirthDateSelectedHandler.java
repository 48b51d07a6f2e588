/*
 * Takes the date picked by the user, stores it in the fragment view model's mutableBirthDate and
 * returns Unit.
 */
package app.demographic.listeners;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;

import java.util.Date;

public final class BirthDateSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DemographicFragment fragment;

    public BirthDateSelectedHandler(DemographicFragment demographicFragment) {
        super(1);
        this.fragment = demographicFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Date argument throws ClassCastException here, while null passes the cast and is
        // stored as null.
        Date date = (Date) o;
        DemographicViewModel viewModel = this.fragment.viewModel;
        viewModel.mutableBirthDate.setValue(date);
        return kotlin.Unit.INSTANCE;
    }
}
