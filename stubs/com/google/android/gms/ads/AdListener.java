// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// AstroQuiz calls. An AdView reports the result of each load to its listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
