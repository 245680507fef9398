/*
 * Base for a startup unit that Fabric wires in through injectParameters and starts with
 * initialize, which runs its InitializationTask on the Fabric executor. Subclasses give an
 * identifier, a version and the background work, and may veto it in onPreExecute. A DependsOn
 * annotation, read once per instance, names the kit types this one needs, and compareTo uses it to
 * order dependents after what they depend on.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;

import java.io.File;

public abstract class Kit<Result> implements Comparable {
    public Context context;
    /**
     * Set only by injectParameters; initialize reads its executor.
     */
    public Fabric fabric;
    public InitializationCallback<Result> initializationCallback;
    public IdManager idManager;
    /**
     * Read once per instance. It is null when the class lacks DependsOn, and hasAnnotatedDependency()
     * reports that.
     */
    public final DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);
    /**
     * Each kit owns exactly one task, created with the instance and bound to it.
     */
    public InitializationTask<Result> initializationTask = new InitializationTask<>(this);

    /**
     * Returning false makes the task cancel itself before the background work.
     */
    public boolean onPreExecute() {
        return true;
    }

    public abstract Result doInBackground();

    public String getPath() {
        // On Android, getIdentifier() "Foo" gives ".Fabric/Foo".
        return ".Fabric" + File.separator + getIdentifier();
    }

    public abstract String getIdentifier();

    public abstract String getVersion();

    public boolean hasAnnotatedDependency() {
        return this.dependsOnAnnotation != null;
    }

    public void l() {
    }

    public void m() {
    }

    public final void initialize() {
        // injectParameters() must have run first, since fabric is only set there.
        this.initializationTask.executeOnExecutor(this.fabric.executorService, new Void[]{null});
    }

    public void injectParameters(Context context, Fabric fabric, InitializationCallback<Result> initializationCallback, IdManager idManager) {
        this.fabric = fabric;
        // The raw context is wrapped in a FabricContext keyed by this kit's identifier and path.
        this.context = new FabricContext(context, getIdentifier(), getPath());
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
    }

    // Dependents sort after their dependencies; annotated instances sort after unannotated ones.
    @Override
    public int compareTo(Object other) {
        Kit kit = (Kit) other;
        if (containsAnnotatedDependency(kit)) {
            // For example, if this kit's annotation names the other's class, this kit sorts after
            // it.
            return 1;
        }
        if (kit.containsAnnotatedDependency(this)) {
            return -1;
        }
        if (hasAnnotatedDependency() && !kit.hasAnnotatedDependency()) {
            return 1;
        }
        // Reached only when both are annotated or both are not; both cases compare equal.
        if (hasAnnotatedDependency() || !kit.hasAnnotatedDependency()) {
            return 0;
        }
        // Here this kit is unannotated and the other is annotated, so this one sorts first.
        return -1;
    }

    /**
     * True when this kit's annotation lists a type that kit's class is or extends, so subclasses
     * match too. An unannotated kit never matches.
     */
    public boolean containsAnnotatedDependency(Kit kit) {
        if (hasAnnotatedDependency()) {
            // An annotation with an empty value list matches nothing.
            for (Class<?> cls : this.dependsOnAnnotation.value()) {
                if (cls.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }
}
