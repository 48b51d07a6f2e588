/*
 * Supplies a ConnectionMonitor. Each get() takes a Context from contextProvider, null-checks it
 * and the module, and constructs a monitor around that Context.
 */
package app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import javax.inject.Provider;

import app.connectivity.ConnectionMonitor;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkClientProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	@Override
	@NonNull
	public Object get() {
		AppModule appModule = this.module;
		Context context = this.contextProvider.get();
		Objects.requireNonNull(appModule);
		Intrinsics.checkNotNullParameter(context, "context");
		// A new monitor is built on each call, so two callers of this provider receive separate
		// ConnectionMonitor objects.
		ConnectionMonitor connectionMonitor = new ConnectionMonitor(context);
		return connectionMonitor;
	}

	public NetworkClientProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}
}
