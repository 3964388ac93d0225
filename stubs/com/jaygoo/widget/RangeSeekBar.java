// Stand-in for com.jaygoo.widget.RangeSeekBar (range seek bar library, not served by any registry):
// a bar that shows a progress from 0 to 100 as a filled track with a thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        track.setColor(Color.parseColor("#DDDDDD"));
        track.setStrokeWidth(4 * density);
        track.setStrokeCap(Paint.Cap.ROUND);
        fill.setColor(Color.parseColor("#1E88E5"));
        fill.setStrokeWidth(4 * density);
        fill.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the progress, kept within 0..100. */
    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        float y = getHeight() / 2f;
        float x = start + (end - start) * progress / 100f;
        fill.setAlpha(isEnabled() ? 255 : 160);
        canvas.drawLine(start, y, end, y, track);
        canvas.drawLine(start, y, x, y, fill);
        canvas.drawCircle(x, y, radius, fill);
    }
}
