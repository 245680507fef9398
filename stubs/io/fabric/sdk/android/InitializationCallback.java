// Stand-in for Fabric's kit init callback (not served); Kit only keeps it.
package io.fabric.sdk.android;

public interface InitializationCallback<Result> {
}
