// Stand-in (stubs/) for Minecraft 1.20.1's SavedData: data saved with the world when it changed.
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {

    private boolean dirty;

    /** save: writes the data into the tag */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty: the data has changed and is to be saved */
    public void m_77762_() {
        dirty = true;
    }

    /** Host side: writes the data to the file (as JSON) if it changed since it was last written. */
    public void save(Path file) {
        if (!dirty) return;
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, m_7176_(new CompoundTag()).toJson().toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dirty = false;
    }
}
