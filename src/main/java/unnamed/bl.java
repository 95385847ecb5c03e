package unnamed;

// A theme, known by its name.
public class bl
{
    public final String name;

    public bl(final String name) {
        this.name = name;
    }
}
