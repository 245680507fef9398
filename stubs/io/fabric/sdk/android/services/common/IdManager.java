// Stand-in for Fabric's id manager (not served); Kit only keeps it.
package io.fabric.sdk.android.services.common;

public class IdManager {
}
