package unnamed;

// Where the find panel shows.
public enum fe
{
    SeparateWindow,
    Docked;

    public static int toInt(final fe position) {
        return position.ordinal();
    }
}
