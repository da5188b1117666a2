// Stand-in for the AppBrain SDK's banner view: an empty view, since no banner is served here.
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppBrainBanner extends View {

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
