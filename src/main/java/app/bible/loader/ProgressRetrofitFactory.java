/*
 * Supplies ProgressRetrofit instances. create() hands back one shared factory, held in a holder
 * class that is loaded lazily. get() and newInstance() build a fresh ProgressRetrofit, with its
 * own client and listener, on every call.
 */
package app.bible.loader;

public final class ProgressRetrofitFactory implements javax.inject.Provider<ProgressRetrofit> {

    public static ProgressRetrofitFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ProgressRetrofit newInstance() {
        return new ProgressRetrofit();
    }

    @Override
    public ProgressRetrofit get() {
        return newInstance();
    }

    public static final class SingletonHolder {
        private static final ProgressRetrofitFactory INSTANCE = new ProgressRetrofitFactory();

        private SingletonHolder() {
        }
    }
}
