/*
 * Checks option persistence, the recent-file list, theme choice, find-panel position and the
 * release-date baseline. Each test gets a fresh temporary folder as `user.home`, set before any
 * options object exists, since the settings path is fixed at construction. `System.out` and
 * `os.name` are swapped temporarily and put back.
 */
package com.talvitec.gui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ReleaseInfo;
import unnamed.fe;

public class MainTest
{
    /**
     * TemporaryFolder makes a new folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Canonical form resolves links in the temp root, so expected paths match the canonical
        // paths the recent-file assertions expect.
        dir = tmp.getRoot().getCanonicalFile();
        System.setProperty("user.home", dir.getPath());
    }

    @Test
    public void startKeepsRecentFilesBetweenRuns() {
        final String a = new File(dir, "a.txt").getPath();
        final String b = new File(dir, "b.txt").getPath();
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[] { a, b });
            // This second run starts from what the first saved: re-adding `a`, already newest,
            // leaves the list as `a`, `b`.
            Main.main(new String[] { a });
        }
        finally {
            // Restored in `finally` so a failure does not leave output captured.
            System.setOut(out);
        }
        final String n = System.lineSeparator();
        // `endsWith` checks only the list printed by the second run.
        assertEquals(true, printed.toString().endsWith("Recent files:" + n + a + n + b + n));
        // A fresh options object reads the file, proving the list was saved.
        assertEquals(List.of(a, b), new MainOptions().recentOpenedFiles);
    }

    @Test
    public void recentFilesAreCanonicalNewestFirstAndCapped() {
        final MainOptions options = new MainOptions();
        // The "x/.." segment is expected to vanish. Sixteen adds against a cap of 15 drop f0,
        // leaving f15 down to f1; re-adding f5 moves it to the front, so f1 stays last.
        for (int i = 0; i < 16; i++) {
            options.addRecentFile(new File(dir, "x/../f" + i));
        }
        options.addRecentFile(new File(dir, "f5"));
        final List recent = options.recentOpenedFiles;
        assertEquals(15, recent.size());
        assertEquals(new File(dir, "f5").getPath(), recent.get(0));
        assertEquals(new File(dir, "f1").getPath(), recent.get(14));
        // No `save` call here, so adding must persist by itself.
        assertEquals(recent, new MainOptions().recentOpenedFiles);
    }

    @Test
    public void optionsAreKeptAcrossStarts() throws Exception {
        final MainOptions options = new MainOptions();
        options.currentDir = dir;
        options.latestReleaseNotifiedDate = LocalDate.parse("2025-02-03");
        options.fontScale = 1.5f;
        options.save();
        final MainOptions loaded = new MainOptions();
        assertEquals(dir, loaded.currentDir);
        assertEquals(LocalDate.parse("2025-02-03"), loaded.latestReleaseNotifiedDate);
        assertEquals(1.5f, loaded.fontScale, 0f);
        // The file now holds only `themeName`, so other fields are expected to fall back to their
        // defaults.
        Files.writeString(new File(dir, ".talvitec/main.json").toPath(), "{\"themeName\": \"Dark\"}");
        // `bl` has no `equals`, so this passes only if the very array element is returned.
        assertEquals(Main.themes[1], new MainOptions().getTheme());
        assertEquals("JetBrains Mono", new MainOptions().font_family);
    }

    @Test
    public void themeFollowsSystemAndFallsBackToFirst() {
        final String osName = System.getProperty("os.name");
        System.setProperty("os.name", "Linux");
        // With no saved theme, Linux is expected to map to "System".
        assertEquals(Main.themes[2], new MainOptions().getTheme());
        System.setProperty("os.name", "Windows 11");
        // Built while `os.name` reads Windows; it must still report the first theme after the
        // property is restored.
        final MainOptions options = new MainOptions();
        System.setProperty("os.name", osName);
        assertEquals(Main.themes[0], options.getTheme());
        // An unknown name is expected to fall back to the first theme.
        options.themeName = "none";
        assertEquals(Main.themes[0], options.getTheme());
    }

    @Test
    public void setFindPositionStoresItsNumber() {
        final MainOptions options = new MainOptions();
        options.setFindPosition(fe.Docked);
        // Docked has ordinal 1, and `toInt` returns the ordinal.
        assertEquals(1, options.findPosition);
    }

    @Test
    public void releaseNotifiedDateIsNeverBeforeBaseline() {
        // Replaces the shared static options; nothing resets it after the test.
        Main.mainOptions = new MainOptions();
        Main.mainOptions.latestReleaseNotifiedDate = LocalDate.parse("2024-01-01");
        assertEquals(LocalDate.parse("2024-01-01"), ReleaseInfo.getLatestReleaseNotifiedDate());
        Main.mainOptions.latestReleaseNotifiedDate = LocalDate.parse("2020-01-01");
        // A date before 2023-06-16 is expected to be raised to that baseline; later dates come
        // back unchanged.
        assertEquals(LocalDate.parse("2023-06-16"), ReleaseInfo.getLatestReleaseNotifiedDate());
    }
}
