/*
 * Plain data holders passed between the game and the platform adapter; ShareInfo and VersionInfo
 * carry no fields.
 */
package com.brinetor;

public class PlatformAndGameInfo {

	public static class GameInfo {
		public int use_platform_sdk_type;
		public int debug_mode;
	}

	public static class LoginInfo {
		public String account_uid_str;
		public String account_nick_name;
		public String account_user_name;
		public int login_result; // 0: success
	}

	public static class PayInfo {
		public String description;
		public String product_id;
		/**
		 * A float, so a price of 6f reaches AppsFlyer as revenue 6.0.
		 */
		public float price;
		public int pay_result; // 0: paid
	}

	public static class ShareInfo {
	}

	public static class VersionInfo {
	}
}
