package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/** Stand-in for Forge's Configuration: "category.name=value" lines, each after its comment. */
public class Configuration {

    private final File file;
    private final Properties values = new Properties();
    private final Map<String, String> comments = new HashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(category + "." + name, defaultValue, comment);
        return Boolean.parseBoolean(set(category + "." + name, value.matches("true|false") ? value : "" + defaultValue));
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        String value = get(category + "." + name, defaultValue, comment);
        int number = value.matches("-?\\d{1,9}") ? Integer.parseInt(value) : defaultValue;
        return Integer.parseInt(set(category + "." + name, "" + Math.max(minValue, Math.min(maxValue, number))));
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Writes flat, sorted category.name=value lines, each after its # comment, where Forge writes
     * braced category blocks with typed entries.
     */
    public void save() {
        List<String> lines = new ArrayList<>();
        for (String key : new TreeSet<>(values.stringPropertyNames())) {
            if (comments.containsKey(key)) {
                lines.add("# " + comments.get(key));
            }
            lines.add(key + "=" + values.getProperty(key));
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private String get(String key, Object defaultValue, String comment) {
        comments.put(key, comment);
        return values.containsKey(key) ? values.getProperty(key) : set(key, "" + defaultValue);
    }

    private String set(String key, String value) {
        changed |= !value.equals(values.setProperty(key, value));
        return value;
    }
}
