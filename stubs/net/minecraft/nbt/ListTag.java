// Stand-in (stubs/) for Minecraft 1.20.1's ListTag: a list of tags.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Holds mixed element types, unlike Minecraft's ListTag, which rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {

    @Override
    public JsonArray toJson() {
        JsonArray array = new JsonArray();
        forEach(tag -> array.add(tag.toJson()));
        return array;
    }

    static ListTag fromJson(JsonArray array) {
        ListTag list = new ListTag();
        for (JsonElement element : array) list.add(Tag.fromJson(element));
        return list;
    }
}
