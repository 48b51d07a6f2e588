/*
 * Zero-argument Kotlin function that does nothing and returns Unit, used where a callback is
 * required but no action is wanted.
 */
package app.demographic.listeners;

public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
