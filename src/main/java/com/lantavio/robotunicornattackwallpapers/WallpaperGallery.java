package com.lantavio.robotunicornattackwallpapers;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * The main screen's gallery. In 3D mode the side items are turned about the vertical axis, the
 * further from the gallery's centre the more; otherwise it is a plain Gallery.
 */
public class WallpaperGallery extends Gallery {

	private static final float MAX_ROTATION = 60f;

	private final Camera mCamera = new Camera();

	public WallpaperGallery(Context context, boolean is3DModeEnabled) {
		super(context);
		setStaticTransformationsEnabled(is3DModeEnabled);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		float centre = getWidth() / 2f;
		float offset = (child.getLeft() + child.getWidth() / 2f - centre) / centre;
		float halfWidth = child.getWidth() / 2f;
		float halfHeight = child.getHeight() / 2f;
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		mCamera.save();
		mCamera.rotateY(-Math.max(-1f, Math.min(1f, offset)) * MAX_ROTATION);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		// The turn is about the child's own centre.
		matrix.preTranslate(-halfWidth, -halfHeight);
		matrix.postTranslate(halfWidth, halfHeight);
		return true;
	}
}
