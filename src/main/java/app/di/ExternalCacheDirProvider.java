/*
 * Supplies the app's external cache directory. Each get() asks the Context from contextProvider
 * for getExternalCacheDir() and returns the File as is.
 */
package app.di;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalCacheDirProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	@Override
	public Object get() {
		AppModule appModule = module;
		Context context = contextProvider.get();

		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(context, "context");
		// Android returns null here when shared storage is unavailable, so this provider can
		// supply null and its users must check for it.
		File cacheDir = context.getExternalCacheDir();
		return cacheDir;
	}

	public ExternalCacheDirProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}
}
