/*
 * Records whether a ServiceConnection is currently bound or unbound. Both variants hold only the
 * connection, so the state lies entirely in which subclass a caller holds.
 */
package app.cache;

import android.content.ServiceConnection;

public abstract class ServiceBinding {
	/**
	 * The marker is ignored, and both subclasses pass null.
	 */
	public ServiceBinding(kotlin.jvm.internal.DefaultConstructorMarker marker) {
	}

	public ServiceBinding() {

	}

	public static final class BoundService extends ServiceBinding {
		public final ServiceConnection connection;

		public BoundService(ServiceConnection serviceConnection) {
			super(null);
			this.connection = serviceConnection;
		}
	}

	public static final class UnboundService extends ServiceBinding {
		public final ServiceConnection connection;

		public UnboundService(ServiceConnection serviceConnection) {
			super(null);
			this.connection = serviceConnection;
		}
	}
}
