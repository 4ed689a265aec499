// Stand-in for Firebase Remote Config's ConfigCacheClient: c is the cached container task, b the
// storage behind it. An empty remote config caches nothing.
package ba;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    public Task<e_2> c = Tasks.forResult(null);
    public final ConfigStorage b = new ConfigStorage();
}
