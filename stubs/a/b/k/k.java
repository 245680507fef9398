// Stand-in for AndroidX's AlertDialog (shrunk name a.b.k.k) and its Builder (k.a_2): a framework
// AlertDialog that shows the builder's view.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog showing the params' view, cancelable as the params say. */
        public k a() {
            k dialog = new k(context);
            dialog.setView(a_5.z);
            dialog.setCancelable(a_5.r);
            dialog.setCanceledOnTouchOutside(a_5.r);
            return dialog;
        }
    }
}
