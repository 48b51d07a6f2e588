/*
 * Each get() call builds a fresh AppComponent.MainActivitySubcomponent.BundlePFactory from the
 * held subcomponent's parent and self fields, with null as the third argument; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class BundleProviderP implements Provider {

	public final AppComponent.MainActivitySubcomponent module;

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Object get() {
		return new AppComponent.MainActivitySubcomponent.BundlePFactory(
				module.parent,
				module.self,
				null);
	}

	public BundleProviderP(AppComponent.MainActivitySubcomponent module) {
		this.module = module;
	}
}
