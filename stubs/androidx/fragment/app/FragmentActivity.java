// Stand-in for androidx.fragment's FragmentActivity: a plain Activity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Extends plain Activity; androidx's FragmentActivity extends ComponentActivity.
 */
public class FragmentActivity extends Activity {
}
