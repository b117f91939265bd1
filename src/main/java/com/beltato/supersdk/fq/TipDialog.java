package com.beltato.supersdk.fq;

import android.app.Dialog;
import android.content.Context;

/**
 * Tip dialog kept by DialogManager, which only dismisses it.
 */
public class TipDialog extends Dialog {

    /**
     * Adds nothing to Dialog beyond taking the context.
     */
    public TipDialog(Context context) {
        super(context);
    }
}
