/*
 * Single cached access point to the package-named SharedPreferences file. getInstance keeps one
 * instance tied to an application context. Getters read from the preferences directly, and every
 * setter writes through the one Editor made in the constructor and saves with apply().
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's one SharedPreferences store: settings, counters and the stored history lists.
 * Lists are kept as a JSON array string, so entries holding commas, quotes or newlines come back
 * unchanged.
 */
public final class PreferenceHelper {

    /**
     * Shared by all callers. getInstance is synchronized, so two threads never build it at the
     * same time.
     */
    public static PreferenceHelper instance;

    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        this.context = context;
        // Example: a package named a.b reads and writes the file a.b_preferences.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
    }

    /**
     * Returns the shared store. It is rebuilt only when a context of another application comes
     * in; a null context gets the store already made.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        // The check compares against the application context, so different activity contexts of
        // the same app reuse the instance instead of rebuilding it.
        if (instance == null || (context != null && instance.context != context.getApplicationContext())) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /** A missing key reads as 0. */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /** The value comes first, the key second. */
    public void putInt(int value, String key) {
        editor.putInt(key, value).apply();
    }

    /** A missing or unreadable list reads as an empty list, never null. */
    public ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String stored = sharedPreferences.getString(key, null);
        if (stored == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                // A JSON null entry comes back as a null string, the same form putList writes for
                // null entries.
                list.add(array.isNull(i) ? null : array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed stored string also drops any entries parsed before the error.
            list.clear();
        }
        return list;
    }

    /** A null list removes the key. */
    public void putList(String key, ArrayList<String> list) {
        if (list == null) {
            editor.remove(key).apply();
            return;
        }
        JSONArray array = new JSONArray();
        for (String entry : list) {
            // Null entries are written as JSON null, so they are not stored as the text "null".
            array.put(entry == null ? JSONObject.NULL : entry);
        }
        editor.putString(key, array.toString()).apply();
    }
}
