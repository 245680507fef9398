// Stand-in for the ads SDK's ad listener: onAdLoaded() loaded, onAdFailedToLoad(int) failed to load
// with an error code; the other callbacks (opened, closed, clicked, left) never come from the
// stand-in. Which of a(), c(), e() and l() is which of those the callers don't show, so they keep
// their shrunk names.
package com.google.android.gms.ads;

public interface AdListener {
    void a();

    void onAdFailedToLoad(int errorCode);

    void c();

    void onAdLoaded();

    void e();

    void l();
}
