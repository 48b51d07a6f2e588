package app.remote.posts;

import r.z;

/**
 * Each get() builds a new service from the client the provider returns at that moment. No instance
 * is kept here.
 */
public final class PostsApi_Factory implements l.a.a_2 {

    private final l.a.a_2<z> retrofitProvider;


    public PostsApi_Factory(l.a.a_2<z> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PostsApi_Factory create(l.a.a_2<z> retrofitProvider) {
        return new PostsApi_Factory(retrofitProvider);
    }

    public static ReviewsApiService newInstance(z retrofit) {
        return new ReviewsApiService(retrofit);
    }

    @Override
    public ReviewsApiService get() {
        return newInstance(retrofitProvider.get());
    }
}
