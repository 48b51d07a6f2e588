/*
 * Lets fragments ask their host activity to show messages or loading.
 */
package app.common.ui;

public interface DialogHost {
    void showMessage(MessageData messageData);

    void setLoading(boolean isLoading);
}
