// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, and for the remote-config server it fetches from.
// The values come from a JSON object file, key to value as the console holds them (e.g. {"is_show_rate_setting":
// true, "values_native_ads": "{...}"}; a JSON value may also stand as an object), named by the system property
// remote.config (-Dremote.config=<file>) and read at each fetch. fetchAndActivate() reads the file on the
// background executor c and completes true, or fails when the file cannot be read; without the property it
// completes false and the config is empty. getBoolean(key) and getString(key) answer from the values
// read, false and "" for a key they lack. d is the cache of activated configs, b the A/B-testing client the
// activated experiments go to.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "FirebaseRemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public final ba.d_2 d = new ba.d_2();
    public final e9.c_2 b = new e9.c_2();
    private volatile JSONObject values = new JSONObject();

    /** toExperimentInfoMaps: each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> e(final JSONArray experiments) throws JSONException {
        final List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            final JSONObject experiment = experiments.getJSONObject(i);
            final Map<String, String> map = new HashMap<>();
            final Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public Task<Boolean> fetchAndActivate() {
        final String file = System.getProperty("remote.config");
        if (file == null) {
            this.values = new JSONObject();
            return Tasks.forResult(Boolean.FALSE);
        }
        return Tasks.call(this.c, () -> {
            this.values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            return Boolean.TRUE;
        });
    }

    public boolean getBoolean(final String key) {
        // Only a JSON boolean or the string true or false counts here, so "1" or "yes" gives
        // false; Firebase also reads 1, t, yes, y and on as true.
        return this.values.optBoolean(key, false);
    }

    public String getString(final String key) {
        return this.values.optString(key, "");
    }
}
