/*
 * Each get() builds a new AppComponent.AboutAppFragmentSubcomponentFactory from the held
 * component's self field, passing null as the second argument.
 */
package app.di;

import javax.inject.Provider;

public class ComponentProvider implements Provider {

	public final AppComponent component;

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Object get() {
		return new AppComponent.AboutAppFragmentSubcomponentFactory(
				component.self,
				null);
	}

	public ComponentProvider(AppComponent component) {
		this.component = component;
	}
}
