/*
 * Main screen: a horizontal gallery of wallpaper thumbnails built from drawables main_1 to main_N,
 * where N comes from the number_of_images string. Selecting an item records its position. The
 * set-as-wallpaper button or a long press opens a Yes/No dialog, and Yes starts
 * SetWallpaperActivity or its legacy variant depending on the platform version. The options menu
 * opens the zoom viewer or a how-to dialog. Image numbers passed on are always the gallery
 * position plus one, and a welcome dialog appears once, tracked in the default shared preferences.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")

public class WallpaperActivity extends BetterDefaultActivity {

	static String APP_NAME;
	static String KEYWORDS;
	private static final int DIALOG_FIRST_TIME = 0;
	private static final int DIALOG_HOW_TO = 1;
	
	/**
	 * Zero-based gallery position of the selected thumbnail; it starts at 1 to match
	 * setSelection(1), so the default image is main_2.
	 */
	private int mImagePosition = 1;
	
	private Resources mResources;
	private Context mContext;
	/**
	 * Static, so it holds the vibrator of the most recently created instance.
	 */
	private static Vibrator mVibrator;

	private WallpaperGallery gallery;

	private ThumbnailAdapter thumbnailAdapter;
	/**
	 * Drawable ids in gallery order: index i holds main_(i+1).
	 */
	public ArrayList<Integer> imageIds = new ArrayList<Integer>();
	/**
	 * Never assigned here, so initializeGallery builds the gallery with false.
	 */
	private boolean is3DModeEnabled;
	
	private Dialog mDialog;
	private View.OnClickListener mDialogOnClickListener;

	/**
	 * Screen density factor, used to turn dp into pixels.
	 */
	private float scale;

	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		APP_NAME = getString(R.string.app_name) ;
		
		// Shared by the confirm buttons of both dialogs; it cancels whichever dialog mDialog
		// refers to at that moment.
		mDialogOnClickListener = new View.OnClickListener() {
			public void onClick(View view) {
				mDialog.cancel();
			}
		};
		
		mContext = this;
		mResources = getResources();
		scale = mResources.getDisplayMetrics().density;
		
		// The volume keys then adjust the media stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);	 
		mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		initializeGallery();
		initializeButtons();

		// The welcome dialog shows once, on the first start.
		if (!prefs.getBoolean("first_time_shown", false)) {
			showDialog(DIALOG_FIRST_TIME);
			// Stored after the dialog is requested; commit writes the flag synchronously.
			prefs.edit().putBoolean("first_time_shown", true).commit();
		}
	}
	
    /**
     * Managed-dialog callback: Activity calls it the first time showDialog gets an id and reuses
     * the returned dialog after that; an unknown id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
    	switch(id) {
    	case DIALOG_FIRST_TIME:
    		mDialog = new Dialog(mContext);
    		mDialog.setContentView(R.layout.first_time);
    		mDialog.setTitle("Welcome");
    		TextView text = (TextView)mDialog.findViewById(R.id.text);
    		String html =
				"Thanks for choosing this app!<br><br>" +

				"Here are some things you can do:<br><br>" +

				"<b>One Finger Zoom</b><br>" +
				"Long-press on any image to enter One Finger Zoom mode. " +
				"Then long-press again anywhere on the image to zoom in." + "<br><br>" +

				"<b>Settings</b><br>" +
				"Hit the menu key to open settings where you can configure the app." + "<br><br>" +

				"Enjoy!";
    		// Html.fromHtml turns the br and b tags into line breaks and bold text.
    		text.setText(Html.fromHtml(html));
    		Button confirmButton = (Button)mDialog.findViewById(R.id.confirm);
    		confirmButton.setOnClickListener(mDialogOnClickListener);
    		break;
    	case DIALOG_HOW_TO:
    		mDialog = new Dialog(mContext);
    		mDialog.setContentView(R.layout.how_to);
    		mDialog.setTitle("How To Use");
    		TextView textView = (TextView)mDialog.findViewById(R.id.text);
    		String htmlHowTo =
    			"<b>One Finger Zoom</b><br>" +
				"Long-press on any image to enter One Finger Zoom mode. " +
				"Then long-press again anywhere on the image to zoom in." + "<br><br>" +

				"<b>Settings</b><br>" +
				"Hit the menu key to open settings where you can configure the app.";
    		textView.setText(Html.fromHtml(htmlHowTo));
    		Button confirmHowTo = (Button)mDialog.findViewById(R.id.confirm);
    		confirmHowTo.setOnClickListener(mDialogOnClickListener);
    		break;
    	default:
    		mDialog = null;
    		break;
    	}
    	return mDialog;
    }

	private String sanitize(String text) {
		String sanitizedText = new String();
		Pattern p = Pattern.compile("[A-Za-z0-9]+");
		Matcher m = p.matcher(text);
		while (m.find()) {
			sanitizedText += m.group();
		}
		return sanitizedText;
	}

	private void makeToast(CharSequence text) {
		int displayTime;
		// Over 30 characters shows LENGTH_LONG, otherwise LENGTH_SHORT.
		if (text.length() > 30) displayTime = Toast.LENGTH_LONG;
		else displayTime = Toast.LENGTH_SHORT;
		Toast.makeText(mContext, text, displayTime).show();
	}

	private void setCurrentImageAsWallpaper() {
		// ECLAIR is API level 5; older platforms go to the legacy activity. In both branches
		// position plus one gives the main_ number, so position 0 becomes main_1.
		if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.ECLAIR) {
			Intent intent = new Intent(this, SetWallpaperActivity.class);
			intent.putExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			// The toast appears right after the start request, before the new activity has set the
			// wallpaper, so it shows even if setting fails later.
			makeToast(getString(R.string.toast_success));
		}
		else {
			Intent intent = new Intent(this, SetWallpaperActivityLegacy.class);
			intent.putExtra(SetWallpaperActivityLegacy.KEY_IMAGE_TO_SET, mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			makeToast(getString(R.string.toast_success));
		}
	}

	private void initializeGallery() {
		// parseInt throws NumberFormatException unless the string is a plain integer; a value of 0
		// leaves the gallery empty.
		int numberOfImages = Integer.parseInt(getString(R.string.number_of_images));
    	Resources r = getResources();
		// Numbering starts at 1 to match the main_ names, and list order becomes gallery order.
		for (int i = 1; i <= numberOfImages; i++){
			String name = "main_" + i;
			int imageId = r.getIdentifier(name, "drawable", "com.lantavio.robotunicornattackwallpapers");
			imageIds.add(imageId);
		}
		
		thumbnailAdapter = new ThumbnailAdapter(mContext, this, imageIds);

		LinearLayout thumbnailsWrapper = (LinearLayout) findViewById(R.id.thumbnails_wrapper);

		gallery = new WallpaperGallery(mContext, is3DModeEnabled);
		gallery.setLayoutParams(new Gallery.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		gallery.setAdapter(thumbnailAdapter);
		gallery.setAnimationDuration(500);
		// 8 dp in pixels, rounded to nearest: density 1.5 gives 12.5, cast to 12.
		gallery.setSpacing((int) (8 * scale + 0.5f));
		// Selects position 1 without animation, matching the start value of mImagePosition.
		gallery.setSelection(1, false);
		// No selection callbacks during a fling, so mImagePosition changes only once the gallery
		// settles.
		gallery.setCallbackDuringFling(false);

		gallery.setOnItemLongClickListener(new WallpaperOnItemLongClickListener());

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Kept for the wallpaper and zoom actions, which add one to it.
				mImagePosition = position;
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		thumbnailsWrapper.addView(gallery);
	}

	private void initializeButtons() {
		Button setAsWallpaperButton = (Button) findViewById(R.id.set_as_wallpaper);
		setAsWallpaperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSetWallpaperDialog();
			}
		});
	}

	/**
	 * A long press on a thumbnail opens the same confirm dialog as the button and acts on the
	 * selected position, not the pressed one; returning false reports the long click as not
	 * consumed.
	 */
	private final class WallpaperOnItemLongClickListener implements AdapterView.OnItemLongClickListener {
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			openSetWallpaperDialog();
			return false;
		}
	}
	
	private void openSetWallpaperDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// Not cancelable, so the back key does not dismiss it; the user must pick Yes or No.
		builder.setMessage(getString(R.string.wallpaper_dialog_message))
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				setCurrentImageAsWallpaper();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				makeToast(getString(R.string.toast_cancel));
			}
		});
		AlertDialog alert = builder.create();
		alert.setTitle(getString(R.string.wallpaper_dialog_title));
		alert.show();
	}
	
	/*
	 * Options menu
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, including ids it does not handle.
		switch (item.getItemId()) {
		case R.id.menuZoom:
			try {
				Intent intent;
				// DONUT is API level 4; below it the plain ImageView viewer is used. Both classes
				// use the same key string, so one putExtra serves either.
				if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.DONUT) {
					intent = new Intent(this, FullscreenImageActivity.class);
				}
				else {
					intent = new Intent(this, FullscreenImageActivityLegacyMode.class);
				}
				intent.putExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, mImagePosition + 1);
				mVibrator.vibrate(50);
				mContext.startActivity(intent);
			}
			catch (Exception e) {
				// Any failure while starting the viewer is logged here instead of ending the
				// activity.
				Log.e("MyTag", "Failure to get drawable id.", e);
			}
			break;
		case R.id.menuHowTo:
			showDialog(DIALOG_HOW_TO);
			break;
		}
		return true;
	}

}
