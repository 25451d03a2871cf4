// Stand-in for the Youmi ad SDK, which no registry serves: a plain view where the ad banner would be.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
