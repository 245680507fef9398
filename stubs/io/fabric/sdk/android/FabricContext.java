// Stand-in for Fabric's per-kit context wrapper (not served): made from the app context, the kit's name and its
// files path; the callers only make it, so it delegates everything to the app context.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

public class FabricContext extends ContextWrapper {
    public FabricContext(Context base, String componentName, String componentPath) {
        // Ignores the name and path, so no per-kit file directories.
        super(base);
    }
}
