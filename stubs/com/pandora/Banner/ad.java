// Stand-in for the Pandora SDK's banner view: an empty view, since no banner is served here.
package com.pandora.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ad extends View {

    public ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
