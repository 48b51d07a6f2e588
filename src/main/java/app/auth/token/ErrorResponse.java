package app.auth.token;

import com.google.gson.annotations.SerializedName;

/**
 * Структура ответа при ошибке
 * @property [error] Детали об ошибке
 */
public class ErrorResponse {

    /**
     * Null when the parsed body has no "error" key.
     */
    @SerializedName("error")
    private ErrorDetails error;

    public final ErrorDetails getError() {
        return error;
    }
}
