// Stand-in for Fabric's timing metric (not served): startMeasuring() starts it, stopMeasuring() logs the time since
// startMeasuring() under its tag.
package io.fabric.sdk.android.services.common;

import android.util.Log;

public class TimingMetric {
    private final String eventName;
    private final String tag;
    private long startNanos;

    public TimingMetric(String eventName, String tag) {
        this.eventName = eventName;
        this.tag = tag;
    }

    public synchronized void startMeasuring() {
        startNanos = System.nanoTime();
    }

    public synchronized void stopMeasuring() {
        Log.v(tag, eventName + ": " + (System.nanoTime() - startNanos) / 1_000_000 + "ms");
    }
}
