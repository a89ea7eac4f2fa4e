/*
 * Robolectric tests of GameActivity with the PPSTW platform singleton. Each test builds a fresh
 * activity, which logs in at start, then drives the platform and reads the game text view,
 * AppsFlyer.events, PPSTWPay.lastTradeNo or the latest toast. The platform instance and the event
 * list are shared across tests, so events are read relative to the list's current size.
 */
package com.brinetor.gjwow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyer;
import com.brinetor.PlatformAndGameInfo.PayInfo;
import com.brinetor.PlatformAndGameInfo.VersionInfo;
import com.brinetor.gjwow.platform.ppstw.PlatformPPSTWLoginAndPay;
import com.ixlero.kiyu.guaji3.aligames.R;
import com.ppstw.PPSTWPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity game;
	private final PlatformPPSTWLoginAndPay platform = PlatformPPSTWLoginAndPay.getInstance();

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private String shown() {
		return ((TextView) game.findViewById(R.id.loading_game_textView)).getText().toString();
	}

	@Test
	public void startLogsInOnceConversionDataIsSentOnce() {
		// The text is "login " plus account_uid_str, so the start-up login succeeded.
		assertEquals("login ppstw_test1", shown());
		assertEquals(View.GONE, game.findViewById(R.id.GameApp_WaitingFrameLayout).getVisibility());
		assertEquals("正在登陸", ((TextView) game.findViewById(R.id.waiting_text)).getText().toString());
		assertTrue(game.getSharedPreferences("appsflyer", Activity.MODE_PRIVATE).getBoolean("sendCollectData", false));
		int before = AppsFlyer.events.size();
		// The two latest events are conversion, then login, so converData ran before the start-up
		// login was logged.
		assertTrue(AppsFlyer.events.get(before - 2).matches("conversion \\{.*version=2.3.1.11.*"));
		assertEquals("login {}", AppsFlyer.events.get(before - 1));

		// A second login adds a login event only, with no further conversion.
		platform.callLogin();
		assertEquals(before + 1, AppsFlyer.events.size());
		assertEquals("login {}", AppsFlyer.events.get(before));
	}

	@Test
	public void payAnswerReachesGameAndAppsFlyer() {
		PayInfo pay = new PayInfo();
		pay.description = "gems";
		pay.product_id = "p6";
		pay.price = 6f;
		assertEquals(0, platform.callPayRecharge(pay));
		// The trade number joins description, account, product id, Android_PPSTWGG and
		// UCSdkConfig.gameId with hyphens.
		assertEquals("gems-ppstw_test1-p6-Android_PPSTWGG-" + UCSdkConfig.gameId, PPSTWPay.lastTradeNo);
		assertEquals("purchase {revenue=6.0}", AppsFlyer.events.get(AppsFlyer.events.size() - 1));
		assertEquals("pay p6 unpaid", shown());

		PPSTWPay.answerPaid(true);
		try {
			platform.callPayRecharge(pay);
			assertEquals("pay p6 paid", shown());
		} finally {
			// Resets the static answer so that later tests see unpaid again.
			PPSTWPay.answerPaid(false);
		}
	}

	@Test
	public void versionInfoReachesGameUnlessNull() {
		// A null version result leaves the start-up login text in place.
		platform.notifyVersionUpateInfo(null);
		assertEquals("login ppstw_test1", shown());
		platform.notifyVersionUpateInfo(new VersionInfo());
		assertEquals("version checked", shown());
	}

	@Test
	public void nullLoginIsAFailedLogin() {
		platform.notifyLoginResult(null);
		assertEquals("login failed", shown());
	}

	@Test
	public void orderSerialsDiffer() {
		assertNotEquals(platform.generateNewOrderSerial(), platform.generateNewOrderSerial());
	}

	@Test
	public void feedbackIsNotOpenYet() {
		platform.callPlatformFeedback();
		assertEquals("暫未開放", ShadowToast.getTextOfLatestToast());
	}
}
