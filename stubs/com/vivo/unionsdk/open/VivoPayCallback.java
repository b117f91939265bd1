// Stand-in for the vivo union SDK's pay callback: 0 paid, -1 cancelled, anything else not paid.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
