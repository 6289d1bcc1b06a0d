/*
 * Logs a warning under the tag RequestHelper: the message followed by name.
 */
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static void report(String message, Object name) {
        Log.w("RequestHelper", message + name);
    }
}
