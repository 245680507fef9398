// Stand-in for Lottie's animation view (a renderer, not rebuilt): it reads the animation's length
// from the asset (in point ip, out point op, frame rate fr) and the colour of its first layer, shows
// that colour as a plain solid shape and, once attached to a window, plays for that length
// (repeat count + 1 times, at the given speed), telling its listeners as an Animator would.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class LottieAnimationView extends View {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private long durationMillis;
    private float speed = 1f;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject json = new JSONObject(scanner.next());
            durationMillis = (long) ((json.getDouble("op") - json.getDouble("ip")) * 1000 / json.getDouble("fr"));
            setBackgroundColor(Color.parseColor(json.getJSONArray("layers").getJSONObject(0).getString("sc")));
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to read animation " + assetName, e);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Speed and length are read only here, so a later setSpeed has no effect on a run; unlike
        // Lottie, which plays only on playAnimation() or autoplay, this stub starts whenever it is
        // attached.
        animator.setDuration((long) (durationMillis / speed));
        animator.start();
    }
}
