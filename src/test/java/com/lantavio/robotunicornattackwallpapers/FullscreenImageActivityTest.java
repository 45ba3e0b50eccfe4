/*
 * Robolectric tests of the full-screen viewers. Each test opens a viewer on an image number passed
 * under KEY_IMAGE_TO_SHOW. It then compares the drawn centre pixel with the drawable's own colour,
 * or reads the viewer's ZoomState through its private mZoomControl field while feeding synthetic
 * touches or menu clicks to check panning, long-press zoom and reset.
 */
package com.lantavio.robotunicornattackwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ZoomState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics makes drawing onto a Canvas produce real pixels, which centrePixel and colourOf
 * depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FullscreenImageActivityTest {

	/** The placeholder images are solid, one colour each. */
	static int colourOf(int drawable) {
		// Because each image is one solid colour, pixel (0, 0) stands for the whole image.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
				.getPixel(0, 0);
	}

	private static Intent showing(Class<? extends Activity> viewer, int image) {
		return new Intent(RuntimeEnvironment.getApplication(), viewer)
				.putExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, image);
	}

	private static ActivityController<FullscreenImageActivity> open(int image) {
		// setup() takes the activity through create, start and resume, so the view is laid out and
		// the first toast has been shown.
		return Robolectric.buildActivity(FullscreenImageActivity.class, showing(FullscreenImageActivity.class, image))
				.setup();
	}

	private static ZoomState zoomState(Activity activity) {
		// Read by field name, so renaming the activity's mZoomControl field breaks every zoom
		// test.
		DynamicZoomControl control = ReflectionHelpers.getField(activity, "mZoomControl");
		return control.getZoomState();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static int centrePixel(View view) {
		// The view must already have a nonzero size, because createBitmap rejects a zero width or
		// height.
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	@Test
	public void viewerShowsTheImageCentredAndRecyclesItOnClose() {
		ActivityController<FullscreenImageActivity> controller = open(3);
		Activity activity = controller.get();
		View view = activity.findViewById(R.id.zoomview);

		assertEquals(colourOf(R.drawable.main_3), centrePixel(view));
		// A pan of 0.5 puts the image's centre at the view's centre.
		assertEquals(0.5f, zoomState(activity).getPanX(), 0f);
		assertEquals(1f, zoomState(activity).getZoom(), 0f);
		assertEquals("Long-press with one finger to zoom.", ShadowToast.getTextOfLatestToast());

		// The bitmap is taken before destroy, because the check is that closing the viewer
		// recycles it.
		Bitmap bitmap = ReflectionHelpers.getField(activity, "mBitmap");
		controller.pause().stop().destroy();
		assertTrue(bitmap.isRecycled());
	}

	@Test
	public void anUnknownImageNumberShowsNothing() {
		View view = open(99).get().findViewById(R.id.zoomview);

		// When nothing is drawn, the fresh ARGB_8888 bitmap keeps its zero, fully transparent
		// pixel.
		assertEquals(0, centrePixel(view));
	}

	@Test
	public void dragPansWithinTheImageAndResetZoomCentresIt() {
		Activity activity = open(3).get();
		View view = activity.findViewById(R.id.zoomview);
		ZoomState state = zoomState(activity);

		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		touch(view, MotionEvent.ACTION_MOVE, 120, 100);
		// This second move is 40 px from the down point, which passes the touch slop and turns the
		// gesture into a pan. Dragging right lowers panX, because pan subtracts dx divided by the
		// image width.
		touch(view, MotionEvent.ACTION_MOVE, 140, 100);
		assertTrue(state.getPanX() < 0.5f);
		assertEquals(0.5f, state.getPanY(), 0f);
		// A drag of ten view widths would push the pan far below 0, but setPan clamps it to 0.
		touch(view, MotionEvent.ACTION_MOVE, 100 + 10 * view.getWidth(), 100);
		assertEquals(0f, state.getPanX(), 0f);
		touch(view, MotionEvent.ACTION_UP, 100 + 10 * view.getWidth(), 100);

		// The assertions that follow expect menu item 0 to put the pan back to 0.5 and the zoom
		// back to 1.
		shadowOf(activity).clickMenuItem(0);
		assertEquals(0.5f, state.getPanX(), 0f);
		assertEquals(1f, state.getZoom(), 0f);
	}

	@Test
	public void longPressThenDragUpZoomsInAboutThePressedPoint() {
		Activity activity = open(3).get();
		View view = activity.findViewById(R.id.zoomview);
		ZoomState state = zoomState(activity);
		float x = view.getWidth() * 0.75f;
		float y = view.getHeight() * 0.25f;

		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// Idling just past the long-press timeout runs the posted runnable, which switches the
		// listener to zoom mode before any move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
		// Moving up a quarter of the view height zooms by 20^0.25 ≈ 2.11 about the point (0.75,
		// 0.25). That changes panX by (0.75 − 0.5)·(1/oldWidth − 1/width), which is greater than
		// 0, and panY by a negative amount.
		touch(view, MotionEvent.ACTION_MOVE, x, y - view.getHeight() / 4f);
		assertTrue(state.getZoom() > 1f);
		assertTrue(state.getPanX() > 0.5f);
		assertTrue(state.getPanY() < 0.5f);

		// Measured from the last y, this move is 1.25 view heights down, so the factor is 20^−1.25
		// ≈ 0.024. 2.11 × 0.024 ≈ 0.05, which is clamped up to the minimum zoom of 1.
		touch(view, MotionEvent.ACTION_MOVE, x, y + view.getHeight());
		assertEquals(1f, state.getZoom(), 0f);
		touch(view, MotionEvent.ACTION_UP, x, y + view.getHeight());
	}

	@Test
	public void legacyViewerShowsTheImage() {
		Activity activity = Robolectric.buildActivity(FullscreenImageActivityLegacyMode.class,
				showing(FullscreenImageActivityLegacyMode.class, 4)).setup().get();

		// The legacy viewer is expected to put a single ImageView holding a BitmapDrawable
		// directly under the content root.
		ImageView view = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(colourOf(R.drawable.main_4), ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
	}
}
