/*
 * Shows the account login form. An empty account or password gives a toast; otherwise the pair
 * goes to GameActivity.onLoginUseSdk on a new thread and the screen closes. The other link closes
 * the screen and opens registration.
 */
package com.mivivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinetor.gjwow.GameActivity;
import com.ixlero.kiyu.guaji3.aligames.R;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText mIdEditText;
	private EditText mPwdEditText;
	private Button mLoginButton;
	private TextView mGotoRegist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		mIdEditText = findViewById(R.id.regist_edtId);
		mPwdEditText = findViewById(R.id.regist_edtPwd);
		mLoginButton = findViewById(R.id.regist_btnLogin);
		mGotoRegist = findViewById(R.id.btn_returnToLogin);
		mLoginButton.setOnClickListener(this);
		mGotoRegist.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.regist_btnLogin:
			final String id = mIdEditText.getText().toString();
			final String pwd = mPwdEditText.getText().toString();
			if (id.equals("")) {
				Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
			} else if (pwd.equals("")) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			} else {
				// onLoginUseSdk hands its result to the main looper, so finish() here does not
				// wait for the server reply.
				new Thread(new Runnable() {
					@Override
					public void run() {
						GameActivity.onLoginUseSdk(id, pwd);
					}
				}).start();
				finish();
			}
			break;

		case R.id.btn_returnToLogin:
			// finish only marks this screen to close, so startActivity after it still opens
			// RegistActivity.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, RegistActivity.class);
			startActivity(intent);
			break;

		}
	}
}
