/*
 * Holds the media ID constant for the vivo ad library.
 */
package com.beltato.vivoadlib;

public final class Constants {

    // 媒体ID
    public static final String MEDIA_ID = "YOUR_MEDIA_ID";
}
