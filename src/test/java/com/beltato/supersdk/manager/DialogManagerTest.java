/*
 * Exercises DialogManager, a singleton, so every test shares its state and tearDown dismisses each
 * dialog kind and clears the pending-install flag and download info. The update-step dialogs are
 * DialogFragments whose transactions only take effect after the main looper is idled. checkStep
 * therefore idles after each show or dismiss. The other tests cover showing the install dialog on
 * resume, a custom activation dialog, an image preview, a progress dialog and an advert web
 * dialog. The checks are the same for each: a second show call returns the open instance, and a
 * new one is made only after dismiss.
 */
package com.beltato.supersdk.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.beltato.supersdk.dialog.AdvertWebDialog;
import com.beltato.supersdk.dialog.PreviewphotosDialog;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdkdemo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    /**
     * Held across tests because getInstance returns the shared manager, which is why tearDown has
     * to reset it.
     */
    private final DialogManager dm = DialogManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        dm.dismissStartDialog();
        dm.dismissPauseDialog();
        dm.dismissLoadingDialog();
        dm.dismissInstallDialog();
        dm.dismissActivationDialog();
        dm.dismissPreviewDialog();
        dm.dismissProgressDialog();
        dm.dismissAdvertDialog();
        dm.setPendingShow(false);
        dm.setDownloadInfo(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup content(Dialog d) {
        return d.findViewById(android.R.id.content);
    }

    /**
     * Checks that a second show returns the same fragment while only one fragment is attached,
     * that dismiss removes it, and that the next show creates a new one. The final dismiss leaves
     * nothing showing for the next step.
     */
    private void checkStep(Supplier<DialogFragment> show, Runnable dismiss) {
        FragmentManager fm = activity.getFragmentManager();
        DialogFragment first = show.get();
        idle();
        assertSame(first, show.get());
        idle();
        assertTrue(first.getDialog().isShowing());
        assertEquals(1, fm.getFragments().size());
        dismiss.run();
        idle();
        assertEquals(0, fm.getFragments().size());
        assertNotSame(first, show.get());
        dismiss.run();
        idle();
    }

    @Test
    public void updateStepsShowOnceAndDismissClears() {
        checkStep(() -> dm.showStartDialog(activity), dm::dismissStartDialog);
        checkStep(() -> dm.showPauseDialog(activity), dm::dismissPauseDialog);
        checkStep(() -> dm.showLoadingDialog(activity), dm::dismissLoadingDialog);
        checkStep(() -> dm.showInstallDialog(activity), dm::dismissInstallDialog);
    }

    @Test
    public void pendingInstallShowsOnResumeOnceAfterFailedTry() {
        dm.setDownloadInfo(new DownloadInfo());
        dm.setPendingShow(true);
        // The first resume uses an activity that is already paused, saved and stopped, so the test
        // expects no dialog there and expects the pending show to survive. The second resume, with
        // a live activity, then shows the install dialog.
        dm.onActivityResume(Robolectric.buildActivity(Activity.class).setup().pause().saveInstanceState(new Bundle()).stop().get());
        dm.onActivityResume(activity);
        idle();
        DialogFragment d = (DialogFragment) activity.getFragmentManager().findFragmentByTag("UpdataInstallDialog");
        AlertDialog alert = (AlertDialog) d.getDialog();
        assertEquals(activity.getString(R.string.kp_update_install), shadowOf(alert).getMessage().toString());
        // The positive click clears the pending state, so the resume below attaches no fragment.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dm.onActivityResume(activity);
        idle();
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void activationDialogHandsTypedCodeToCallback() {
        String[] typed = new String[1];
        // A second show while the first is open keeps the first dialog and its callback. That is
        // why the typed code reaches typed[0], not the no-op callback.
        dm.showActivationDialog(activity, code -> typed[0] = code, "Code required");
        Dialog d = ShadowDialog.getLatestDialog();
        dm.showActivationDialog(activity, code -> { }, "other");
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing());
        // Relies on the dialog's view order: the first child of content is a group whose child 1
        // is the input field and child 2 the submit button.
        ViewGroup box = (ViewGroup) content(d).getChildAt(0);
        ((EditText) box.getChildAt(1)).setText("ABC-123");
        box.getChildAt(2).performClick();
        assertEquals("ABC-123", typed[0]);
        dm.dismissActivationDialog();
        assertFalse(d.isShowing());
        dm.showActivationDialog(activity, code -> { }, "again");
        assertNotSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void previewLoadsImageTapClosesAndSkipsFinishing() throws Exception {
        // Writes a real 4x4 PNG so the preview can load an actual file URI.
        File png = File.createTempFile("preview", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviewphotosDialog d = dm.showPreviewDialog(activity, null, png.toURI().toString());
        // While the preview is open, another call returns it and ignores the new URL.
        assertSame(d, dm.showPreviewDialog(activity, null, "unused"));
        ImageView image = (ImageView) content(d).getChildAt(0);
        // The image loads asynchronously. The loop polls up to 250 times at 20 ms, about 5 s,
        // idling the looper so the result can be applied.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(image.getDrawable());
        image.performClick();
        assertFalse(d.isShowing());
        dm.dismissPreviewDialog();
        // After finish the manager still creates a new preview but does not show it on the
        // finishing activity.
        activity.finish();
        PreviewphotosDialog next = dm.showPreviewDialog(activity, null, png.toURI().toString());
        assertNotSame(d, next);
        assertFalse(next.isShowing());
    }

    @Test
    public void progressDialogShowsOnceWithTitle() {
        ProgressDialog p = dm.showProgressDialog("Loading", activity);
        assertTrue(p.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, p.getWindow().getAttributes().type);
        // A second call returns the open dialog. The title checked below comes from the
        // kp_super_dialog_title resource, not from the "Loading" or "Again" argument.
        assertSame(p, dm.showProgressDialog("Again", activity));
        assertEquals(activity.getString(R.string.kp_super_dialog_title), shadowOf(p).getTitle().toString());
        dm.dismissProgressDialog();
        assertFalse(p.isShowing());
        assertNotSame(p, dm.showProgressDialog("Loading", activity));
    }

    @Test
    public void advertDialogLoadsUrlAndReplacesOldOne() {
        AdvertWebDialog first = dm.showAdvertDialog(activity, "http://localhost/ad/a", "Ad");
        // A new advert call dismisses the open advert dialog instead of returning it, unlike the
        // other dialog kinds.
        AdvertWebDialog second = dm.showAdvertDialog(activity, "http://localhost/ad/b", "Ad");
        idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        WebView web = (WebView) content(second).getChildAt(0);
        assertEquals("http://localhost/ad/b", shadowOf(web).getLastLoadedUrl());
    }
}
