/*
 * Supplies the application Context to the injection graph. Each get() resolves the App through
 * appProvider, null-checks the App and the module, and returns the App's getApplicationContext()
 * result; nothing is cached between calls.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import ralleno.esd.ssplus.App;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationContextProvider implements Provider {

	public final AppModule module;

	public final Provider<App> appProvider;

	@Override
	public Object get() {
		AppModule appModule = module;
		Application application = appProvider.get();

		// The module is only null-checked here; none of its state affects the returned Context.
		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(application, "application");
		Context context = application.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
		return context;
	}

	public ApplicationContextProvider(AppModule module, Provider<App> appProvider) {
		this.module = module;
		this.appProvider = appProvider;
	}
}
