/*
 * One-argument callback that takes a Date, formats it as two-digit day, two-digit month and
 * four-digit year in the device's default locale, and stores that string in the fragment's view
 * model, returning Unit.
 */
package app.profile.ui;

import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the picked date into the view model's birth date as text.
 */
public final class ProfileDateSelectionHandler extends Lambda implements Function1 {
    public final ProfileEditingFragment fragment;

    public ProfileDateSelectionHandler(ProfileEditingFragment profileEditingFragment) {
        super(1);
        this.fragment = profileEditingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "it");
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingVm viewModel = profileEditingFragment.viewModel;
        // The view model is read when the callback runs, not when it is built, so invoking it
        // before the fragment sets viewModel throws instead of writing.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Intrinsics.checkNotNullParameter(date, "date");
        // For example, 5 March 2021 becomes 05.03.2021, since dd and MM always pad to two digits.
        String format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
        viewModel.getBirthDate().setValue(format);
        return Unit.INSTANCE;
    }
}
