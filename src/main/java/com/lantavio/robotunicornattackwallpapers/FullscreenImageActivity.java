/*
 * Shows one numbered wallpaper drawable full screen with one-finger zoom. onCreate turns the
 * intent's image number into a main_N drawable and decodes it. It gives one DynamicZoomControl to
 * both the LongPressZoomListener, which takes the touches, and the ImageZoomView, which draws, so
 * both share one zoom state. resetZoomState centres that state at zoom 1, both at start and from
 * the menu, and onDestroy releases the bitmap and detaches the listeners.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ImageZoomView;
import com.sonyericsson.zoom.LongPressZoomListener;

public class FullscreenImageActivity extends Activity {
	
	/**
	 * Default image number when the intent carries no extra, which resolves to main_1.
	 */
	protected static final int IMAGE_TO_SHOW = 1;
	/**
	 * Key of the image-number extra; WallpaperActivity uses it for the legacy viewer too, whose
	 * key string is identical.
	 */
	protected static final String KEY_IMAGE_TO_SHOW = "com.lantavio.robotunicornattackwallpapers.image_to_show";
	private static final int MENU_ID_RESET = 0;
	
	private Context mContext;
	
	private Bitmap mBitmap;
    private ImageZoomView mZoomView;
    private LongPressZoomListener mZoomListener;
    private DynamicZoomControl mZoomControl;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);
        
        mContext = this;
        mZoomControl = new DynamicZoomControl();
        
        // A missing extra gives 1, and number 7 becomes the name main_7; getIdentifier returns 0
        // when no drawable has that name.
        int imageNumber = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
    	Resources r = getResources();
    	String drawableName = "main_" + imageNumber;
    	int imageResource = r.getIdentifier(drawableName, "drawable", "com.lantavio.robotunicornattackwallpapers");
    	mBitmap = BitmapFactory.decodeResource(getResources(), imageResource);
    	
        mZoomListener = new LongPressZoomListener(getApplicationContext());
        mZoomListener.setZoomControl(mZoomControl);
        
        mZoomView = (ImageZoomView) findViewById(R.id.zoomview);
        // The view and the listener both work on the control's zoom state, so touch changes reach
        // the drawing.
        mZoomView.setZoomState(mZoomControl.getZoomState());
        mZoomView.setImage(mBitmap);
        mZoomView.setOnTouchListener(mZoomListener);
        
        // Hands the view's aspect quotient to the control; this comes after setImage, once the
        // view holds the bitmap.
        mZoomControl.setAspectQuotient(mZoomView.getAspectQuotient());

        resetZoomState();
        
        makeToast("Long-press with one finger to zoom.");
    }
    
    private void makeToast(CharSequence text) {
    	int displayTime;
		// Texts over 30 characters stay up longer, so the 35-character zoom hint uses LENGTH_LONG.
		if (text.length() > 30) displayTime = Toast.LENGTH_LONG;
		else displayTime = Toast.LENGTH_SHORT;
    	Toast.makeText(mContext, text, displayTime).show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Frees the bitmap's pixels; the view must not draw it afterwards, so the touch listener
        // and the zoom state's observers are dropped as well.
        mBitmap.recycle();
        mZoomView.setOnTouchListener(null);
        mZoomControl.getZoomState().deleteObservers();
    }

    /*
     * Options menu
     */
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 0, item id MENU_ID_RESET, order 2; the id is matched in onOptionsItemSelected.
        menu.add(0, MENU_ID_RESET, 2, "Reset Zoom");
        
        return super.onCreateOptionsMenu(menu);
    }
        
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        	case MENU_ID_RESET : {
                resetZoomState();
                break;
            }
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    private void resetZoomState() {
        // Pan 0.5 on both axes centres the image and zoom 1 shows it unscaled; notifyObservers
        // then pushes the new values to the state's observers.
        mZoomControl.getZoomState().setPanX(0.5f);
        mZoomControl.getZoomState().setPanY(0.5f);
        mZoomControl.getZoomState().setZoom(1f);
        mZoomControl.getZoomState().notifyObservers();
    }
}
