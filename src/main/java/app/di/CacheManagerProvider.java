/*
 * Supplies one shared MediaManager. get() takes a Context from contextProvider, creates the static
 * MediaManager.instance on the first call, and returns that same instance on every later call.
 */
package app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import javax.inject.Provider;

import app.cache.MediaManager;
import kotlin.jvm.internal.Intrinsics;

public final class CacheManagerProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	@Override
	@NonNull
	public Object get() {
		AppModule appModule = this.module;
		Context context = this.contextProvider.get();

		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(context, "context");
		Context context1 = context;
		Intrinsics.checkNotNullParameter(context1, "context");

		// lazily create the shared instance on the application context
		if (MediaManager.instance == null) {
			Context applicationContext = context.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
			// The instance keeps the application context rather than the supplied one, so it does
			// not hold on to a shorter-lived context such as an Activity.
			MediaManager.instance = new MediaManager(applicationContext, null);
		}

		// Once the instance exists, the supplied Context is ignored and every caller receives the
		// same object.
		MediaManager mediaManager = MediaManager.instance;
		Intrinsics.checkNotNull(mediaManager);
		return mediaManager;
	}

	public CacheManagerProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}
}
