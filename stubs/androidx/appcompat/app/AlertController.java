// Stand-in for AndroidX's AlertController: only its params (AlertParams), which the screens fill
// before the dialog builder (AlertDialog.Builder) creates the dialog.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class AlertParams {
        /** The dialog's view. */
        public View mView;
        /** The view's layout resource (0: none). */
        public int mViewLayoutResId;
        /** Whether view spacing was given. */
        public boolean mViewSpacingSpecified;
        /** Cancelable. */
        public boolean mCancelable = true;
    }
}
