/*
 * Declares the contract between the game and a platform SDK adapter: setup with the hosting
 * activity and game settings, callback registration, login and logout, version check, payment,
 * account, feedback, share and forum screens, try-user binding and lifecycle forwarding. The call
 * methods start actions, and the notify and receive methods carry their results back.
 */
package com.brinetor;

import com.brinetor.PlatformAndGameInfo.GameInfo;
import com.brinetor.PlatformAndGameInfo.LoginInfo;
import com.brinetor.PlatformAndGameInfo.PayInfo;
import com.brinetor.PlatformAndGameInfo.ShareInfo;
import com.brinetor.PlatformAndGameInfo.VersionInfo;
import com.brinetor.gjwow.GameInterface.IGameAppStateCallback;
import com.brinetor.gjwow.GameInterface.IGameUpdateStateCallback;
import com.brinetor.gjwow.GameInterface.IPlatformSDKStateCallback;

public interface IPlatformLoginAndPay {
	void init(IGameActivity game_ctx, GameInfo game_info);
	void setPlatformSDKStateCallback(IPlatformSDKStateCallback cb);
	void setGameUpdateStateCallback(IGameUpdateStateCallback cb);
	void setGameAppStateCallback(IGameAppStateCallback cb);
	int isSupportInSDKGameUpdate();
	void unInit();
	GameInfo getGameInfo();
	int getPlatformLogoLayoutId();
	void callLogin();
	void notifyLoginResult(LoginInfo result);
	LoginInfo getLoginInfo();
	void onLoginGame();
	void callLogout();
	void callCheckVersionUpate();
	void notifyVersionUpateInfo(VersionInfo result);
	/**
	 * Returns an int status; GameActivityTest expects 0 for a payment request.
	 */
	int callPayRecharge(PayInfo pay_info);
	void notifyPayRechargeRequestResult(PayInfo pay_info);
	void callAccountManage();
	String generateNewOrderSerial();
	void callPlatformFeedback();
	void callPlatformSupportThirdShare(ShareInfo result);
	void callPlatformGameBBS();
	void callBindTryToOkUser();
	void receiveGameSvrBindTryToOkUserResult(int result);
	boolean isTryUser();
	void onGamePause();
	void onGameResume();
	void onGameExit();
	void callToolBar(boolean visible);
}
