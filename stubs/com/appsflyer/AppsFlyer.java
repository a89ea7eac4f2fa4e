/*
 * Stand-in for the AppsFlyer SDK (an ad-attribution service, not rebuilt here): it keeps the events
 * it is given, name and values, and sends nothing anywhere.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppsFlyer {
	/** Each event kept, as "name {values}". */
	public static final List<String> events = new ArrayList<String>();
	private static boolean initialised;

	public static void init() {
		initialised = true;
	}

	public static void start(Context context) {
		if (!initialised) throw new IllegalStateException("init() first");
		logEvent(context, "start", Collections.emptyMap());
	}

	public static void logEvent(Context context, String name, Map<String, ?> values) {
		events.add(name + " " + values);
	}
}
