/*
 * Runs the activity under Robolectric. open builds a fresh activity before each test. compute
 * types a name, clicks OK and reads the newest toast. expected builds the same three-line message
 * from the activity's own string resources, so the tests hold whatever the resource text is.
 */
package ixbetor.com.renpyoumi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.youmi.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenpyoumiActivityTest {
	private RenpyoumiActivity activity;

	@Before
	public void open() {
		// setup() carries the activity through creation and resume, so its layout and ad view
		// exist before any findViewById.
		activity = Robolectric.buildActivity(RenpyoumiActivity.class).setup().get();
	}

	/** Types the name, presses OK and gives the text of the toast that comes up. */
	private String compute(String name) {
		((TextView) activity.findViewById(R.id.txt_name)).setText(name);
		// getLatestToast keeps only the newest toast, so each click must be read before the next
		// one.
		activity.findViewById(R.id.btn_ok).performClick();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast))
				.getText().toString();
	}

	/**
	 * For example, expected("ab", 95, R.string.msg_19) is msg_name + "ab\n" + msg_rp + "95\n" +
	 * msg_evaluation + the text of msg_19.
	 */
	private String expected(String name, int score, int comment) {
		return activity.getString(R.string.msg_name) + name + "\n" + activity.getString(R.string.msg_rp)
				+ score + "\n" + activity.getString(R.string.msg_evaluation) + activity.getString(comment);
	}

	@Test
	public void opensFullScreenWithFieldButtonsAndAd() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.findViewById(R.id.txt_name) instanceof TextView);
		assertEquals(activity.getString(R.string.txt_btn_ok),
				((Button) activity.findViewById(R.id.btn_ok)).getText().toString());
		assertEquals(activity.getString(R.string.txt_btn_exit),
				((Button) activity.findViewById(R.id.btn_exit)).getText().toString());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The ad is expected as the last child of the content frame, so it must be added after the
		// layout.
		View ad = content.getChildAt(content.getChildCount() - 1);
		assertTrue(ad instanceof AdView);
	}

	@Test
	public void okShowsScoreAndBandCommentInLongToast() {
		assertEquals(expected("ab", 95, R.string.msg_19), compute("ab"));
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("计算结果",
				((TextView) toast.getView().findViewById(R.id.tvTitleToast)).getText().toString());
		assertTrue(((ImageView) toast.getView().findViewById(R.id.tvImageToast)).getDrawable() != null);
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		// Both gravity flags are combined into one value, so the toast must be set with exactly
		// this pair.
		assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, toast.getGravity());
	}

	@Test
	public void exitKillsProcess() {
		activity.findViewById(R.id.btn_exit).performClick();
		// ShadowProcess only records the pid, so the test JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void nameInTableOverridesSum() {
		assertEquals(expected("tester01", 100, R.string.msg_21), compute("tester01"));
		// A listed name can give -1 with the plain msg comment, outside the numbered comments.
		assertEquals(expected("\u93c3\u30e6\u6e70", -1, R.string.msg), compute("\u93c3\u30e6\u6e70"));
	}

	@Test
	public void emptyFieldScoresZero() {
		// An empty field must still give a toast, scored 0 with msg_0, not an error.
		assertEquals(expected("", 0, R.string.msg_0), compute(""));
	}

	@Test
	public void bandEdgesAroundNinetyFive() {
		// 95 gives msg_19 while 96 and 99 give msg_20, so the step between those comments lies
		// between 95 and 96.
		assertEquals(expected("ac", 96, R.string.msg_20), compute("ac"));
		assertEquals(expected("c", 99, R.string.msg_20), compute("c"));
	}
}
