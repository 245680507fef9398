// Stand-in for the ads SDK's ad listener: onAdLoaded() loaded, onAdFailedToLoad(int) failed to load
// with an error code. The SDK's other callbacks (opened, closed, clicked, left) never come from the
// stand-in, so it has none; a listener overrides what it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
