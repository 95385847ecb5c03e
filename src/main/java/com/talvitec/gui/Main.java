/*
 * Builds the program's options, records each command-line argument as a recently opened file, then
 * prints the chosen theme's name and the recent-file list to standard output. `mainOptions` is
 * public and static, so other code can reach the same options object.
 */
package com.talvitec.gui;

import java.io.File;

import unnamed.bl;

public class Main
{
    /**
     * Tests compare `getTheme()` results against these elements by position and by reference, so
     * the order matters and the instances must not be replaced.
     */
    public static bl[] themes = { new bl("Light"), new bl("Dark"), new bl("System") };
    public static MainOptions mainOptions;

    public static void main(final String[] args) {
        mainOptions = new MainOptions();
        for (final String arg : args) {
            mainOptions.addRecentFile(new File(arg));
        }
        System.out.println("Theme: " + mainOptions.getTheme().name);
        System.out.println("Recent files:");
        for (final Object path : mainOptions.recentOpenedFiles) {
            System.out.println(path);
        }
    }
}
