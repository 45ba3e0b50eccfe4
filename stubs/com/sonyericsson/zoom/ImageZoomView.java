// Stand-in for the com.sonyericsson.zoom library, which no registry serves; written from the app's calls.
package com.sonyericsson.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws the part of a bitmap that its ZoomState shows, scaled to the view, and redraws whenever
 * the state notifies its observers.
 */
public class ImageZoomView extends View implements Observer {
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final RectF mDestination = new RectF();
	private final AspectQuotient mAspectQuotient = new AspectQuotient();
	private Bitmap mBitmap;
	private ZoomState mState;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		updateAspectQuotient();
		invalidate();
	}

	public void setZoomState(ZoomState state) {
		mState = state;
		mState.addObserver(this);
		invalidate();
	}

	public AspectQuotient getAspectQuotient() {
		return mAspectQuotient;
	}

	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateAspectQuotient();
	}

	private void updateAspectQuotient() {
		if (mBitmap != null) {
			mAspectQuotient.update(getWidth(), getHeight(), mBitmap.getWidth(), mBitmap.getHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null || mState == null) return;
		float width = mAspectQuotient.widthAt(mState.getZoom()) * getWidth();
		float height = mAspectQuotient.heightAt(mState.getZoom()) * getHeight();
		// The pan point of the image lands on the view's centre.
		mDestination.left = getWidth() / 2f - mState.getPanX() * width;
		mDestination.top = getHeight() / 2f - mState.getPanY() * height;
		mDestination.right = mDestination.left + width;
		mDestination.bottom = mDestination.top + height;
		canvas.drawBitmap(mBitmap, null, mDestination, mPaint);
	}
}
