/*
 * Draws a green bar from the left edge whose width is the view's width times the last level set;
 * setLevel stores the level and invalidates, so onDraw repaints with it.
 */
package com.cyveria.decible.levelmeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal level bar: a level of 1.0 fills the view's width.
 */
public class BarLevelDrawable extends View {
	private final Paint mPaint = new Paint();
	float mLevel;

	public BarLevelDrawable(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.GREEN);
	}

	public void setLevel(float level) {
		mLevel = level;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A level of 0.5 on a view 200 px wide fills 0 to 100 px over the full height.
		canvas.drawRect(0, 0, getWidth() * mLevel, getHeight(), mPaint);
	}
}
