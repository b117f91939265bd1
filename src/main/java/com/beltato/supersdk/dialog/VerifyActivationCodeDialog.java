package com.beltato.supersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.supersdk.api.ActivationCodeCallback;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * Asks for an activation code: shows the state text, a field for the code and a confirm button
 * that hands the typed code to the callback. The dialog checks nothing; the callback does.
 */
public class VerifyActivationCodeDialog extends Dialog {

    /**
     * activationCode_state is shown as given, above the input field.
     */
    public VerifyActivationCodeDialog(Context context, final ActivationCodeCallback callback, String activationCode_state) {
        super(context);
        ReflectResource res = ReflectResource.getInstance(context);
        setTitle(res.getString("kp_activation_title"));
        TextView stateView = new TextView(context);
        stateView.setText(activationCode_state);
        final EditText codeView = new EditText(context);
        codeView.setHint(res.getString("kp_activation_hint"));
        Button confirm = new Button(context);
        confirm.setText(res.getString("kp_activation_confirm"));
        // Confirming does not close the dialog. Closing is left to customDismiss.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes out as typed, empty or untrimmed, and can be sent again by further
                // taps.
                callback.onConfirm(codeView.getText().toString());
            }
        });
        // The order of addView sets the top-to-bottom order: state, field, button.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(stateView);
        layout.addView(codeView);
        layout.addView(confirm);
        setContentView(layout);
    }

    /**
     * Only forwards to show. customDismiss only forwards to dismiss.
     */
    public void customShow() {
        show();
    }

    public void customDismiss() {
        dismiss();
    }
}
