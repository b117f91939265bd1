// Stand-in for the vivo ad SDK's VivoAdManager: init keeps the media id; an ad loads only after it.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** The media id that init kept, null before init. */
    public String getMediaId() {
        return mediaId;
    }

    /** Forgets init, as before the first one. */
    public void reset() {
        mediaId = null;
    }

    /** The error a load of this position id gets, null when it may load. */
    public VivoAdError checkLoad(String positionId) {
        if (TextUtils.isEmpty(mediaId)) {
            return new VivoAdError(402, "vivo ads not initialised");
        }
        return TextUtils.isEmpty(positionId) ? new VivoAdError(403, "empty position id") : null;
    }
}
