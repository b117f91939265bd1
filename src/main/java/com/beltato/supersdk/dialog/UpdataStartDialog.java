package com.beltato.supersdk.dialog;

/**
 * Update step dialog: tells the player that the update is starting.
 */
public class UpdataStartDialog extends UpdateStepDialog {

    public UpdataStartDialog() {
        // The message is the string resource named "kp_update_start".
        super("kp_update_start");
    }
}
