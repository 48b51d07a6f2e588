/*
 * Builds the encrypted preference store for the injection graph. get() hands the module and a
 * Context from contextProvider to provideBagStore, which derives a 32-character hex key from the
 * fixed store name and constructs a new CryptoPrefs with that name and key on every call. Checked
 * exceptions, such as the NoSuchAlgorithmException that MessageDigest.getInstance declares, are
 * rethrown through sneakyThrow instead of being declared.
 */
package app.di;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;
import kotlin.text.Charsets;

public final class BagStoreProvider implements Provider {

	public final AppModule module;

	public final Provider<Context> contextProvider;

	public BagStoreProvider(AppModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@NotNull
	public static CryptoPrefs provideBagStore(AppModule module, Context context) {
		try {
			Objects.requireNonNull(module);
			Intrinsics.checkNotNullParameter(context, "context");
			String opKey = "ralleno.esd.bag";
			Intrinsics.checkNotNullParameter(opKey, "<this>");
			// the store key is the MD5 of the store name as a 32-digit hex string
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = opKey.getBytes(Charsets.UTF_8);
			Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
			// Signum 1 makes the 16-byte digest a non-negative number, so no minus sign appears,
			// but toString(16) drops leading zero digits and can return fewer than 32.
			String str2 = new BigInteger(1, md.digest(bytes)).toString(16);
			Intrinsics.checkNotNullExpressionValue(str2, "BigInteger(1, md.digest(toByteArray())).toString(16)");

			Intrinsics.checkNotNullParameter(str2, "$this$padStart");
			String string;
			Intrinsics.checkNotNullParameter(str2, "$this$padStart");
			CharSequence charSequence = str2;
			// Number of '0' characters to prepend. For example, a 30-digit string gives 32 - 30 =
			// 2, and the loop below appends two zeros before the digits, which restores 32.
			int length = 32 - charSequence.length();

			// An MD5 value never exceeds 32 hex digits, so this branch only sees exactly 32.
			if (length <= 0) {
				string = charSequence.toString();
			} else {
				StringBuilder sb = new StringBuilder(32);
				int i = 1;
				if (1 <= length) {
					while (true) {
						sb.append('0');
						if (i == length)
							break;
						else
							i++;
					}
				}
				sb.append(charSequence);
				string = sb.toString();
			}

			// shouldEncrypt is left at its default (true)
			CryptoPrefs store = new CryptoPrefs(context, opKey, string);
			return store;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public Object get() {
		return provideBagStore(module, contextProvider.get());
	}

	// rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
