/*
 * Prints a step-by-step text trace of the app instead of asserting. Log lines written before the
 * test body ran are printed from ShadowLog first. Later log output streams to stdout as it
 * happens. Each screen is printed as an indented view tree by dump. The steps must run in order,
 * because MainActivity is built from the intent that the splash skip click started.
 */
package com.beltato.supersdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the demo app as Android would, with Robolectric as its host: {@code mvn -q test -Dtest=DemoRun}.
 * MyApp (from the manifest), the launcher SplashActivity, skip, MainActivity, then the banner and
 * reward buttons; prints each screen and the log as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== App start: " + app.getClass().getName());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Android log priorities run from VERBOSE = 2 to ASSERT = 7, so subtracting 2 indexes
            // this string. For example, WARN = 5 gives index 3, which is 'W'.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;

        // The launcher activity is taken from the manifest through the package manager rather than
        // named in code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== Launcher: " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show("Splash screen", splash);
        System.out.println("== Tap skip");
        splash.findViewById(R.id.kp_ad_splash_skip).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("== Started: " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        // Building MainActivity from the started intent passes along anything the splash screen
        // put into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        show("Main screen", main);

        System.out.println("== Press " + ((TextView) main.findViewById(R.id.btn_banner)).getText());
        main.findViewById(R.id.btn_banner).performClick();
        System.out.println("== Banner result: banner_view holds");
        dump(main.findViewById(R.id.banner_view), "  ");

        System.out.println("== Press " + ((TextView) main.findViewById(R.id.btn_reward)).getText());
        main.findViewById(R.id.btn_reward).performClick();
        StringBuilder reward = new StringBuilder("== Reward result (VIVORewardAD):");
        // The reward outcome is shown only in the log, so it is collected from the entries under
        // the VIVORewardAD tag and joined with spaces.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VIVORewardAD")) {
            reward.append(' ').append(item.msg);
        }
        System.out.println(reward);
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        dump(activity.findViewById(android.R.id.content), "  ");
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level. Ids are printed by
     * resource entry name when set. Any visibility other than VISIBLE prints as hidden. Buttons
     * show their text, since Button extends TextView.
     */
    private static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        line.append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
