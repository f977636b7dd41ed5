// Stand-in for Facebook's AudienceNetworkAds: the ads process is any process of the app other than its main one.
package com.facebook.ads;

import android.app.Application;

public class AudienceNetworkAds {
    public static boolean isInAdsProcess(android.content.Context context) {
        return !context.getApplicationInfo().processName.equals(Application.getProcessName());
    }
}
