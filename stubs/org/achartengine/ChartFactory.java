/*
 * Stand-in for AChartEngine's ChartFactory, which no registry here serves: written from
 * LevelMeterActivity's calls, with only the line chart that it builds.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		// No series-count check, unlike AChartEngine.
		return new GraphicalView(context, dataset, renderer);
	}
}
