// Stand-in for AndroidX's AlertDialog and its Builder: a framework AlertDialog that shows the
// builder's view.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Creates the dialog showing the params' view, cancelable as the params say. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // Unlike AndroidX's builder, only mView and mCancelable are applied; mViewLayoutResId
            // and spacing are ignored.
            dialog.setView(P.mView);
            dialog.setCancelable(P.mCancelable);
            dialog.setCanceledOnTouchOutside(P.mCancelable);
            return dialog;
        }
    }
}
