// Stand-in (stubs/) for Minecraft 1.20.1's Tag: an NBT value that a list can hold (a compound or a
// list; a compound keeps its ints and strings as plain values).
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {

    /** Host side: this tag as JSON, the stand-in's save format. */
    JsonElement toJson();

    /** Host side: the tag that toJson wrote. */
    static Tag fromJson(JsonElement json) {
        return json.isJsonArray() ? ListTag.fromJson(json.getAsJsonArray())
                : CompoundTag.fromJson(json.getAsJsonObject());
    }
}
