// Stands in for the old Android support library's FragmentActivity (not served by any registry here): Glide 3
// checks `context instanceof FragmentActivity`; the app's androidx activities are not, so Glide takes its Activity path.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
