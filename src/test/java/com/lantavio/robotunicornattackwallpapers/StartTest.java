/*
 * Starts the app the way the launcher does: it asks the package manager for the package's launch
 * intent and builds whichever activity that intent names. The launch and gallery helpers are
 * shared with the other test classes. The test checks the application singleton, the launcher
 * class, the gallery's twenty items and its first selection.
 */
package com.lantavio.robotunicornattackwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the platform does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static Activity launch() throws Exception {
		// Returns null when the manifest declares no launcher activity, so a broken manifest fails
		// here with a NullPointerException.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lantavio.robotunicornattackwallpapers");
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	static Gallery gallery(Activity activity) {
		// The gallery is expected to be the first child of thumbnails_wrapper.
		return (Gallery) ((LinearLayout) activity.findViewById(R.id.thumbnails_wrapper)).getChildAt(0);
	}

	@Test
	public void launcherOpensTheGalleryOfTwentyWithPositionOneSelected() throws Exception {
		Activity activity = launch();

		assertSame(RuntimeEnvironment.getApplication(), WallpaperApplication.getInstance());
		assertEquals(WallpaperActivity.class, activity.getClass());
		Gallery gallery = gallery(activity);
		assertEquals(20, gallery.getCount());
		// Position 19 holds main_20, so each image number is its position plus one, and the
		// selection at position 1 is image 2.
		assertEquals(R.drawable.main_20, gallery.getItemAtPosition(19));
		assertEquals(1, gallery.getSelectedItemPosition());
	}
}
