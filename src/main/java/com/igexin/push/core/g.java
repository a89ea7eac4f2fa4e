package com.igexin.push.core;

/** The push runtime values. */
public class g {
    /**
     * These are static, so the values last for the process; the tests set them directly.
     */
    public static long R;
    public static long t; // the session
    public static long S;
    public static long O;
    public static long T;
    public static long J;
    public static long N;
    public static String P;
}
