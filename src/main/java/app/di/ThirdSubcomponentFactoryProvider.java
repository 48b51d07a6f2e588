/*
 * Provider whose get() builds a new ThirdSubcomponentFactory on every call from the held
 * subcomponent's application and self fields, passing null last.
 */
package app.di;

public class ThirdSubcomponentFactoryProvider implements javax.inject.Provider {
    public final AppComponent.MainActivitySubcomponent component;

    public ThirdSubcomponentFactoryProvider(AppComponent.MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivitySubcomponent.ThirdSubcomponentFactory(component.application, component.self, null);
    }
}
