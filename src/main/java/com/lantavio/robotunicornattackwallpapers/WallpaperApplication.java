/*
 * Application subclass that records itself as a static singleton and stores the platform API
 * level, which the activities read to choose between the current and legacy screens.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.os.Build;

import com.github.droidfu.DroidFuApplication;

public class WallpaperApplication extends DroidFuApplication {
    
	static WallpaperApplication singleton;
	
	static final String COMPANY_NAME = "Example Studio";
    static final boolean AD_TEST_ENABLED = false;
    static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
    static final String CHANNEL_ID = null;
	public int SDK_VERSION;
    
    public WallpaperApplication() {
    	super();
    	singleton = this;
        // Build.VERSION.SDK is a string, parsed here into an int such as 4 or 5.
        SDK_VERSION = Integer.parseInt(Build.VERSION.SDK);
    }
    
    public static WallpaperApplication getInstance() {
    	return singleton;
    }
}
