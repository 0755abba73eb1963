// Stand-in on the test class path for an SDK 36 class that Robolectric 4.18.1's WallpaperManager shadow names in
// its fields and methods; SDK 35's android-all lacks it, and without it WallpaperManager cannot load under the host.
package android.app.wallpaper;

public class WallpaperDescription {
}
