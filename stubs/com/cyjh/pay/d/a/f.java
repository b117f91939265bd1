package com.cyjh.pay.d.a;

import android.content.Context;
import android.widget.Button;

import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.model.response.AddictInfoResult;
import com.cyjh.pay.constants.PayConstants;
import com.cyjh.pay.main.BeltatoMainPay;

/**
 * Stand-in for the pay SDK's anti-addiction dialog (obfuscated name f): a submit button
 * (android.R.id.button1) reports the signed-in account's age, PI and AuthState to the listener
 * that com.cyjh.pay.manager.d.x() holds, if any, and closes the dialog. The third constructor
 * argument is not used by the stand-in.
 */
public class f extends com.cyjh.pay.base.d {

    public f(Context context, boolean closable, Object unused) {
        super(context);
        setCancelable(closable);
        Button submit = new Button(context);
        submit.setId(android.R.id.button1);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> {
            KPGetAddictInfoListener listener = com.cyjh.pay.manager.d.x().getListener();
            if (listener != null) {
                AddictInfoResult result = new AddictInfoResult();
                result.setAge(BeltatoMainPay.getUserAge());
                result.setPi(PayConstants.KP_Anti_Addiction_PI);
                result.setAuthState(PayConstants.KP_Anti_Addiction_AuthState);
                listener.onGetAddictInfo(result);
            }
            dismiss();
        });
        setContentView(submit);
    }
}
