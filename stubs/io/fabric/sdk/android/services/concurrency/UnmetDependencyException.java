// Stand-in for Fabric's unmet-dependency exception (not served): InitializationTask rethrows it from a kit's start check.
package io.fabric.sdk.android.services.concurrency;

public class UnmetDependencyException extends RuntimeException {
    public UnmetDependencyException(String message) {
        super(message);
    }
}
