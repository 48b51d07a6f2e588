package app.auth.token;

import com.google.gson.annotations.SerializedName;

/**
 * Структура сообщения об ошибке
 * @property code Код ошибки
 * @property message Сообщение об ошибке
 * @property stack Трассировка
 */
public final class ErrorDetails {

    /**
     * Gson fills these fields from the JSON keys shown. A key missing from the body leaves its
     * field null, so any getter may return null.
     */
    @SerializedName("code")
    private final String code;

    @SerializedName("message")
    private final String message;

    @SerializedName("stack")
    private final String stack;

    public ErrorDetails(final String code, final String message, final String stack) {
        this.code = code;
        this.message = message;
        this.stack = stack;
    }


    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStack() {
        return stack;
    }
}
