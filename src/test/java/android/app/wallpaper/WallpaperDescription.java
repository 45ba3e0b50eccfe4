// A shim for the test host, not app code: Robolectric 4.18.1's WallpaperManager shadow names this
// SDK 36 class, which SDK 35 lacks, so anything touching WallpaperManager fails without it.
package android.app.wallpaper;

public class WallpaperDescription {
}
