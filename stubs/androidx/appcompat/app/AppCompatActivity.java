// Stand-in for AndroidX's AppCompatActivity: the base of every screen, a plain framework Activity
// that is a lifecycle owner.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * A plain Activity without AndroidX's AppCompat delegate or getLifecycle().
 */
public class AppCompatActivity extends Activity implements LifecycleOwner {
}
