package app.i18n;

import android.content.Context;

import j.c.a.o.r_2;
import j.c.a.o.v.c.m_2;

import java.io.File;

/**
 * Each override narrows the return type to ImageRequestBuilder so chained calls keep this type.
 * The casts throw at runtime if the parent returns a builder of another class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ImageRequestBuilder<TranscodeType> extends j.c.a.i_2 implements Cloneable {
    public ImageRequestBuilder(j.c.a.c glide, j.c.a.j_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public j.c.a.s.a_2 e_4() {
        // Returns a clone rather than this, so the copy keeps the ImageRequestBuilder subtype.
        return this.clone();
    }

    @Override
    public j.c.a.i_2 K(File file) {
        // K, L and M all route through N, so file, object and string sources are handled by one
        // path.
        return (ImageRequestBuilder<TranscodeType>) N(file);
    }

    @Override
    public j.c.a.i_2 L(Object bitmap) {
        return (ImageRequestBuilder<TranscodeType>) N(bitmap);
    }

    @Override
    public j.c.a.i_2 M(String string) {
        return (ImageRequestBuilder<TranscodeType>) N(string);
    }

    @Override
    public j.c.a.i_2 P(j.c.a.k_2 transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.P(transitionOptions);
    }

    @Override
    public j.c.a.i_2 D_2(j.c.a.s.a_2 requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.D_2(requestOptions);
    }

    @Override
    public j.c.a.s.a_2 a(j.c.a.s.a_2 options) {
        // This goes through the parent's D_2, not its a, so both entry points apply options the
        // same way.
        return (ImageRequestBuilder<TranscodeType>) super.D_2(options);
    }

    @Override
    public j.c.a.s.a_2 A(r_2[] targetAndRequestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.A(targetAndRequestListener);
    }

    @Override
    public j.c.a.s.a_2 B(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.B(isCacheable);
    }

    @Override
    public j.c.a.i_2 C(j.c.a.s.e targetListener) {
        return (ImageRequestBuilder<TranscodeType>) super.C(targetListener);
    }

    @Override
    public j.c.a.s.a_2 d() {
        // This calls y with a new transformation instance each time instead of delegating to the
        // parent's d.
        return (ImageRequestBuilder<TranscodeType>) y(m_2.c, new j.c.a.o.v.c.i_2());
    }

    @Override
    public j.c.a.s.a_2 f(Class resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    public j.c.a.s.a_2 h(j.c.a.o.t.k_2 diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @Override
    public j.c.a.s.a_2 i(m_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public j.c.a.s.a_2 k() {
        // Marks these options as locked.
        G = true;
        return this;
    }

    @Override
    public j.c.a.s.a_2 l() {
        return (ImageRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public j.c.a.s.a_2 m() {
        return (ImageRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public j.c.a.s.a_2 n() {
        return (ImageRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    public j.c.a.s.a_2 p(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.p(width, height);
    }

    @Override
    public j.c.a.s.a_2 q(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.q(resourceId);
    }

    @Override
    public j.c.a.s.a_2 r(j.c.a.g_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.r(priority);
    }

    @Override
    public j.c.a.s.a_2 t(j.c.a.o.m_2 option, Object value) {
        return (ImageRequestBuilder<TranscodeType>) super.t(option, value);
    }

    @Override
    public j.c.a.s.a_2 u(j.c.a.o.k_2 signature) {
        return (ImageRequestBuilder<TranscodeType>) super.u(signature);
    }

    @Override
    public j.c.a.s.a_2 v(boolean skip) {
        return (ImageRequestBuilder<TranscodeType>) super.v(skip);
    }

    @Override
    public j.c.a.s.a_2 w(r_2 target) {
        // Passes true to x on every call. Callers of w cannot choose another flag.
        return (ImageRequestBuilder<TranscodeType>) x(target, true);
    }
}
