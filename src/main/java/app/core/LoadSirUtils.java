/*
 * Helpers for main-thread checks and for looking up a layout provider.
 */
package app.core;

import android.os.Looper;

import java.util.List;

import app.loadsir.LoadLayoutProvider;

public class LoadSirUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns the first provider in list order that equals targetContext, so matching rests on
     * each provider's equals; throws IllegalArgumentException when none matches, including for an
     * empty list.
     */
    public static LoadLayoutProvider findTargetContext(Object targetContext, List<LoadLayoutProvider> contextList) {
        for (LoadLayoutProvider target : contextList) {
            if (target.equals(targetContext)) {
                return target;
            }
        }
        throw new IllegalArgumentException("No TargetContext fit it");
    }

}
