// Stand-in for the AppBrain SDK's ad placement ids.
package com.appbrain;

public enum AdId {
    HOME_SCREEN
}
