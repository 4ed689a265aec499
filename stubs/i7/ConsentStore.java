// Stand-in for the UMP SDK's consent storage: b holds "consent_status" (0 unknown, 1 not required, 2
// required, 3 obtained).
package i7;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(final Context context) {
        this.b = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }
}
