package app.readings.days;

import app.i18n.DateFormatting;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

public final class CalendarViewModel_Factory
implements l.a.a_2 {
    public final l.a.a_2<DateFormatting> dateHelperProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;
    public final l.a.a_2<ReadingsRepo> readingsRepoProvider;

    @Override
    public Object get() {
        // readingsRepo is not a constructor parameter, so it must be assigned here before the
        // instance is returned. Each get() builds a new view model.
        CalendarViewModel calendarViewModel = new CalendarViewModel(this.dateHelperProvider.get(), this.profileRepoProvider.get());
        calendarViewModel.readingsRepo = this.readingsRepoProvider.get();
        return calendarViewModel;
    }

    public CalendarViewModel_Factory(l.a.a_2<DateFormatting> dateHelperProvider, l.a.a_2<ProfileRepo> profileRepoProvider, l.a.a_2<ReadingsRepo> readingsRepoProvider) {
        this.dateHelperProvider = dateHelperProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.readingsRepoProvider = readingsRepoProvider;
    }
}
