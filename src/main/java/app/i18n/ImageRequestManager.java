package app.i18n;

import android.content.Context;
import android.graphics.Bitmap;

import j.c.a.c;
import j.c.a.i_2;
import j.c.a.j_2;
import j.c.a.p.l_2;
import j.c.a.p.q_2;
import j.c.a.s.f;

import java.io.File;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ImageRequestManager extends j_2 {
    public ImageRequestManager(c glide, l_2 lifecycle, q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i_2 l(Class transcodeClass) {
        // Every builder this manager creates is an ImageRequestBuilder. The casts in the methods
        // below depend on that.
        return new ImageRequestBuilder<>(b, this, transcodeClass, p);
    }

    @Override
    public i_2 m() {
        return (ImageRequestBuilder) l(Bitmap.class).D_2(j_2.a);
    }

    @Override
    public i_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public i_2 p(File file) {
        return (ImageRequestBuilder) n().K(file);
    }

    @Override
    public i_2 q(Object bytes) {
        return (ImageRequestBuilder) n().L(bytes);
    }

    @Override
    public i_2 r(String value) {
        return (ImageRequestBuilder) n().M(value);
    }

    @Override
    public void u(f fOptions) {
        // Options that are not already AppRequestOptions are copied into a new AppRequestOptions
        // before the parent stores them.
        super.u(fOptions instanceof AppRequestOptions ? fOptions : new AppRequestOptions().D(fOptions));
    }
}
