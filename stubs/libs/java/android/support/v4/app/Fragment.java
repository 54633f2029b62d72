// Stands in for the old Android support library's Fragment (not served by any registry here): Glide 3's
// overloads name it. The app passes no such fragment, so the type only has to exist.
package android.support.v4.app;

public class Fragment {
}
