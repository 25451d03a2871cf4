/*
 * Builds the activity once and prints its label, field, button texts and whether the last content
 * child is an AdView. It then puts each name from the names property into the field, clicks OK and
 * prints the newest toast's title and text. Last, it clicks exit and prints whether a kill of this
 * process was recorded.
 */
package ixbetor.com.renpyoumi;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The start: Robolectric plays the host, opens the screen and works it with the names in -Dnames. */
@RunWith(RobolectricTestRunner.class)
public class RenpyoumiLauncher {
	@Test
	public void start() {
		RenpyoumiActivity activity = Robolectric.buildActivity(RenpyoumiActivity.class).setup().get();
		TextView name = activity.findViewById(R.id.txt_name);
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println(((TextView) activity.findViewById(R.id.widget31)).getText()
				+ " [" + name.getText() + "] [" + ((TextView) activity.findViewById(R.id.btn_ok)).getText()
				+ "] [" + ((TextView) activity.findViewById(R.id.btn_exit)).getText() + "] ad view shown: "
				+ (content.getChildAt(content.getChildCount() - 1) instanceof AdView));
		// The -1 limit keeps trailing empty names, so "a," runs "a" and then "". A missing
		// property splits to one empty name, so OK is always clicked at least once.
		for (String typed : System.getProperty("names", "").split(",", -1)) {
			name.setText(typed);
			activity.findViewById(R.id.btn_ok).performClick();
			Toast toast = ShadowToast.getLatestToast();
			System.out.println("--- " + ((TextView) toast.getView().findViewById(R.id.tvTitleToast)).getText()
					+ "\n" + ((TextView) toast.getView().findViewById(R.id.tvTextToast)).getText());
		}
		activity.findViewById(R.id.btn_exit).performClick();
		// The kill is only recorded by the shadow, so this line still runs and prints true or
		// false.
		System.out.println("exit: process killed " + ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
