/*
 * Counts the bytes a response body's source yields and turns the running total into a percentage
 * for a ProgressListener. Type and length come from the wrapped body; source() builds the counting
 * stream on first call and returns that same buffered stream afterwards, so one total covers all
 * reads.
 */
package app.bible.loader;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports, while it is read, the share read so far as 0..100 to the
 * listener (done once the source is exhausted).
 */
public final class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapping again would start a second count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    boolean done = bytesRead == -1;
                    totalBytesRead += done ? 0 : bytesRead;
                    long length = contentLength();
                    // With length 2000 and 500 bytes read, progress is 100*500/2000 = 25.0; an
                    // unknown length (-1) or 0 gives 0 until the end-of-stream read, which gives
                    // 100.
                    float progress = length > 0 ? 100f * totalBytesRead / length : (done ? 100f : 0f);
                    progressListener.update(progress, done);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
