/*
 * Collects the demographic form on submit and starts profile creation. It hides the keyboard and
 * calls onSubmitStarted, then reads each LiveData field. Text values are trimmed and null becomes
 * "". The gender index becomes a string, the country name is looked up to get a code, and an empty
 * church becomes null. These values go to a CreateProfileCoroutine launched on the IO dispatcher
 * in the view model's scope, with ViewModelErrorHandler attached to run when that job completes.
 */
package app.demographic.listeners;

import android.view.View;

import app.country.SimpleCountry;
import app.demographic.CreateProfileCoroutine;
import app.demographic.ViewModelErrorHandler;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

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
        String rawName = viewModel.firstName.getValue();
        String name;
        // A null first name becomes ""; otherwise surrounding whitespace is removed, so "  Sam "
        // becomes "Sam".
        if (rawName == null || (name = kotlin.text.StringsKt.trim(rawName).toString()) == null) {
            name = "";
        }
        // The birth date is passed on as read and may be null.
        Date birthDate = viewModel.birthDate.getValue();
        Integer genderIndex = viewModel.gender.getValue();
        // Position 1 gives "male", any other position gives "female" (position 0 gives "female"),
        // and no selection gives "".
        String gender = genderIndex == null ? "" : genderIndex.intValue() == 1 ? "male" : "female";
        String rawCountry = viewModel.country.getValue();
        String countryName;
        if (rawCountry == null || (countryName = kotlin.text.StringsKt.trim(rawCountry).toString()) == null) {
            countryName = "";
        }
        // Find the code of the country whose name matches the entered one, ignoring case
        List<SimpleCountry> countries = (List<SimpleCountry>) viewModel.countries.getValue();
        // Stays null when the country list is unset or no name matches, and is passed on as null.
        String countryCode = null;
        if (countries != null) {
            for (SimpleCountry country : countries) {
                // The first case-insensitive match wins, so the entered "france" matches a country
                // named "France".
                if (kotlin.text.StringsKt.equals(country.getName(), countryName, true)) {
                    countryCode = country.getCode();
                    break;
                }
            }
        }
        String rawCity = viewModel.city.getValue();
        String city;
        // Trimmed like the name: " Lyon " becomes "Lyon", and null becomes "".
        if (rawCity == null || (city = kotlin.text.StringsKt.trim(rawCity).toString()) == null) {
            city = "";
        }
        // The optional church is sent as null when it is left empty
        Ref.ObjectRef<String> churchRef = new Ref.ObjectRef<>();
        String rawChurch = viewModel.church.getValue();
        String church;
        if (rawChurch == null) {
            church = null;
        } else {
            church = kotlin.text.StringsKt.trim(rawChurch).toString();
        }
        churchRef.element = church;
        // True only for a non-null church that is empty after trimming, so "   " trims to "" and
        // is sent as null, while a null church stays null.
        if (Boolean.TRUE.equals(church == null ? null : Boolean.valueOf(church.length() == 0))) {
            churchRef.element = null;
        }
        // CreateProfileCoroutine receives the cleaned values. countryCode may be null, and the
        // church is passed through its holder.
        Job job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateProfileCoroutine(viewModel, name, birthDate, gender, countryCode, city, churchRef, null));
        // invokeOnCompletion calls this handler with a null cause on normal completion, and the
        // handler calls handleError without looking at the cause.
        ViewModelErrorHandler errorHandler = new ViewModelErrorHandler(viewModel);
        // With the second argument true, the handler also runs at once if the job has already
        // completed when it is attached.
        job.invokeOnCompletion(false, true, errorHandler);
    }
}
