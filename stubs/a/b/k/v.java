// Stand-in for the ads SDK's initialiser (MobileAds, here under the shrunk name a.b.k.v). No ad
// service is reached: it reports the start as done at once.
package a.b.k;

import android.content.Context;

public class v {
    public static void a(Context context, b.d.b.b.a.q.c_2 listener) {
        listener.a(new b.d.b.b.a.q.b_2());
    }
}
