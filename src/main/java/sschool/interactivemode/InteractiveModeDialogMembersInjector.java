/*
 * Dagger members injector for InteractiveModeDialog: injectMembers asks the provider for an I18n
 * and writes it into the dialog's public i18n field through injectI18n.
 */
package sschool.interactivemode;

import app.i18n2.I18n;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveModeDialogMembersInjector implements MembersInjector<InteractiveModeDialog> {
  private final Provider<I18n> i18nProvider;

  public InteractiveModeDialogMembersInjector(Provider<I18n> i18nProvider) {
    this.i18nProvider = i18nProvider;
  }

  public static MembersInjector<InteractiveModeDialog> create(Provider<I18n> i18nProvider) {
    return new InteractiveModeDialogMembersInjector(i18nProvider);
  }

  @Override
  public void injectMembers(InteractiveModeDialog instance) {
    injectI18n(instance, i18nProvider.get());
  }

  /**
   * Static so that a value already in hand can be set without this injector.
   */
  public static void injectI18n(InteractiveModeDialog instance, I18n i18n) {
    instance.i18n = i18n;
  }
}
