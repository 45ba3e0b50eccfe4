/*
 * Shows the numbered main_N drawable in a plain ImageView with no zoom, which WallpaperActivity
 * uses below API level 4.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

public class FullscreenImageActivityLegacyMode extends Activity {
	
	protected static final int IMAGE_TO_SHOW = 1;
	protected static final String KEY_IMAGE_TO_SHOW = "com.lantavio.robotunicornattackwallpapers.image_to_show";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Built in code, so no layout file is used.
        ImageView imageView = new ImageView(getApplicationContext());
        
        // A missing extra gives 1, so main_1; an unknown name makes getIdentifier return 0.
        int imageNumber = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
    	Resources r = getResources();
    	String drawableName = "main_" + imageNumber;
    	int imageResource = r.getIdentifier(drawableName, "drawable", "com.lantavio.robotunicornattackwallpapers");
    	imageView.setImageResource(imageResource);
        
        setContentView(imageView);
       
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
