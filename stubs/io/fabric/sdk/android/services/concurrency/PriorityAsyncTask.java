// Stand-in for Fabric's priority async task (not served): executeOnExecutor(executor, params) runs onPreExecute() on
// the caller's thread, then, unless cancelled, doInBackground(params) on the executor; cancel(true) cancels it,
// interrupting the work if it runs.
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public abstract class PriorityAsyncTask<Params, Progress, Result> {
    private Params[] params;
    private final FutureTask<Result> work = new FutureTask<>(() -> doInBackground(params));

    public abstract Priority getPriority();

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    public final boolean isCancelled() {
        return work.isCancelled();
    }

    public final void cancel(boolean mayInterruptIfRunning) {
        work.cancel(mayInterruptIfRunning);
    }

    @SuppressWarnings("unchecked")
    public final void executeOnExecutor(Executor executor, Params... params) {
        this.params = params;
        onPreExecute();
        if (!isCancelled()) {
            // Only doInBackground runs on the executor; no onPostExecute or onCancelled follows,
            // unlike Fabric's task.
            executor.execute(work);
        }
    }
}
