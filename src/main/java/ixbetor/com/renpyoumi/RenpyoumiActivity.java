/*
 * Turns a typed name into a score and shows it in a custom toast, full screen with an ad banner on
 * top. A few names in a table get a fixed score of -1 or 100; any other name gets a score from 0
 * to 99 computed from its characters. onCreate sets the window flags, starts the ad library and
 * loads the layout. It then fills the name table, finds the views and wires the two buttons, and
 * the listeners need all of those in place. The ok button calls getResult and then getValue, and
 * the exit button ends the process.
 */
package ixbetor.com.renpyoumi;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Hashtable;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class RenpyoumiActivity extends Activity {
	/**
	 * Names with a fixed score; a name found here skips the character sum.
	 */
	Hashtable<String, Integer> PrenameList = new Hashtable<String, Integer>();
	Button btn_ok, btn_exit;
	TextView txt_name;
	Toast toast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
		setContentView(R.layout.main);
		AdView adView = new AdView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		// The banner goes over the main layout, anchored to the top right.
		addContentView(adView, params);
		initHashtable();
		findAllView();
		setAllClickListener();
	}

	private void initHashtable() {
		// A score of -1 fits none of getValue's bands, so these names get the default comment.
		PrenameList.put("\u93c3\u30e6\u6e70\u6d5c\ufffd", -1);
		PrenameList.put("\u704f\u5fd4\u68e9\u93c8\ufffd", -1);
		PrenameList.put("\u93c3\u30e6\u6e70", -1);
		PrenameList.put("\u93c3\u30e6\u6e70\u695d\u714e\u74d9", -1);
		// 100 can only come from this table, since the computed path yields 0 to 99.
		PrenameList.put("tester01", 100);
	}

	private void findAllView() {
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_exit = (Button) findViewById(R.id.btn_exit);
		txt_name = (TextView) findViewById(R.id.txt_name);
	}

	private void setAllClickListener() {
		btn_ok.setOnClickListener(btn_ok_listener);
		btn_exit.setOnClickListener(btn_exit_listener);
	}

	/**
	 * Looks up the text field's current text, not str; in the shown call both hold the same
	 * string. For any other name it adds the char codes and keeps the remainder by 100, so "ab"
	 * gives 97+98=195, then 95.
	 */
	private int getResult(String str) {
		int sum = 0;
		
		if (PrenameList.containsKey(txt_name.getText().toString())) {
			return PrenameList.get(txt_name.getText().toString());
		} else {
			for (int i = 0; i < str.length(); i++) {
				sum = sum + str.charAt(i);
			}
			sum = sum % 100;
			return sum;
		}
	}

	/**
	 * Bands are five wide: 0 alone, then 1-5, 6-10 and so on up to 91-95, then 96-99, then 100
	 * alone. Anything else, such as -1, keeps the default. For example, 37 falls in 36-40 and gets
	 * msg_8.
	 */
	private int getValue(int n) { // 获取评语资源id
		int resource = R.string.msg;// 默认评语
		if (n == 0)
			resource = R.string.msg_0;
		else if (n > 0 && n <= 5)
			resource = R.string.msg_1;
		else if (n > 5 && n <= 10)
			resource = R.string.msg_2;
		else if (n > 10 && n <= 15)
			resource = R.string.msg_3;
		else if (n > 15 && n <= 20)
			resource = R.string.msg_4;
		else if (n > 20 && n <= 25)
			resource = R.string.msg_5;
		else if (n > 25 && n <= 30)
			resource = R.string.msg_6;
		else if (n > 30 && n <= 35)
			resource = R.string.msg_7;
		else if (n > 35 && n <= 40)
			resource = R.string.msg_8;
		else if (n > 40 && n <= 45)
			resource = R.string.msg_9;
		else if (n > 45 && n <= 50)
			resource = R.string.msg_10;
		else if (n > 50 && n <= 55)
			resource = R.string.msg_11;
		else if (n > 55 && n <= 60)
			resource = R.string.msg_12;
		else if (n > 60 && n <= 65)
			resource = R.string.msg_13;
		else if (n > 65 && n <= 70)
			resource = R.string.msg_14;
		else if (n > 70 && n <= 75)
			resource = R.string.msg_15;
		else if (n > 75 && n <= 80)
			resource = R.string.msg_16;
		else if (n > 80 && n <= 85)
			resource = R.string.msg_17;
		else if (n > 85 && n <= 90)
			resource = R.string.msg_18;
		else if (n > 90 && n <= 95)
			resource = R.string.msg_19;
		else if (n > 95 && n <= 99)
			resource = R.string.msg_20;
		else if (n == 100)
			resource = R.string.msg_21;

		return resource;
	}

	/*
	 * 监听事件。显示自建的toast
	 */
	private View.OnClickListener btn_ok_listener = new View.OnClickListener() {
		public void onClick(View v) {// 按钮触发事件

			Resources res = getResources();
			// The same score feeds both the number shown and the choice of comment.
			int i = getResult(txt_name.getText().toString());
			String msg = "";
			msg = msg + res.getText(R.string.msg_name)
					+ txt_name.getText() + "\n";
			msg = msg + res.getText(R.string.msg_rp) + String.valueOf(i) + "\n";
			msg = msg + res.getText(R.string.msg_evaluation)
					+ res.getText(getValue(i));
			LayoutInflater inflater = getLayoutInflater();// LayoutInflater调用函数
			 View layout = inflater.inflate(R.layout.custom,(ViewGroup)
			 findViewById(R.id.llToast));// 加载布局
			 ImageView image = (ImageView)
			 layout.findViewById(R.id.tvImageToast);
			 image.setImageResource(R.drawable.dfdf);
			 TextView title = (TextView)
			 layout.findViewById(R.id.tvTitleToast);
			 title.setText("计算结果");
			 TextView text = (TextView)
			 layout.findViewById(R.id.tvTextToast);
			 text.setText(msg);
			 // A new toast is built on each click and replaces the one held in the field.
			 toast = new Toast(getApplicationContext());
			 toast.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
			 toast.setDuration(Toast.LENGTH_LONG);
			 toast.setView(layout);
			 toast.show();
		}
	};

	private View.OnClickListener btn_exit_listener = new View.OnClickListener() {// 按钮触发事件
																		// 退出程序

		public void onClick(View v) {
			// Kills the app's own process at once instead of finishing the activity normally.
			int nPid = android.os.Process.myPid(); // Process.myPid()获取当前进程ID
			android.os.Process.killProcess(nPid); // Process是一个内置的进程类，killProcess可以单独终止某一指定进程
		}
	};
}
