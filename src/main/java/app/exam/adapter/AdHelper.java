package app.exam.adapter;

import a.b.k.v;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.powermenu.ItemSelectListener;
import app.powermenu.MenuAnimation;
import app.powermenu.MenuItem;

import com.google.android.gms.ads.AdView;
import com.skydoves.powermenu.PowerMenu;
import com.syratix.ehliyet.R;

public class AdHelper {

    /**
     * The items are added in order, so the listener sees index 0 for add favourite, 1 for remove
     * favourite and 2 for cancel.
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

    public void showInterstitialAd(String videoId, Context context, b.d.b.b.a.h_2 interstitial) {

        // The callback ignores its status, so nothing here waits for it to finish.
        v.a(context, new b.d.b.b.a.q.c_2() { @Override public void a(b.d.b.b.a.q.b_2 status) { } });

        // A new ad object is made for videoId on every call.
        final b.d.b.b.a.h_2 ad = new b.d.b.b.a.h_2(context);
        ad.a(videoId);

        b.d.b.b.a.d_2 adRequest = new b.d.b.b.a.d_2.a_2().a();
        ad.a_5.a(adRequest.a);

        ad.a(new b.d.b.b.a.b_2() {
            @Override
            public void d() {
                // The ad is shown only from the d() callback, and only when ad.a() returns true.
                // Otherwise a debug message is logged.
                if (ad.a()) {
                    ad.a_5.c();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            @Override
            public void a() {
            }
            @Override
            public void a(int errorCode) {
            }
            @Override
            public void c() {
            }
            @Override
            public void e() {
            }
            @Override
            public void l() {
            }
        });

    }


    /**
     * Each call sends a new request to the given view.
     */
    public void showBannerAd(final Context context, AdView mAdView) {
        v.a(context, new b.d.b.b.a.q.c_2() { @Override public void a(b.d.b.b.a.q.b_2 status) { } });
        b.d.b.b.a.d_2 adRequest = new b.d.b.b.a.d_2.a_2().a();
        mAdView.a(adRequest);
    }

}
