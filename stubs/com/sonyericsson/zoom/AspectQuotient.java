// Stand-in for the com.sonyericsson.zoom library, which no registry serves; written from the app's calls.
package com.sonyericsson.zoom;

/**
 * The image's aspect ratio over the view's. Above 1 the image is relatively wider, so at zoom 1 it
 * fills the view's width; below 1 it fills the view's height.
 */
public class AspectQuotient {
	private float mValue = 1f;

	void update(float viewWidth, float viewHeight, float imageWidth, float imageHeight) {
		if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0) {
			mValue = (imageWidth / imageHeight) / (viewWidth / viewHeight);
		}
	}

	/** The image's width, in view widths, at the given zoom. */
	float widthAt(float zoom) {
		return zoom * Math.min(1f, mValue);
	}

	/** The image's height, in view heights, at the given zoom. */
	float heightAt(float zoom) {
		return zoom / Math.max(1f, mValue);
	}
}
