/*
 * Tests Fabric's Kit start-up with hand-made kits. start() injects the application, a Fabric built
 * on queued::add, an empty callback and an IdManager, then calls initialize(). No background work
 * runs until a test runs a queued task by hand, so the state before and after it can be checked.
 * The tests also show how a refusing or throwing onPreExecute cancels the start, and how compareTo
 * orders kits by @DependsOn.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KitTest {
    static class TestKit extends Kit<String> {
        /**
         * check decides what onPreExecute returns, so a test can make the kit refuse or throw.
         */
        Supplier<Boolean> check = () -> true;
        /**
         * doInBackground writes this on the worker thread, and the test reads it from its own
         * thread.
         */
        volatile Thread ranOn;

        @Override public boolean onPreExecute() { return check.get(); }
        @Override public String doInBackground() { ranOn = Thread.currentThread(); return "done"; }
        @Override public String getIdentifier() { return "TestKit"; }
        @Override public String getVersion() { return "1.0"; }
    }

    @DependsOn({}) static class Base extends TestKit {}

    @DependsOn(Base.class) static class Dependent extends TestKit {}

    private final List<Runnable> queued = new ArrayList<>();

    private TestKit start(TestKit kit) {
        kit.injectParameters(RuntimeEnvironment.getApplication(), new Fabric(queued::add), new InitializationCallback<String>() {}, new IdManager());
        kit.initialize();
        return kit;
    }

    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void startRunsTheKitOnTheFabricExecutor() throws Exception {
        TestKit kit = start(new TestKit());
        // initialize() only queues one task; nothing has run yet.
        assertNull(kit.ranOn);
        assertEquals(1, queued.size());

        // Running the queued task on a new thread shows that doInBackground runs on the executor's
        // thread, not the caller's.
        Thread worker = new Thread(queued.get(0));
        worker.start();
        worker.join();

        assertSame(worker, kit.ranOn);
        // Each phase is logged under KitInitialization with the kit's identifier as prefix.
        assertTrue(logged("KitInitialization", "TestKit.onPreExecute"));
        assertTrue(logged("KitInitialization", "TestKit.doInBackground"));
    }

    @Test
    public void failingOrThrowingCheckCancelsTheStart() {
        TestKit refused = new TestKit();
        refused.check = () -> false;
        TestKit broken = new TestKit();
        broken.check = () -> { throw new IllegalStateException("broken"); };
        TestKit unmet = new TestKit();
        unmet.check = () -> { throw new UnmetDependencyException("unmet"); };

        start(refused);
        start(broken);
        // An ordinary exception from the check is logged under Fabric and swallowed, while
        // UnmetDependencyException propagates out of initialize() to the caller.
        assertTrue(logged("Fabric", "Failure onPreExecute()"));
        assertEquals("unmet", assertThrows(UnmetDependencyException.class, () -> start(unmet)).getMessage());

        // None of the three queued background work, and each kit's initialization task ends
        // cancelled.
        assertTrue(queued.isEmpty());
        for (TestKit kit : List.of(refused, broken, unmet)) {
            assertTrue(kit.initializationTask.isCancelled());
            assertNull(kit.ranOn);
        }
    }

    @Test
    public void kitsSortAfterTheKitsTheyDependOnAndAnnotatedAfterPlain() {
        TestKit plain = new TestKit();
        TestKit base = new Base();
        TestKit dependent = new Dependent();
        // compareTo gives 1 when this kit depends on the other, -1 the other way round, and 1 for
        // an annotated kit against a plain one.
        assertEquals(1, dependent.compareTo(base));
        assertEquals(-1, base.compareTo(dependent));
        assertEquals(1, base.compareTo(plain));
        assertEquals(-1, plain.compareTo(base));
    }
}
