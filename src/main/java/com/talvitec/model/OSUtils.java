/*
 * Classifies the running operating system by the prefix of the lower-cased `os.name` property; any
 * other name, for example "SunOS", counts as LINUX.
 */
package com.talvitec.model;

public class OSUtils
{
    public enum OS { WINDOWS, MAC, LINUX }

    public static OS getOS() {
        final String name = System.getProperty("os.name").toLowerCase();
        return name.startsWith("windows") ? OS.WINDOWS : (name.startsWith("mac") ? OS.MAC : OS.LINUX);
    }
}
