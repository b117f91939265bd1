/*
 * Tests the online-activity receiver, which on each ACTION_TIME_TICK broadcast decides whether to
 * send a report. The report goes to the address saved under key "60", here the local server's
 * /online. Its outcome is stored as analys_status, with the attempt's start and end times as
 * status_time_star and status_time_end. Instead of waiting real half hours, tests move those
 * stored times back and tick again. awaitEnd detects a finished send by a change in
 * status_time_end.
 */
package com.beltato.supersdk.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telmerio.vivosdk.NetAddressUriSetting;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class UserOnlineActiveReceiverTest {
    /**
     * Durations in milliseconds, matching the stored timestamps.
     */
    private static final long MINUTE = 60_000, HALF_HOUR = 30 * MINUTE;
    private LocalServer server;
    private Application app;
    private NetAddressUriSetting setting;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        app = RuntimeEnvironment.getApplication();
        setting = NetAddressUriSetting.getInstance(app);
        // Clearing all keys makes each test start like a fresh install, with no stored times or
        // status.
        setting.clearkeys();
        setting.saveKey("60", server.url("/online"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The broadcast is delivered through the main looper, so idling runs the receiver before tick
     * returns; any network send may still be in flight.
     */
    private void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to 100 × 50 ms, about 5 s, for status_time_end to move away from old, which happens
     * once an attempt finishes.
     */
    private void awaitEnd(long old) throws InterruptedException {
        for (int i = 0; i < 100 && setting.loadLongKey("status_time_end", 0) == old; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int sent() {
        return server.requests("/online").size();
    }

    @Test
    public void tickSendsOnFreshInstallThenHalfHourAfterSuccess() throws Exception {
        tick();
        awaitEnd(0);
        assertEquals(1, sent());
        assertTrue(server.requests("/online").get(0).params.containsKey("sign"));
        assertTrue(setting.loadBooleanKey("analys_status", false));
        long end = setting.loadLongKey("status_time_end", 0);
        tick();
        // Leaves any request triggered by the tick time to arrive, so the unchanged count means
        // none was sent this soon after a success.
        Thread.sleep(300);
        assertEquals(1, sent());
        // Moving the end time back 30 minutes makes the last success look half an hour old, which
        // is enough for the next tick to send.
        end -= HALF_HOUR;
        setting.saveLongKey("status_time_end", end);
        tick();
        awaitEnd(end);
        assertEquals(2, sent());
    }

    @Test
    public void failureStoresFalseAndRetriesOnSchedule() throws Exception {
        server.answer("/online", 500, "");
        tick();
        awaitEnd(0);
        assertFalse(setting.loadBooleanKey("analys_status", true));
        // After a failure both stamps are set less than a minute apart. Shifting both back one
        // minute makes the next tick retry.
        long star = setting.loadLongKey("status_time_star", 0) - MINUTE;
        long end = setting.loadLongKey("status_time_end", 0) - MINUTE;
        assertTrue(star > 0 && end - star < MINUTE);
        setting.saveLongKey("status_time_star", star);
        setting.saveLongKey("status_time_end", end);
        tick();
        awaitEnd(end);
        assertEquals(2, sent());
        // The retry leaves status_time_star at the shifted value rather than resetting it.
        assertEquals(star, setting.loadLongKey("status_time_star", 0));
    }

    @Test
    public void failureWhoseRetryWindowWasMissedIsRetriedHalfAnHourAfterTheLastAttempt() throws Exception {
        server.answer("/online", 500, "");
        tick();
        awaitEnd(0);
        // With both stamps five minutes old after a failure, a tick sends nothing. Only after
        // another 30 minutes, 35 in total, does the next tick retry.
        long end = setting.loadLongKey("status_time_end", 0) - 5 * MINUTE;
        setting.saveLongKey("status_time_star", end);
        setting.saveLongKey("status_time_end", end);
        tick();
        Thread.sleep(300);
        assertEquals(1, sent());
        end -= HALF_HOUR;
        setting.saveLongKey("status_time_star", end);
        setting.saveLongKey("status_time_end", end);
        tick();
        awaitEnd(end);
        assertEquals(2, sent());
    }

    @Test
    public void notRunningUnregistersAndDropsInstance() {
        // With no running processes reported, the next tick makes the receiver unregister itself
        // and clear its static instance.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        tick();
        assertNull(UserOnlineActiveReceiver.getUserOnlineActiveReceiver());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
    }
}
