/*
 * A horizontal LinearLayout that creates its five ImageView stars in code, each with equal weight,
 * and keeps the rating as a clamped int. A click sets the rating first and then notifies the
 * listener. It also declares the listener interfaces and the state holder used when the rate
 * dialog closes.
 */
package com.lanvotra.qrcodereader.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvotra.qrcodereader.R;

/**
 * A row of five stars. Touching a star sets the rating to that star's number (1 to 5), fills the
 * stars up to it and tells the listener.
 */
public class RatingView extends LinearLayout {

    public static final int STAR_COUNT = 5;

    /**
     * Index 0 holds the one-star image; a star's rating is its index + 1.
     */
    private final ImageView[] stars = new ImageView[STAR_COUNT];
    /**
     * Always between 0 and STAR_COUNT, because only setRating assigns it.
     */
    private int rating;
    private OnRatingChangedListener onRatingChangedListener;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int index = 0; index < STAR_COUNT; index++) {
            ImageView star = new ImageView(context);
            // The star's number also serves as its accessibility description.
            star.setContentDescription(String.valueOf(index + 1));
            // Copied into a final local so each lambda keeps its own star number rather than the
            // loop variable.
            final int starRating = index + 1;
            star.setOnClickListener(view -> {
                // The rating is set before the listener runs, so the listener sees the stars
                // already filled.
                setRating(starRating);
                if (onRatingChangedListener != null) {
                    onRatingChangedListener.onRatingChanged(starRating);
                }
            });
            stars[index] = star;
            // Width 0 with weight 1 splits the row's width evenly across the five stars.
            addView(star, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Starts at 0, so every star has an image before the first touch.
        setRating(0);
    }

    /** Fills the first rating stars; does not call the listener. */
    public void setRating(int rating) {
        // Clamps input that is out of range: -2 becomes 0 and 7 becomes 5.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int index = 0; index < STAR_COUNT; index++) {
            // With rating 3, indexes 0 to 2 get the filled image and indexes 3 and 4 the empty
            // one.
            stars[index].setImageResource(index < this.rating ? R.drawable.ic_rating_star_on : R.drawable.ic_rating_star_off);
        }
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        // Holds a single listener: a new one replaces the old, and null stops notifications.
        this.onRatingChangedListener = listener;
    }

    public interface OnRatingChangedListener {
        void onRatingChanged(int rating);
    }

    /** Runs when the rate dialog closes after a rating. */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * What app.result.RatingCloseClickListener needs to close the rate dialog: the dialog, what
     * to run on close, the activity, and the date to save unless saveDate is set.
     */
    public static final class RatingCloseState {
        public final Dialog dialog;
        public final OnCloseListener listener;
        public final AppCompatActivity activity;
        public final boolean saveDate;
        public final String oldDate;

        public RatingCloseState(Dialog dialog, OnCloseListener listener, AppCompatActivity activity, boolean saveDate, String oldDate) {
            this.dialog = dialog;
            this.listener = listener;
            this.activity = activity;
            this.saveDate = saveDate;
            this.oldDate = oldDate;
        }
    }
}
