// Stand-in for Facebook's AudienceNetworkAds: this is never the ads process.
package com.facebook.ads;

public class AudienceNetworkAds {
    public static boolean isInAdsProcess(android.content.Context c) {
        return false;
    }
}
