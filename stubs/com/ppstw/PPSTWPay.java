/*
 * Stand-in for the PPSTW pay SDK (a billing service, not rebuilt here): it takes the trade number
 * and answers unpaid; only a test's own call to answerPaid makes it answer paid.
 */
package com.ppstw;

import android.app.Activity;

public final class PPSTWPay {
	public interface Callback {
		void onPayResult(boolean paid);
	}

	/** The trade number of the last payment asked for. */
	public static String lastTradeNo;
	private static boolean paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Activity activity, String tradeNo, Callback callback) {
		lastTradeNo = tradeNo;
		callback.onPayResult(paid);
	}
}
