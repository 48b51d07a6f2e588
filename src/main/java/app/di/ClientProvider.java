/*
 * Supplies a CountriesUtil. Each get() takes a Context from contextProvider, null-checks it and
 * the module, and returns a newly constructed CountriesUtil, so two calls yield two separate
 * objects.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.countries.CountriesUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ClientProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	@Override
	public Object get() {
		AppModule appModule = this.module;
		Context context = this.contextProvider.get();
		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(context, "context");
		CountriesUtil client = new CountriesUtil(context);
		return client;
	}

	public ClientProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}
}
