/*
 * Runs CrashDispatcher under Robolectric and checks where a crash goes. Each reporter in CrashCore
 * gets type JAVA plus the stack trace with its causes, then the callback gets the crash, then the
 * handler that was default before the dispatcher took over. A refusing filter silences reporters
 * and callback but not that displaced handler, and a throwing reporter does not stop later ones. A
 * second crash 19 seconds after the first reaches nobody. The dispatcher is installed once, so
 * setUp resets reporters, filter and callback and moves the clock on before every test.
 */
package com.bytedance.tea.crash.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.bytedance.tea.crash.CrashCore;
import com.bytedance.tea.crash.CrashReporter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashDispatcherTest.NoSleep.class)
public class CrashDispatcherTest {
    /** Robolectric's sleep only moves the clock, so the watchdog would spin it: end the watchdog. */
    @Implements(SystemClock.class)
    public static class NoSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            throw new IllegalStateException();
        }
    }

    /**
     * Static because the handler installed in the first setUp keeps writing to it across test
     * instances; setUp clears it for each test.
     */
    private static final List<Throwable> displaced = new ArrayList<>();
    private static Thread.UncaughtExceptionHandler saved;
    /**
     * Kept across tests: getInstance makes the dispatcher the default handler on its first call,
     * as the assert in setUp checks, and later calls reuse it.
     */
    private static CrashDispatcher dispatcher;
    private static int minutes;
    private final List<String> got = new ArrayList<>();
    private final CrashReporter recorder = (type, stack, thread) -> got.add(type + " " + stack);
    private final Thread thread = Thread.currentThread();

    @Before
    public void setUp() {
        if (dispatcher == null) {
            saved = Thread.getDefaultUncaughtExceptionHandler();
            // Must be default before getInstance runs, so the dispatcher displaces this recorder
            // and passes crashes on to it.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> displaced.add(e));
            dispatcher = CrashDispatcher.getInstance();
            assertSame(dispatcher, Thread.getDefaultUncaughtExceptionHandler());
        }
        displaced.clear();
        CrashCore.getInstance().getReporters().clear();
        CrashCore.getInstance().setFilter(null);
        dispatcher.setCallback(new CrashCallback() {
            public boolean shouldHandle(Throwable e) {
                return true;
            }

            public void onCrash(long time, Thread t, Throwable e) {
                got.add("callback " + e.getMessage());
            }
        });
        // Successive tests add 1, 2, 3 and more minutes, so each test's first crash is at least a
        // minute after any earlier test's crash.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++minutes));
    }

    @After
    public void tearDown() {
        // Runs after every test although the dispatcher is installed only once; the tests call
        // uncaughtException directly, so they do not need it to stay default.
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void crashReachesReportersCallbackAndDisplacedHandler() {
        CrashCore.getInstance().addReporter(recorder);
        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
        dispatcher.uncaughtException(thread, crash);
        assertEquals(2, got.size());
        assertTrue(got.get(0).startsWith("JAVA java.lang.RuntimeException: boom"));
        assertTrue(got.get(0).contains("Caused by: java.lang.IllegalStateException: cause"));
        assertEquals("callback boom", got.get(1));
        assertEquals(List.of(crash), displaced);
    }

    @Test
    public void refusingFilterStopsReportersNotDisplacedHandler() {
        CrashCore.getInstance().addReporter(recorder);
        CrashCore.getInstance().setFilter((e, t) -> false);
        dispatcher.uncaughtException(thread, new RuntimeException("boom"));
        assertEquals(List.of(), got);
        assertEquals(1, displaced.size());
    }

    @Test
    public void throwingReporterDoesNotStopNext() {
        CrashCore.getInstance().addReporter((type, stack, t) -> {
            throw new IllegalStateException();
        });
        CrashCore.getInstance().addReporter(recorder);
        dispatcher.uncaughtException(thread, new RuntimeException("boom"));
        // Two entries: the recorder's report and the callback's; the throwing reporter adds none.
        assertEquals(2, got.size());
    }

    @Test
    public void secondCrashWithin20sReachesNoOne() {
        CrashCore.getInstance().addReporter(recorder);
        dispatcher.uncaughtException(thread, new RuntimeException("1"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(19));
        dispatcher.uncaughtException(thread, new RuntimeException("2"));
        // Both entries come from crash 1, its report and its callback; crash 2 added nothing and
        // was not passed on either.
        assertEquals(2, got.size());
        assertEquals(1, displaced.size());
    }
}
