package app.bible.loader;

/**
 * ProgressRetrofit hands this listener to every response body its client reads.
 */
public interface ProgressListener {
    // Call back when the file is downloading
    void update(float progress, boolean done);

}
