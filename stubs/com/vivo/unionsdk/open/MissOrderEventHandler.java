// Stand-in for the vivo union SDK's missing-order handler: handed the paid orders still open.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> missOrderList);
}
