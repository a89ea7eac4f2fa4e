/*
 * Wraps AppsFlyer reporting: init, then onCreate, start the SDK for an activity, and the other
 * methods log conversion, login and purchase events with their values.
 */
package com.brinetor.gjwow;

import android.app.Activity;

import com.appsflyer.AppsFlyer;
import com.brinetor.PlatformAndGameInfo.GameInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The game's own reporting to AppsFlyer. */
public class AppsFlyerAnalytics {

	public static void init() {
		AppsFlyer.init();
	}

	public static void onCreate(Activity activity) {
		AppsFlyer.start(activity);
	}

	/** Sends the collected data once: afterwards "sendCollectData" reads true. */
	public static void converData(Activity activity, GameInfo game_info, String version) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("use_platform_sdk_type", game_info.use_platform_sdk_type);
		data.put("debug_mode", game_info.debug_mode);
		data.put("version", version);
		AppsFlyer.logEvent(activity, "conversion", data);
		// commit writes synchronously, so a read straight after this call already sees true.
		activity.getSharedPreferences("appsflyer", Activity.MODE_PRIVATE).edit().putBoolean("sendCollectData", true).commit();
	}

	public static void login(Activity activity) {
		// The typed emptyMap gives a login event with no values, logged as "login {}".
		AppsFlyer.logEvent(activity, "login", Collections.<String, Object>emptyMap());
	}

	public static void purchase(Activity activity, float price) {
		// The float is boxed into a one-entry map, so 6f is logged as {revenue=6.0}.
		AppsFlyer.logEvent(activity, "purchase", Collections.singletonMap("revenue", price));
	}
}
