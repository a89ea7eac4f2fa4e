/*
 * Copies UCSdkConfig.gameId when the class is first initialised.
 */
package com.brinetor.gjwow;

public class LastLoginHelp {
	public static int mGameid = UCSdkConfig.gameId;
}
