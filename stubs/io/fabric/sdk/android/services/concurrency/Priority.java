// Stand-in for Fabric's task priority (not served); InitializationTask asks for HIGH.
package io.fabric.sdk.android.services.concurrency;

public enum Priority {
    /**
     * Only HIGH here; Fabric's Priority also has LOW, NORMAL and IMMEDIATE.
     */
    HIGH
}
