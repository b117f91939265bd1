package com.beltato.supersdk.dialog;

/**
 * Update step dialog: tells the player that the update is downloaded and ready to install.
 */
public class UpdataInstallDialog extends UpdateStepDialog {

    public UpdataInstallDialog() {
        // The message is the string resource named "kp_update_install".
        super("kp_update_install");
    }
}
