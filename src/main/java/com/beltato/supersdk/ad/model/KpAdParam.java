/*
 * Holds a nested Builder whose constructor sets defaults: an empty id list, DeviceType.PHONE and
 * orientation 0. Its other int fields start at 0.
 */
package com.beltato.supersdk.ad.model;

import java.util.ArrayList;
import java.util.List;

public class KpAdParam {

    public static final class Builder {
        private List<String> adIds;
        private int defaultSloganResId;
        private int logoResId;
        private int deviceType;
        private int orientation;
        private int adType;

        public Builder() {
            this.adIds = new ArrayList<>(0);
            this.deviceType = DeviceType.PHONE;
            this.orientation = 0;

        }

    }
}
