/*
 * Stand-in for MMKV (com.tencent.mmkv), whose AAR holds only Android-native code that can't load
 * on the JVM: the same key-value store, kept in the app's SharedPreferences. Written from the
 * project's calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

public class MMKV {

    private static Context appContext;
    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Returns the folder the store lives in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv.default");
    }

    /** A handle names its store; the store is the one of the app that initialized MMKV last. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs().edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        return encode(key, bytes);
    }

    /**
     * Reading a key stored as another type throws ClassCastException, as SharedPreferences does,
     * whereas MMKV keeps no type and does not throw. decodeString, getString, getBoolean and
     * getInt act the same way.
     */
    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /**
     * This gives SharedPreferences' own set, which must not be changed. MMKV builds a new set on
     * each read.
     */
    public Set<String> decodeStringSet(String key) {
        return prefs().getStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String bytes = prefs().getString(key, null);
        if (bytes == null) {
            return null;
        }
        byte[] data = Base64.decode(bytes, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** As in MMKV, a number stored as int reads back as long too. */
    public long getLong(String key, long defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * The returned editor has already been committed, so further puts chained on it are lost
     * unless it is committed again. MMKV returns itself and writes each chained put at once.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        return commit(prefs().edit().putString(key, value));
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return commit(prefs().edit().putBoolean(key, value));
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return commit(prefs().edit().putLong(key, value));
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return commit(prefs().edit().putInt(key, value));
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }

    private static SharedPreferences.Editor commit(SharedPreferences.Editor editor) {
        editor.commit();
        return editor;
    }
}
