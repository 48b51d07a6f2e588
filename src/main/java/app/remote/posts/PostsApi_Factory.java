/*
 * Supplies a ReviewsApiService built around the Retrofit instance from retrofitProvider. get()
 * fetches Retrofit on each call and delegates to newInstance, which can also be called directly
 * with a Retrofit already in hand.
 */
package app.remote.posts;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostsApi_Factory implements Provider<ReviewsApiService> {

    private final Provider<Retrofit> retrofitProvider;


    public PostsApi_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PostsApi_Factory create(Provider<Retrofit> retrofitProvider) {
        return new PostsApi_Factory(retrofitProvider);
    }

    public static ReviewsApiService newInstance(Retrofit retrofit) {
        return new ReviewsApiService(retrofit);
    }

    @Override
    public ReviewsApiService get() {
        return newInstance(retrofitProvider.get());
    }
}
