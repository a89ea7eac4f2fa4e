/*
 * Holds fixed compile-time settings: a debug switch and three zero-valued integer identifiers.
 */
package com.brinetor.gjwow;

public class UCSdkConfig {
    public static final boolean debugMode = false;

    public static final int cpId = 0;
    public static final int gameId = 0;
    public static final int serverId = 0;
}
