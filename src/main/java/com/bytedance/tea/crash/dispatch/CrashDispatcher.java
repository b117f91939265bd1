/*
 * Installs itself as the process-wide default uncaught-exception handler, then sends each Java
 * crash through CrashCore's filter, its reporters and a callback before handing it on to the
 * handlers it displaced. A background thread keeps reclaiming the default slot at random
 * intervals, so a handler that other code sets later is recorded in otherHandlers and still
 * called. The first handler it replaced is kept apart as defaultHandler and is called last. A
 * crash that arrives within 20 seconds of the previous one is dropped without reporting or
 * forwarding.
 */
package com.bytedance.tea.crash.dispatch;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.tea.crash.CrashType;
import com.bytedance.tea.crash.CrashReporter;
import com.bytedance.tea.crash.CrashFilter;
import com.bytedance.tea.crash.util.ErrorLogger;
import com.bytedance.tea.crash.util.StackTraces;
import com.bytedance.tea.crash.CrashCore;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 崩溃分发器
 */
public class CrashDispatcher implements Thread.UncaughtExceptionHandler {
    /**
     * The first handler displaced from the default slot; passToPreviousHandlers calls it after
     * every entry of otherHandlers.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    // Copy-on-write, as the watchdog thread adds to it while a crashing thread iterates it.
    private CopyOnWriteArraySet<Thread.UncaughtExceptionHandler> otherHandlers = new CopyOnWriteArraySet<>();
    /**
     * Uptime in milliseconds when the last crash was handled; -1 means no crash has been handled
     * yet.
     */
    private long lastCrashTime = -1;
    private CrashCallback callback;

    private static CrashDispatcher instance;

    /**
     * Installing before the watchdog starts means the handler present at construction is the one
     * captured as defaultHandler.
     */
    private CrashDispatcher() {
        installHandler();
        startWatchdog();
    }

    private void startWatchdog() {
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Random random = new Random();
                        while (true) {
                            // Pause before the next re-check; for example, a random value whose
                            // absolute value is 12345 gives a wait of 2345 ms.
                            long timeWait = Math.abs(random.nextLong()) % 5000;
                            SystemClock.sleep(timeWait);
                            // Re-running this on each pass picks up any handler installed since
                            // the last pass and moves it into otherHandlers.
                            installHandler();
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            }.start();
        } catch (Throwable e) {
            // ignore
        }
    }

    public static CrashDispatcher getInstance() {
        if (instance == null) {
            instance = new CrashDispatcher();
        }
        return instance;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping the install when this dispatcher already holds the slot keeps it from recording
        // itself as a previous handler, which would make it call itself.
        if (currentHandler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            // Only the first displaced handler becomes defaultHandler; later ones go into a set,
            // so a handler seen twice is stored once.
            if (defaultHandler == null) {
                defaultHandler = currentHandler;
            } else {
                otherHandlers.add(currentHandler);
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Throttle: a crash at uptime 10000 ms followed by another at 25000 ms gives 15000 <
        // 20000, so the second returns here and does not reach the previous handlers either.
        if (lastCrashTime != -1 && uptimeMillis - lastCrashTime < 20 * 1000) {
            return;
        }
        boolean needNotifyCrash = false;
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // Recorded before any reporting, so a second crash raised while reporting this one
            // falls inside the 20-second window.
            lastCrashTime = SystemClock.uptimeMillis();
            needNotifyCrash = checkFilter(t, e);

            if (needNotifyCrash) {
                notifyListeners(t, e);

                // The callback gets the crash only if the filter passed it and its own
                // shouldHandle also accepts the throwable.
                if (needNotifyCrash && callback != null && callback.shouldHandle(e)) {
                    callback.onCrash(currentTimeMillis, t, e);
                    Log.i("crash_dispatcher", "end dispose " + e);
                }
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
        } finally {
            // In finally, so the displaced handlers still run when a reporter or the callback
            // throws.
            passToPreviousHandlers(t, e);
        }
    }

    /**
     * Reporting is the default: with no filter, or a filter that throws, the result is true, and
     * only an explicit false from accept suppresses the crash.
     */
    private boolean checkFilter(Thread t, Throwable e) {
        CrashFilter crashFilter = CrashCore.getInstance().getFilter();
        boolean needNotifyCrash = true;

        if (crashFilter != null) {
            try {
                if (!crashFilter.accept(e, t)) {
                    needNotifyCrash = false;
                }
            } catch (Throwable ee) {
                // ignore
            }
        }
        return needNotifyCrash;
    }

    /**
     * Each reporter gets the JAVA crash type and the stack-trace string, and a failure in one is
     * logged without stopping the rest.
     */
    private void notifyListeners(Thread thread, Throwable e) {
        List<CrashReporter> reporters = CrashCore.getInstance().getReporters();
        CrashType crashType = CrashType.JAVA;
        for (CrashReporter listener : reporters) {
            try {
                listener.report(crashType, StackTraces.getStackTrace(e), thread);
            } catch (Throwable throwable) {
                ErrorLogger.logReporterFailure(throwable);
            }
        }
    }

    /**
     * Each other handler runs in isolation, then defaultHandler runs, and any failure in this step
     * is swallowed.
     */
    private void passToPreviousHandlers(Thread t, Throwable e) {
        try {
            for (Thread.UncaughtExceptionHandler h : otherHandlers) {
                try {
                    h.uncaughtException(t, e);
                } catch (Throwable eee) {
                    // ignore
                }
            }
            defaultHandler.uncaughtException(t, e);
        } catch (Throwable ee) {
            // ignore
        }
    }

}
