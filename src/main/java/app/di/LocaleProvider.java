/*
 * Supplies a date formatter for the current language. get() resolves I18n through i18nProvider,
 * null-checks it and the module, and builds a new DateFormatting from getCurrentLangCode().
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.i18n.DateFormatting;
import app.i18n2.I18n;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleProvider implements Provider {

	public final AppModule module;

	public final Provider<I18n> i18nProvider;

	@Override
	public Object get() {
		AppModule appModule = module;
		I18n i18n = i18nProvider.get();

		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(i18n, "i18n");
		// The language code is passed as a plain String read at this moment, and this provider
		// keeps no link to I18n afterwards.
		DateFormatting formatting = new DateFormatting(i18n.getCurrentLangCode());
		return formatting;
	}

	public LocaleProvider(AppModule module, Provider<I18n> i18nProvider) {
		this.module = module;
		this.i18nProvider = i18nProvider;
	}
}
