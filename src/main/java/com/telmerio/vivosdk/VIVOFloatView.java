/*
 * Implements the floating-view interface with empty show and close methods, so this channel
 * displays nothing.
 */
package com.telmerio.vivosdk;

import android.content.Context;

import com.beltato.supersdk.face.IFloatView;

public class VIVOFloatView implements IFloatView {
    
    @Override
    public void showFloatView(Context context) {
        
    }
    
    @Override
    public void closeFloatView(Context context) {
        
    }
}
