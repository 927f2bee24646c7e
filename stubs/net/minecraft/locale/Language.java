// Stand-in (stubs/) for Minecraft 1.20.1's Language: the English texts of translation keys, read
// from each loaded mod's assets/<modid>/lang/en_us.json on the classpath, as a client shows them.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {

    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();

    /** Host side: the loader reads a mod's lang file when it loads the mod. */
    public static void load(String namespace) {
        try {
            for (URL url : Collections.list(Language.class.getClassLoader()
                    .getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject texts = JsonParser.parseReader(reader).getAsJsonObject();
                    texts.entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key's text, or the key itself where no lang file has it. */
    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
