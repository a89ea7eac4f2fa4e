/*
 * Launches the app's launcher activity from the package's launch intent under Robolectric, as
 * Android would, and prints what the game text view shows.
 */
package com.brinetor.gjwow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixlero.kiyu.guaji3.aligames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host, Robolectric, as Android would, and prints what the game screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is taken from the manifest's launch intent rather than named, so the test
		// follows whichever activity is declared as the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create through resume, so the platform start-up in onCreate has run before
		// the text is read.
		Activity game = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("launched " + launcher.getName() + "; the game screen shows: "
				+ ((TextView) game.findViewById(R.id.loading_game_textView)).getText());
	}
}
