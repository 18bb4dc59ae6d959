// Stand-in for the app-compat activity base that MainActivity extends: here the real
// FragmentActivity, which is all that the project's code uses of it.
package e;

import androidx.fragment.app.FragmentActivity;

public class i_2 extends FragmentActivity {
}
