/*
 * Provider whose get() builds a new SecondSubcomponentFactory on every call from the held
 * subcomponent's application and self fields, passing null last.
 */
package app.di;

public class SecondSubcomponentFactoryProvider implements javax.inject.Provider {
    public final AppComponent.MainActivitySubcomponent component;

    public SecondSubcomponentFactoryProvider(AppComponent.MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponent.SecondSubcomponentFactory(component.application, component.self, null);
    }
}
