/*
 * Persists a settings object through reflection and Gson. `load` copies only the keys present in
 * the JSON file onto matching public fields, so fields absent from the file keep whatever value
 * they held when `load` ran. `save` writes the whole runtime object back to that file.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;

// The base of a set of options, kept as JSON in <name>.json in the program's settings folder.
public class y
{
    /**
     * Adapters store a `File` as its path string and a `LocalDate` in ISO form, such as
     * 2025-02-03, so both read back unchanged through `new File` and `LocalDate.parse`.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(File.class, (JsonSerializer<File>) (file, type, context) -> new JsonPrimitive(file.getPath()))
            .registerTypeAdapter(File.class, (JsonDeserializer<File>) (json, type, context) -> new File(json.getAsString()))
            .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (date, type, context) -> new JsonPrimitive(date.toString()))
            .registerTypeAdapter(LocalDate.class, (JsonDeserializer<LocalDate>) (json, type, context) -> LocalDate.parse(json.getAsString()))
            .create();
    /**
     * `transient` keeps Gson from writing the file's own location into the JSON.
     */
    private final transient File file;

    public y(final String name) {
        // The path is fixed when the object is built, so changing `user.home` afterwards does not
        // move it.
        this.file = new File(System.getProperty("user.home"), ".talvitec/" + name + ".json");
    }

    /**
     * A missing file is not an error; nothing changes.
     */
    public final void load() {
        if (!this.file.exists()) {
            return;
        }
        try {
            final JsonObject saved = JsonParser.parseString(Files.readString(this.file.toPath())).getAsJsonObject();
            // `getFields` returns only public fields, inherited ones included, so non-public
            // fields are never loaded; file keys with no matching field are ignored.
            for (final Field field : this.getClass().getFields()) {
                if (saved.has(field.getName())) {
                    // Decoding with the generic type gives, for a `List<String>` field, real
                    // `String` elements rather than Gson's default guesses.
                    field.set(this, GSON.fromJson(saved.get(field.getName()), field.getGenericType()));
                }
            }
        }
        catch (IOException | IllegalAccessException ex) {
            // Read and access failures become unchecked; malformed JSON already throws Gson's own
            // unchecked exception from the parse above.
            throw new IllegalStateException(ex);
        }
    }

    public final void save() {
        try {
            // The result of `mkdirs` is ignored; if the folder cannot be made, `writeString` fails
            // instead.
            this.file.getParentFile().mkdirs();
            Files.writeString(this.file.toPath(), GSON.toJson(this));
        }
        catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
