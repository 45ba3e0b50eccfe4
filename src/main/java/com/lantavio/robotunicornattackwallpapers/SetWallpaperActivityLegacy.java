/*
 * Works as the SetWallpaperActivity used below API level 5: it decodes the chosen main_N drawable
 * into a full bitmap and sets it through Context.setWallpaper during onCreate. It then shows the
 * same screen, where the back button finishes the activity.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.io.IOException;

public class SetWallpaperActivityLegacy extends BetterDefaultActivity implements View.OnClickListener {
	
	static String APP_NAME;
	static String KEYWORDS;
	
	protected static final int IMAGE_TO_SET = 1;
	protected static final String KEY_IMAGE_TO_SET = "com.lantavio.robotunicornattackwallpapers.image_to_set";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Requested before setContentView, which Android requires for window features.
    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
    	setContentView(R.layout.set_wallpaper_activity);

    	Button backButton = (Button) findViewById(R.id.back);
    	backButton.setOnClickListener(this);

    	// Stores the app name in a static field shared by all instances.
    	APP_NAME = getString(R.string.app_name); 

    	// Same key and default as SetWallpaperActivity; gallery position 0 arrives here as 1.
    	int imageNumber = getIntent().getIntExtra(KEY_IMAGE_TO_SET, IMAGE_TO_SET);
    	
    	int imageResource = getResources().getIdentifier("main_" + imageNumber, "drawable", 
    			"com.lantavio.robotunicornattackwallpapers");

    	try {
    		// The Context.setWallpaper call takes a decoded bitmap. On IOException the error is
    		// printed and shown, and the activity stays open.
    		getApplicationContext().setWallpaper(BitmapFactory.decodeResource(getResources(), imageResource));
    	} catch (IOException e) {
    		e.printStackTrace();
    		Toast.makeText(this, "Could not set the wallpaper.", Toast.LENGTH_LONG).show();
    	}
    }

	/**
	 * Back button handler; finish returns to the screen that started this one.
	 */
	public void onClick(View v) {
		finish();
	}
}
