/*
 * Sends each WebView JavaScript console message to the Timber debug log with its text, line number
 * and source id.
 */
package app.bible.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class LoggingWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            StringBuilder builder = new StringBuilder("WebViewLogger:");
            builder.append(consoleMessage.message());
            builder.append(" -- From line ");
            builder.append(consoleMessage.lineNumber());
            builder.append(" of ");
            builder.append(consoleMessage.sourceId());
            timber.log.Timber.d(builder.toString(), new Object[0]);
        }
        // True marks the message as handled, and this is returned even for a null message.
        return true;
    }
}
