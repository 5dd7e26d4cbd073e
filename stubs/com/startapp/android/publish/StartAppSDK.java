// Stand-in for the StartApp SDK's set-up: it contacts nothing, since no ad is served.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String accountId, String applicationId, boolean returnAds) {
    }
}
