package com.beltato.supersdk.ad.model;

/**
 * One ad slot of beltato_game_ad.json: the slot id the game asks for and the channel's position id.
 */
public class AdConfig {
    /**
     * Both fields have no setter and stay null until filled.
     */
    private String id;
    private String channelAdId;

    public String getId() {
        return id;
    }

    public String getChannelAdId() {
        return channelAdId;
    }
}
