/*
 * Sets the chosen main_N drawable as the system wallpaper through WallpaperManager as soon as the
 * activity is created, then shows a screen whose back button only finishes it. WallpaperActivity
 * starts it on API level 5 or later.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.io.IOException;

public class SetWallpaperActivity extends BetterDefaultActivity implements View.OnClickListener {
	
	static String APP_NAME;
	static String KEYWORDS;
	
	protected static final int IMAGE_TO_SET = 1;
	protected static final String KEY_IMAGE_TO_SET = "com.lantavio.robotunicornattackwallpapers.image_to_set";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.set_wallpaper_activity);
        
		Button backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        APP_NAME = getString(R.string.app_name); 
        
        // WallpaperActivity passes the gallery position plus one; a missing extra falls back to 1,
        // which is main_1.
        int imageNumber = getIntent().getIntExtra(KEY_IMAGE_TO_SET, IMAGE_TO_SET);
    	int imageResource = getResources().getIdentifier("main_" + imageNumber, "drawable", 
    			"com.lantavio.robotunicornattackwallpapers");
    	
        try {
        	// WallpaperManager needs platform version 5 or later. A failure is printed and shown,
        	// and the screen still opens.
        	WallpaperManager.getInstance(getApplicationContext()).setResource(imageResource);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Could not set the wallpaper.", Toast.LENGTH_LONG).show();
		}
    }
    
	/**
	 * Only the back button registers this listener, so any click here closes the screen.
	 */
	public void onClick(View v) {
		finish();
	}
}
