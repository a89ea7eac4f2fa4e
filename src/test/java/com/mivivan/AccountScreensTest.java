/*
 * Runs the registration and login screens end to end against GameServer over HTTPS. The server
 * starts once per class and each test builds a fresh GameActivity, fills a screen's fields,
 * clicks, then polls the main looper until a toast or the game text shows the expected reply.
 * Accounts persist within a server run, so the tests use different names.
 */
package com.mivivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brinetor.gjwow.GameActivity;
import com.ixlero.kiyu.guaji3.aligames.R;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** Conscrypt is off: as the top provider it stops the HTTPS game server stand-in in this JVM. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	private static HttpServer server;
	private GameActivity game;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private static <T extends Activity> T fill(Class<T> screen, int button, String... fields) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		// RegistActivity uses the login_ ids and LoginActivity the regist_ ids, as the layouts
		// name them; fields fill in order, so fewer values leave the later fields empty.
		int[] ids = screen == RegistActivity.class
				? new int[] {R.id.login_edtId, R.id.login_edtPwd, R.id.login_email}
				: new int[] {R.id.regist_edtId, R.id.regist_edtPwd};
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(ids[i])).setText(fields[i]);
		}
		activity.findViewById(button).performClick();
		return activity;
	}

	/** Runs the main looper until what is read equals the text, for up to ten seconds. */
	private static void await(String text, Supplier<Object> read) throws InterruptedException {
		// 200 rounds of 50 ms make ten seconds; each round idles the main looper so that messages
		// from the network thread are delivered.
		for (int i = 0; i < 200 && !text.equals(String.valueOf(read.get())); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// On a timeout this reports the last value read.
		assertEquals(text, String.valueOf(read.get()));
	}

	private void awaitGameShows(String text) throws InterruptedException {
		await(text, () -> ((TextView) game.findViewById(R.id.loading_game_textView)).getText());
	}

	private static void awaitToast(String text) throws InterruptedException {
		await(text, ShadowToast::getTextOfLatestToast);
	}

	@Test
	public void registerLogsTheNewAccountIntoTheGameOnce() throws Exception {
		RegistActivity regist = fill(RegistActivity.class, R.id.regist_btnLogin, "amy", "pw1", "amy@mail");
		awaitToast("注册成功");
		assertTrue(regist.isFinishing());
		// Account amy shows as ppstw_amy, so the registered name reaches the game.
		awaitGameShows("login ppstw_amy");

		// The name amy is refused again, even with a new mail address.
		fill(RegistActivity.class, R.id.regist_btnLogin, "amy", "pw2", "other@mail");
		awaitToast("账号或者邮箱已存在");
	}

	@Test
	public void unreachableServerIsAFailedRegistration() throws Exception {
		// With the shared server stopped the request fails and the same toast appears as for a
		// taken account; finally restarts it, with no accounts, for later tests.
		server.stop(0);
		try {
			fill(RegistActivity.class, R.id.regist_btnLogin, "dan", "pw", "dan@mail");
			awaitToast("账号或者邮箱已存在");
		} finally {
			server = GameServer.start();
		}
	}

	@Test
	public void emptyFieldsAreRefused() {
		fill(RegistActivity.class, R.id.regist_btnLogin);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		fill(RegistActivity.class, R.id.regist_btnLogin, "bob");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		fill(RegistActivity.class, R.id.regist_btnLogin, "bob", "pw");
		assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
		// The login screen refuses a missing password in the same way.
		fill(LoginActivity.class, R.id.regist_btnLogin, "bob");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginScreenLogsInAndLinksToRegistration() throws Exception {
		// On each screen, btn_returnToLogin opens the other one.
		Activity regist = fill(RegistActivity.class, R.id.btn_returnToLogin);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

		fill(RegistActivity.class, R.id.regist_btnLogin, "cat", "pw", "cat@mail");
		awaitGameShows("login ppstw_cat");
		// A wrong password reaches the game as a failed login.
		fill(LoginActivity.class, R.id.regist_btnLogin, "cat", "wrong");
		awaitGameShows("login failed");
		Activity login = fill(LoginActivity.class, R.id.regist_btnLogin, "cat", "pw");
		assertTrue(login.isFinishing());
		awaitGameShows("login ppstw_cat");

		login = fill(LoginActivity.class, R.id.btn_returnToLogin);
		assertEquals(RegistActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
