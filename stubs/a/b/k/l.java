// Stand-in for AndroidX's AppCompatActivity (shrunk name a.b.k.l): the base of every screen, a
// plain framework Activity that is a lifecycle owner.
package a.b.k;

import android.app.Activity;

public class l extends Activity implements a.m.h_2 {
}
