/*
 * Dagger members injector for BibleVerseDialog: injectMembers takes a ViewModelFactoryImpl and an
 * I18n from their providers and writes them into the dialog's fields through the static helpers,
 * factory first.
 */
package sschool.bible.verse.dialog;

import app.di.vm.ViewModelFactoryImpl;
import app.i18n2.I18n;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibleVerseDialogMembersInjector implements MembersInjector<BibleVerseDialog> {
  private final Provider<ViewModelFactoryImpl> vmFactoryProvider;

  private final Provider<I18n> i18nProvider;

  public BibleVerseDialogMembersInjector(Provider<ViewModelFactoryImpl> vmFactoryProvider,
      Provider<I18n> i18nProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.i18nProvider = i18nProvider;
  }

  public static MembersInjector<BibleVerseDialog> create(Provider<ViewModelFactoryImpl> vmFactoryProvider,
      Provider<I18n> i18nProvider) {
    return new BibleVerseDialogMembersInjector(vmFactoryProvider, i18nProvider);
  }

  @Override
  public void injectMembers(BibleVerseDialog instance) {
    // The providers are resolved on each call, so each injected dialog gets whatever they return
    // at that moment.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectI18n(instance, i18nProvider.get());
  }

  /**
   * Public and static so that a value already in hand can be set without a provider.
   */
  public static void injectI18n(BibleVerseDialog instance, I18n i18n) {
    instance.i18n = i18n;
  }

  public static void injectVmFactory(BibleVerseDialog instance, ViewModelFactoryImpl vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
