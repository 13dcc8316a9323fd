/*
 * Stand-in for MPAndroidChart's PieChart (served by no registry): a plain view, so that
 * ActivityActReportsPieBinding and its layout build. Nothing draws a chart on it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
