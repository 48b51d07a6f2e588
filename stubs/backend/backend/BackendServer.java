/*
 * A stand-in for the app's backend (the back office, the file service and the other hosts the app
 * names), for tests and a local start: one HTTP server on 127.0.0.1 with a free port, built on the
 * JDK's com.sun.net.httpserver. Endpoints are added to its Router; the account endpoints
 * (AccountEndpoints) are there from the start.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The system property the app reads its base URLs from (app.network.BaseUrls.PROPERTY). */
    public static final String BASE_URL_PROPERTY = "app.baseurl";

    private final Router router = new Router();
    private final AccountEndpoints accounts = new AccountEndpoints(this);
    private final ReadingEndpoints readings = new ReadingEndpoints();
    private final TranslationEndpoints translations = new TranslationEndpoints();
    private final GuideEndpoints guides = new GuideEndpoints();
    private final StudyEndpoints study = new StudyEndpoints();
    private final PlanEndpoints plans = new PlanEndpoints();
    private final PeriodicalEndpoints periodicals = new PeriodicalEndpoints();
    private final PostEndpoints posts = new PostEndpoints(this);
    private final AudioEndpoints audio = new AudioEndpoints();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        accounts.register(router);
        readings.register(router);
        translations.register(router);
        new BibleEndpoints(this).register(router);
        guides.register(router);
        study.register(router);
        plans.register(router);
        periodicals.register(router);
        posts.register(router);
        new FaqEndpoints(this).register(router);
        audio.register(router);
    }

    /** Starts on 127.0.0.1 with a free port. */
    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", router);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points every host the app names at this server (sets the one base-URL setting). */
    public BackendServer pointAppHere() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    public Router router() {
        return router;
    }

    public AccountEndpoints accounts() {
        return accounts;
    }

    public ReadingEndpoints readings() {
        return readings;
    }

    public TranslationEndpoints translations() {
        return translations;
    }

    public GuideEndpoints guides() {
        return guides;
    }

    public StudyEndpoints study() {
        return study;
    }

    public PlanEndpoints plans() {
        return plans;
    }

    public PeriodicalEndpoints periodicals() {
        return periodicals;
    }

    public PostEndpoints posts() {
        return posts;
    }

    public AudioEndpoints audio() {
        return audio;
    }

    /** Runs the stand-in alone until the process ends; prints its base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start();
        System.out.println(server.baseUrl());
    }
}
