// Stand-in for the vivo ad SDK's AdParams: the position id of one ad load.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * Ignores the seconds, unlike the vivo ad SDK, which sets the banner refresh interval.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
