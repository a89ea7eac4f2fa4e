/*
 * Groups the three callback interfaces for the platform adapter: app state (waiting view, login
 * and pay results), update state and SDK-init state.
 */
package com.brinetor.gjwow;

import com.brinetor.PlatformAndGameInfo.LoginInfo;
import com.brinetor.PlatformAndGameInfo.PayInfo;
import com.brinetor.PlatformAndGameInfo.VersionInfo;

public class GameInterface {

	public interface IGameAppStateCallback {
		void showWaitingViewImp(boolean show, int progress, String text);
		void notifyLoginResut(LoginInfo result);
		void notifyPayRechargeResult(PayInfo result);
	}

	public interface IGameUpdateStateCallback {
		void notifyVersionCheckResult(VersionInfo result);
	}

	public interface IPlatformSDKStateCallback {
		void notifyInitPlatformSDKComplete();
	}
}
