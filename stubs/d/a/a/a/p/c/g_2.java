// Stand-in for Fabric's priority async task (not served): a(executor, params) runs e() on the caller's thread, then,
// unless cancelled, a(params) on the executor; b(true) cancels it, interrupting the work if it runs.
package d.a.a.a.p.c;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public abstract class g_2<Params, Progress, Result> {
    private Params[] params;
    private final FutureTask<Result> work = new FutureTask<>(() -> a(params));

    public abstract f_2 a();

    @SuppressWarnings("unchecked")
    public abstract Result a(Params... params);

    public void e() {
    }

    public final boolean d() {
        return work.isCancelled();
    }

    public final void b(boolean mayInterruptIfRunning) {
        work.cancel(mayInterruptIfRunning);
    }

    @SuppressWarnings("unchecked")
    public final void a(Executor executor, Params... params) {
        this.params = params;
        e();
        if (!d()) {
            executor.execute(work);
        }
    }
}
