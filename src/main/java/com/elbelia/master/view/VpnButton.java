/*
 * Square circular VPN toggle drawn in layers: an outer disc, an inner disc at 0.8 of the radius, a
 * status icon, then a status ring. While the status is CONNECTING the ring is a spinning arc
 * driven by progress, startAngle and sweep. These persist between frames, advance once per onDraw,
 * and keep animating because onDraw calls invalidate. setVpnStatus changes the status, reports old
 * and new values to the listener and requests a redraw.
 */
package com.elbelia.master.view;

import static java.util.Objects.requireNonNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.blacklist.res.VpnButtonColors;

import app.vpn.core.api.VpnConnection.ConnectionState;

import kotlin.LazyKt;
import kotlin.math.MathKt;
import timber.log.Timber;
import unnamed.VpnButtonIconProvider;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VpnButton extends View {

	public static final int connectingColor = Color.parseColor("#1067FF");
	public static final int connectedColor = Color.parseColor("#1DD632");

	/**
	 * Lazy caches each icon after its first getValue, which onDraw triggers.
	 */
	public final Lazy notConnectedDrawable = LazyKt.lazy(new VpnButtonIconProvider(1, this));
	public final Lazy connectedDrawable = LazyKt.lazy(new VpnButtonIconProvider(0, this));
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Position in the spinner cycle, reset to 0 once it passes 1; like startAngle and sweep it
	 * keeps its value when the status leaves CONNECTING, so a later CONNECTING resumes mid-cycle.
	 */
	public float progress;
	/**
	 * drawArc start angle in degrees; -90 is the top of the circle.
	 */
	public float arcAngle;
	public float startAngle;  //起始角度
	public float sweepAngle; //扫过角度
	/**
	 * Arc length as a fraction of a turn; sweepAngle is this times 360.
	 */
	public float sweep; //扫过角度

	public ConnectionState vpnStatus = ConnectionState.NOT_CONNECTED;
	public Function2<? super ConnectionState, ? super ConnectionState, Unit> vpnStatusListener;

	public VpnButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = 0;
		int height = 0;

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// EXACTLY takes the spec size minus left and end margins, floored at 0: 400 with 16 and 16
		// gives 368.
		if (widthMode == MeasureSpec.EXACTLY) {
			final ViewGroup.LayoutParams params = getLayoutParams();
			final int parentWidth = widthSize - (params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).leftMargin : 0);
			final int desired = parentWidth - (getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).getMarginEnd() : 0);
			width = desired <= 0 ? 0 : desired;
		} else if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
			// Otherwise 200dp, but never more than an AT_MOST spec allows.
			width = widthMode == MeasureSpec.UNSPECIFIED ? dpToPx(this, 200F) : Math.min(dpToPx(this, 200F), widthSize);
		}

		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			final ViewGroup.LayoutParams params = getLayoutParams();
			final int parentHeight = heightSize - (params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0);
			final int desired = parentHeight - (getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0);
			height = desired <= 0 ? 0 : desired;
		} else if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
			height = heightMode == MeasureSpec.UNSPECIFIED ? dpToPx(this, 200F) : Math.min(dpToPx(this, 200F), heightSize);
		}

		// Each side is raised to its suggested minimum and the smaller one sizes both, so 368 by
		// 600 measures 368 by 368.
		final int dimension = Math.min(Math.max(getSuggestedMinimumWidth(), width), Math.max(getSuggestedMinimumHeight(), height));
		setMeasuredDimension(dimension, dimension);
	}

	/**
	 * Rounds the density-scaled value: 200 dp at density 2.0 gives 400 px, 3 dp at 2.75 gives 8.
	 */
	public static final int dpToPx(final VpnButton button, final float value) {
		return MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, button.getContext().getResources().getDisplayMetrics()));
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// Radius uses the full view size, the centre the padded area; they line up when opposite
		// paddings are equal.
		float radius = Math.min(getWidth(), getHeight()) / 2.0F; //半径
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0F; //圆心x
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0F; //圆心y

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(VpnButtonColors.vpn_button_out));
		canvas.drawCircle(cx, cy, radius, paint);

		paint.setColor(getResources().getColor(VpnButtonColors.vpn_button_center));
		canvas.drawCircle(cx, cy, 0.8F * radius, paint);

		// Icon width is 0.6 of the radius with height kept to the drawable's aspect ratio: radius
		// 200 and a 48x64 drawable give 120 by 160.
		final float scale = 0.30F; //按钮和边框的比例
		final Drawable drawable;
		if (vpnStatus == ConnectionState.CONNECTED) {
			final float iconWidth = 2 * radius * scale;
			final float iconHeight = (iconWidth * getConnectedDrawable().getIntrinsicHeight()) / getConnectedDrawable().getIntrinsicWidth();

			getConnectedDrawable().setBounds(MathKt.roundToInt(cx - iconWidth / 2), MathKt.roundToInt(cy - iconHeight / 2), MathKt.roundToInt(cx + iconWidth / 2), MathKt.roundToInt(cy + iconHeight / 2));
			drawable = getConnectedDrawable();
		} else {
			final float iconWidth = 2 * radius * scale;
			final float iconHeight = (iconWidth * getNotConnectedDrawable().getIntrinsicHeight()) / getNotConnectedDrawable().getIntrinsicWidth();

			getNotConnectedDrawable().setBounds(MathKt.roundToInt(cx - iconWidth / 2), MathKt.roundToInt(cy - iconHeight / 2), MathKt.roundToInt(cx + iconWidth / 2), MathKt.roundToInt(cy + iconHeight / 2));
			drawable = getNotConnectedDrawable();
		}
		drawable.draw(canvas);

		// Only this branch calls invalidate, so redrawing continues while CONNECTING and stops
		// after the status changes.
		if (vpnStatus == ConnectionState.CONNECTING) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(connectingColor);
			paint.setStrokeWidth(dpToPx(this, 3));
			// The ring sits at 0.7 of the radius, inside the inner disc.
			radius *= 0.7F;
			progress += getSpeed();
			// After a full cycle all animation values restart from zero.
			if (progress > 1F) {
				progress = 0F;
				startAngle = 0F;
				sweepAngle = 0F;
				sweep = 0F;
			}

			// The head holds at the top for the first twelfth of the cycle, then turns; at 60 Hz
			// that is about 6 still frames and 69 moving ones, close to one full turn.
			startAngle = progress <= 0.083333336F ? 0F : startAngle + getStartAngleSpeed();
			arcAngle = startAngle * 360F - 90F;
			// Sweep grows below 0.3, holds up to 0.7 and shrinks after; at 60 Hz about 22 frames
			// grow it to roughly 0.32, near 115 degrees.
			if (progress < 0.3F) {
				sweep += getSweepSpeed();
			} else if (progress > 0.7F) {
				sweep -= getSweepSpeed();
			}
			sweepAngle = sweep * 360F;
			canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, arcAngle, sweepAngle, false, paint);
			invalidate();
		} else if (vpnStatus == ConnectionState.CONNECTED) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(connectedColor);
			paint.setStrokeWidth(dpToPx(this, 3));
			radius *= 0.7F;
			canvas.drawCircle(cx, cy, radius, paint);
		}
	}

	@NonNull
	@SuppressLint("UseCompatLoadingForDrawables")
	public static final Drawable loadDrawable(final VpnButton button, @DrawableRes int drawableRes) {
		final Resources resources = button.getResources();

		return requireNonNull(resources.getDrawable(drawableRes, button.getContext().getTheme()));
	}

	@NonNull
	private Drawable getNotConnectedDrawable() {
		return (Drawable) notConnectedDrawable.getValue();
	}

	@NonNull
	private Drawable getConnectedDrawable() {
		return (Drawable) connectedDrawable.getValue();
	}

	/*
	 * 计算速度
	 */
	private float getSpeed() {
		// Needs the view to be attached; getDisplay() is null otherwise.
		// Progress per frame is scaled to the refresh rate so a cycle takes about 1.25 s; at 60 Hz
		// that is 0.0133 per frame over 75 frames.
		return 0.8F / getDisplay().getRefreshRate();
	}

	/**
	 * 弧起始旋转角度变化速度
	 */
	private float getStartAngleSpeed() {
		// At 60 Hz this is about 0.0144 of a turn per frame, a twelfth faster than progress.
		return getSpeed() * 1.0833334F;
	}

	/**
	 * 弧变化长度变化速度
	 */
	private float getSweepSpeed() {
		return getStartAngleSpeed();
	}

	@SuppressLint("CheckResult")
	public final void setVpnStatus(@NonNull ConnectionState value) {

		Timber.d("vpnStatus = " + value);

		// Repeated statuses are ignored, so the listener hears only real changes, and it runs
		// before the redraw request.
		if (vpnStatus != value) {
			final ConnectionState oldValue = vpnStatus;
			vpnStatus = value;
			if (vpnStatusListener != null)
				vpnStatusListener.invoke(oldValue, value);
			invalidate();
		}
	}

	public final void setVpnStatusListener(final Function2<? super ConnectionState, ? super ConnectionState, Unit> vpnStatusListener) {
		this.vpnStatusListener = vpnStatusListener;
		// A new listener is called at once with (current, current) to sync with the present
		// status; null just clears it.
		if (vpnStatusListener != null) {
			vpnStatusListener.invoke(vpnStatus, vpnStatus);
		}
	}

	public final ConnectionState getVpnStatus() {
		return vpnStatus;
	}

	public final Function2<ConnectionState, ConnectionState, Unit> getVpnStatusListener() {
		return (Function2<ConnectionState, ConnectionState, Unit>) vpnStatusListener;
	}
}
