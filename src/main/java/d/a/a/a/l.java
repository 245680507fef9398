package d.a.a.a;

import android.content.Context;

import d.a.a.a.p.b.s;
import d.a.a.a.p.c.e_2;

import java.io.File;

public abstract class l<Result> implements Comparable {
    public Context e;
    public f_2 c;
    public i<Result> f;
    public s g;
    /**
     * Read once per instance. It is null when the class lacks e_2, and j() reports that.
     */
    public final e_2 h = getClass().getAnnotation(e_2.class);
    public k<Result> d_4 = new k<>(this);

    public boolean n() {
        return true;
    }

    public abstract Result f();

    public String h() {
        // On Android, g() "Foo" gives ".Fabric/Foo".
        return ".Fabric" + File.separator + g();
    }

    public abstract String g();

    public abstract String i();

    public boolean j() {
        return this.h != null;
    }

    public void l() {
    }

    public void m() {
    }

    public final void k() {
        // a() must have run first, since c is only set there.
        this.d_4.a(this.c.c, new Void[]{null});
    }

    public void a(Context context, f_2 owner, i<Result> resultListener, s settings) {
        this.c = owner;
        this.e = new g_2(context, g(), h());
        this.f = resultListener;
        this.g = settings;
    }

    // Dependents sort after their dependencies; annotated instances sort after unannotated ones.
    @Override
    public int compareTo(Object o) {
        l kit = (l) o;
        if (a(kit)) {
            return 1;
        }
        if (kit.a(this)) {
            return -1;
        }
        if (j() && !kit.j()) {
            return 1;
        }
        // Reached only when both are annotated or both are not; both cases compare equal.
        if (j() || !kit.j()) {
            return 0;
        }
        return -1;
    }

    /**
     * True when this kit's annotation lists a type that kit's class is or extends, so subclasses
     * match too. An unannotated kit never matches.
     */
    public boolean a(l kit) {
        if (j()) {
            for (Class<?> cls : this.h.value()) {
                if (cls.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }
}
