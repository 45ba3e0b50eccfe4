// Stand-in for the com.sonyericsson.zoom library, which no registry serves; written from the app's calls.
package com.sonyericsson.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A finger that moves pans the image. A finger held still for the long-press time enters zoom
 * mode, where moving it up zooms in and moving it down zooms out about the pressed point. Lifting
 * the finger leaves zoom mode.
 */
public class LongPressZoomListener implements View.OnTouchListener {
	/** The zoom factor for a move of one whole view height. */
	private static final float ZOOM_PER_VIEW_HEIGHT = 20f;

	private enum Mode { UNDECIDED, PAN, ZOOM }

	private final int mTouchSlop;
	private DynamicZoomControl mZoomControl;
	private Mode mMode = Mode.UNDECIDED;
	private float mDownX, mDownY, mX, mY;

	private final Runnable mLongPress = new Runnable() {
		public void run() {
			mMode = Mode.ZOOM;
		}
	};

	public LongPressZoomListener(Context context) {
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setZoomControl(DynamicZoomControl zoomControl) {
		mZoomControl = zoomControl;
	}

	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mX = x;
			mDownY = mY = y;
			mMode = Mode.UNDECIDED;
			v.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMode == Mode.UNDECIDED && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
				v.removeCallbacks(mLongPress);
				mMode = Mode.PAN;
			}
			if (mMode == Mode.PAN) {
				mZoomControl.pan((x - mX) / v.getWidth(), (y - mY) / v.getHeight());
			} else if (mMode == Mode.ZOOM) {
				mZoomControl.zoom((float) Math.pow(ZOOM_PER_VIEW_HEIGHT, (mY - y) / v.getHeight()),
						mDownX / v.getWidth(), mDownY / v.getHeight());
			} else {
				break;
			}
			mX = x;
			mY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.removeCallbacks(mLongPress);
			mMode = Mode.UNDECIDED;
			break;
		}
		return true;
	}
}
