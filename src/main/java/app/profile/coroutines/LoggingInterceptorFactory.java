package app.profile.coroutines;

import l.a.a_2;

public final class LoggingInterceptorFactory implements a_2<p.p0.a_2> {
    public final AppModule module;

    public LoggingInterceptorFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public p.p0.a_2 get() {
        // default logger, level set to BODY
        p.p0.a_2 loggingInterceptor = new p.p0.a_2(null, 1);
        // BODY is the most verbose level: headers and full request and response bodies are
        // written.
        loggingInterceptor.b_3 = p.p0.a_2.a_3.BODY;
        return loggingInterceptor;
    }
}
