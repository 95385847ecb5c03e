/*
 * Holds release details that Gson fills from the JSON keys named in @SerializedName, with message
 * starting out empty. The static helper reads the stored notified date from Main.mainOptions and
 * never returns a date earlier than a fixed baseline.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.talvitec.gui.Main;

import java.time.LocalDate;

public class ReleaseInfo
{
    @SerializedName("version")
    public String version;
    @SerializedName("message")
    public String message;
    @SerializedName("releaseDate")
    public LocalDate releaseDate;
    @SerializedName("redirectVersion")
    public String redirectVersion;
    
    public ReleaseInfo() {
        this.message = "";
    }
    
    // Returns the stored notification date, but never earlier than the built-in baseline date.
    public static LocalDate getLatestReleaseNotifiedDate() {
        final LocalDate latestReleaseNotifiedDate = Main.mainOptions.latestReleaseNotifiedDate;
        final LocalDate baseline = LocalDate.parse("2023-06-16");
        // isAfter is strict, so a stored date equal to the baseline returns the baseline, which is
        // the same date.
        if (latestReleaseNotifiedDate.isAfter(baseline)) {
            return latestReleaseNotifiedDate;
        }
        return baseline;
    }
}
