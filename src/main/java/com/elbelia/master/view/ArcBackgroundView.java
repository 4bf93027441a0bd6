/*
 * Frame layout that paints a white cap behind its children: the top of a circle three view widths
 * across, centred horizontally, touching the top edge mid-view and dipping toward the sides, with
 * the measured height grown by that dip.
 */
package com.elbelia.master.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.math.MathKt;
import timber.log.Timber;

public final class ArcBackgroundView extends FrameLayout {

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path path = new Path();
	public final RectF bounds = new RectF();
	public float arcOffset;

	{
		paint.setColor(Color.WHITE);
		setWillNotDraw(false);
	}

	public ArcBackgroundView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		setWillNotDraw(false);
	}

	private static float square(final float a) {
		return a * a;
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final float w = getMeasuredWidth();

		bounds.set(-w, 0F, 2 * w, 3 * w);

		final float a = w / 2F;
		final float c = w * 1.5F;
		final float b = (float) Math.sqrt(square(c) - square(a));

		Timber.d("a= " + a + ", b=" + b + ", c=" + c);

		// The dip at the side edges, a=w/2 from centre: w=1000 gives b≈1414 and arcOffset≈86 px.
		arcOffset = c - b;

		setMeasuredDimension(getMeasuredWidth(), MathKt.roundToInt(getMeasuredHeight() + arcOffset));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		path.moveTo(0F, 0F);
		// forceMoveTo starts at the circle's leftmost point; close joins both ends across its
		// centre.
		path.arcTo(bounds, -180F, 180F, true);
		path.close();

		canvas.drawPath(path, paint);
	}

}
