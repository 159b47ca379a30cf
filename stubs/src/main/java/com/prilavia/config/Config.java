// Stand-in for the messaging framework's configuration: settings are read from Java system properties.
package com.prilavia.config;

public final class Config {
    private Config() {
    }

    public static String getValue(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public static boolean getValue(String key, boolean defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static int getValue(String key, int defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    /**
     * Whether entities free their storage when cleared rather than keep it for reuse.
     */
    public static boolean conserveMemory() {
        return getValue("nv.conservememory", false);
    }
}
