package b.d.b.b.i;

import android.app.Fragment;

// The fragment's base class: the framework's Fragment, with no members of its own.
public class b_2 extends Fragment {
}
