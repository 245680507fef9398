// Stand-in for AndroidX's AlertController: only its params (b_2), which the screens fill before
// the dialog builder (a.b.k.k.a_2) creates the dialog.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class b_2 {
        /** The dialog's view. */
        public View z;
        /** The view's layout resource (0: none). */
        public int y;
        /** Whether view spacing was given. */
        public boolean E;
        /** Cancelable. */
        public boolean r = true;
    }
}
