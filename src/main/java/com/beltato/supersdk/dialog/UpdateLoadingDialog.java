package com.beltato.supersdk.dialog;

/**
 * Update step dialog: tells the player that the update is downloading.
 */
public class UpdateLoadingDialog extends UpdateStepDialog {

    public UpdateLoadingDialog() {
        // The message is the string resource named "kp_update_loading".
        super("kp_update_loading");
    }
}
