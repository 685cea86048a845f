/*
 * Draws a circular progress indicator: two concentric ring outlines, an accent arc that grows
 * clockwise from the top with a round knob at its tip, a fixed hint label, and optional centered
 * text. Colors, boldness and stroke width are read once from styled attributes when the view is
 * built. setProgress and setText store new state and call invalidate, and onDraw reads that state
 * on the next redraw.
 */
package com.tellelia.trailertiger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tellelia.trailertiger.AttrIds;
import com.tellelia.trailertiger.R;
import com.torverio.base.navigation.DimenUtils;

public class CircularProgressView extends View {
    /**
     * Upper bound for progress. It is static, so every instance shares it.
     */
    private static int maxProgress = 100;
    private Context context;

    private int primaryColor;
    private int primaryDarkColor;
    private int accentColor;
    private boolean bold;
    private int textColor;
    private int strokeWidth;

    private int progress = 0;
    private String text;
    private String defaultText = "已等待";


    private Paint paint;

    /**
     * Kept in step with progress by setProgress. For example, progress 25 gives 25 * 360 / 100 =
     * 90 degrees.
     */
    private int sweepAngle;

    /**
     * 提示文字的大小
     */
    private float hintTextSize = DimenUtils.dpToPxApp(16);
    private int hintTextColor = Color.parseColor("#555658");

    /**
     * 中间文字的大小
     */
    private float textSize = DimenUtils.dpToPxApp(22);

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        loadAttributes(attrs);


    }

    public void loadAttributes(AttributeSet attrs) {
        paint = new Paint();

        // The numbers passed to the getters below are positions within AttrIds.toolbarAttrs, not
        // resource ids.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.toolbarAttrs);
        primaryColor = a.getColor(2, getResources().getColor(R.color.colorPrimary));
        primaryDarkColor = a.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        accentColor = a.getColor(3, getResources().getColor(R.color.colorAccent));
        bold = a.getBoolean(4, false);
        textColor = a.getColor(5, Color.BLACK);
        strokeWidth = a.getDimensionPixelOffset(1, 20);

        // Recycle only after every value has been read from the array.
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // the width's half is used as the center on both axes
        int x = getWidth() / 2;
        // For example, width 400 and stroke 20 give x 200 and radius 190, so the outer ring is
        // drawn at 190 - 60 = 130 and the inner ring at 170 - 60 = 110.
        int radius = x - strokeWidth / 2;

        paint.setColor(primaryColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(x, x, radius - strokeWidth * 3, paint);

        paint.setColor(primaryDarkColor);
        int innerRadius = radius - strokeWidth;
        canvas.drawCircle(x, x, innerRadius - strokeWidth * 3, paint);

        paint.setColor(accentColor);
        // Insetting innerRadius by 2.5 strokes gives the arc a radius of 120 in that example,
        // which puts it midway between the two rings.
        RectF oval = new RectF(x - innerRadius + strokeWidth * 5 / 2, x - innerRadius + strokeWidth * 5 / 2, x + innerRadius - strokeWidth * 5 / 2, x + innerRadius - strokeWidth * 5 / 2);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);

        // The translate and rotate for the knob are undone by restore, so the text below is placed
        // from an unrotated origin.
        canvas.save();
        paint.setStyle(Paint.Style.FILL);

        canvas.translate(x, x);
        // After this rotation the x axis points at the arc's end. The next translate by the arc
        // radius lands the knob exactly on the tip.
        canvas.rotate(sweepAngle - 90);

        paint.setColor(Color.parseColor("#33E77A40"));
        canvas.translate(innerRadius - strokeWidth * 5 / 2, 0);
        // The halo is 5 px wider in radius than the knob drawn over it.
        canvas.drawCircle(0, 0, strokeWidth * 2 + 5, paint);

        paint.setColor(accentColor);
        canvas.drawCircle(0, 0, strokeWidth * 2, paint);
        canvas.restore();


        // Moves the origin to the center so text can be positioned with symmetric offsets.
        canvas.translate(x, x);
        paint.setTypeface(Typeface.DEFAULT);

        paint.setColor(hintTextColor);
        paint.setTextSize(hintTextSize);
        float length = paint.measureText(defaultText);
        canvas.drawText(defaultText, -(length / 2), -(innerRadius - strokeWidth * 3) / 2 + 10, paint);


        paint.setStrokeWidth(0);
        paint.setColor(textColor);

        if (bold)
            paint.setTypeface(Typeface.DEFAULT_BOLD);

        if (!TextUtils.isEmpty(text)) {
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);
            // A baseline at half the text size roughly centers the text vertically.
            canvas.drawText(text, -(textWidth / 2), textSize / 2, paint);
        }


    }

    public void setProgress(int value) {
        // Values above the maximum are clamped to a full circle.
        if (value > maxProgress) {
            progress = maxProgress;
            sweepAngle = 360;
        } else {
            progress = value;
            sweepAngle = value * 360 / maxProgress;
        }
        invalidate();
    }

    public void setText(String value) {
        text = value;
        invalidate();
    }

}
