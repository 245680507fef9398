// Stand-in for AndroidX's ContextCompat (shrunk name a.g.f.a): the colour of a resource.
package a.g.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
