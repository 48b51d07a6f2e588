/*
 * Subclasses Glide's RequestOptions so that chained option calls return AppRequestOptions instead
 * of the base type, and callers keep this type across a chain. Every override only calls super and
 * casts the result. The cast holds because Glide's base methods return either this object or a
 * clone of it, and a clone keeps the runtime class.
 */
package app.i18n;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

   /**
    * Same as apply(options) but typed to this class, which saves a cast at call sites.
    */
   public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
      return (AppRequestOptions)super.apply(options);
   }

   @Override
   public AppRequestOptions useAnimationPool(boolean flag) {
      return (AppRequestOptions)super.useAnimationPool(flag);
   }

   @Override
   public AppRequestOptions apply(BaseRequestOptions<?> options) {
         return (AppRequestOptions)super.apply(options);
   }

   /**
    * With auto-clone on, each later option call returns a changed clone and leaves this object as
    * it was, even after lock().
    */
   @Override
   public AppRequestOptions autoClone() {
      return (AppRequestOptions)super.autoClone();
   }

   @Override
   public AppRequestOptions clone() {
      return (AppRequestOptions)super.clone();
   }

   @Override
   public AppRequestOptions decode(Class<?> clazz) {
         return (AppRequestOptions)super.decode(clazz);
   }

   @Override
   public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
         return (AppRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
   }

   @Override
   public AppRequestOptions downsample(DownsampleStrategy transformation) {
         return (AppRequestOptions)super.downsample(transformation);
   }

   /**
    * After lock(), Glide throws on any further change unless autoClone() was called on this
    * object.
    */
   @Override
   public AppRequestOptions lock() {
         return (AppRequestOptions)super.lock();
   }

   /**
    * The optional transformations are skipped for resource types they cannot handle, where the
    * non-optional forms would fail instead.
    */
   @Override
   public AppRequestOptions optionalCenterCrop() {
         return (AppRequestOptions)super.optionalCenterCrop();
   }

   @Override
   public AppRequestOptions optionalCenterInside() {
      return (AppRequestOptions)super.optionalCenterInside();
   }

   @Override
   public AppRequestOptions optionalFitCenter() {
      return (AppRequestOptions)super.optionalFitCenter();
   }

   /**
    * Width and height are target sizes in pixels; Glide's Target.SIZE_ORIGINAL keeps the source
    * size.
    */
   @Override
   public AppRequestOptions override(int overrideWidth, int overrideHeight) {
         return (AppRequestOptions)super.override(overrideWidth, overrideHeight);
   }

   @Override
   public AppRequestOptions placeholder(int imageRes) {
         return (AppRequestOptions)super.placeholder(imageRes);
   }

   @Override
   public AppRequestOptions priority(Priority priority) {
         return (AppRequestOptions)super.priority(priority);
   }

   /**
    * Values are keyed by Option, so setting the same option again replaces the earlier value.
    */
   @Override
   public <Y> AppRequestOptions set(Option<Y> option, Y value) {
         return (AppRequestOptions)super.set(option, value);
   }

   /**
    * The key becomes part of Glide's cache keys, so changing it makes a cached image of the same
    * source miss.
    */
   @Override
   public AppRequestOptions signature(Key key) {
         return (AppRequestOptions)super.signature(key);
   }

   @Override
   public AppRequestOptions skipMemoryCache(boolean skip) {
         return (AppRequestOptions)super.skipMemoryCache(skip);
   }

   @Override
   public AppRequestOptions transform(Transformation<Bitmap> transformation) {
      return (AppRequestOptions)super.transform(transformation);
   }
}
