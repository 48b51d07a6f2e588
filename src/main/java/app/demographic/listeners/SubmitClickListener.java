package app.demographic.listeners;

import android.view.View;

import app.country.SimpleCountry;
import app.demographic.CreateProfileCoroutine;
import app.demographic.ViewModelErrorHandler;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;

import java.util.Date;
import java.util.List;

import m.r.c.s_2;

import n.a.d1;
import n.a.i1;
import n.a.k0;

public final class SubmitClickListener implements View.OnClickListener {
    public final DemographicFragment fragment;

    public SubmitClickListener(DemographicFragment demographicFragment) {
        this.fragment = demographicFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideKeyboard();
        DemographicViewModel viewModel = this.fragment.viewModel;
        viewModel.onSubmitStarted();
        String rawName = viewModel.name.d();
        String name;
        // A missing name, extra info or country becomes an empty string and is never sent as null.
        if (rawName == null || (name = m.w.e.I(rawName).toString()) == null) {
            name = "";
        }
        Date birthDate = viewModel.birthDate.d();
        Integer genderIndex = viewModel.gender.d();
        // Index 1 sends "male", and any other index, including 0, sends "female". No selection
        // sends an empty string.
        String gender = genderIndex == null ? "" : genderIndex.intValue() == 1 ? "male" : "female";
        String rawCountry = viewModel.country.d();
        String countryName;
        if (rawCountry == null || (countryName = m.w.e.I(rawCountry).toString()) == null) {
            countryName = "";
        }
        // Find the code of the country whose name matches the entered one, ignoring case
        List<SimpleCountry> countries = (List<SimpleCountry>) viewModel.countries.d();
        // This stays null when no country name matches, and the null code is passed on as it is.
        String countryCode = null;
        if (countries != null) {
            for (SimpleCountry country : countries) {
                if (m.w.e.e(country.getName(), countryName, true)) {
                    countryCode = country.getCode();
                    break;
                }
            }
        }
        String rawExtraInfo = viewModel.extraInfo.d();
        String extraInfo;
        if (rawExtraInfo == null || (extraInfo = m.w.e.I(rawExtraInfo).toString()) == null) {
            extraInfo = "";
        }
        // The optional value is sent as null when it is left empty
        s_2 optionalInfoRef = new s_2<>();
        String rawOptionalInfo = viewModel.optionalInfo.d();
        String optionalInfo;
        if (rawOptionalInfo == null) {
            optionalInfo = null;
        } else {
            optionalInfo = m.w.e.I(rawOptionalInfo).toString();
        }
        optionalInfoRef.a = optionalInfo;
        if (j.h.b.a_2.E(optionalInfo == null ? null : Boolean.valueOf(optionalInfo.length() == 0))) {
            optionalInfoRef.a = null;
        }
        // CreateProfileCoroutine receives the cleaned values. countryCode may be null, and the
        // optional value is passed through its holder.
        d1 job = j.h.b.a_2.d0(h.o.a_2.d(viewModel), k0.c, null,
                new CreateProfileCoroutine(viewModel, name, birthDate, gender, countryCode, extraInfo, optionalInfoRef, null), 2,
                null);
        // The job is given ViewModelErrorHandler, which calls handleError on this view model.
        ViewModelErrorHandler errorHandler = new ViewModelErrorHandler(viewModel);
        ((i1) job).o(false, true, errorHandler);
    }
}
