/*
 * Dagger members injector that fills the injectable fields of an SSchoolDayFragment from four
 * providers. injectMembers first runs the base DaggerFragment injection. It then sets i18n
 * directly and sets the view-model factory and the date formatter through the static helpers.
 * Every call asks each provider for a value again.
 */
package d.a.a.a.h.v0.sschool;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n.DateFormatting;
import app.i18n2.I18n;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment;

import javax.inject.Provider;

public final class SSchoolDayMembersInjector implements MembersInjector<SSchoolDayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<I18n> i18nProvider;

  private final Provider<ViewModelFactoryImpl> vmFactoryProvider;

  private final Provider<DateFormatting> dateHelperProvider;

  public SSchoolDayMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<I18n> i18nProvider, Provider<ViewModelFactoryImpl> vmFactoryProvider,
      Provider<DateFormatting> dateHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.i18nProvider = i18nProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  /**
   * Works the same as the constructor; the providers are stored, not resolved, until injectMembers
   * runs.
   */
  public static MembersInjector<SSchoolDayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<I18n> i18nProvider,
      Provider<ViewModelFactoryImpl> vmFactoryProvider, Provider<DateFormatting> dateHelperProvider) {
    return new SSchoolDayMembersInjector(androidInjectorProvider, i18nProvider, vmFactoryProvider, dateHelperProvider);
  }

  @Override
  public void injectMembers(SSchoolDayFragment instance) {
    // Hands the work to Dagger's own DaggerFragment injector, so the fragment's AndroidInjector is
    // set as for any DaggerFragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.i18n = i18nProvider.get();
    injectVmFactory(instance, vmFactoryProvider.get());
    injectDateHelper(instance, dateHelperProvider.get());
  }

  /**
   * The static helpers let a caller set one field with a value it already has, without a provider.
   */
  public static void injectDateHelper(SSchoolDayFragment instance, DateFormatting dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectVmFactory(SSchoolDayFragment instance, ViewModelFactoryImpl vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
