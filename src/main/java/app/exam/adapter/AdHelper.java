/*
 * Builds a three-entry pop-up menu and requests Google Mobile Ads interstitial and banner ads.
 * createPowerMenu is static and only fills a PowerMenu.Builder before constructing the menu. The
 * two ad methods each call MobileAds.initialize first and then issue a fresh AdRequest. The
 * interstitial is shown from its own load callback rather than by the caller, while the banner is
 * only loaded into the AdView the caller supplies.
 */
package app.exam.adapter;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuAnimation;
import app.powermenu.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.skydoves.powermenu.PowerMenu;
import com.syratix.ehliyet.R;

public class AdHelper {

    /**
     * Items are added in this order, so their positions in builder.menuItems are 0, 1 and 2. The
     * lifecycle owner and select listener are handed over unchanged, and the menu is built from
     * the filled builder.
     */
    public static PowerMenu createPowerMenu(
            Context context, LifecycleOwner lifecycleOwner, ItemSelectListener itemSelectListener) {
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        MenuItem addFavorite = new MenuItem("Favori Ekle");
        builder.menuItems.add(addFavorite);
        MenuItem removeFavorite = new MenuItem("Favori Sil");
        builder.menuItems.add(removeFavorite);
        MenuItem cancel = new MenuItem("Vazgeç");
        builder.menuItems.add(cancel);
        builder.menuTextColor = ContextCompat.getColor(context, R.color.n_koyu);
        builder.lifecycleOwner = lifecycleOwner;
        builder.itemSelectListener = itemSelectListener;
        builder.animation = MenuAnimation.ELASTIC_TOP_LEFT;
        builder.cornerRadius = 10.0F;
        builder.elevation = 10.0F;
        return new PowerMenu(builder.context, builder, null);
    }

    /**
     * videoId is used as the ad unit id. Every call creates and loads a new InterstitialAd object.
     */
    public void showInterstitialAd(String videoId, Context context, InterstitialAd interstitial) {

        // The completion callback is empty, so the steps below run without waiting for
        // initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() { @Override public void onInitializationComplete(InitializationStatus status) { } });

        // Declared final so that the anonymous listener below can call isLoaded() and show() on
        // this same object.
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(videoId);

        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only from the onAdLoaded() callback, and only when ad.isLoaded()
                // returns true. Otherwise a debug message is logged.
                if (ad.isLoaded()) {
                    ad.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

    }


    /**
     * Only loads the ad; whether it appears depends on the caller's AdView being part of a visible
     * layout.
     */
    public void showBannerAd(final Context context, AdView mAdView) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() { @Override public void onInitializationComplete(InitializationStatus status) { } });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
