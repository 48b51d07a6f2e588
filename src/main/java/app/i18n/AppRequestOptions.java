package app.i18n;

import j.c.a.o.r_2;

/**
 * The overrides narrow the return type to this class, so chained calls keep it. Each one delegates
 * to the superclass.
 */
public final class AppRequestOptions extends j.c.a.s.f implements Cloneable {

   /**
    * Same as a(options) but typed to this class, which saves a cast at call sites.
    */
   public AppRequestOptions applyOptions(j.c.a.s.a_2<?> options) {
      return (AppRequestOptions)super.a(options);
   }

   @Override
   public j.c.a.s.a_2 B(boolean clone) {
      return (AppRequestOptions)super.B(clone);
   }

   @Override
   public j.c.a.s.a_2 a(j.c.a.s.a_2 options) {
         return (AppRequestOptions)super.a(options);
   }

   @Override
   public j.c.a.s.a_2 b() {
      return (AppRequestOptions)super.b();
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      // Delegates to e_4(), which declares no checked exception, so CloneNotSupportedException
      // cannot come from this call.
      return (AppRequestOptions)super.e_4();
   }

   @Override
   public j.c.a.s.a_2 e_4() {
      return (AppRequestOptions)super.e_4();
   }

   @Override
   public j.c.a.s.a_2 f(Class clazz) {
         return (AppRequestOptions)super.f(clazz);
   }

   @Override
   public j.c.a.s.a_2 h(j.c.a.o.t.k_2 diskCacheStrategy) {
         return (AppRequestOptions)super.h(diskCacheStrategy);
   }

   @Override
   public j.c.a.s.a_2 i(j.c.a.o.v.c.m_2 transformation) {
         return (AppRequestOptions)super.i(transformation);
   }

   @Override
   public j.c.a.s.a_2 k() {
         // Sets the flag directly and returns this instance instead of delegating to the
         // superclass.
         G = true;
         return this;
   }

   @Override
   public j.c.a.s.a_2 l() {
         return (AppRequestOptions)super.l();
   }

   @Override
   public j.c.a.s.a_2 m() {
      return (AppRequestOptions)super.m();
   }

   @Override
   public j.c.a.s.a_2 n() {
      return (AppRequestOptions)super.n();
   }

   @Override
   public j.c.a.s.a_2 p(int overrideWidth, int overrideHeight) {
         return (AppRequestOptions)super.p(overrideWidth, overrideHeight);
   }

   @Override
   public j.c.a.s.a_2 q(int imageRes) {
         return (AppRequestOptions)super.q(imageRes);
   }

   @Override
   public j.c.a.s.a_2 r(j.c.a.g_2 priority) {
         return (AppRequestOptions)super.r(priority);
   }

   @Override
   public j.c.a.s.a_2 t(j.c.a.o.m_2 option, Object value) {
         return (AppRequestOptions)super.t(option, value);
   }

   @Override
   public j.c.a.s.a_2 u(j.c.a.o.k_2 key) {
         return (AppRequestOptions)super.u(key);
   }

   @Override
   public j.c.a.s.a_2 v(boolean skip) {
         return (AppRequestOptions)super.v(skip);
   }

   @Override
   public j.c.a.s.a_2 w(r_2 transformation) {
      // Goes through x with true instead of delegating to super.w.
      return (AppRequestOptions)x(transformation, true);
   }
}
