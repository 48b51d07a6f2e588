/*
 * Provider whose get() builds a new FourthSubcomponentFactory on every call from the held
 * subcomponent's application and self fields, passing null last.
 */
package app.di;

public class FourthSubcomponentFactoryProvider implements javax.inject.Provider {
    public final AppComponent.MainActivitySubcomponent component;

    public FourthSubcomponentFactoryProvider(AppComponent.MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponent.FourthSubcomponentFactory(component.application, component.self, null);
    }
}
