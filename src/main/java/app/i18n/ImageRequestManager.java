/*
 * Makes this RequestManager hand out ImageRequestBuilder instances and keeps its stored default
 * options in the AppRequestOptions type. as is the one factory: asBitmap and asDrawable reach
 * builders through inherited code that calls it. Each load shortcut starts a fresh Drawable
 * request through asDrawable.
 */
package app.i18n;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> transcodeClass) {
        // The casts in asBitmap and asDrawable succeed only because the inherited versions get
        // their builder from this method.
        return new ImageRequestBuilder<>(glide, this, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(file);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Object bytes) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(bytes);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String value) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(value);
    }

    @Override
    protected void setRequestOptions(RequestOptions fOptions) {
        // Options that are already AppRequestOptions are stored as given; any other RequestOptions
        // are first applied onto a new AppRequestOptions.
        super.setRequestOptions(fOptions instanceof AppRequestOptions ? fOptions : new AppRequestOptions().apply(fOptions));
    }
}
