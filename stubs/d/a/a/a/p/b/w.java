// Stand-in for Fabric's timing metric (not served): a() starts it, b() logs the time since a() under its tag.
package d.a.a.a.p.b;

import android.util.Log;

public class w {
    private final String eventName;
    private final String tag;
    private long startNanos;

    public w(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    public synchronized void a() {
        startNanos = System.nanoTime();
    }

    public synchronized void b() {
        Log.v(tag, eventName + ": " + (System.nanoTime() - startNanos) / 1_000_000 + "ms");
    }
}
