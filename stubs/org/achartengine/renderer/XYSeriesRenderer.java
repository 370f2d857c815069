/*
 * Stand-in for AChartEngine's XYSeriesRenderer: the colour and width of one series' line.
 */
package org.achartengine.renderer;

public class XYSeriesRenderer {
	/**
	 * 0 here; AChartEngine: blue.
	 */
	private int mColor;
	private float mLineWidth = 1;

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		mColor = color;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public void setLineWidth(float lineWidth) {
		mLineWidth = lineWidth;
	}
}
