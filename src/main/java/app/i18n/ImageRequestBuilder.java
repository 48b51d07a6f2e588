/*
 * Extends Glide's RequestBuilder so every chained option call returns ImageRequestBuilder instead
 * of the base type, and callers keep one concrete type through load, transform, placeholder and
 * the rest. Each override adds no logic: it calls the inherited method and casts the result back.
 * That cast holds only while the result is this builder or another instance of this class. No
 * fields are added, so all request state stays in the superclass, and ImageRequestManager.as
 * creates the builders.
 */
package app.i18n;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Placed on the class so that none of the casts or the generic varargs transform overload needs
 * its own annotation.
 */
@SuppressWarnings("unchecked")
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Arguments go straight to RequestBuilder; ImageRequestManager.as passes itself as
     * requestManager and passes the type the result is converted to as transcodeClass.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast depends on super.clone returning an object of this runtime class, which holds when
     * cloning ends in Object.clone.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Java picks the most specific overload by static type, so a File or String whose static type
     * is Object lands here and not in the neighbouring overloads.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Object bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * The options are merged into this builder and the builder itself is returned, which keeps the
     * cast valid and the chain on this type.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Varargs form: several bitmap transformations are applied together, in the order given.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... targetAndRequestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(targetAndRequestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> targetListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(targetListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> lock() {
        // Marks these options as locked.
        return (ImageRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Width and height are target sizes in pixels; Glide's Target.SIZE_ORIGINAL can be passed for
     * either one to keep the source dimension.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Passing true makes this request bypass the in-memory cache; diskCacheStrategy controls the
     * disk cache separately.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Single-transformation counterpart of the varargs transform above.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> target) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(target);
    }
}
