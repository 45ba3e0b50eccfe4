// Stand-in for the droid-fu library's DroidFuApplication, which no registry serves:
// a plain Application, since the app calls nothing of its own on it.
package com.github.droidfu;

import android.app.Application;

public class DroidFuApplication extends Application {
}
