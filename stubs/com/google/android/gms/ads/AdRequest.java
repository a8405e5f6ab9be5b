// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// AstroQuiz calls. A request carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
