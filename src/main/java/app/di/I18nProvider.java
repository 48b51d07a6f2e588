/*
 * Loads translations at startup. get() passes the module and a Context to loadI18n, which reads
 * the two localization URL strings and the bundled raw i18n text, hands all of them to
 * I18n.Companion.getInstance, and then sets the JVM default Locale from the language that I18n
 * reports as current. Every call therefore changes process-wide locale state as a side effect.
 */
package app.di;

import android.content.Context;

import ralleno.esd.bag.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import app.i18n2.I18n;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class I18nProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	@NotNull
	public static I18n loadI18n(AppModule module, Context context) {
		Objects.requireNonNull(module);
		Intrinsics.checkNotNullParameter(context, "context");

		I18n.Companion companion = I18n.Companion;
		String baseUri = context.getString(R.string.general_localization_url_base);
		Intrinsics.checkNotNullExpressionValue(baseUri, "context.getString(R.string.general_localization_url_base)");
		String path = context.getString(R.string.general_localization_url_path);
		Intrinsics.checkNotNullExpressionValue(path, "context.getString(R.string.general_localization_url_path)");
		InputStream stream = context.getResources().openRawResource(R.raw.i18n);
		Intrinsics.checkNotNullExpressionValue(stream, "context.resources.openRawResource(R.raw.i18n)");
		Reader reader = new InputStreamReader(stream, Charsets.UTF_8);
		// An InputStreamReader is never a BufferedReader, so this always wraps it with an
		// 8192-character buffer.
		BufferedReader bufferedReader = reader instanceof BufferedReader
				? (BufferedReader) reader : new BufferedReader(reader, 8192);
		// read the bundled translations and always close the reader
		String jsonString;
		try {
			jsonString = TextStreamsKt.readText(bufferedReader);
		} catch (Throwable e) {
			try {
				// The caught throwable propagates unchanged. The finally block first passes it,
				// with the reader, to CloseableKt.closeFinally.
				throw e;
			} finally {
				CloseableKt.closeFinally(bufferedReader, e);
			}
		}
		// On the success path the whole text has been read, so the reader is closed here with no
		// pending cause.
		CloseableKt.closeFinally(bufferedReader, null);
		I18n i18n = companion.getInstance(context, baseUri, path, jsonString);
		// The Locale is built from the language code alone, with no country. The new default then
		// applies to later locale-sensitive formatting anywhere in the process.
		Locale.setDefault(new Locale(i18n.getCurrentLangCode()));
		return i18n;
	}

	public I18nProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public Object get() {
		return loadI18n(module, contextProvider.get());
	}
}
