// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no remote-config server here, so
// it behaves as an empty remote config: a() (fetchAndActivate) completes successfully (nothing new was
// activated), b(key) (getBoolean) is false and c(key) (getString) is "" for every key. c is its
// background executor, d the cache of activated configs, b the A/B-testing client the activated
// experiments go to.
package aa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e_2 {
    public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "FirebaseRemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public final ba.d_2 d = new ba.d_2();
    public final e9.c_2 b = new e9.c_2();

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

    /** fetchAndActivate. */
    public Task<Boolean> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** getBoolean. */
    public boolean b(final String key) {
        return false;
    }

    /** getString. */
    public String c(final String key) {
        return "";
    }
}
