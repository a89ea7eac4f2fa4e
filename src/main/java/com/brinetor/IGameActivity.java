/*
 * Gives platform code the Android activity that hosts the game.
 */
package com.brinetor;

import android.app.Activity;

public interface IGameActivity {
	Activity getActivity();
}
