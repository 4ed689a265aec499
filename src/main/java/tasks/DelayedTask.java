/*
 * A Runnable whose action is chosen by an integer mode. Only mode 3 does anything: it builds and
 * starts the splash progress animation on the SplashActivity given as target.
 */
package tasks;

import android.animation.ValueAnimator;

import com.lanvotra.qrcodereader.activity.SplashActivity;

import app.listener.SplashProgressListener;

/**
 * A task posted with a delay; mode says what it does with target.
 * Mode 3: starts the splash progress, an animation from 0 to the splash timeout over that many
 * milliseconds, whose updates drive SplashProgressListener.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3:
                // Throws ClassCastException if target is not a SplashActivity.
                SplashActivity activity = (SplashActivity) target;
                ValueAnimator animator = ValueAnimator.ofInt(0, activity.timeoutMillis);
                // Range and duration both equal timeoutMillis, so the value tracks elapsed
                // milliseconds, e.g. 1500 halfway through a 3000 ms timeout.
                animator.setDuration(activity.timeoutMillis);
                animator.addUpdateListener(new SplashProgressListener(activity));
                // Stored on the activity before start, so the activity holds the running animator.
                activity.animator = animator;
                animator.start();
                break;
            default:
                break;
        }
    }
}
