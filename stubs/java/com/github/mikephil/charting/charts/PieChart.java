// Stand-in for MPAndroidChart (not served here): a view that draws the pie slices it is given, with values or percents, an optional hole and centre text, written for the project's callers (util/ChartUtil).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.Locale;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private CharSequence centerText;
    private String noDataText = "No chart data available.";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Labels slices with their share of the total ("62.5 %") instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(13 * density);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4 * density;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            // Only the slices, value labels, hole and centre text are drawn here; MPAndroidChart's
            // PieChart also draws each entry's label and a legend by default, which this stub
            // never does.
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // The hole is a plain white circle; MPAndroidChart also draws a translucent ring around
        // the hole by default, which this stub leaves out.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setColor(data.getValueTextColor());
        float labelRadius = (radius + holeRadius) / 2f;
        angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float middle = (float) Math.toRadians(angle + value / total * 180f);
            String label = usePercentValues
                    ? String.format(Locale.US, "%.1f %%", value / total * 100f)
                    : String.format(Locale.US, "%.2f", value);
            canvas.drawText(label, cx + labelRadius * (float) Math.cos(middle),
                    cy + labelRadius * (float) Math.sin(middle), paint);
            angle += value / total * 360f;
        }
        if (centerText != null && drawHole) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
