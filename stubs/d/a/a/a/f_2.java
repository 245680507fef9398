// Stand-in for Fabric, the kits' owner (not served): its logger and the executor that kits start on.
package d.a.a.a;

import android.util.Log;

import java.util.concurrent.Executor;

public class f_2 {
    private static final Logger LOGGER = new Logger();

    /** The executor that l.k() runs a kit's start task on. */
    public final Executor c;

    public f_2(Executor c) {
        this.c = c;
    }

    public static Logger a() {
        return LOGGER;
    }

    public static final class Logger {
        /** Whether messages of {@code level} (Log.ERROR ...) under {@code tag} are logged. */
        public boolean a(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }
}
