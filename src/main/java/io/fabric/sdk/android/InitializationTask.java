/*
 * Runs one kit's startup as a high-priority background task, timing each step with a metric
 * labelled by the kit's identifier. onPreExecute asks the kit whether it can run and cancels the
 * task when the answer is false or the call fails. doInBackground then runs the kit's own
 * doInBackground only when the task is not cancelled, so a failed check yields a null result.
 */
package io.fabric.sdk.android;

import android.util.Log;

import io.fabric.sdk.android.services.common.TimingMetric;
import io.fabric.sdk.android.services.concurrency.Priority;
import io.fabric.sdk.android.services.concurrency.PriorityAsyncTask;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

public class InitializationTask<Result> extends PriorityAsyncTask<Void, Void, Result> {
    /**
     * The kit whose onPreExecute and doInBackground this task calls; also the source of the metric
     * labels.
     */
    public final Kit<Result> kit;

    public InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    /**
     * The label joins the kit's getIdentifier() and the step name, for example "Foo.doInBackground".
     * Callers call stopMeasuring() on the result when the step ends.
     */
    public final TimingMetric createAndStartTimingMetric(String stepName) {
        TimingMetric trace = new TimingMetric(this.kit.getIdentifier() + "." + stepName, "KitInitialization");
        trace.startMeasuring();
        return trace;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public Result doInBackground(Void... params) {
        TimingMetric startTrace = createAndStartTimingMetric("doInBackground");
        // When isCancelled() is true, the kit's doInBackground() is skipped and the result is null.
        Result result = !isCancelled() ? this.kit.doInBackground() : null;
        startTrace.stopMeasuring();
        return result;
    }

    @Override
    public void onPreExecute() {
        // The superclass step runs before the kit's check.
        super.onPreExecute();
        // Stays false if the kit's onPreExecute() throws, so any exception also leads to cancel(true).
        boolean canRun = false;
        TimingMetric startTrace = createAndStartTimingMetric("onPreExecute");
        try {
            canRun = this.kit.onPreExecute();
        } catch (UnmetDependencyException e) {
            // An UnmetDependencyException is rethrown unchanged; other exceptions are only logged.
            throw e;
        } catch (Exception e) {
            if (Fabric.getLogger().isLoggable("Fabric", Log.ERROR)) {
                Log.e("Fabric", "Failure onPreExecute()", e);
            }
        } finally {
            // Cancel the task when the check fails or throws.
            startTrace.stopMeasuring();
            if (!canRun) {
                // Cancelling here makes doInBackground see isCancelled() and skip the kit's work.
                cancel(true);
            }
        }
    }
}
