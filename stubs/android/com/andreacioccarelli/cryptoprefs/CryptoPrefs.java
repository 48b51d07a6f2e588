package com.andreacioccarelli.cryptoprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for CryptoPrefs (com.github.AndreaCioccarelli:CryptoPrefs, served only by JitPack), with
 * only the members the app calls. Like the library it keeps every value as a string in the
 * SharedPreferences file of the given name and turns it back into the type of the default on
 * get(). It does not encrypt: the key is kept but not used.
 */
public class CryptoPrefs {
    private final SharedPreferences preferences;
    private final String key;

    public CryptoPrefs(Context context, String fileName, String key) {
        this(context, fileName, key, true);
    }

    public CryptoPrefs(Context context, String fileName, String key, boolean shouldEncrypt) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.key = key;
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        Object result;
        if (defaultValue instanceof Boolean) {
            result = Boolean.valueOf(value);
        } else if (defaultValue instanceof Integer) {
            result = Integer.valueOf(value);
        } else if (defaultValue instanceof Long) {
            result = Long.valueOf(value);
        } else if (defaultValue instanceof Float) {
            result = Float.valueOf(value);
        } else if (defaultValue instanceof Double) {
            result = Double.valueOf(value);
        } else if (defaultValue instanceof Short) {
            result = Short.valueOf(value);
        } else if (defaultValue instanceof Byte) {
            result = Byte.valueOf(value);
        } else {
            result = value;
        }
        return (T) result;
    }
}
