/*
 * Keeps the program's settings as public fields, sets a default for each in the constructor and
 * then calls the inherited load under the key "main". getTheme turns the stored theme name into an
 * entry of Main.themes. addRecentFile keeps a newest-first list of at most MAX_NUMBER_OF_FILES
 * paths and then calls save. setFindPosition stores an fe value as an int through fe.toInt.
 */
package com.talvitec.gui;

import com.talvitec.model.OSUtils;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.bl;
import unnamed.fe;
import unnamed.y;

public class MainOptions extends y
{
    public String language;
    public String font_family;
    public String themeName;
    public float fontScale;
    public File currentDir;
    public File exportDir;
    public File importDir;
    public boolean checkOverlaps;
    public int editorMode;
    public boolean jfreechart;
    public boolean autoOpenGanttChart;
    public List recentOpenedFiles;
    public String latestKnownVersion;
    public LocalDate latestReleaseNotifiedDate;
    public int findPosition;
    public static final int MAX_NUMBER_OF_FILES = 15;
    
    public MainOptions() {
        super("main");
        this.language = Locale.getDefault().getLanguage();
        this.font_family = "JetBrains Mono";
        // On Linux the default is the theme at index 2 of Main.themes and on every other OS the
        // one at index 0, so Main.themes needs at least three entries.
        this.themeName = (OSUtils.getOS() == OSUtils.OS.LINUX ? Main.themes[2].name : Main.themes[0].name);
        this.fontScale = 1.0f;
        this.currentDir = new File(System.getProperty("user.dir"));
        this.exportDir = new File(System.getProperty("user.dir"));
        this.importDir = new File(System.getProperty("user.dir"));
        this.checkOverlaps = true;
        this.editorMode = 0;
        this.jfreechart = false;
        this.autoOpenGanttChart = true;
        this.recentOpenedFiles = new ArrayList();
        this.latestKnownVersion = "5.0.0-rc5";
        this.latestReleaseNotifiedDate = LocalDate.parse("2023-06-16");
        this.findPosition = fe.toInt(fe.SeparateWindow);
        // Runs after every default is assigned, so anything load sets replaces a default instead
        // of being overwritten by it.
        this.load();
    }
    
    public final bl getTheme() {
        for (final bl theme : Main.themes) {
            if (theme.name.equals(this.themeName)) {
                return theme;
            }
        }
        // A name that matches no theme, null included, falls back to the first theme.
        return Main.themes[0];
    }
    
    public final void addRecentFile(final File file) {
        // Both the raw path and the canonical path are removed before the insert, so the file ends
        // up once at the head. If getCanonicalPath throws, the raw path is inserted instead.
        this.recentOpenedFiles.remove(file.getPath());
        try {
            final String canonicalPath = file.getCanonicalPath();
            this.recentOpenedFiles.remove(canonicalPath);
            this.recentOpenedFiles.add(0, canonicalPath);
        }
        catch (IOException ex) {
            this.recentOpenedFiles.add(0, file.getPath());
        }
        // Drops entries from the tail, the oldest end. For example, adding a new file to a full
        // list of 15 makes it 16, and one pass removes the last entry.
        while (this.recentOpenedFiles.size() > MAX_NUMBER_OF_FILES) {
            this.recentOpenedFiles.remove(this.recentOpenedFiles.size() - 1);
        }
        this.save();
    }
    
    public final void setFindPosition(final fe findPosition) {
        this.findPosition = fe.toInt(findPosition);
    }
}
