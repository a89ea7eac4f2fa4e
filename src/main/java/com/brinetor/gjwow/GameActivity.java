/*
 * Hosts the game screen and receives platform results. onCreate registers the activity as all
 * three callbacks on the PPSTW platform singleton, starts AppsFlyer through it, then initialises
 * it with a default GameInfo. When the platform reports its SDK ready the activity asks it to log
 * in, and login, pay and version results replace the text on screen. onLoginUseSdk checks an
 * account with the game server on a worker thread and hands the outcome to the platform on the
 * main thread.
 */
package com.brinetor.gjwow;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.brinetor.IGameActivity;
import com.brinetor.PlatformAndGameInfo.GameInfo;
import com.brinetor.PlatformAndGameInfo.LoginInfo;
import com.brinetor.PlatformAndGameInfo.PayInfo;
import com.brinetor.PlatformAndGameInfo.VersionInfo;
import com.brinetor.gjwow.GameInterface.IGameAppStateCallback;
import com.brinetor.gjwow.GameInterface.IGameUpdateStateCallback;
import com.brinetor.gjwow.GameInterface.IPlatformSDKStateCallback;
import com.brinetor.gjwow.platform.ppstw.PlatformPPSTWLoginAndPay;
import com.ixlero.kiyu.guaji3.aligames.R;
import com.mivivan.Utils;

/**
 * The launcher. It stands where the game engine's activity stood: its plain screen shows what the
 * engine would be told.
 */
public class GameActivity extends Activity implements IGameActivity, IGameAppStateCallback,
		IGameUpdateStateCallback, IPlatformSDKStateCallback {
	private TextView mGameTextView;
	private View mWaitingView;
	private TextView mWaitingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		mGameTextView = findViewById(R.id.loading_game_textView);
		mWaitingView = findViewById(R.id.GameApp_WaitingFrameLayout);
		mWaitingText = findViewById(R.id.waiting_text);

		PlatformPPSTWLoginAndPay platform = PlatformPPSTWLoginAndPay.getInstance();
		// The callbacks are registered before init so that results reported during init reach this
		// activity.
		platform.setPlatformSDKStateCallback(this);
		platform.setGameUpdateStateCallback(this);
		platform.setGameAppStateCallback(this);
		platform.initAppsFlyer(this);
		platform.init(this, new GameInfo());
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void notifyInitPlatformSDKComplete() {
		PlatformPPSTWLoginAndPay.getInstance().callLogin();
	}

	@Override
	public void showWaitingViewImp(boolean show, int progress, String text) {
		mWaitingText.setText(text);
		mWaitingView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void notifyLoginResut(LoginInfo result) {
		// the platform forwards a null result as is
		mGameTextView.setText(result == null || result.login_result != 0 ? "login failed"
				: "login " + result.account_uid_str);
	}

	@Override
	public void notifyPayRechargeResult(PayInfo result) {
		mGameTextView.setText("pay " + result.product_id + (result.pay_result == 0 ? " paid" : " unpaid"));
	}

	@Override
	public void notifyVersionCheckResult(VersionInfo result) {
		mGameTextView.setText("version checked");
	}

	/** Logs an account into the game through the game server; may be called off the main thread. */
	public static void onLoginUseSdk(final String usr, String pwd) {
		// Bound to the main looper, so handleMessage runs on the UI thread although Utils sends
		// from its worker thread.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				LoginInfo result = new LoginInfo();
				result.account_uid_str = usr;
				result.account_user_name = usr;
				// A reply containing "true" sets 0, success; anything else, such as "false" or a
				// Utils error text, sets 1.
				result.login_result = msg.getData().getString("value").indexOf("true") != -1 ? 0 : 1;
				PlatformPPSTWLoginAndPay.getInstance().notifyLoginResult(result);
			}
		};
		// Uri.encode escapes the account and password so that characters such as & or = keep the
		// query intact; the what code 0 is not read by handleMessage.
		Utils.getReturnData(handler, "https://www.game-server.example:8888/action/login?usr="
				+ Uri.encode(usr) + "&pwd=" + Uri.encode(pwd), 0);
	}
}
