package d.a.a.a;

import android.util.Log;

import d.a.a.a.p.b.w;
import d.a.a.a.p.c.g_2;
import d.a.a.a.p.c.n;

public class k<Result> extends g_2<Void, Void, Result> {
    public final l<Result> q;

    public k(l<Result> q) {
        this.q = q;
    }

    /**
     * The label joins the kit's g() and the step name, for example "Foo.doInBackground". Callers
     * call b() on the result when the step ends.
     */
    public final w a(String str) {
        w trace = new w(this.q.g() + "." + str, "KitInitialization");
        trace.a();
        return trace;
    }

    @Override
    public d.a.a.a.p.c.f_2 a() {
        return d.a.a.a.p.c.f_2.HIGH;
    }

    @Override
    public Result a(Void... voidArr) {
        w startTrace = a("doInBackground");
        // When d() is true, f() is skipped and the result is null.
        Result result = !d() ? this.q.f() : null;
        startTrace.b();
        return result;
    }

    @Override
    public void e() {
        super.e();
        // Stays false if n() throws, so any exception also leads to b(true).
        boolean canRun = false;
        w startTrace = a("onPreExecute");
        try {
            canRun = this.q.n();
        } catch (n e) {
            // An n is rethrown unchanged; other exceptions are only logged.
            throw e;
        } catch (Exception e2) {
            if (d.a.a.a.f_2.a().a("Fabric", 6)) {
                Log.e("Fabric", "Failure onPreExecute()", e2);
            }
        } finally {
            // Cancel the task when the check fails or throws.
            startTrace.b();
            if (!canRun) {
                b(true);
            }
        }
    }
}
