/*
 * Draws a landscape bar chart of twelve values with a title, month labels and value labels. The
 * values, labels and title come from the starting Intent. GraphicsView finds the maximum value
 * once when it is built. On each draw it scales every bar to that maximum across the space left
 * between the top and bottom margins. The platform level picks between labels drawn vertically
 * along a path and plain text with dashed reference lines.
 */
package ilia.anrdAcunt.reportChart;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class ActChart extends Activity {
	/**
	 * Intent extra keys the caller must fill: a double array of values, a string array of labels
	 * and the chart title.
	 */
	public static final String CArrValues = "ArrValues";
	public static final String CArrLabels = "ArrLabels";
	public static final String CTitle = "Title"; 

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		double[] arrValues = getIntent().getDoubleArrayExtra(CArrValues);
		String[] arrLbls = getIntent().getStringArrayExtra(CArrLabels);
		String title = getIntent().getStringExtra(CTitle);
		
		setContentView(new GraphicsView(this, arrValues, arrLbls, title));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_chart, menu);
		return true;
	}

	public static class GraphicsView extends View {
		private double maxValue;

		private double[] arrValues;
		private String[] arrLbls;
		
		/**
		 * Pixels kept below the bars for the axis and the labels.
		 */
		private static final int CBottomMargin = 100;
		private static final int CNormalPenSize = 20;
		
		private static final int CPenOne = CNormalPenSize;
		private static final int CPenTwo = CNormalPenSize;
		private static final int CPenTitle = 25;
		private static final int CPenMonth = CNormalPenSize;

		private float widthEachBar;

		Paint barPaintBlue = new Paint();
		Paint barPaintGreen = new Paint();
		Paint[] arrPaint = {barPaintBlue, barPaintGreen};
		Paint valuePaint = new Paint();
		Paint axisPaint = new Paint();
		
		
		Paint pntTitle = new Paint();
		Paint pntMonth = new Paint();
		
		private Paint penDots = new Paint();
		private String chartTitle;
		
		private boolean bolSuppVerticalNum;
		private boolean bolSuppVerticalTxt;
		private Rect boundsTlt;
		/**
		 * Pixels kept above the bars for the title. On platforms below 11 it grows by 15 to make
		 * room for the reference-line value printed at that height.
		 */
		private int CTopMargin = 60;
		
		Path verticalTextPath; 
		
		public GraphicsView(Context context, double[] arrValues, String[] arrLbls, String title) {
			super(context);
			
			int SDKVersion = 0;
			
			try {
				SDKVersion = Build.VERSION.SDK_INT;
			}catch(Exception e) {}
			
			// From level 16, both month names and values are drawn vertically along a path. From
			// level 11 to 15, only values are vertical, month labels become bar numbers, and the
			// view uses a software layer. Below 11, neither is vertical and dashed reference lines
			// show the scale.
			if(SDKVersion >= 16) {
				verticalTextPath = new Path();
			
				bolSuppVerticalNum = true;
				bolSuppVerticalTxt = true;
			} else if(SDKVersion >= 11) { //compatibility with old devices
				verticalTextPath = new Path(); 
				
				bolSuppVerticalNum = true;
				bolSuppVerticalTxt = false;
				
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}else {
				bolSuppVerticalNum = false;
				bolSuppVerticalTxt = false;
				CTopMargin += 15;
			}
			
			this.chartTitle = title;
			this.arrValues = arrValues;
			
			// The array must hold at least one value, or this index throws. If every value is
			// negative, maxValue is negative and onDraw draws all bars at zero height.
			maxValue = arrValues[0];
			
			//find out the max value
			for(int i = 1; i < this.arrValues.length; i++) {
				if(this.arrValues[i] > maxValue)
					maxValue = this.arrValues[i];
			}
			
			this.arrLbls = arrLbls;
			
			valuePaint.setColor(Color.BLACK);
			valuePaint.setTextSize(CPenOne);
			valuePaint.setAntiAlias(true);

			pntMonth.setColor(Color.BLACK);
			pntMonth.setTextSize(CPenMonth);
			pntMonth.setAntiAlias(true);
			
			barPaintBlue.setColor(Color.rgb(0, 175, 243));
			barPaintBlue.setTextSize(CPenTwo);
			barPaintBlue.setAntiAlias(true);
			
			barPaintGreen.setColor(Color.rgb(127, 184, 137));
			barPaintGreen.setTextSize(CPenTwo);
			barPaintGreen.setAntiAlias(true);
			
			pntTitle.setColor(Color.BLACK);
			pntTitle.setTextSize(CPenTitle);
			pntTitle.setAntiAlias(true);
			
			axisPaint.setColor(Color.BLACK);
			
			penDots.setColor(Color.BLACK);
			penDots.setStyle(Paint.Style.STROKE);
			
			float[] intervals = new float[]{12.0f, 12.0f};
			
			penDots.setPathEffect(new DashPathEffect(intervals, 0)); 
			
			boundsTlt = new Rect();
			// The title is measured once here so onDraw can centre it. A null title throws at this
			// point.
			pntTitle.getTextBounds(chartTitle, 0, chartTitle.length(), boundsTlt);
		}

		@Override
		protected void onDraw(Canvas canvas) { 
			canvas.drawColor(AnrdAcuntConst.clLightCream);
			
			float penLocation;
			double penValue;
					
			canvas.drawText(chartTitle, (getWidth() - boundsTlt.width()) / 2, boundsTlt.height() + 12, pntTitle);
		
			//canvas size from the top to the bottom excluding margins
			float canvasLength = getHeight() - CTopMargin - CBottomMargin;
			
			float starting_point = 30;
			
			// Exactly twelve bars are drawn, so both arrays need at least twelve entries or the
			// loop throws.
			int intVals = 12; 
			
			// Integer division sets the slot width: a view 1230 px wide gives (1230-30)/12 = 100
			// px per slot, and the bar is 90 px wide.
			float barInterval = (float)((getWidth() - 30) / intVals);
			
			//10 is the margin between every two bars
			widthEachBar = barInterval - 10;
			
			for(int i = 0; i < intVals; i++){
				penValue = arrValues[i];
				
				// Bar height is proportional to the maximum. With a view 560 px high, margins of
				// 60 and 100 leave 400 px, so a value of 50 against a maximum of 200 becomes 100
				// px.
				penLocation = maxValue > 0 ? (float)((canvasLength * penValue) / maxValue) : 0;
				
				// Bars alternate between blue and green.
				Paint barPaint = arrPaint[i % 2];

				String strMonth = arrLbls[i];
				String strValue = StrPross.addSeparators(penValue);
				
				String strPenValueInt = Integer.toString(i + 1);
				
				myDrawRect(starting_point, penLocation, canvas, barPaint, strMonth,
							strValue, strPenValueInt, arrValues[i]);
				
				starting_point += barInterval;
			}

			// The axis is a 3 px band sitting on the bottom margin line.
			canvas.drawRect(0, getHeight() - 100 - 1, getWidth(), getHeight() - 100 + 2, axisPaint);
			
			if(bolSuppVerticalNum == false) { //show value beside the axis
				if(maxValue > 0.0) {
					valuePaint.setColor(Color.BLACK);
					
					canvas.drawLine(0, CTopMargin - 1, getWidth(),
							CTopMargin - 1, penDots);
					canvas.drawText(StrPross.addSeparators(maxValue), 5, CTopMargin, valuePaint);
				
					double middle_point_value = (double)maxValue / 2;
					
					
					// Integer division halves the plot height. At height 560 with top margin 75,
					// (560-75-100)/2 = 192, and adding 74 puts the midpoint line at y = 266.
					float y = ((getHeight() - CTopMargin - CBottomMargin) / 2) + 
							(float)(CTopMargin - 1);
					canvas.drawLine(0,y, getWidth(), y, penDots);
					canvas.drawText(StrPross.addSeparators(middle_point_value), 5, y - 1, valuePaint);
				}
			}
		}

		/**
		 * penLoc is the bar height in pixels measured up from the axis. actualValue is the raw
		 * value, used only to pick the label colour.
		 */
		private void myDrawRect(float starting_point, double penLoc, Canvas canvas, Paint barPaint,
								String month, String intPenVal, String strPenValueInt, double actualValue) {
			float y = getHeight() - CBottomMargin;
			float toWidth = starting_point + widthEachBar;
			float penValue = (float)penLoc;
			
			float toVertical = y - penValue;
			
			// A bar is drawn only when its height is positive. Zero and negative values leave the
			// slot empty, but their labels below are still drawn.
			if(toVertical < y)
				canvas.drawRect(starting_point, toVertical, toWidth, y, barPaint); 
			
				//negative values are written in red
				if(actualValue < 0) {
					// These paints are shared by every bar, so the colour must be set again on
					// each call or it would carry over from the previous bar.
					pntMonth.setColor(Color.RED);
					valuePaint.setColor(Color.RED);
				}else {
					pntMonth.setColor(Color.BLACK);
					valuePaint.setColor(Color.BLACK);
				}
				
				if(bolSuppVerticalTxt) {
					verticalTextPath.reset();
					// The month name runs down from just below the axis to the bottom edge,
					// centred under the bar.
					verticalTextPath.moveTo((widthEachBar / 2f) + starting_point - 3, y + 5);
					verticalTextPath.lineTo((widthEachBar / 2f) + starting_point - 3, getHeight());
					canvas.drawTextOnPath(month, verticalTextPath, 0, 0, pntMonth);
				}else {
					// Without vertical text, the bar's 1-based position is printed instead of the
					// month name.
					canvas.drawText(strPenValueInt, (widthEachBar / 2f) + starting_point - 10,
									y + 25, pntMonth);
				}
				
				if(bolSuppVerticalNum) {
					verticalTextPath.reset();
					// The path runs from 20 px above the axis up to y = 10, so the value reads
					// from bottom to top over the bar.
					verticalTextPath.moveTo((widthEachBar / 2f) + starting_point + 6, y - 20);
					verticalTextPath.lineTo(starting_point + (widthEachBar / 2f) + 6, 10);
					canvas.drawTextOnPath(intPenVal, verticalTextPath, 0, 0, valuePaint);
				}
		}
	}

}
