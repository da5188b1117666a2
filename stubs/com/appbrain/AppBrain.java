// Stand-in for the AppBrain SDK's entry point: its ads wrap a list adapter and serve no ad rows.
package com.appbrain;

import android.content.Context;
import android.widget.ListAdapter;

public class AppBrain {

    public static AppBrain getAds() {
        return new AppBrain();
    }

    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter, int layout, int iconId, int titleId, int descriptionId) {
        return new AdListAdapter(adapter);
    }
}
