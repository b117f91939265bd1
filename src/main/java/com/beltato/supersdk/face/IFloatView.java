package com.beltato.supersdk.face;

import android.content.Context;

/**
 * Floating button of a channel.
 */
public interface IFloatView {

    /**
     * Both calls take the context the floating button belongs to.
     */
    void showFloatView(Context context);

    void closeFloatView(Context context);
}
