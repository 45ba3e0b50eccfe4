// Stand-in for the droid-fu library's BetterDefaultActivity, which no registry serves:
// a plain Activity, since the app calls nothing of its own on it.
package com.github.droidfu.activities;

import android.app.Activity;

public class BetterDefaultActivity extends Activity {
}
