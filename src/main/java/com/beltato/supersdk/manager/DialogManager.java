/*
 * Keeps one held instance of each SDK dialog behind a lazily created singleton, so callers show
 * and dismiss dialogs by kind instead of holding references. Each show method builds its dialog on
 * first use. For most kinds it otherwise dismisses the held instance and shows it again. Each
 * dismiss method closes the dialog if present and clears its field, so the next show builds a
 * fresh one. A download record and a pending flag, both set by callers, let onActivityResume show
 * the install dialog once on a later resume.
 */
package com.beltato.supersdk.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.beltato.log.LogUtil;
import com.beltato.supersdk.api.ActivationCodeCallback;
import com.beltato.supersdk.callback.NoticeListener;
import com.beltato.supersdk.dialog.AdvertWebDialog;
import com.beltato.supersdk.dialog.PreviewphotosDialog;
import com.beltato.supersdk.dialog.UpdataInstallDialog;
import com.beltato.supersdk.dialog.UpdataPauseDialog;
import com.beltato.supersdk.dialog.UpdataStartDialog;
import com.beltato.supersdk.dialog.UpdateLoadingDialog;
import com.beltato.supersdk.dialog.VerifyActivationCodeDialog;
import com.beltato.supersdk.fq.TipDialog;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.resloader.ReflectResource;

public class DialogManager {

    /**
     * Read back by getDownloadInfo; onActivityResume acts on pendingShow only while this is
     * non-null.
     */
    private DownloadInfo downloadInfo;

    private UpdataStartDialog startDialog;
    private UpdataInstallDialog installDialog;
    private UpdataPauseDialog pauseDialog;
    private UpdateLoadingDialog loadingDialog;
    private TipDialog tipDialog;
    private VerifyActivationCodeDialog activationDialog;
    private AdvertWebDialog advertDialog;
    private static DialogManager instance;

    /**
     * Opaque value kept for callers: -1 until setState is called, and nothing in this class reads
     * it.
     */
    private int state = -1;

    private PreviewphotosDialog previewDialog;
    /**
     * Static, unlike the other dialogs; it is built on the activity that first shows it.
     */
    private static ProgressDialog progressDialog;

    /**
     * One-shot request consumed by onActivityResume; it is cleared only after showInstallDialog
     * returns, so an exception leaves it set for the next resume.
     */
    private boolean pendingShow = false;

    private DialogManager() {
    }

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    /**
     * The field is cleared even when it was already null; this class only dismisses the tip dialog
     * and never creates one.
     */
    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = null;
    }

    public void dismissPreviewDialog() {
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
        previewDialog = null;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The fragment-based dialogs close with dismissAllowingStateLoss, which does not throw when
     * the hosting activity has already saved its state.
     */
    public void dismissInstallDialog() {
        if (installDialog != null) {
            installDialog.dismissAllowingStateLoss();
        }
        installDialog = null;
    }

    public void dismissPauseDialog() {
        if (pauseDialog != null) {
            pauseDialog.dismissAllowingStateLoss();
        }
        pauseDialog = null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void dismissStartDialog() {
        if (startDialog != null) {
            startDialog.dismissAllowingStateLoss();
        }
        startDialog = null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    /**
     * customDismiss is the activation dialog's own close call; dropping the field lets the next
     * showActivationDialog build a dialog with fresh arguments.
     */
    public void dismissActivationDialog() {
        if (activationDialog != null) {
            activationDialog.customDismiss();
        }
        activationDialog = null;
    }

    public int getState() {
        return state;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    /**
     * The log line fires on every resume, and any exception from showing the install dialog is
     * silently dropped.
     */
    public void onActivityResume(Activity activity) {
        Log.i("DialogManagerTest", "onResume");
        try {
            if (downloadInfo != null) {
                if (pendingShow) {
                    showInstallDialog(activity);
                    pendingShow = false;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A held fragment is dismissed and then shown again through dialogFragmentShow with the new
     * context, so the same object is reused rather than a second one being stacked.
     */
    public UpdataPauseDialog showPauseDialog(Context context) {
        if (pauseDialog == null) {
            pauseDialog = new UpdataPauseDialog();
        } else {
            pauseDialog.dismissAllowingStateLoss();
        }
        pauseDialog.dialogFragmentShow(context);
        return pauseDialog;
    }

    public UpdataStartDialog showStartDialog(Context context) {
        if (startDialog == null) {
            startDialog = new UpdataStartDialog();
        } else {
            startDialog.dismissAllowingStateLoss();
        }
        startDialog.dialogFragmentShow(context);
        return startDialog;
    }

    public UpdateLoadingDialog showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new UpdateLoadingDialog();
        } else {
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog.dialogFragmentShow(context);
        return loadingDialog;
    }

    /**
     * Built only once: while the field is set, later calls ignore their context, callback and
     * state arguments and reshow the first dialog, and the held one is not dismissed first.
     */
    public void showActivationDialog(Context context, ActivationCodeCallback callback, String activationCode_state) {
        if (activationDialog == null) {
            activationDialog = new VerifyActivationCodeDialog(context, callback, activationCode_state);
        }
        activationDialog.customShow();
    }

    /**
     * A held dialog keeps the activity, listener and url it was first built with; it is dismissed,
     * shown again only if the activity is not finishing, and returned either way.
     */
    public PreviewphotosDialog showPreviewDialog(Activity activity, NoticeListener callBack, String url) {
        if (previewDialog == null) {
            previewDialog = new PreviewphotosDialog(activity, callBack, url);
        } else {
            previewDialog.dismiss();
        }
        if (!activity.isFinishing()) {
            previewDialog.show();
        }
        return previewDialog;
    }

    /**
     * Title and message are applied only when the shared dialog is created, so a later call's
     * message does not replace the first one. Failures are logged and the current field, which may
     * be null, is returned.
     */
    public ProgressDialog showProgressDialog(String message, final Activity activity) {
        try {

            if (progressDialog == null) {
                // Built on the activity, whose window needs no overlay permission.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle(ReflectResource.getInstance(activity).getString("kp_super_dialog_title"));
                progressDialog.setMessage(message);
            }
            // The isShowing check keeps a second call from showing the already visible dialog
            // again.
            if (!activity.isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            LogUtil.e("DialogManager", e.getMessage());
        }
        return progressDialog;
    }

    public UpdataInstallDialog showInstallDialog(Context context) {
        if (installDialog == null) {
            installDialog = new UpdataInstallDialog();
        } else {
            installDialog.dismissAllowingStateLoss();
        }
        installDialog.dialogFragmentShow(context);
        return installDialog;
    }

    /**
     * Unlike the other kinds, a new advert dialog is built on every call with the given context
     * and title, any held one is dismissed first, and the url is set only after show.
     */
    public AdvertWebDialog showAdvertDialog(Context context, String url, String title) {
        if (advertDialog != null) {
            advertDialog.dismiss();
        }
        advertDialog = new AdvertWebDialog(context, title);
        advertDialog.show();
        advertDialog.setAdvertUrl(url);
        // Clears the field when the user closes the dialog, so no dismissed dialog is kept. A
        // replaced dialog's dismiss arrives after the new one is set, so only this one is cleared.
        advertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (advertDialog == dialogInterface) {
                    advertDialog = null;
                }
            }
        });
        return advertDialog;
    }

    public void dismissAdvertDialog() {
        if (advertDialog != null) {
            advertDialog.dismiss();
        }
        advertDialog = null;
    }
}
