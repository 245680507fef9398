// Stand-in for Fabric's per-kit context wrapper (not served): made from the app context, the kit's name and its
// files path; the callers only make it, so it delegates everything to the app context.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class g_2 extends ContextWrapper {
    public g_2(Context base, String componentName, String componentPath) {
        super(base);
    }
}
