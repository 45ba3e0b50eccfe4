/*
 * Robolectric tests of the main screen, each starting from StartTest.launch(). They open the
 * set-as-wallpaper confirm dialog from its button or from a gallery long-press, press its buttons,
 * and check the vibration, toast and started intent. They also run the wallpaper setters, open the
 * zoom viewer from the menu, and check the welcome and how-to dialogs. Dialog and click work is
 * posted to the main looper, so the helpers idle it before reading results.
 */
package com.lantavio.robotunicornattackwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	private static AlertDialog confirmDialog() {
		// Idling first lets a posted show run, so the latest dialog is the one the click just
		// opened.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click lets the button handler's posted work, such as the toast and
		// startActivity, finish before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long vibration() {
		Context app = RuntimeEnvironment.getApplication();
		// The shadow vibrator records the length, in milliseconds, of the last vibration
		// requested.
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void yesSetsTheSelectedImageAsWallpaper() throws Exception {
		Activity activity = StartTest.launch();
		activity.findViewById(R.id.set_as_wallpaper).performClick();
		AlertDialog dialog = confirmDialog();
		assertEquals(activity.getString(R.string.wallpaper_dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.wallpaper_dialog_message), shadowOf(dialog).getMessage());

		press(dialog, DialogInterface.BUTTON_POSITIVE);

		assertEquals(50, vibration());
		assertEquals(activity.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());
		// The launcher selects position 1, and the image number passed on is that position plus
		// one, 2.
		assertEquals(2, started.getIntExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, 0));

		Activity setter = Robolectric.buildActivity(SetWallpaperActivity.class, started).setup().get();
		// This passes only if the setter set the wallpaper from resource main_2, not from a
		// decoded bitmap.
		assertTrue(WallpaperManager.getInstance(setter).hasResourceWallpaper(R.drawable.main_2));
		setter.findViewById(R.id.back).performClick();
		assertTrue(setter.isFinishing());
	}

	@Test
	public void legacySetterSetsTheImagesBitmap() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetWallpaperActivityLegacy.class)
				.putExtra(SetWallpaperActivityLegacy.KEY_IMAGE_TO_SET, 7);

		Activity setter = Robolectric.buildActivity(SetWallpaperActivityLegacy.class, intent).setup().get();

		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(setter)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The legacy setter sets a bitmap instead, so its pixel is compared with the colour of
		// main_7.
		assertEquals(FullscreenImageActivityTest.colourOf(R.drawable.main_7), wallpaper.getPixel(0, 0));
	}

	@Test
	public void noCancelsAndStartsNothing() throws Exception {
		Activity activity = StartTest.launch();
		activity.findViewById(R.id.set_as_wallpaper).performClick();

		press(confirmDialog(), DialogInterface.BUTTON_NEGATIVE);

		assertEquals(activity.getString(R.string.toast_cancel), ShadowToast.getTextOfLatestToast());
		// With no new dialog created, confirmDialog() returns the same dialog, and the cancel must
		// have dismissed it.
		assertFalse(confirmDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void longPressOnAGalleryItemOpensTheConfirmDialog() throws Exception {
		Gallery gallery = StartTest.gallery(StartTest.launch());

		// Calling the listener directly with position 1 avoids having to simulate a real long
		// touch on the gallery.
		gallery.getOnItemLongClickListener().onItemLongClick(gallery, gallery.getSelectedView(), 1, 1);

		assertTrue(confirmDialog().isShowing());
	}

	@Test
	public void choosingAnotherItemChangesTheImagePassedOn() throws Exception {
		Activity activity = StartTest.launch();
		StartTest.gallery(activity).setSelection(4);
		// Idling lets the gallery deliver its selection callback, so the activity records position
		// 4, passed on as image 5.
		shadowOf(Looper.getMainLooper()).idle();

		shadowOf(activity).clickMenuItem(R.id.menuZoom);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(5, started.getIntExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, 0));
	}

	@Test
	public void menuZoomOpensTheViewerOnTheSelectedImage() throws Exception {
		Activity activity = StartTest.launch();

		shadowOf(activity).clickMenuItem(R.id.menuZoom);

		assertEquals(50, vibration());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullscreenImageActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, 0));
	}

	private static void assertShowsTextAndClosesOnConfirm(Dialog dialog, int layoutRoot, String text) {
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(layoutRoot));
		String shown = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
		assertTrue(shown, shown.contains(text));
		// The confirm button must dismiss the dialog, not just hide its content.
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void welcomeDialogShowsOnTheFirstStartOnly() throws Exception {
		StartTest.launch();
		Dialog welcome = ShadowDialog.getLatestDialog();
		assertShowsTextAndClosesOnConfirm(welcome, R.id.layout_root, "Thanks for choosing this app!");

		// The second launch runs within the same test, so whatever the first launch recorded still
		// holds. The latest dialog staying the same object shows that no welcome dialog was shown
		// again.
		StartTest.launch();

		assertEquals(welcome, ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuHowToShowsTheHowToDialog() throws Exception {
		Activity activity = StartTest.launch();

		shadowOf(activity).clickMenuItem(R.id.menuHowTo);

		assertShowsTextAndClosesOnConfirm(ShadowDialog.getLatestDialog(), R.id.body, "One Finger Zoom");
	}

	@Test
	public void anUnknownDialogIdGivesNoDialog() throws Exception {
		WallpaperActivity activity = (WallpaperActivity) StartTest.launch();

		// Called directly with an id the activity does not handle, onCreateDialog must return null
		// rather than throw.
		assertNull(activity.onCreateDialog(99));
	}
}
