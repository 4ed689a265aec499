/*
 * Draws an overlay for the camera preview: a dark mask around a framing rectangle, corner brackets
 * joined by thin glow edges, a scan animation inside it and cycling guide text below it. Frame
 * edges live in static fields, seeded in onSizeChanged and changed by dragging a handle at the
 * frame's bottom-right corner. setFramingRect turns those edges into the drawn Rect, view-relative
 * ratios and the handle square, which onDraw and onTouchEvent then read. Pressing the handle stops
 * the animations and lifting it restarts them, using the sweeping shadow plus guide text or the
 * alpha pulse according to the is_scan_continuously preference. Pinch gestures zoom the Camera
 * given to setCamera.
 */
package com.lanvotra.qrcodereader.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ZoomState;

import com.lanvotra.qrcodereader.R;

import app.prefs.PreferenceHelper;

import app.result.ScanUtils;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency outside
 * it, as well as the laser scanner animation.
 */
public class ViewFinderView extends View {
    // Alpha steps of the pulsing laser in continuous scan mode
    public static final int[] PULSE_ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};

    // Frame bounds, shared between instances
    public static int frameLeft = -1;
    /**
     * A value of -1 marks the bounds as unset; onSizeChanged seeds a default frame only while
     * frameLeft and frameTop are both negative, so a later instance reuses the size left by an
     * earlier one or by dragging.
     */
    public static int frameRight = -1;
    public static int frameTop = -1;
    public static int frameBottom = -1;

    /**
     * Upward shift from the frame centre of the top of the continuous-mode bar; scanBarHeight is
     * that bar's height.
     */
    public final float scanOffset;
    public final float scanBarHeight;
    /**
     * Room needed between the frame bottom and the lower limit maxBottom before the guide text is
     * drawn.
     */
    public final float minTextDistance;
    public int themeColor;
    /**
     * Side of the square drag handle set inside the frame's bottom-right corner, which is also the
     * size of the double-arrow icon.
     */
    public final float hitMargin;

    /**
     * Texts shown in turn by startGuide; the second entry appears twice, so it stays on screen for
     * two of the four steps.
     */
    public final int[] guideTextIds = new int[]{
            R.string.guide_info_1,
            R.string.guide_info_2,
            R.string.guide_info_2,
            R.string.guide_info_3
    };

    /**
     * Sweep shadow used outside continuous mode; onAnimationRepeat swaps it between the up and
     * down drawables, and stopLaser resets it to the up one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public Drawable laserShadow = getResources().getDrawable(R.drawable.laser_shadow_up, null);

    public Paint cornerGlowPaint;
    public Paint fillPaint, maskPaint, cornerPaint;
    public TextPaint guidePaint;
    /**
     * Length in pixels of each corner bracket arm, also added past the handle's right and bottom
     * edges when ACTION_DOWN tests for a hit.
     */
    public int cornerLength;
    public Camera camera;

    public ScaleGestureDetector scaleDetector;
    public Rect framingRect;

    /**
     * Flipped on each repeat of the reversing sweep; it is false on the first pass, when the value
     * runs from the frame top downward.
     */
    public boolean laserDown = false;
    /**
     * Laser shadow bounds, rewritten by the sweep update listener and zeroed by stopLaser.
     */
    public int shadowTop = 0, shadowLeft = 0, shadowRight = 0, shadowBottom = 0;

    /**
     * True only between an ACTION_DOWN that lands on the handle and the next ACTION_UP; lastTouchX
     * and lastTouchY are the anchor that drag deltas are measured from.
     */
    public boolean isTouchActive = false;
    public int lastTouchX = 0, lastTouchY = 0;
    /**
     * Handle square, recomputed by setFramingRect from the frame's bottom-right corner.
     */
    public int touchTop = 0, touchLeft = 0, touchRight = 0, touchBottom = 0;
    /**
     * Limits set in onSizeChanged: a drag keeps the frame's right edge between minLeft and
     * maxRight and its bottom edge between minTop and maxBottom.
     */
    public int minLeft = 0, minTop = 0, maxRight = 0, maxBottom = 0;
    /**
     * Frame edges as fractions of the view width or height, exposed through the getters below.
     */
    public float ratioLeftOffSet = 0f, ratioTopOffSet = 0f, ratioRightOffSet = 0f, ratioBottomOffSet = 0f;

    /**
     * Read by onDraw; the animators and touch handler only change these flags and request a
     * redraw.
     */
    public boolean laserVisible = false;
    public boolean guideVisible = false;

    /**
     * Each animator is created lazily by its start method and reused while non-null; ACTION_DOWN
     * nulls laserAnimator and pulseAnimator but keeps guideAnimator.
     */
    public ValueAnimator laserAnimator;
    public ValueAnimator pulseAnimator;
    public ValueAnimator guideAnimator;

    /**
     * Index into PULSE_ALPHAS set by the pulse animator, from 0 to 7.
     */
    public int pulseStep;

    /**
     * Bar drawn in continuous mode; onDraw sets its alpha from the pulse step on every frame.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final Drawable laserNormal = getResources().getDrawable(R.drawable.laser_normal, null);
    /**
     * Current guide text; guide_info_0 shows until the guide animator's first update and again
     * after ACTION_DOWN resets it.
     */
    public int guideTextId = R.string.guide_info_0;

    // This constructor is used when the class is built from an XML resource.
    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int laserColor = getResources().getColor(R.color.color_laser_normal);
        int maskColor = getResources().getColor(R.color.viewfinder_mask);
        themeColor = getResources().getColor(R.color.colorPrimary);
        int glowColor = getResources().getColor(R.color.colorRippleBlur);
        float frameStrokeWidth = getResources().getDimension(R.dimen.dimen_3);
        scanOffset = getResources().getDimension(R.dimen.dimen_10);
        float textSize = getResources().getDimension(R.dimen.text_size_16);
        scanBarHeight = getResources().getDimension(R.dimen.dimen_20);
        float glowStrokeWidth = getResources().getDimension(R.dimen.dimen_07);
        float cornerLen = getResources().getDimension(R.dimen.dimen_25);
        minTextDistance = getResources().getDimension(R.dimen.dimen_60);
        hitMargin = getResources().getDimension(R.dimen.dimen_35);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(laserColor);
        fillPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        // Replaces the colorPrimary value read above, so the corner brackets use the color
        // returned by ScanUtils.getAccentColor.
        themeColor = ScanUtils.getAccentColor(getContext());

        cornerPaint = new Paint();
        cornerPaint.setColor(themeColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(frameStrokeWidth);
        cornerPaint.setAntiAlias(true);

        cornerGlowPaint = new Paint();
        cornerGlowPaint.setColor(glowColor);
        cornerGlowPaint.setStyle(Paint.Style.STROKE);
        cornerGlowPaint.setStrokeWidth(glowStrokeWidth);
        cornerGlowPaint.setAntiAlias(true);

        guidePaint = new TextPaint();
        guidePaint.setAntiAlias(true);
        guidePaint.setTextSize(textSize);
        guidePaint.setColor(Color.WHITE);

        cornerLength = (int) cornerLen;

        // onTouchEvent feeds every touch event to this detector before its own drag handling, so
        // pinches and handle drags come from the same event stream.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    /**
     * Paints in this order: laser, dark mask, corner brackets and glow edges, handle icon, then
     * guide text. Nothing is drawn until setFramingRect has created framingRect.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }

        if (laserVisible) {
            // The preference is read on every frame, so switching modes changes which laser is
            // painted at once, even before the animators are swapped.
            boolean isScanContinuously = PreferenceHelper.getInstance(getContext()).getBoolean("is_scan_continuously", false);
            if (isScanContinuously) {
                // Continuous mode draws a fixed bar across the frame centre whose alpha follows
                // the pulse; for example, pulseStep 2 gives alpha 128.
                int centerY = (int) ((frame.centerY()) - scanOffset);
                int laserAlpha = PULSE_ALPHAS[pulseStep];
                Drawable drawable = laserNormal;
                drawable.setAlpha(laserAlpha);
                drawable.setBounds(frame.left, centerY, frame.right + 1, (int) (centerY + scanBarHeight));
                drawable.draw(canvas);
            } else {
                // Normal mode paints the shadow at the bounds the sweep listener last stored; all
                // of them are zero after stopLaser.
                laserShadow.setBounds(shadowLeft, shadowTop, shadowRight, shadowBottom);
                laserShadow.draw(canvas);
            }
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The four mask rectangles tile the view around the frame. The side and bottom bands start
        // one pixel past the right and bottom edges, so the frame's own edge pixels stay unmasked.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);

        // draw corners
        Path path = new Path();
        // The same Path keeps every corner added so far, so each later drawPath strokes the
        // earlier corners again; glowCornerLine likewise grows by one edge at a time.
        path.moveTo(frame.left, frame.top + cornerLength);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + cornerLength, frame.top);
        canvas.drawPath(path, cornerPaint);

        // Glow lines run along each edge between the two corner arms; the top one, for example,
        // goes from left+cornerLength to right-cornerLength.
        Path glowCornerLine = new Path();
        glowCornerLine.moveTo(frame.left + cornerLength, frame.top);
        glowCornerLine.lineTo(frame.right - cornerLength, frame.top);
        canvas.drawPath(glowCornerLine, cornerGlowPaint);

        path.moveTo(frame.right, frame.top + cornerLength);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right - cornerLength, frame.top);
        canvas.drawPath(path, cornerPaint);

        glowCornerLine.moveTo(frame.right, frame.top + cornerLength);
        glowCornerLine.lineTo(frame.right, frame.bottom - cornerLength);
        canvas.drawPath(glowCornerLine, cornerGlowPaint);

        path.moveTo(frame.right, frame.bottom - cornerLength);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - cornerLength, frame.bottom);
        canvas.drawPath(path, cornerPaint);

        glowCornerLine.moveTo(frame.right - cornerLength, frame.bottom);
        glowCornerLine.lineTo(frame.left + cornerLength, frame.bottom);
        canvas.drawPath(glowCornerLine, cornerGlowPaint);

        path.moveTo(frame.left, frame.bottom - cornerLength);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left + cornerLength, frame.bottom);
        canvas.drawPath(path, cornerPaint);

        glowCornerLine.moveTo(frame.left, frame.bottom - cornerLength);
        glowCornerLine.lineTo(frame.left, frame.top + cornerLength);
        canvas.drawPath(glowCornerLine, cornerGlowPaint);

        // draw touch info
        Drawable drawable = getResources().getDrawable(R.drawable.ic_double_arrow, null);
        // The double-arrow icon fills the handle square that setFramingRect placed at the frame's
        // bottom-right corner, and it is drawn in both scan modes.
        drawable.setBounds(touchLeft, touchTop, touchRight, touchBottom);
        drawable.draw(canvas);

        // Uses the static frameBottom and the lower limit maxBottom. With maxBottom 1920 and the
        // default frameBottom 1311 there is 609 px of room to compare with minTextDistance, so
        // dragging the frame near the bottom hides the text.
        if ((maxBottom - frameBottom) < minTextDistance) {
            // no draw
        } else {
            // draw hint guide
            if (guideVisible) {
                // frame.height() + frame.top is the frame bottom, so the text starts a fifth of
                // the top margin below it; for example, top 609 and bottom 1311 give 1311 + 121 =
                // 1432.
                int topOfText = frame.height() + frame.top + (frame.top / 5);
                // Text wraps to the frame width plus 5 px and is centred within that width.
                StaticLayout textLayout = new StaticLayout(getResources().getString(guideTextId), guidePaint,
                        frame.right - frame.left + 5, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                // The translate moves the origin to the text's top-left corner; it is the last
                // drawing step, so nothing else in this method is shifted by it.
                canvas.translate(frame.left, topOfText);
                textLayout.draw(canvas);
            }
        }
    }

    /**
     * Every event is consumed. Only a move during a drag or a down on the handle reaches the
     * invalidate at the end, because ACTION_UP and other actions return early.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int x, y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Restart the scan animations once the frame is released
                if (isTouchActive) {
                    // continuous scan or normal scan
                    boolean isScanContinuously = PreferenceHelper.getInstance(getContext()).getBoolean("is_scan_continuously", false);
                    if (!isScanContinuously) {
                        startLaser();
                        startGuide();
                    } else {
                        startPulse();
                    }
                    isTouchActive = false;
                }

                // The anchor is cleared on every lift; a new drag takes its anchor from
                // ACTION_DOWN.
                lastTouchX = 0;
                lastTouchY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                y = (int) event.getY();
                // Moves are ignored unless the drag started on the handle. A move that leaves
                // both coordinates unchanged is skipped.
                if (!isTouchActive || (x == lastTouchX && y == lastTouchY)) return true;
                // left and right
                if (x > lastTouchX) {
                    // The frame grows or shrinks around its centre: dragging the handle 10 px
                    // right moves the left edge 10 px left and the right edge 10 px right.
                    frameLeft = frameLeft - (x - lastTouchX);
                    frameRight = frameRight + (x - lastTouchX);
                } else {
                    frameLeft = frameLeft + (lastTouchX - x);
                    frameRight = frameRight - (lastTouchX - x);
                }

                // top and bottom
                if (y > lastTouchY) {
                    // Vertical drags work the same way, moving the top and bottom edges apart or
                    // together by the y delta.
                    frameTop = frameTop - (y - lastTouchY);
                    frameBottom = frameBottom + (y - lastTouchY);
                } else {
                    frameTop = frameTop + (lastTouchY - y);
                    frameBottom = frameBottom - (lastTouchY - y);
                }

                // clamp the frame size
                if (frameRight >= maxRight) {
                    // When the right edge reaches maxRight, which is the view width, the frame
                    // snaps to full width, from 0 to maxRight.
                    frameLeft = 0;
                    frameRight = maxRight;
                } else if (frameRight <= minLeft) {
                    // Shrinking past minLeft pins a centred frame a quarter of the view width
                    // wide: with width 1080, minLeft is 675 and the frame becomes 405..675.
                    frameLeft = minLeft - (int) (getWidth() * 0.25f);
                    frameRight = minLeft;
                } else {
                    // The anchor advances only while the edge stays within the limits, so during a
                    // clamped move later deltas are measured from the last unclamped position.
                    lastTouchX = x;
                }

                if (frameBottom >= maxBottom) {
                    // The same rule applies vertically: reaching maxBottom, the view height, gives
                    // a frame from 0 to the bottom of the view.
                    frameTop = 0;
                    frameBottom = maxBottom;
                } else if (frameBottom <= minTop) {
                    // The minimum height is also a quarter of the view width, centred vertically:
                    // width 1080 and height 1920 give minTop 1095 and a frame from 825 to 1095.
                    frameTop = minTop - (int) (getWidth() * 0.25f);
                    frameBottom = minTop;
                } else {
                    lastTouchY = y;
                }
                // Rebuilds the Rect, ratios and handle square from the new static bounds before
                // the invalidate below redraws them.
                setFramingRect(frameLeft, frameTop, frameRight, frameBottom);
                break;
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                // The hit area runs from the handle's top-left corner to cornerLength past the
                // frame's bottom-right corner, inclusive at both ends, so a finger just outside
                // the frame still grabs the handle.
                Range<Integer> rangeX = new Range<>(touchLeft, touchRight + cornerLength);
                Range<Integer> rangeY = new Range<>(touchTop, touchBottom + cornerLength);
                if (rangeX.contains(x) && rangeY.contains(y)) {
                    isTouchActive = true;
                    lastTouchX = x;
                    lastTouchY = y;
                } else {
                    // Touches elsewhere are consumed without stopping the scan or redrawing.
                    return true;
                }
                // stop continuous scan or normal scan
                boolean isScanContinuously = PreferenceHelper.getInstance(getContext()).getBoolean("is_scan_continuously", false);
                if (!isScanContinuously) {
                    stopLaser();
                    try {
                        // The guide animator is ended but kept, and the text returns to
                        // guide_info_0 until startGuide's animator updates again.
                        guideVisible = false;
                        if (guideAnimator != null) {
                            guideAnimator.end();
                        }
                        guideTextId = R.string.guide_info_0;
                    } catch (Exception ignored) {
                    }
                    // Nulling laserAnimator makes the next startLaser build a new sweep from the
                    // resized frame, since an existing animator keeps the start and end values it
                    // was created with.
                    laserAnimator = null;
                } else {
                    try {
                        laserVisible = false;
                        if (pulseAnimator != null) {
                            pulseAnimator.end();
                        }
                        pulseStep = 0;
                    } catch (Exception ignored) {
                    }
                    // pulseAnimator is dropped the same way, so startPulse creates a new one.
                    pulseAnimator = null;
                }
                break;
            default:
                return true;
        }

        invalidate();
        return true;
    }

    /**
     * Starts the shadow sweep over the frame's current horizontal span, made 2 px wider on the
     * right. It builds the animator only when none exists; otherwise it restarts the existing one
     * with its old range.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void startLaser() {
        laserShadow = getResources().getDrawable(R.drawable.laser_shadow_up, null);
        laserVisible = true;
        shadowLeft = frameLeft;
        shadowRight = frameRight + (2);
        if (laserAnimator == null) {
            // The range ends 60 px below the frame bottom, the height of the shadow. The sweep
            // reverses every 2500 ms after a 1 s delay.
            int startY = frameTop;
            int endY = frameBottom + 60;
            laserAnimator = ValueAnimator.ofInt(startY, endY);
            laserAnimator.setRepeatCount(ValueAnimator.INFINITE);
            laserAnimator.setRepeatMode(ValueAnimator.REVERSE);
            laserAnimator.setInterpolator(new LinearInterpolator());
            laserAnimator.setDuration(2500);
            laserAnimator.setStartDelay(1000);
            laserAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int position = (int) animator.getAnimatedValue();

                    // the shadow is 60px tall and is cut at both ends of the sweep
                    if (laserDown) {
                        // Moving back up: near startY the shadow is clipped to startY..position,
                        // within 60 of endY it spans position-60..endY-60, and otherwise it spans
                        // position-60..position.
                        if (position - startY < 60) {
                            shadowTop = startY;
                            shadowBottom = position;
                        } else if ((endY - position) < 60) {
                            shadowTop = position - 60;
                            shadowBottom = shadowTop + (endY - position);
                        } else {
                            shadowTop = position - 60;
                            shadowBottom = shadowTop + 60;
                        }
                    } else {
                        // On the first pass, with startY 609 and endY 1371, position 639 gives
                        // 609..639, position 1341 gives 1281..1311 and position 900 gives
                        // 840..900.
                        if ((endY - position) < 60) {
                            shadowTop = position - 60;
                            shadowBottom = shadowTop + (endY - position);
                        } else if ((position - startY) < 60) {
                            shadowBottom = position;
                            shadowTop = position - (position - startY);
                        } else {
                            shadowTop = position - 60;
                            shadowBottom = shadowTop + 60;
                        }
                    }

                    invalidate();
                }
            });

            laserAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Each repeat of the reversing animator flips the direction flag and swaps in
                    // the matching shadow drawable, which onDraw then paints.
                    laserDown = !laserDown;
                    if (laserDown) {
                        laserShadow = getResources().getDrawable(R.drawable.laser_shadow_down, null);
                    } else {
                        laserShadow = getResources().getDrawable(R.drawable.laser_shadow_up, null);
                    }
                }
            });
            laserAnimator.start();
        } else {
            if (laserAnimator != null) {
                laserAnimator.start();
            }
        }
    }

    /**
     * Shows the continuous-mode bar and cycles its alpha through PULSE_ALPHAS every 1300 ms; the
     * animator is built once and restarted while it exists.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void startPulse() {
        laserVisible = true;

        if (pulseAnimator == null) {
            // The range 0..length-1 keeps pulseStep a valid index, 0 to 7.
            pulseAnimator = ValueAnimator.ofInt(0, PULSE_ALPHAS.length - 1);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
            pulseAnimator.setInterpolator(new LinearInterpolator());
            pulseAnimator.setDuration(1300);

            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pulseStep = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });

            pulseAnimator.start();
        } else {
            if (pulseAnimator != null) {
                pulseAnimator.start();
            }
        }
    }

    /**
     * Cycles the guide texts every 9000 ms after a 3 s delay; the value runs from 0 to 4, giving
     * each of the four entries about 2250 ms.
     */
    public final void startGuide() {
        guideVisible = true;
        if (guideAnimator == null) {
            guideAnimator = ValueAnimator.ofInt(0, guideTextIds.length);
            guideAnimator.setRepeatCount(ValueAnimator.INFINITE);
            guideAnimator.setRepeatMode(ValueAnimator.RESTART);
            guideAnimator.setDuration(9000);
            guideAnimator.setStartDelay(3000);
            guideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int index = (Integer) animation.getAnimatedValue();
                    // The value 4 occurs only at the very end of a cycle and would be past the
                    // array, so it is skipped.
                    if (index < 4) { // 0-3 correspond to different text
                        guideTextId = guideTextIds[index];
                        invalidate();
                    }
                }
            });
            guideAnimator.start();
        } else {
            if (guideAnimator != null) {
                guideAnimator.start();
            }
        }
    }

    /**
     * Hides the sweep, ends its animator, and resets the direction, drawable and shadow bounds so
     * a later startLaser begins in the up state; any exception is swallowed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void stopLaser() {
        try {
            laserVisible = false;
            if (laserAnimator != null) {
                laserAnimator.end();
            }
            laserShadow = getResources().getDrawable(R.drawable.laser_shadow_up, null);
            laserDown = false;
            shadowTop = 0;
            shadowLeft = 0;
            shadowRight = 0;
            shadowBottom = 0;
        } catch (Exception ignored) {
        }
    }

    /**
     * The only place where framingRect, the four ratios and the handle square are derived. A frame
     * of 155..924 by 609..1311 in a 1080x1920 view gives ratios of about 0.144, 0.317, 0.856 and
     * 0.683, and a handle from (924-hitMargin, 1311-hitMargin) to (924, 1311).
     */
    public final synchronized void setFramingRect(int left, int top, int right, int bottom) {
        framingRect = new Rect(left, top, right, bottom);

        ratioLeftOffSet = (float) framingRect.left / (float) getWidth();
        ratioTopOffSet = (float) framingRect.top / (float) getHeight();
        ratioRightOffSet = (float) framingRect.right / (float) getWidth();
        ratioBottomOffSet = (float) framingRect.bottom / (float) getHeight();

        touchTop = (int) (framingRect.bottom - hitMargin);
        touchLeft = (int) (framingRect.right - hitMargin);
        touchRight = framingRect.right;
        touchBottom = framingRect.bottom;
    }

    /**
     * Returns the live Rect, or null before the first setFramingRect call, in which case onDraw
     * draws nothing.
     */
    public Rect getFramingRect() {
        return framingRect;
    }

    public float getRatioBottomOffSet() {
        return ratioBottomOffSet;
    }

    public float getRatioLeftOffSet() {
        return ratioLeftOffSet;
    }

    public float getRatioRightOffSet() {
        return ratioRightOffSet;
    }

    public float getRatioTopOffSet() {
        return ratioTopOffSet;
    }

    /**
     * Sets the drag limits and, on first use, a default frame 71.25% by 65% of the view width,
     * centred. For 1080x1920 the limits are 675, 1095, 1080 and 1920, and the frame is 155..924 by
     * 609..1311.
     */
    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        // The cast comes before the division, so each half is integer-divided; minLeft is 0.625 of
        // the width, and minTop centres a frame 0.25 of the width tall.
        minLeft = (int) ((0.25f * width) + width) / 2;
        minTop = (int) ((0.25f * width) + height) / 2;
        maxRight = (int) ((1f * width) + width) / 2;
        maxBottom = (int) ((1f * height) + height) / 2;

        if (frameLeft < 0 && frameTop < 0) {
            int w = (int) (width * 0.7125f);
            int h = (int) (width * 0.65f);
            frameLeft = (width - w) / 2;
            frameTop = (height - h) / 2;
            frameRight = frameLeft + w;
            frameBottom = frameTop + h;
        }

        setFramingRect(frameLeft, frameTop, frameRight, frameBottom);
    }

    /**
     * Closed interval whose ends are ordered with compareTo, so they may be given in either order.
     * Null ends are rejected, and a null element is never contained.
     */
    static private final class Range<T extends Comparable<T>> {
        private final T floor;
        private final T ceiling;

        Range(T element1, T element2) {
            if (element1 == null || element2 == null) {
                throw new IllegalArgumentException("Elements in a range must not be null: " +
                        "element1=" + element1 + ", element2=" + element2);
            }
            if (element1.compareTo(element2) >= 1) {
                floor = element2;
                ceiling = element1;
            } else {
                floor = element1;
                ceiling = element2;
            }
        }

        boolean contains(T element) {
            if (element == null) {
                return false;
            }
            return (element.compareTo(floor) > -1) && (element.compareTo(ceiling) < 1);
        }
    }

    /**
     * Until a camera is set, pinch gestures do nothing.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Each scale step multiplies the camera's current zoom ratio by the gesture's scale factor;
     * for example, zoom 2.0 and factor 1.1 request 2.2.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            if (camera != null) {
                CameraControl cameraControl = camera.getCameraControl();
                float currentZoomRatio = ((ZoomState) camera.getCameraInfo().getZoomState().getValue()).getZoomRatio();
                cameraControl.setZoomRatio(detector.getScaleFactor() * currentZoomRatio);
            }
            return true;
        }
    }
}
