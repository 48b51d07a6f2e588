package app.bible.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Sends WebView console output to the app log as one line with message, line number and source.
 */
public final class LoggingWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            StringBuilder builder = j.b.b.a.a_2.A("WebViewLogger:");
            builder.append(consoleMessage.message());
            builder.append(" -- From line ");
            builder.append(consoleMessage.lineNumber());
            builder.append(" of ");
            builder.append(consoleMessage.sourceId());
            s.a.a_2.d.a(builder.toString(), new Object[0]);
        }
        // True marks the message as handled, also when it is null, so WebView does not log it a
        // second time.
        return true;
    }
}
