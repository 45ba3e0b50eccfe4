// Stand-in for the com.sonyericsson.zoom library, which no registry serves; written from the app's calls.
package com.sonyericsson.zoom;

import java.util.Observable;

/**
 * What an ImageZoomView shows: the point of the image at the view's centre (pan, 0 to 1 on each
 * axis) and the zoom (1 fits the whole image to the view). A change reaches the observers when
 * notifyObservers() is called.
 */
public class ZoomState extends Observable {
	private float mPanX = 0.5f;
	private float mPanY = 0.5f;
	private float mZoom = 1f;

	public float getPanX() {
		return mPanX;
	}

	public float getPanY() {
		return mPanY;
	}

	public float getZoom() {
		return mZoom;
	}

	public void setPanX(float panX) {
		if (panX != mPanX) {
			mPanX = panX;
			setChanged();
		}
	}

	public void setPanY(float panY) {
		if (panY != mPanY) {
			mPanY = panY;
			setChanged();
		}
	}

	public void setZoom(float zoom) {
		if (zoom != mZoom) {
			mZoom = zoom;
			setChanged();
		}
	}
}
