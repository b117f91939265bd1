package com.cyjh.pay.callback;

/**
 * Stand-in for the pay SDK's exit callback (the method name is spelled as the SDK spells it).
 */
public interface ExitCallBack {

    void onExitSueecss();
}
