// Stand-in for Fabric's logger (not served): Fabric.getLogger() hands it out; it only asks Android whether a tag logs.
package io.fabric.sdk.android;

import android.util.Log;

public final class Logger {
    /** Whether messages of {@code level} (Log.ERROR ...) under {@code tag} are logged. */
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
