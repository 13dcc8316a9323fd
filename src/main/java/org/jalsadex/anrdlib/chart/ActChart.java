/*
 * Shows a bar chart for twelve values in a landscape activity, taking the values, the bar labels
 * and the title from the launching intent's extras under the three key constants. GraphicsView's
 * constructor reads the platform level to decide whether bar labels and values are drawn as
 * vertical text, finds the largest value, and sets up the paints. onDraw paints the background and
 * centred title, then calls myDrawRect for each of the twelve slots, then draws the baseline. On
 * the oldest platforms it also draws dashed guide lines at the maximum and half the maximum.
 * myDrawRect changes the colour of the shared month and value paints for each bar, so the bars
 * must be drawn in order.
 */
package org.jalsadex.anrdlib.chart;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import org.jalsadex.anrdlib.util.StrPross;

public class ActChart extends Activity {

	public static final String CTitle = "Title";

	/** array of double */
	public static final String CArrValues = "ArrValues";

	/** array of string */
	public static final String CArrLabels = "ArrLabels";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		double[] arrValues = getIntent().getDoubleArrayExtra(CArrValues);
		String[] arrLabels = getIntent().getStringArrayExtra(CArrLabels);
		String strTitle = getIntent().getStringExtra(CTitle);

		// The value and label arrays must hold at least twelve entries, because onDraw reads
		// indices 0 to 11. The title must not be null, because the view measures it in its
		// constructor.
		setContentView(new GraphicsView(this, arrValues, arrLabels, strTitle));
	}

	public static class GraphicsView extends View {

		private double[] arrValues;

		private boolean bolSuppVerticalNum;

		private boolean bolSuppVerticalTxt;

		/**
		 * Created only on API 11 and above, which are the only cases where either vertical flag is
		 * true, so it is never touched while null.
		 */
		Path pathVertical;

		private Paint penDots;

		private String chartTitle;

		/** Title size */
		private static final int CPenTitle = 25;

		private static final int CNormalPenSize = 20;

		/** Text near bar (value) */
		private static final int CPenOne = CNormalPenSize;

		/** Bar paint text size */
		private static final int CPenTwo = CNormalPenSize;

		/** Month name */
		private static final int CPenMonth = CNormalPenSize;

		private static final int CBottomMargin = 100;

		private double widthEachBar;

		private double maxValue;

		private String[] arrLbls;

		private Paint pntValue;

		Paint pntAxis;

		Paint pntBar = new Paint();

		Paint pntBarAlt = new Paint();

		/**
		 * Indexed with i % 2 in onDraw so that neighbouring bars alternate between the two
		 * colours.
		 */
		Paint[] arrPaint = { pntBar, pntBarAlt };

		/** chart title paint style */
		private Paint pntTitle;

		/** text under bar (month) paint style */
		private Paint pntMonth;

		private Rect boundsTlt;

		/**
		 * The space kept above the bars. It is not final because the oldest-platform branch
		 * enlarges it.
		 */
		private int CTopMargin = 60;

		public GraphicsView(Context context, double[] arrValues,
				String[] arrLabels, String strTitle) {
			super(context);

			pntValue = new Paint();
			pntAxis = new Paint();
			pntTitle = new Paint();
			pntMonth = new Paint();
			penDots = new Paint();

			int osVersionApi = 0;
			try {
				osVersionApi = android.os.Build.VERSION.SDK_INT;
			} catch (Exception e) {
				// keep 0: treat as oldest platform
			}

			if (osVersionApi >= 16) {
				// vertical text on path for both labels and values
				pathVertical = new Path();
				bolSuppVerticalNum = true;
				bolSuppVerticalTxt = true;
			} else if (osVersionApi >= 11) {
				// vertical values only, drawn with a software layer
				pathVertical = new Path();
				bolSuppVerticalNum = true;
				bolSuppVerticalTxt = false;
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} else {
				bolSuppVerticalNum = false;
				bolSuppVerticalTxt = false;
				// Without vertical value text, the numbers appear on horizontal guide lines
				// instead, and the extra 15 pixels shrink the bar area to leave room for the top
				// label.
				CTopMargin += 15;
			}

			chartTitle = strTitle;

			this.arrValues = arrValues;
			// The largest value sets full bar height. This line throws on an empty array, and a
			// maxValue of zero or below leaves every bar undrawn in onDraw.
			maxValue = arrValues[0];
			for (int i = 1; i < this.arrValues.length; i++) {
				if (arrValues[i] > maxValue) {
					maxValue = arrValues[i];
				}
			}

			this.arrLbls = arrLabels;

			pntValue.setColor(Color.BLACK);
			pntValue.setTextSize(CPenOne);// 20
			pntValue.setAntiAlias(true);

			pntMonth.setColor(Color.BLACK);
			pntMonth.setTextSize(CPenMonth);
			pntMonth.setAntiAlias(true);

			pntBar.setColor(Color.rgb(148, 86, 98));
			pntBar.setTextSize(CPenTwo);
			pntBar.setAntiAlias(true);

			pntBarAlt.setColor(Color.rgb(166, 166, 176));
			pntBarAlt.setTextSize(CPenTwo);
			pntBarAlt.setAntiAlias(true);

			pntTitle.setColor(Color.BLACK);
			pntTitle.setTextSize(CPenTitle);// 25
			pntTitle.setAntiAlias(true);

			pntAxis.setColor(Color.BLACK);
			penDots.setColor(Color.BLACK);
			penDots.setStyle(Paint.Style.STROKE);
			DashPathEffect dp = new DashPathEffect(new float[] { 12, 12 }, 0);
			penDots.setPathEffect(dp);

			boundsTlt = new Rect();
			pntTitle.getTextBounds(chartTitle, 0, chartTitle.length(),
					boundsTlt);
		}

		@Override
		protected void onDraw(Canvas canvas) {

			double h;
			double w;

			canvas.drawColor(Color.rgb(243, 237, 237));
			// Centres the title horizontally from its measured bounds and places its baseline at
			// its own height plus 12 pixels.
			int x = (getWidth() - boundsTlt.width()) / 2;
			int y = boundsTlt.height();
			canvas.drawText(chartTitle, x, y + 12, pntTitle);

			// Full bar height is the space between the two margins, for example 760 - 60 - 100 =
			// 600 pixels.
			float fltBarHeightFull = getHeight() - CTopMargin - CBottomMargin;
			float fltLeftMargin = 30;
			// integer division: slot width in whole pixels
			float fltXPos = (getWidth() - 30) / 12;
			widthEachBar = fltXPos - 10;
			for (int i = 0; i < 12; i++) {
				// Scales each bar against the maximum, so 50 of 200 on a 600-pixel area gives 150
				// pixels. When the maximum is zero or below, every height is 0.
				h = maxValue > 0 ? fltBarHeightFull * arrValues[i] / maxValue : 0;

				w = fltLeftMargin;

				myDrawRect(w, h, canvas, arrPaint[i % 2], arrLbls[i],
						StrPross.addSeparators(arrValues[i]),
						Integer.toString(i + 1), arrValues[i]);

				fltLeftMargin = (float) (fltLeftMargin + fltXPos);
			}

			float fltTmpBaseLineY = (float) (getHeight() - CBottomMargin);
			canvas.drawRect(0, fltTmpBaseLineY - 1, getWidth(),
					fltTmpBaseLineY + 2, pntAxis);

			if (!bolSuppVerticalNum) {

				if (maxValue > 0) {
					// The last bar may have left this paint red, so it is reset before the guide
					// labels are drawn.
					pntValue.setColor(Color.BLACK);
					canvas.drawLine(0, CTopMargin - 1, getWidth(), CTopMargin - 1,
							penDots);
					canvas.drawText(StrPross.addSeparators(maxValue), 5, CTopMargin,
							pntValue);

					h = maxValue / 2;
					// The midpoint between the top margin and the baseline, worked out in integer
					// pixels.
					double Y = ((getHeight() - CTopMargin - CBottomMargin) / 2) + (CTopMargin - 1);
					canvas.drawLine(0, (float) Y, getWidth(), (float) Y, penDots);
					canvas.drawText(StrPross.addSeparators(h), 5, (float) (Y - 1), pntValue);
				}

			}
		}

		private void myDrawRect(double x, double h, Canvas canvas,
				Paint pntBar2, String strMonth, String strNum, String strIndex,
				double value) {

			double baseLine = getHeight() - CBottomMargin;
			double right = x + widthEachBar;
			double top = baseLine - h;

			// Only a positive height gives a bar, so zero and negative values draw no rectangle,
			// although their labels are still drawn.
			if (top < baseLine)
				canvas.drawRect((float) x, (float) top, (float) right,
						(float) (baseLine), pntBar2);

			// Negative values get red label and value text. Both paints are shared by all bars, so
			// each call sets the colour again.
			if (value < 0) {
				pntMonth.setColor(Color.RED);
				pntValue.setColor(Color.RED);
			} else {
				pntMonth.setColor(Color.BLACK);
				pntValue.setColor(Color.BLACK);
			}

			if (bolSuppVerticalTxt) {

				pathVertical.reset();
				// The path runs from just below the baseline down to the bottom of the view, so
				// the label reads downward under the bar, slightly left of its centre.
				pathVertical.moveTo((float) (x + (widthEachBar / 2) - 3),
						(float) (baseLine + 5));
				pathVertical.lineTo((float) (x + (widthEachBar / 2) - 3),
						getHeight());
				canvas.drawTextOnPath(strMonth, pathVertical, 0, 0, pntMonth);
			} else {
				// Without vertical text, the 1-based slot number is shown under the bar instead of
				// the label, about 10 pixels left of centre.
				float xval = (float) (x + (widthEachBar / (double) 2) - 10);

				double y = baseLine + 25;
				canvas.drawText(strIndex, xval, (float) y, pntMonth);
			}

			if (bolSuppVerticalNum) {

				pathVertical.reset();
				// This path runs from 20 pixels above the baseline up to y = 10, so the number
				// reads upward through the bar, just right of its centre.
				pathVertical.moveTo((float) (x + (widthEachBar / 2) + 6),
						(float) (baseLine - 20));
				pathVertical.lineTo((float) (x + (widthEachBar / 2) + 6),
						(float) 10);
				canvas.drawTextOnPath(strNum, pathVertical, 0, 0, pntValue);
			}
		}

	}

}
