/*
 * Stand-in for AChartEngine's XYSeries: a list of (x, y) points that keeps its largest
 * values for scaling.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
	private final List<double[]> mPoints = new ArrayList<double[]>();
	private double mMaxX = -Double.MAX_VALUE;
	private double mMaxY = -Double.MAX_VALUE;

	/** The title would name the series in a legend, which this stand-in does not draw. */
	public XYSeries(String title) {
	}

	public synchronized void add(double x, double y) {
		mPoints.add(new double[] {x, y});
		mMaxX = Math.max(mMaxX, x);
		mMaxY = Math.max(mMaxY, y);
	}

	public synchronized int getItemCount() {
		return mPoints.size();
	}

	public synchronized double getX(int index) {
		return mPoints.get(index)[0];
	}

	public synchronized double getY(int index) {
		return mPoints.get(index)[1];
	}

	public synchronized double getMaxX() {
		return mMaxX;
	}

	public synchronized double getMaxY() {
		return mMaxY;
	}
}
