/*
 * Adapts a platform login and payment interface for the game, as one lazily created instance.
 * setPlatformSDKStateCallback must be called before init, because init reports completion through
 * that callback straight away. callLogin builds a fixed LoginInfo and passes it to
 * notifyLoginResult, which adds a "ppstw_" prefix to the account id, logs the event to
 * AppsFlyerAnalytics and hands the result to the game callback. callPayRecharge uses that stored
 * login to build a trade string for PPSTWPay; the pay callback goes through
 * notifyPayRechargeRequestResult, which logs the purchase and forwards it.
 */
package com.brinetor.gjwow.platform.ppstw;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.brinetor.IGameActivity;
import com.brinetor.IPlatformLoginAndPay;
import com.brinetor.PlatformAndGameInfo.GameInfo;
import com.brinetor.PlatformAndGameInfo.LoginInfo;
import com.brinetor.PlatformAndGameInfo.PayInfo;
import com.brinetor.PlatformAndGameInfo.ShareInfo;
import com.brinetor.PlatformAndGameInfo.VersionInfo;
import com.brinetor.gjwow.AppsFlyerAnalytics;
import com.brinetor.gjwow.GameInterface.IGameAppStateCallback;
import com.brinetor.gjwow.GameInterface.IGameUpdateStateCallback;
import com.brinetor.gjwow.GameInterface.IPlatformSDKStateCallback;
import com.brinetor.gjwow.LastLoginHelp;
import com.ppstw.PPSTWPay;

import java.util.UUID;

public class PlatformPPSTWLoginAndPay implements IPlatformLoginAndPay {

	/**
	 * Created on the first getInstance call and kept for every later call; the constructor is
	 * private, so getInstance is the only way to get an instance.
	 */
	private static PlatformPPSTWLoginAndPay mInstance = null;
	
	private IGameActivity mGameActivity;
	private Activity game_ctx = null;
	private GameInfo game_info = null;
	private LoginInfo login_info = null;
	private VersionInfo version_info = null;
	private PayInfo pay_info = null;
	private IGameAppStateCallback mGameAppStateCallback;
	private IGameUpdateStateCallback mGameUpdateStateCallback;
	private IPlatformSDKStateCallback mPlatformSDKStateCallback;
	
	private int mNeedInitAppsFlyer = 1; //0:不初始化 1：待初始化 2：已初始化
	/**
	 * Runs the AppsFlyer init and onCreate at most once: the state is set to 2 before the calls,
	 * so any later call returns at once, as it does in state 0.
	 */
	public void initAppsFlyer(Activity game_ctx) {
		if(0 == mNeedInitAppsFlyer)return;
		if(2 == mNeedInitAppsFlyer)return;
		
		mNeedInitAppsFlyer= 2;
		AppsFlyerAnalytics.init();
		AppsFlyerAnalytics.onCreate(game_ctx);
	}
	
	private PlatformPPSTWLoginAndPay() {
	}
	
	public static PlatformPPSTWLoginAndPay getInstance() {
		if(null==mInstance)
		{
			mInstance = new PlatformPPSTWLoginAndPay();
		}
		return mInstance;
	}
	
	@Override
	public void init(IGameActivity game_ctx, GameInfo game_info)
	{
		this.mGameActivity = game_ctx;
		this.game_ctx = game_ctx.getActivity();
		// Every GameInfo passed in is marked with SDK type 1 and debug mode on, overwriting
		// whatever the caller set.
		game_info.use_platform_sdk_type = 1;
	    game_info.debug_mode = 1; //开启DEBUG窗口
		this.game_info = game_info;
		
		mPlatformSDKStateCallback.notifyInitPlatformSDKComplete();
	}

	@Override
	public void setPlatformSDKStateCallback(IPlatformSDKStateCallback cb) {
		mPlatformSDKStateCallback = cb;
	}

	@Override
	public void setGameUpdateStateCallback(IGameUpdateStateCallback cb) {
		mGameUpdateStateCallback = cb;
	}

	@Override
	public void setGameAppStateCallback(IGameAppStateCallback cb) {
		mGameAppStateCallback = cb;
	}
	
	@Override
	public int isSupportInSDKGameUpdate() {
		return 0;
	}

	@Override
	public void unInit() {
		
	}
	
	@Override
	public GameInfo getGameInfo() {
		return game_info;
	}
	
	@Override
	public int getPlatformLogoLayoutId() {
		return 0;
	}

	@Override
	public void callLogin() {
		// The waiting view is shown and hidden around a login that completes in the same call,
		// since notifyLoginResult runs before the hide.
		mGameAppStateCallback.showWaitingViewImp(true, -1, "正在登陸");

		sendYouaiAppsFlyer();
		
		LoginInfo result = new LoginInfo();
		result.account_uid_str = "test1";
		result.account_nick_name = "haha";
		result.account_user_name = "哈哈";
		result.login_result = 0;
		this.notifyLoginResult(result);
		
		mGameAppStateCallback.showWaitingViewImp(false, -1, "正在登陸");
	}

	public void sendYouaiAppsFlyer() {
		// The data is sent on every login until "sendCollectData" reads true.
		SharedPreferences settings = game_ctx.getSharedPreferences("appsflyer", Activity.MODE_PRIVATE);
		boolean isSendData = settings.getBoolean("sendCollectData", false);
		if(!isSendData){
			AppsFlyerAnalytics.converData(game_ctx, game_info, "2.3.1.11");
		}
	}
	@Override
	public void notifyLoginResult(LoginInfo result) {
		login_info = result;
		if(login_info!=null)
		{
			// An id of "test1" is stored and forwarded as "ppstw_test1"; a null result skips the
			// prefix but is still logged and forwarded.
			login_info.account_uid_str = "ppstw_" + login_info.account_uid_str;
		}

		AppsFlyerAnalytics.login(game_ctx);
		
		mGameAppStateCallback.notifyLoginResut(login_info);
	}
	
	@Override
	public LoginInfo getLoginInfo() {
		return login_info;
	}

	@Override
	public void onLoginGame() {
		
	}
	
	@Override
	public void callLogout() {
		
	}
	
	@Override
	public void callCheckVersionUpate() {
		
	}

	@Override
	public void notifyVersionUpateInfo(VersionInfo result) {
		version_info = result;
		if(version_info!=null)
		{
			mGameUpdateStateCallback.notifyVersionCheckResult(version_info);
		}
	}

	@Override
	public int callPayRecharge(PayInfo pay_info) {
		this.pay_info = pay_info;
		
		// Needs a prior login, since login_info is read here; e.g. description "d", uid
		// "ppstw_test1", product "p1" and game id G give "d-ppstw_test1-p1-Android_PPSTWGG-G".
		String StrTradeNo = pay_info.description+"-"+login_info.account_uid_str+
				"-"+pay_info.product_id+"-"+"Android_PPSTWGG"+"-"+LastLoginHelp.mGameid;
		PPSTWPay.pay(game_ctx, StrTradeNo, new PPSTWPay.Callback() {
			@Override
			public void onPayResult(boolean paid) {
				// A successful payment maps to 0 and any other outcome to 1.
				pay_info.pay_result = paid ? 0 : 1;
				notifyPayRechargeRequestResult(pay_info);
			}
		});
		
		// Returns 0 before the payment finishes; the outcome only reaches the game later through
		// the callback.
		return 0;
	}
		
	@Override
	public void notifyPayRechargeRequestResult(PayInfo pay_info) {
		this.pay_info = pay_info;
		
		// The purchase is logged with the price whatever pay_result holds, so failed payments are
		// logged too.
		AppsFlyerAnalytics.purchase(game_ctx, pay_info.price);
		
		mGameAppStateCallback.notifyPayRechargeResult(pay_info);
	}

	@Override
	public void callAccountManage() {
		
	}
	
	@Override
	public String generateNewOrderSerial() {
		// A fresh random UUID string, unrelated to the trade string built in callPayRecharge.
		return UUID.randomUUID().toString();
	}
	
	@Override
	public void callPlatformFeedback() {
		Toast.makeText(game_ctx, "暫未開放", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void callPlatformSupportThirdShare(ShareInfo result) {
		
	}
	
	@Override
	public void callPlatformGameBBS() {

	}

	
	@Override
	public void callBindTryToOkUser() {
		
	}
	
	@Override
	public void receiveGameSvrBindTryToOkUserResult(int result) {
		
	}
	
	@Override
	public boolean isTryUser() {
		return false;
	}
	
	@Override
	public void onGamePause() {
		
	}
	
	@Override
	public void onGameResume() {
		
	}
	
	@Override
	public void onGameExit() {
		
	}
	

	@Override
	public void callToolBar(boolean visible) {
		
	}
	
	
}
