// Stand-in for Fabric, the kits' owner (not served): its logger and the executor that kits start on.
package io.fabric.sdk.android;

import java.util.concurrent.Executor;

public class Fabric {
    private static final Logger LOGGER = new Logger();

    /** The executor that Kit.initialize() runs a kit's start task on. */
    public final Executor executorService;

    public Fabric(Executor executorService) {
        this.executorService = executorService;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
