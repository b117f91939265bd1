package com.beltato.supersdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * Shared base of the update dialogs: shows one step of the update in words (title, the step's
 * message and a button that closes it). Each subclass names its message string.
 */
public abstract class UpdateStepDialog extends DialogFragment {

    private final String messageName;

    /**
     * messageName is a resource name, not text. Subclasses keep a public no-arg constructor, which
     * the framework needs to recreate a fragment.
     */
    protected UpdateStepDialog(String messageName) {
        this.messageName = messageName;
    }

    /**
     * Shows this fragment on the fragment manager of the activity given as context.
     */
    public void dialogFragmentShow(Context context) {
        if (isAdded()) {
            // DialogManager dismisses a shown fragment right before showing it again; run that
            // removal first, as a removal and an add of one fragment in one batch leave no dialog.
            getFragmentManager().executePendingTransactions();
        }
        // context must be an Activity, or the cast throws. The tag is the subclass name, so each
        // step has its own tag.
        show(((Activity) context).getFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Strings are looked up by name each time the dialog is built.
        ReflectResource res = ReflectResource.getInstance(getActivity());
        // A null button listener still closes the dialog on click.
        return new AlertDialog.Builder(getActivity())
                .setTitle(res.getString("kp_update_title"))
                .setMessage(res.getString(messageName))
                .setPositiveButton(res.getString("kp_dialog_close"), null)
                .create();
    }
}
