/*
 * Creates a new CalendarViewModel on each get call. Date formatting and the profile repository go
 * through the constructor, and then the readings repository is written into its field.
 */
package app.readings.days;

import app.i18n.DateFormatting;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

public final class CalendarViewModel_Factory
implements javax.inject.Provider {
    public final javax.inject.Provider<DateFormatting> dateHelperProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;
    public final javax.inject.Provider<ReadingsRepo> readingsRepoProvider;

    @Override
    public Object get() {
        CalendarViewModel calendarViewModel = new CalendarViewModel(this.dateHelperProvider.get(), this.profileRepoProvider.get());
        // This assignment must happen before the instance is returned, because getReadingsRepo
        // throws while the field is unset.
        calendarViewModel.readingsRepo = this.readingsRepoProvider.get();
        return calendarViewModel;
    }

    public CalendarViewModel_Factory(javax.inject.Provider<DateFormatting> dateHelperProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider, javax.inject.Provider<ReadingsRepo> readingsRepoProvider) {
        this.dateHelperProvider = dateHelperProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.readingsRepoProvider = readingsRepoProvider;
    }
}
