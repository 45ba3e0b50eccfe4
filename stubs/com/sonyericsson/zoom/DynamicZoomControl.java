// Stand-in for the com.sonyericsson.zoom library, which no registry serves; written from the app's calls.
package com.sonyericsson.zoom;

/**
 * Zooms and pans a ZoomState, keeping the zoom between 1 and MAX_ZOOM and the view's centre over
 * the image, so that the image cannot be lost from view.
 */
public class DynamicZoomControl {
	private static final float MAX_ZOOM = 16f;

	private final ZoomState mState = new ZoomState();
	private AspectQuotient mAspectQuotient = new AspectQuotient();

	public ZoomState getZoomState() {
		return mState;
	}

	public void setAspectQuotient(AspectQuotient aspectQuotient) {
		mAspectQuotient = aspectQuotient;
	}

	/**
	 * Zooms by factor about the point (x, y), given in fractions of the view's width and height,
	 * so that the part of the image under that point stays there.
	 */
	public void zoom(float factor, float x, float y) {
		float oldWidth = mAspectQuotient.widthAt(mState.getZoom());
		float oldHeight = mAspectQuotient.heightAt(mState.getZoom());
		mState.setZoom(limit(mState.getZoom() * factor, 1f, MAX_ZOOM));
		float width = mAspectQuotient.widthAt(mState.getZoom());
		float height = mAspectQuotient.heightAt(mState.getZoom());
		setPan(mState.getPanX() + (x - 0.5f) * (1 / oldWidth - 1 / width),
				mState.getPanY() + (y - 0.5f) * (1 / oldHeight - 1 / height));
	}

	/** Moves the image by dx and dy, in fractions of the view's width and height. */
	public void pan(float dx, float dy) {
		setPan(mState.getPanX() - dx / mAspectQuotient.widthAt(mState.getZoom()),
				mState.getPanY() - dy / mAspectQuotient.heightAt(mState.getZoom()));
	}

	private void setPan(float panX, float panY) {
		mState.setPanX(limit(panX, 0f, 1f));
		mState.setPanY(limit(panY, 0f, 1f));
		mState.notifyObservers();
	}

	private static float limit(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
