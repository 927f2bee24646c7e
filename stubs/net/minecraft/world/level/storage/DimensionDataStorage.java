// Stand-in (stubs/) for Minecraft 1.20.1's DimensionDataStorage: a level's saved data by name, one
// JSON file each in the world's data/ folder.
package net.minecraft.world.level.storage;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {

    private final Path dataDir;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** computeIfAbsent: the cached data, else the saved one read through load, else a new one */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = file(n);
            if (!Files.exists(file)) return create.get();
            try (Reader reader = Files.newBufferedReader(file)) {
                return load.apply((CompoundTag) Tag.fromJson(JsonParser.parseReader(reader)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Host side: writes every data that changed. */
    public void save() {
        cache.forEach((name, data) -> data.save(file(name)));
    }

    private Path file(String name) {
        return dataDir.resolve(name + ".json");
    }
}
