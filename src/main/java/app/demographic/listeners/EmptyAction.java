package app.demographic.listeners;

public final class EmptyAction extends m.r.c.k_2 implements m.r.b.a_2 {
    /**
     * Shared action that does nothing, for dialog buttons that need no effect.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return m.l_2.a;
    }
}
