/*
 * Draws a horizontal bar for a time interval inside a window of hours from startHour to endHour,
 * and lets the user drag either edge or the whole bar. Times enter as "HH:MM" strings through
 * setTimeRange, onSizeChanged turns them into the pixel edges startX and endX, and onTouchEvent
 * moves those edges through a temporary dragOffset that onDraw applies to barRect. When not
 * readOnly, each draw converts barRect back into minutes and strings, and every draw passes the
 * current start and end strings to intervalSubject for getIntervalObservable subscribers. The
 * listener hears frozen-state changes and touch releases. In readOnly mode the bar sits over a row
 * of gradient dots with no gradients or time labels.
 */
package com.galdenix.residential.ui.internetfreeze.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import bd0.AttributeStyleables;

import com.zenlafen.plume.iguana.R;

import io.reactivex.Observable;
import io.reactivex.subjects.c_2;

import km0.TimeLabelFormatter;
import km0.DensityUtils;

import p20.BaseSliderView;

import vh0.AccountSession;

/**
 * The bar is drawn 32dp wider on the right than endX, and trackWidth leaves out those 32dp, so an
 * endX up to trackWidth keeps the drawn bar inside the view.
 */
public class CustomTimeBar extends BaseSliderView {
    public int actionTextRes;
    public boolean allDay;
    public float barBottom;
    public RectF barRect;
    public float barTop;
    public int combineSize;
    public boolean draggingBar;
    public boolean draggingEnd;
    public boolean draggingStart;
    public float dragOffset;
    public int dotRadius;
    public boolean isFrozen;
    public final int paddingLeftRight;
    public final int paddingTopBottom;
    public Paint strokePaint;
    public float textSize;
    public int textColor;
    public int dotStartColor;
    public int dotStopColor;
    /**
     * Window bounds in hours; endHour may pass 24 (default 33) so the window can run past
     * midnight, and its length is endHour - startHour hours.
     */
    public int endHour;
    public int startHour;
    public int freezeBackStart;
    public int freezeBackEnd;
    public int unfreezeBackStart;
    public int unfreezeBackEnd;
    public int freezeForeStart;
    public int freezeForeEnd;
    public int unfreezeForeStart;
    public int unfreezeForeEnd;
    public int frozenTextColor;
    public int unfrozenTextColor;
    public int notchColor;
    public int notchUnfreezeColor;
    public RectF innerRect;
    /**
     * Reused each frame for the visible bar shape, so onDraw allocates no rectangle for it.
     */
    public final RectF clipRect = new RectF();
    public Paint fillPaint;
    public float cornerRadius;
    /**
     * Committed bar edges in pixels from the track's left; they change on layout, setTimeRange,
     * ACTION_DOWN and ACTION_UP, while a drag in progress lives only in dragOffset.
     */
    public float endX;
    public float startX;
    /**
     * Starts as a no-op listener so onChanged can be called without a null check.
     */
    public Listener listener = new Listener.DefaultListener();
    public final c_2<Pair<String, String>> intervalSubject = c_2.t1();
    public String endTime;
    /**
     * Minutes since midnight of the bar edges; after updateTimeRange they can reach 1440 or more
     * for times past midnight, which formatMinutes folds back.
     */
    public int endMinutes;
    public int startMinutes;
    public String startTime;
    public float pixelsPerMinute;
    /**
     * Fifteen minutes in pixels, the shortest bar length a drag may leave.
     */
    public float stepWidth;
    /**
     * Stays -1 until the first onSizeChanged; setTimeRange uses it to tell whether pixel positions
     * can be computed yet.
     */
    public int trackWidth = -1;
    /**
     * Pixel tolerance on each side of an edge when deciding which edge a touch grabs.
     */
    public final int touchExtra;
    public float touchStartX;
    public boolean readOnly;

    public Paint textPaint;
    public Paint smallTextPaint;
    /**
     * Its right and bottom hold the label's width and height, not coordinates.
     */
    public RectF textBounds;

    public Paint dotPaint;

    public Paint backgroundPaint;
    public Paint foregroundPaint;
    public Paint notchPaint;

    /**
     * Time Formatter
     */
    public AccountSession timeFormatter;

    public interface Listener {

        void onChanged();

        class DefaultListener implements Listener {
            @Override
            public void onChanged() {

            }
        }
    }

    /**
     * readAttributes runs before initPaints because the paints take their colors, text size and
     * the readOnly flag from the attributes.
     */
    public CustomTimeBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paddingLeftRight = (int) getResources().getDimension(R.dimen.padding_slider_bars_left_right);
        paddingTopBottom = (int) getResources().getDimension(R.dimen.padding_slider_bars_top_bottom);
        touchExtra = (int) getResources().getDimension(R.dimen.slider_adding_to_touch_surface);
        readAttributes(context, attributeSet);
        initPaints();
    }

    /**
     * Converts startTime and endTime into pixel edges by counting minutes from startHour. With
     * startHour 17 and pixelsPerMinute 1.0, "02:30" becomes hour 26, then 9 hours after the window
     * start, 570 minutes, so startX is 570. The local endHour shadows the field and only holds
     * each hour offset.
     */
    private void getTimeBarPosition() {
        String[] startTimeSplit = startTime.split(":");
        int endHour = Integer.parseInt(startTimeSplit[0]);
        // An hour below startHour belongs to the next day, so 24 is added before the offset is
        // taken.
        if (endHour < startHour) {
            endHour += 24;
        }
        endHour -= startHour;
        int startHourMin = endHour * 60;
        int startHourMinute = startHourMin + Integer.parseInt(startTimeSplit[1]);


        String[] endTimeSplit = endTime.split(":");
        endHour = Integer.parseInt(endTimeSplit[0]);
        if (endHour < startHour) {
            endHour += 24;
        }
        endHour -= startHour;
        startHourMin = endHour * 60;
        int endHourMinute = startHourMin + Integer.parseInt(endTimeSplit[1]);

        startX = pixelsPerMinute * startHourMinute;
        // Keeps the edges one pixel inside the track at either end.
        if (startX == 0) {
            startX += 1;
        }

        endX = pixelsPerMinute * endHourMinute;
        if (endX == trackWidth) {
            endX -= 1;
        }
    }

    /**
     * Rounds down to a multiple of five minutes and formats as "HH:MM", folding one day off. For
     * example, 1503 becomes 1500, which is hour 25, giving "01:00".
     */
    public static String formatMinutes(int time) {
        time -= time % 5;
        int hours = time / 60;
        String hoursStr;
        if (time >= 24 * 60) {
            hoursStr = Integer.toString(hours - 24);
        } else {
            hoursStr = Integer.toString(hours);
        }

        String minutesStr = Integer.toString(time % 60);
        minutesStr = minutesStr.length() == 1 ? "0" + minutesStr : minutesStr;
        hoursStr = hoursStr.length() == 1 ? "0" + hoursStr : hoursStr;
        return hoursStr + ":" + minutesStr;
    }

    /**
     * Piecewise linear gradient lookup: rel is clamped to the first and last positions, and
     * otherwise the two colors around it are blended. With positions {0, 32} and rel 16, the ratio
     * is 0.5. Throws if the arrays are empty or differ in length.
     */
    public static int colorAtPosition(int[] colors, float[] pos, float rel) {
        if (colors.length == 0 || colors.length != pos.length) {
            throw new IllegalArgumentException();
        }
        if (colors.length == 1) {
            return colors[0];
        }
        if (rel <= pos[0]) {
            return colors[0];
        }

        if (rel >= pos[pos.length - 1]) {
            return colors[pos.length - 1];
        }

        // Positions must rise, so the first position not below rel marks the segment holding it.
        for (int i = 1; i < pos.length; i++) {
            if (rel <= pos[i]) {
                return blendColors(colors[i - 1], colors[i], (rel - pos[i - 1]) / (pos[i] - pos[i - 1]));
            }
        }

        // should never happen
        throw new RuntimeException();
    }

    /**
     * Mixes each ARGB channel linearly, where ratio 0 gives color1 and 1 gives color2, then floors
     * each channel.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1 - ratio;
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);

        return Color.argb((int)Math.floor(a), (int)Math.floor(r), (int)Math.floor(g), (int)Math.floor(b));
    }

    /**
     * Attributes are read by index within the CustomTimeBar styleable, each falling back to a
     * resource default. The TypedArray is recycled at the end.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet,
                AttributeStyleables.CustomTimeBar);
        textColor = a.getColor(4,
                ContextCompat.getColor(context, R.color.default_time_bar_color));
        textSize = a.getDimension(16,
                getResources().getDimension(R.dimen.time_bar_text));
        dotStartColor = a.getColor(5,
                ContextCompat.getColor(context, R.color.default_dot_start));
        dotStopColor = a.getColor(6,
                ContextCompat.getColor(context, R.color.default_dot_stop));
        notchColor = a.getColor(13,
                ContextCompat.getColor(context, R.color.default_notches_color));
        notchUnfreezeColor = a.getColor(14,
                ContextCompat.getColor(context, R.color.default_notches_unfreeze_color));
        actionTextRes = a.getResourceId(17,
                R.string.freeze);
        cornerRadius = a.getDimension(15,
                getResources().getDimension(R.dimen.radius_time_bar));
        startHour = a.getInteger(12, 17);
        endHour = a.getInteger(11, 33);
        freezeBackStart = a.getColor(1, getResources().getColor(R.color.custom_freeze_back_color_freeze_start));
        freezeBackEnd = a.getColor(0, getResources().getColor(R.color.custom_freeze_back_color_freeze_end));
        unfreezeBackStart = a.getColor(3, getResources().getColor(R.color.custom_freeze_back_color_unfreeze_start));
        unfreezeBackEnd = a.getColor(2, getResources().getColor(R.color.custom_freeze_back_color_unfreeze_end));

        freezeForeStart = a.getColor(8, getResources().getColor(R.color.custom_freeze_fore_color_freeze_start));
        freezeForeEnd = a.getColor(7, getResources().getColor(R.color.custom_freeze_fore_color_freeze_end));
        unfreezeForeStart = a.getColor(10, getResources().getColor(R.color.custom_freeze_fore_color_unfreeze_start));
        unfreezeForeEnd = a.getColor(9, getResources().getColor(R.color.custom_freeze_fore_color_unfreeze_end));

        frozenTextColor = getResources().getColor(R.color.custom_freeze_frozen_text_color);
        unfrozenTextColor = getResources().getColor(R.color.custom_freeze_unfrozen_text_color);

        // Without the attribute the bar is readOnly, and initPaints then leaves the frozen state
        // and gradients alone.
        readOnly = a.getBoolean(18, true);
        a.recycle();
    }

    /**
     * Minutes are parsed as plain time of day. Pixel positions need trackWidth, so before the
     * first layout they are left for onSizeChanged to compute.
     */
    public void setTimeRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        startMinutes = parseMinutes(startTime);
        endMinutes = parseMinutes(endTime);

        if (trackWidth != -1) {
            invalidate();
            getTimeBarPosition();
        }
    }

    public final void initPaints() {
        getWidth();
        getMeasuredHeight();
        getMeasuredWidth();

        barRect = new RectF();
        innerRect = new RectF();
        textBounds = new RectF();

        // notchPaint is created before updateBackgroundShader because that method sets its color.
        notchPaint = new Paint();
        notchPaint.setColor(notchColor);
        notchPaint.setStrokeWidth(getResources().getDimension(R.dimen.slider_stroke_with));

        updateBackgroundShader();

        strokePaint = new Paint();
        strokePaint.setColor(textColor);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.slider_stroke_with));
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setTextSize(textSize - 2f);

        Typeface type = ResourcesCompat.getFont(getContext(), R.font.regular);
        if (type != null) {
            textPaint.setTypeface(type);
            smallTextPaint.setTypeface(type);
        }

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeWidth(getResources().getDimension(R.dimen.slider_dot_with));

        combineSize = (int) getResources().getDimension(R.dimen.slider_bars_combine_size);
        dotRadius = (int) getResources().getDimension(R.dimen.slider_stroke_with);
        // isFrozen starts false, so this call really changes the state, building the gradients and
        // notifying the listener.
        if (!readOnly) setIsFrozen(true);
    }

    /**
     * Passes the current start and end strings to intervalSubject.
     */
    public final void emitInterval() {
        intervalSubject.e(new Pair<>(startTime, endTime));
    }

    /**
     * Turns barRect's pixel edges back into minutes since midnight. With pixelsPerMinute 1.0 and
     * startHour 17, a left of 300 gives 1320 ("22:00") and a right of 600 gives 1620 ("03:00").
     */
    public final void updateTimeRange() {
        final float startX = barRect.left;
        final float endX = barRect.right;

        final float startRawMinutes = (startX / pixelsPerMinute) + startHour * 60;
        final float endRawMinutes = (endX / pixelsPerMinute) + startHour * 60;
        // The remainder mod 5 is added before truncating, so 1022.0 becomes 1024, which
        // formatMinutes then floors to 1020.
        startMinutes = (int) (startRawMinutes + (startRawMinutes % 5));
        endMinutes = (int) (endRawMinutes + (endRawMinutes % 5));

        startTime = getStartTime();
        endTime = getEndTime();
    }

    /**
     * The gradient runs from the bar's left to its drawn right edge, 32dp past barRect.right, so
     * its colors follow the bar as it moves. It spans the whole width before barRect exists.
     */
    public final void updateForegroundShader() {
        foregroundPaint = new Paint();
        float start = barRect == null ? 0 : barRect.left;
        float end = barRect == null ? getWidth() : barRect.right + DensityUtils.dpToPx(32);

        if (isFrozen) {
            foregroundPaint.setShader(new LinearGradient(start, 0, end, 0, freezeForeStart, freezeForeEnd, Shader.TileMode.MIRROR));
        } else {
            foregroundPaint.setShader(new LinearGradient(start, 0, end, 0, unfreezeForeStart, unfreezeForeEnd, Shader.TileMode.MIRROR));
        }
    }

    /**
     * Does nothing in readOnly mode, where drawBackground also returns early. Otherwise it
     * rebuilds the full-width background gradient and notch color for the frozen state, then the
     * foreground gradient.
     */
    public final void updateBackgroundShader() {
        if (readOnly) return;
        backgroundPaint = new Paint();
        if (isFrozen) {
            backgroundPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, freezeBackStart, freezeBackEnd, Shader.TileMode.MIRROR));
            notchPaint.setColor(notchColor);
        } else {
            backgroundPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, unfreezeBackStart, unfreezeBackEnd, Shader.TileMode.MIRROR));
            notchPaint.setColor(notchUnfreezeColor);
        }
        updateForegroundShader();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dragging the start moves only the left edge, dragging the end moves only the right edge,
        // and otherwise both edges shift by dragOffset, which is 0 when nothing is dragged.
        if (draggingStart) {
            barRect.set((int) (startX + dragOffset), (int) barTop, endX, (int) barBottom);
        } else if (draggingEnd) {
            barRect.set(startX, (int) barTop, (int) (endX + dragOffset), (int) barBottom);
        } else {
            barRect.set((int) (startX + dragOffset), (int) barTop, (int) (endX + dragOffset), (int) barBottom);
        }

        // The visible shape starts at least 2dp from the left, extends 32dp past barRect.right,
        // and stops 2dp short of the view's right side.
        float clipLeft = barRect.left < (DensityUtils.dpToPx(2)) ? (DensityUtils.dpToPx(2)) : barRect.left;
        float clipRight = getWidth() - (DensityUtils.dpToPx(2));

        float right = barRect.right + DensityUtils.dpToPx(32);
        float clipRightValue = right > clipRight ? clipRight : right;

        clipRect.set(clipLeft, barRect.top, clipRightValue, barRect.bottom);

        // readOnly draws the dots, then the stroked outline, then a white fill inset by one pixel.
        if (readOnly) {
            drawDots(canvas);
            canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, strokePaint);
            innerRect.right = barRect.right - 1;
            innerRect.top = barRect.top + 1;
            innerRect.left = barRect.left + 1;
            innerRect.bottom = barRect.bottom - 1;
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, fillPaint);
        } else {
            // Rebuilt every frame so the foreground gradient tracks the bar while it is being
            // dragged.
            updateBackgroundShader();
            drawBackground(canvas);
            canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, foregroundPaint);
            drawTimeLabels(canvas, smallTextPaint);
        }


        // All day means the bar starts before 00:05 and ends after 23:55.
        allDay = startMinutes < 5 && endMinutes > 1435;

        updateActionText();

        String actionText = getResources().getString(actionTextRes);
        drawFreezeLabel(canvas, textPaint, actionText);
        // Notches need the drawn bar to be wider than combineSize.
        if (combineSize < barRect.right + DensityUtils.dpToPx(32) - barRect.left) {
            drawNotches(canvas);
        }

        // Runs on every draw, so subscribers can receive the same pair many times.
        emitInterval();
    }

    public final void updateActionText() {
        if (isFrozen) {
            if (allDay) {
                actionTextRes = R.string.custom_freeze_all_day_action;
            } else {
                actionTextRes = R.string.custom_freeze_action;
            }
        } else {
            actionTextRes = R.string.custom_unfreeze_action;
        }
    }

    /**
     * Draws two dots per window hour, shaded from dotStartColor toward dotStopColor by index. With
     * trackWidth 960 and 32 dots, delta is 960 / 31, which truncates to 30. The first and last
     * dots are pinned near the track ends.
     */
    public final void drawDots(Canvas canvas) {
        int points = (endHour - startHour) * 2;
        int[] colors = {dotStartColor, dotStopColor};
        float[] positions = {0, points};
        int x;
        int delta = trackWidth / (points - 1);
        for (int i = 0; i < points; ++i) {
            if (i == 0) {
                x = dotRadius;
            } else if (i == points - 1) {
                x = trackWidth - dotRadius * 2;
            } else {
                x = delta * i + dotRadius;
            }
            // Positions run from 0 to points, so the last index, points - 1, stops just short of
            // dotStopColor.
            int color = colorAtPosition(colors, positions, i);
            dotPaint.setColor(color);
            canvas.drawCircle(x, getHeight() / 2f, dotRadius, dotPaint);
        }
    }

    public final void drawBackground(Canvas canvas) {
        if (readOnly) return;
        RectF backgroundRect = new RectF(0, 0, getWidth(), barBottom + getResources().getDimension(R.dimen.slider_padding_bottom_custom));
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
    }

    /**
     * Draws two close vertical lines just inside each end of the drawn bar, half of
     * paddingTopBottom apart.
     */
    public final void drawNotches(Canvas canvas) {
        float ox1 = barRect.left + paddingLeftRight;
        float oy1 = barRect.top + paddingTopBottom;
        float ox2 = barRect.left + paddingLeftRight;
        float oy2 = barRect.bottom - paddingTopBottom;
        canvas.drawLine(ox1, oy1, ox2, oy2, notchPaint);
        canvas.drawLine(ox1 + (paddingTopBottom / (float) 2.0), oy1, ox2 + (paddingTopBottom / (float) 2.0), oy2, notchPaint);

        float ix1 = barRect.right + DensityUtils.dpToPx(32) - paddingLeftRight;
        float iy1 = barRect.top + paddingTopBottom;
        float ix2 = barRect.right + DensityUtils.dpToPx(32) - paddingLeftRight;
        float iy2 = barRect.bottom - paddingTopBottom;
        canvas.drawLine(ix1, iy1, ix2, iy2, notchPaint);
        canvas.drawLine(ix1 - (paddingTopBottom / (float) 2.0), iy1, ix2 - (paddingTopBottom / (float) 2.0), iy2, notchPaint);
    }

    /**
     * Recomputes the times from barRect first, so the labels follow a drag live. In the layout
     * editor fixed labels replace the formatted ones.
     */
    public final void drawTimeLabels(final Canvas canvas, final Paint paint) {
        if (readOnly) return;
        updateTimeRange();

        final String startLabel = isInEditMode() ? "10:00" : TimeLabelFormatter.formatTime(startTime, timeFormatter.getTimeFormat(), timeFormatter.getTimeZone());
        final String endLabel = isInEditMode() ? "16:00" : TimeLabelFormatter.formatTime(endTime, timeFormatter.getTimeFormat(), timeFormatter.getTimeZone());

        final float startTextWidth = paint.measureText(startLabel, 0, startLabel.length());
        final float endTextWidth = paint.measureText(endLabel, 0, endLabel.length());

        float startOffsetX = barRect.left - (startTextWidth / 2);
        float endOffsetX = barRect.right + DensityUtils.dpToPx(32) - (endTextWidth / 2);
        // Labels sit a quarter of the bar's height below it; subtracting ascent puts the top of
        // the text at y.
        float y = barRect.top + (barRect.height() * 1.25f);

        boolean zeroBound = false, maxBound = false;
        if (startOffsetX < 0) {
            startOffsetX = 0;
            zeroBound = true;
        }

        if (endOffsetX + endTextWidth > getWidth()) {
            endOffsetX = getWidth() - endTextWidth;
            maxBound = true;
        }

        // A positive shift means the labels come within 4dp of each other. They are pushed apart
        // equally, or only the unclamped label moves. For example, a start at 100 with width 40,
        // an end at 130, and 4dp of 8px give a shift of 18, so the start moves to 91 and the end
        // to 139.
        float shift = startOffsetX + startTextWidth - endOffsetX + (DensityUtils.dpToPx(4));
        if (shift > 0) {
            if (!zeroBound) {
                if (!maxBound) {
                    startOffsetX -= (shift / 2);
                    endOffsetX += (shift / 2);
                } else {
                    startOffsetX -= shift;
                }
            } else {
                endOffsetX += shift;
            }
        }


        paint.setColor(textColor);
        canvas.drawText(startLabel, startOffsetX, y - paint.ascent(), paint);
        paint.setColor(textColor);
        canvas.drawText(endLabel, endOffsetX, y - paint.ascent(), paint);
    }

    /**
     * Centers the action text in the drawn bar, including its 32dp extension, in the frozen or
     * unfrozen text color.
     */
    public final void drawFreezeLabel(Canvas canvas, Paint textPaint, String freezeText) {
        float textWidth = textPaint.measureText(freezeText, 0, freezeText.length());
        float centerX = barRect.right + DensityUtils.dpToPx(32) - barRect.left;
        // Despite its name, centerX is the drawn bar's width; the text is skipped when it does not
        // fit within that width less combineSize.
        if (textWidth > centerX - combineSize) return;
        this.textBounds.right = textPaint.measureText(freezeText, 0, freezeText.length());
        this.textBounds.bottom = textPaint.descent() - textPaint.ascent();
        this.textBounds.left = barRect.left + (barRect.width() + DensityUtils.dpToPx(32) - textBounds.right) / 2;
        this.textBounds.top = barRect.top + (barRect.height() - textBounds.bottom) / 2;
        textPaint.setColor(isFrozen ? frozenTextColor : unfrozenTextColor);
        canvas.drawText(freezeText, textBounds.left, textBounds.top - textPaint.ascent(), textPaint);
    }

    public String getStartTime() {
        return formatMinutes(startMinutes);
    }

    public void setIsFrozen(boolean isFrozen) {
        if (isFrozen != this.isFrozen) {
            this.isFrozen = isFrozen;
            updateBackgroundShader();
            invalidate();
            listener.onChanged();
        }
    }

    public boolean getIsFrozen() {
        return this.isFrozen;
    }

    /**
     * An end landing on midnight would format as "00:00", so "23:59" is returned instead to keep
     * the end after the start.
     */
    public String getEndTime() {
        String timeFormatted = formatMinutes(endMinutes);
        if (timeFormatted.equals("00:00")) return "23:59";
        else return timeFormatted;
    }

    public Observable<Pair<String, String>> getIntervalObservable() {
        return intervalSubject.i0();
    }

    /**
     * The 32dp kept off the track is room for the bar's drawn extension. For example, a width of
     * 1024px at density 2 gives trackWidth 960; a 16-hour window then gives pixelsPerMinute 1.0
     * and stepWidth 15.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        trackWidth = w - (DensityUtils.dpToPx(32));
        pixelsPerMinute = trackWidth / (float) ((endHour - startHour) * 60);
        stepWidth = 15 * pixelsPerMinute;
        // Needs startTime and endTime, so setTimeRange must run before the first layout or split
        // throws on null.
        getTimeBarPosition();
        if (readOnly) {
            barTop = getResources().getDimension(R.dimen.slider_padding_top);
        } else {
            barTop = getResources().getDimension(R.dimen.slider_padding_top_custom);
        }
        barBottom = barTop + (getResources().getDimension(R.dimen.slider_height));
        barRect.set(startX, barTop, endX, barBottom);
        // Rounds the stored times to what the pixel positions can represent.
        updateTimeRange();

        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Snapshot the drawn edges, truncated to whole pixels, as the base for this
                // gesture.
                startX = (int) barRect.left;
                endX = (int) barRect.right;

                // Only one drag mode wins, because the start and center zones are disjoint and so
                // are the end and center zones. Where the start and end zones overlap on a narrow
                // bar, draggingStart is checked first. The end zone reaches 32dp further right to
                // cover the drawn extension.
                final boolean lTouch = startX + this.touchExtra >= ev.getX() && startX - this.touchExtra <= ev.getX() && endX > this.touchExtra;
                final boolean rTouch = endX + this.touchExtra + DensityUtils.dpToPx(32) >= ev.getX() && endX - this.touchExtra <= ev.getX();
                final boolean centerTouch = startX + this.touchExtra < ev.getX() && endX - this.touchExtra > ev.getX();

                draggingStart = lTouch;
                draggingEnd = rTouch;
                draggingBar = centerTouch;
                touchStartX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down position, so each move replaces it rather
                // than adding to it. For example, with startX 300, endX 600 and stepWidth 15,
                // dragging the start by +350 is cut to 285.
                dragOffset = ev.getRawX() - touchStartX;
                if (draggingStart) {
                    if (startX + dragOffset > endX - stepWidth) {
                        dragOffset = endX - startX - stepWidth;
                    } else if (startX + dragOffset < 0) {
                        dragOffset = -startX + 1;
                    }
                } else if (draggingEnd) {
                    if (endX + dragOffset < startX + stepWidth) {
                        dragOffset = -(endX - startX - stepWidth);
                    } else if (endX + dragOffset > trackWidth) {
                        dragOffset = trackWidth - endX - 1;
                    }
                } else if (draggingBar) {
                    if (startX + dragOffset < 0) {
                        dragOffset = -startX + 1;
                    } else if (endX + dragOffset > trackWidth) {
                        dragOffset = trackWidth - endX - 1;
                    }
                } else {
                    // A touch that grabbed nothing is ignored and does not redraw.
                    dragOffset = 0;
                    break;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Commits the drag from barRect as last drawn by onDraw, then clears the offset.
                // The listener is told even when nothing moved.
                startX = (int) barRect.left;
                endX = (int) barRect.right;
                dragOffset = 0;
                draggingEnd = false;
                draggingStart = false;
                draggingBar = false;
                listener.onChanged();
                break;
        }
        // Every event is consumed, so the view keeps receiving the whole gesture.
        return true;
    }

    /**
     * Parses "HH:MM" into minutes since midnight; "22:15" gives 1335. Text without a colon or with
     * non-numeric parts throws.
     */
    public final int parseMinutes(String time) {
        String[] timeSp = time.split(":");
        return Integer.parseInt(timeSp[0]) * 60 + Integer.parseInt(timeSp[1]);
    }
}
