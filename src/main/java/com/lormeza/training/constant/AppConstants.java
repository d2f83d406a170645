package com.lormeza.training.constant;

public class AppConstants {
    /** Set by "clear cache": the web screen then loads without its cache. */
    public static boolean debugEnabled = false;
}
