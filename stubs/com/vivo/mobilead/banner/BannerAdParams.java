// Stand-in for the vivo ad SDK's BannerAdParams: nothing of it is used.
package com.vivo.mobilead.banner;

public class BannerAdParams {
}
