/*
 * Logs a message and throwable at error level through android.util.Log.
 */
package app.log;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
