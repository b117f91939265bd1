package com.beltato.supersdk.dialog;

/**
 * Update step dialog: tells the player that the update download is paused.
 */
public class UpdataPauseDialog extends UpdateStepDialog {

    public UpdataPauseDialog() {
        // The message is the string resource named "kp_update_pause".
        super("kp_update_pause");
    }
}
