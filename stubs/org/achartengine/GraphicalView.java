/*
 * Stand-in for AChartEngine's GraphicalView: draws the line chart that ChartFactory builds, its
 * background and margins, title, axis titles and each series scaled from the axes' minimums to
 * the largest values that it holds.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends android.view.View {
	private final XYMultipleSeriesDataset mDataset;
	private final XYMultipleSeriesRenderer mRenderer;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
	}

	/** Redraws the chart with the series' current points. */
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float titleSize = mRenderer.getChartTitleTextSize();
		float axisSize = mRenderer.getAxisTitleTextSize();
		Rect plot = new Rect((int) (axisSize * 2), (int) (titleSize * 2),
				getWidth() - (int) axisSize, getHeight() - (int) (axisSize * 2));
		canvas.drawColor(mRenderer.getMarginsColor());
		mPaint.setStyle(Paint.Style.FILL);
		if (mRenderer.isApplyBackgroundColor()) {
			mPaint.setColor(mRenderer.getBackgroundColor());
			canvas.drawRect(plot, mPaint);
		}
		mPaint.setColor(mRenderer.getLabelsColor());
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(titleSize);
		canvas.drawText(mRenderer.getChartTitle(), getWidth() / 2f, titleSize * 1.5f, mPaint);
		mPaint.setTextSize(axisSize);
		canvas.drawText(mRenderer.getXTitle(), plot.exactCenterX(), getHeight() - axisSize / 2,
				mPaint);
		canvas.save();
		canvas.rotate(-90, axisSize, plot.exactCenterY());
		canvas.drawText(mRenderer.getYTitle(), axisSize, plot.exactCenterY(), mPaint);
		canvas.restore();
		// Axes are plain lines, without the labels and legend AChartEngine draws by default.
		canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, mPaint);
		canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, mPaint);

		canvas.clipRect(plot);
		mPaint.setStyle(Paint.Style.STROKE);
		for (int i = 0; i < mDataset.getSeriesCount(); i++) {
			XYSeries series = mDataset.getSeriesAt(i);
			XYSeriesRenderer seriesRenderer = mRenderer.getSeriesRendererAt(i);
			mPaint.setColor(seriesRenderer.getColor());
			mPaint.setStrokeWidth(seriesRenderer.getLineWidth());
			double minX = mRenderer.getXAxisMin();
			double minY = mRenderer.getYAxisMin();
			// Each series is scaled alone, from the renderer's minimums to its own maximums with a
			// span of at least 1; AChartEngine fits all series of a chart to one shared axis
			// range.
			double spanX = Math.max(series.getMaxX() - minX, 1);
			double spanY = Math.max(series.getMaxY() - minY, 1);
			Path line = new Path();
			for (int k = 0; k < series.getItemCount(); k++) {
				float x = (float) (plot.left + (series.getX(k) - minX) / spanX * plot.width());
				float y = (float) (plot.bottom - (series.getY(k) - minY) / spanY * plot.height());
				if (k == 0) {
					line.moveTo(x, y);
				} else {
					line.lineTo(x, y);
				}
			}
			canvas.drawPath(line, mPaint);
		}
	}
}
