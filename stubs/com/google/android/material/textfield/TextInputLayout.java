// Stand-in for material's TextInputLayout as the code names it: `p.t` is the end icon's view.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndLayout p;

    public TextInputLayout(Context context) {
        super(context);
        p = new EndLayout(new ImageButton(context));
        addView(p.t);
    }

    public static final class EndLayout {
        public final View t;

        EndLayout(View endIcon) {
            t = endIcon;
        }
    }
}
