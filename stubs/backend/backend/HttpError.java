/*
 * Part of the stand-in for the app's backend: thrown by a handler to answer with an error status
 * and the backend's error body.
 */
package backend;

public final class HttpError extends RuntimeException {
    public final int status;
    public final String code;

    public HttpError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
