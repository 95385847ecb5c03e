package unnamed;

// A theme, known by its name.
public class bl
{
    public final String a;

    public bl(final String a) {
        this.a = a;
    }
}
