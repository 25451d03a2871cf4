// Stand-in for the Youmi ad SDK, which no registry serves: it reaches no network and shows no ads.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	public static void init(Context context, String appId, String appSecret, int refreshSeconds,
			boolean testMode) {
	}
}
