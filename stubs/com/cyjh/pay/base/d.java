package com.cyjh.pay.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the pay SDK's base dialog (obfuscated name d).
 */
public class d extends Dialog {

    public d(Context context) {
        super(context);
    }
}
