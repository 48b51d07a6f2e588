package app.demographic.listeners;

/**
 * Holds the given request so that a dialog button can act on it later.
 */
public final class RequestCancelAction extends m.r.c.k_2 implements m.r.b.a_2 {
    public final j.e.a.c.b request;

    public RequestCancelAction(j.e.a.c.b bVar) {
        super(0);
        this.request = bVar;
    }

    @Override
    public Object invoke() {
        this.request.c();
        return m.l_2.a;
    }
}
