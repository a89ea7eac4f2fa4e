/*
 * Registration screen. Three text fields are copied into strings as the user types. The register
 * button checks those strings in order, then sends them URL-encoded through Utils.getReturnData
 * along with this activity's handler. The handler reads the reply's "value" text. On success it
 * closes the screen and, after a short delay on a new thread, logs in through GameActivity with
 * the same account and password. The other button goes back to the login screen.
 */
package com.mivivan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brinetor.gjwow.GameActivity;
import com.ixlero.kiyu.guaji3.aligames.R;

public class RegistActivity extends Activity implements View.OnClickListener,
		PopupWindow.OnDismissListener {
	/**
	 * Set at the end of onCreate. The handler's toasts and the delayed login thread read the
	 * credentials through it, so it must be assigned before any reply arrives.
	 */
	static RegistActivity Instance = null;
	protected static final String TAG = "RegistActivity";
	private EditText mIdEditText;
	private EditText mPwdEditText;
	private EditText mMailEditText;
	/**
	 * Null until the matching field is first edited, which is why onClick checks for null as well
	 * as empty.
	 */
	private String mIdString;
	private String mPwdString;
	private String mMailString;
	private Button mLoginButton;
	private LinearLayout mLoginLinearLayout;
	private LinearLayout mUserIdLinearLayout;
	private Animation mTranslate;
	private TextView mGotoLogin;

	/**
	 * Created as a field initializer, so it is bound to the thread that builds the activity, and
	 * handleMessage runs on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String val = msg.getData().getString("value");
			// Success means the reply contains "true" anywhere. For example, "{ok:true}" counts,
			// while "false" alone does not.
			boolean success = val.indexOf("true") != -1;
			closeLoginingDlg();
			if (success) {
				System.out.println("注册成功");
				Toast.makeText(Instance, "注册成功", Toast.LENGTH_SHORT).show();
				RegistActivity.this.finish();
				// The login runs after finish(), on a separate thread that waits 500 ms first. An
				// interrupt during the wait is rethrown unchecked, which ends that thread without
				// logging in.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(500);
							GameActivity.onLoginUseSdk(Instance.mIdString, Instance.mPwdString);
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}
					}
				}).start();
			} else {
				System.out.println("注册失败");
				// Every non-success reply shows this message, whatever the cause.
				Toast.makeText(Instance, "账号或者邮箱已存在", Toast.LENGTH_SHORT)
						.show();
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		initView();
		setListener();
		// Runs after initView because mTranslate and the layout are loaded there.
		mLoginLinearLayout.startAnimation(mTranslate);
		Instance = this;
	}

	private void setListener() {
		mIdEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mIdString = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mPwdEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mPwdString = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mMailEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mMailString = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mLoginButton.setOnClickListener(this);
		mGotoLogin.setOnClickListener(this);

	}

	private void initView() {
		mIdEditText = findViewById(R.id.login_edtId);
		mPwdEditText = findViewById(R.id.login_edtPwd);
		mMailEditText = findViewById(R.id.login_email);
		mLoginButton = findViewById(R.id.regist_btnLogin);
		mLoginLinearLayout = findViewById(R.id.login_linearLayout);
		mUserIdLinearLayout = findViewById(R.id.userId_LinearLayout);
		mTranslate = AnimationUtils.loadAnimation(this, R.anim.my_translate);
		mGotoLogin = findViewById(R.id.btn_returnToLogin);
		initLoginingDlg();
	}

	private void initLoginingDlg() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		int dlgheight = (int) getResources()
				.getDimension(R.dimen.loginingdlg_height);
		int dlglrmargin = (int) getResources().getDimension(
				R.dimen.loginingdlg_lr_margin);
		int dlgtopmargin = (int) getResources().getDimension(
				R.dimen.loginingdlg_top_margin);

	}

	private void showLoginingDlg() {

	}

	private void closeLoginingDlg() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.regist_btnLogin:

			Log.i(TAG, String.valueOf(mIdString));
			// Fields are checked in the order account, password, mail. Only the first missing one
			// is reported, and nothing is sent.
			if (mIdString == null || mIdString.equals("")) {
				Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
			} else {
				if (mPwdString == null || mPwdString.equals("")) {
					Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				} else {
					if (mMailString == null || mMailString.equals("")) {
						Toast.makeText(this, "请输入邮箱", Toast.LENGTH_SHORT).show();
					} else {
						showLoginingDlg();
						// Uri.encode percent-escapes each value so characters such as & cannot
						// split the query. For example, the password a&b is sent as a%26b.
						Utils.getReturnData(
								handler,
								"https://www.game-server.example:8888/action/register?usr="
										+ Uri.encode(mIdString) + "&pwd=" + Uri.encode(mPwdString)
										+ "&mail=" + Uri.encode(mMailString), 0);

					}
				}
			}

			break;

		case R.id.btn_returnToLogin:
			// finish() does not return early, so the login screen below is still started and this
			// screen is not kept behind it.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			break;

		}

	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
