/*
 * Provider whose get() builds a new SeventeenthSubcomponentFactory on every call from the held
 * subcomponent's application and self fields, passing null last.
 */
package app.di;

public class SeventeenthSubcomponentFactoryProvider implements javax.inject.Provider {
    public final AppComponent.MainActivitySubcomponent component;

    public SeventeenthSubcomponentFactoryProvider(AppComponent.MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponent.SeventeenthSubcomponentFactory(component.application, component.self, null);
    }
}
