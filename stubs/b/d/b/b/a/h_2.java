// Stand-in for the ads SDK's interstitial ad. No ad ever loads: a load request tells the listener
// on the main thread that it failed, a() (loaded?) is false and a_5.c() (show) does nothing.
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    /** Error code of a request that found no ad. */
    public static final int NO_FILL = 3;

    public final Loader a_5 = new Loader();
    private b_2 listener;

    public h_2(Context context) {
    }

    /** Sets the ad unit; the stand-in asks no ad service for it. */
    public void a(String adUnitId) {
    }

    public boolean a() {
        return false;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public void a(d_2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(NO_FILL);
                    }
                }
            });
        }

        public void c() {
        }
    }
}
