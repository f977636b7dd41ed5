// Stand-in for play-services-ads' AdListener: onAdClosed() is the ad closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
