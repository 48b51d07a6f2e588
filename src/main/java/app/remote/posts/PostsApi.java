package app.remote.posts;

import ralleno.esd.ssplus.components.feed.repo.net.data.ReviewResponse;

import m.o.d_2;

import r.f0.f;
import r.f0.i_2;
import r.y;

/**
 * Language and authorization values come from each caller; this interface adds neither.
 */
public interface PostsApi {

    @f("/posts/")
    Object  getPosts(@i_2("Accept-Language") String language, @i_2("Authorization") String token, d_2<? super y<ReviewResponse>> continuation);
}
