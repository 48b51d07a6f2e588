/*
 * Family of message kinds a screen can hand to its host for display: plain and localized toasts,
 * plain and localized snackbars, a field-bound message and a two-button dialog. Each subtype is an
 * immutable value with equals, hashCode and toString over all its fields, so equal messages
 * compare equal regardless of instance. Subtypes with several optional fields take an int mask
 * whose set bits discard the matching argument in favour of a default. Localized kinds carry a
 * string resource id instead of resolved text.
 */
package app.common.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MessageData {

    public MessageData() {
    }

    /**
     * Takes a marker argument that is ignored; every subtype passes null, and it only delegates to
     * the no-arg constructor.
     */
    public MessageData(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Toast with literal text.
     */
    public static final class ToastMessage extends MessageData {

        public final String message;

        public ToastMessage(String message) {
            super(null);
            this.message = message;
        }

        public String toString() {
            return "ToastMessage(message=" + message + ')';
        }

        public final int hashCode() {
            // Calls message.hashCode directly, so a null message throws here, unlike
            // SnackbarMessage which hashes null as 0; equals still accepts null.
            return message.hashCode();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ToastMessage)) {
                return false;
            } else {
                ToastMessage that = (ToastMessage) other;
                return Objects.equals(message, that.message);
            }
        }


    }


    /**
     * Snackbar with literal text; a null message is allowed in hashing and equality.
     */
    public static final class SnackbarMessage extends MessageData {

        public final String message;

        public SnackbarMessage(String message) {
            super(null);
            this.message = message;
        }

        public String toString() {
            return "SnackbarMessage(message=" + message + ')';
        }

        public int hashCode() {
            return message == null ? 0 : message.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SnackbarMessage)) {
                return false;
            } else {
                SnackbarMessage that = (SnackbarMessage) other;
                return Objects.equals(message, that.message);
            }
        }
    }


    /**
     * Message tied to a named input field; equality needs both the field name and the message to
     * match.
     */
    public static final class FieldMessage extends MessageData {

        public final String fieldName;
        public final String message;

        public FieldMessage(String fieldName, String message) {
            super(null);
            this.fieldName = fieldName;
            this.message = message;
        }

        public String toString() {
            return "FieldMessage(fieldName=" + fieldName + ", message=" + message + ')';
        }

        public int hashCode() {
            // Standard 31-multiplier combination with nulls as 0; for example, a null fieldName
            // and message "x" give 31 * 0 + 120, the hash of "x" alone.
            int result = fieldName == null ? 0 : fieldName.hashCode();
            result = result * 31 + (message == null ? 0 : message.hashCode());
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FieldMessage)) {
                return false;
            } else {
                FieldMessage that = (FieldMessage) other;
                return !Objects.equals(fieldName, that.fieldName) ? false : Objects.equals(message, that.message);
            }
        }
    }


    /**
     * Alert-style dialog description with optional title, cancel flag, and positive and negative
     * buttons, each button text paired with a callback.
     */
    public static final class DialogMessage extends MessageData {

        public final String title;
        public final String message;
        public final Boolean isCancellable;
        public final String positiveButtonText;
        public final Function0<Unit> positiveButtonListener;
        public final String negativeButtonText;
        public final Function0<Unit> negativeButtonListener;

        public DialogMessage(String title, String message, Boolean isCancellable, String positiveButtonText, Function0<Unit> positiveButtonListener, String negativeButtonText, Function0<Unit> negativeButtonListener, int flag) {
            super(null);
            // Set bits of flag leave the matching argument at its default (null)
            this.title = (flag & 1) != 0 ? null : title;
            // message has no mask bit (bit 2 is unused), so it is always taken as passed; for
            // example, flag 96 sets bits 32 and 64 and clears only the negative button text and
            // listener.
            this.message = message;
            this.isCancellable = (flag & 4) != 0 ? null : isCancellable;
            this.positiveButtonText = (flag & 8) != 0 ? null : positiveButtonText;
            this.positiveButtonListener = (flag & 16) != 0 ? null : positiveButtonListener;
            this.negativeButtonText = (flag & 32) != 0 ? null : negativeButtonText;
            this.negativeButtonListener = (flag & 64) != 0 ? null : negativeButtonListener;
        }

        public String toString() {
            return "DialogMessage(title=" + title + ", message=" + message + ", isCancellable=" + isCancellable + ", positiveButtonText=" + positiveButtonText + ", positiveButtonListener=" + positiveButtonListener + ", negativeButtonText=" + negativeButtonText + ", negativeButtonListener=" + negativeButtonListener + ')';
        }

        /**
         * Each field folds in as result * 31 plus its hash, nulls counting 0, in declaration
         * order, matching the fields equals compares.
         */
        public int hashCode() {
            int result = title == null ? 0 : title.hashCode();
            result = result * 31 + (message == null ? 0 : message.hashCode());
            result = result * 31 + (isCancellable == null ? 0 : isCancellable.hashCode());
            result = result * 31 + (positiveButtonText == null ? 0 : positiveButtonText.hashCode());
            result = result * 31 + (positiveButtonListener == null ? 0 : positiveButtonListener.hashCode());
            result = result * 31 + (negativeButtonText == null ? 0 : negativeButtonText.hashCode());
            result = result * 31 + (negativeButtonListener == null ? 0 : negativeButtonListener.hashCode());
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DialogMessage)) {
                return false;
            } else {
                DialogMessage that = (DialogMessage) other;
                // Compares fields in order and stops at the first mismatch; listeners use
                // Function0's equals, so two separately created callbacks with the same body need
                // not be equal.
                return !Objects.equals(title, that.title) ? false : (!Objects.equals(message, that.message) ? false : (!Objects.equals(isCancellable, that.isCancellable) ? false : (!Objects.equals(positiveButtonText, that.positiveButtonText) ? false : (!Objects.equals(positiveButtonListener, that.positiveButtonListener) ? false : (!Objects.equals(negativeButtonText, that.negativeButtonText) ? false : Objects.equals(negativeButtonListener, that.negativeButtonListener))))));
            }
        }


    }
    /**
     * Snackbar given by a string resource id and a length, with an optional action button whose
     * callback SnackbarActionListener runs on click.
     */
    public static final class LocalizedSnackbarMessage extends MessageData {

        public final int i18nKeyResId;
        public final int length;
        public final String positiveButtonText;
        public final Function0<Unit> positiveButtonListener;

        public LocalizedSnackbarMessage(int i18nKeyResId, int length, String positiveButtonText, Function0<Unit> positiveButtonListener, int flags) {
            super(null);
            this.i18nKeyResId = i18nKeyResId;
            // Bit 2 zeroes length, bit 4 drops the button text and bit 8 drops the listener; the
            // key id has no bit and is always kept. For example, flags 12 keeps length but removes
            // the whole action button.
            this.length = (flags & 2) != 0 ? 0 : length;
            this.positiveButtonText = (flags & 4) != 0 ? null : positiveButtonText;
            this.positiveButtonListener = (flags & 8) != 0 ? null : positiveButtonListener;

        }

        public int hashCode() {
            // Starts from the key id itself, then folds in length, text and listener with the 31
            // multiplier; for example, id 5, length 0 and no button give ((5 * 31 + 0) * 31 + 0) *
            // 31 + 0 = 148955.
            int result = i18nKeyResId;
            result = result * 31 + this.length;
            result = result * 31 + (this.positiveButtonText == null ? 0 : this.positiveButtonText.hashCode());
            result = result * 31 + (this.positiveButtonListener == null ? 0 : this.positiveButtonListener.hashCode());
            return result;
        }

        public String toString() {
            return "LocalizedSnackbarMessage(i18nKeyResId=" + i18nKeyResId + ", length=" + length + ", positiveButtonText=" + positiveButtonText + ", positiveButtonListener=" + positiveButtonListener + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LocalizedSnackbarMessage)) {
                return false;
            }

            LocalizedSnackbarMessage that = (LocalizedSnackbarMessage) other;
            if (i18nKeyResId != that.i18nKeyResId) {
                return false;
            } else if (length != that.length) {
                return false;
            } else if (!Objects.equals(positiveButtonText, that.positiveButtonText)) {
                return false;
            }

            // The last check decides the result: the listeners must be equal too, compared with
            // Function0's equals.
            return Objects.equals(positiveButtonListener, that.positiveButtonListener);
        }
    }



    /**
     * Toast given only by a string resource id; the id is also its hash, so two instances with the
     * same id are equal and hash alike.
     */
    public static final class LocalizedToastMessage extends MessageData {

        public final int i18nKeyResId;

        public LocalizedToastMessage(int i18nKeyResId) {
            super(null);
            this.i18nKeyResId = i18nKeyResId;
        }

        public int hashCode() {
            int result = i18nKeyResId;
            return result;
        }

        public String toString() {
            return "LocalizedToastMessage(i18nKeyResId=" + i18nKeyResId + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LocalizedToastMessage)) {
                return false;
            } else {
                LocalizedToastMessage that = (LocalizedToastMessage) other;
                return i18nKeyResId == that.i18nKeyResId;
            }
        }


    }

}
