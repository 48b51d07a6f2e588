/*
 * Provider whose get() builds a new TwelfthSubcomponentFactory on every call from the held
 * subcomponent's application and self fields, passing null last.
 */
package app.di;

public class TwelfthSubcomponentFactoryProvider implements javax.inject.Provider {
    public final AppComponent.MainActivitySubcomponent component;

    public TwelfthSubcomponentFactoryProvider(AppComponent.MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponent.TwelfthSubcomponentFactory(component.application, component.self, null);
    }
}
