// Stand-in (stubs/) for Minecraft 1.20.1's CompoundTag: named ints, strings and tags.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {

    /**
     * Keeps insertion order, unlike Minecraft's CompoundTag, whose HashMap gives its keys in no
     * set order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** getInt, 0 when absent */
    public int m_128451_(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    /** putString */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** getString, "" when absent */
    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        // Returns the tag just put, unlike Minecraft's put, which returns the tag it replaced, or
        // null where the key was new.
        values.put(key, tag);
        return tag;
    }

    /** getCompound, empty when absent */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList of the given element type (10: compounds, 9: lists), empty when absent */
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list
                && list.stream().allMatch(t -> (t instanceof CompoundTag ? 10 : 9) == type)) return list;
        return new ListTag();
    }

    /** contains */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** the keys */
    public Set<String> m_128431_() {
        return values.keySet();
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        values.forEach((key, value) -> json.add(key,
                value instanceof Tag tag ? tag.toJson()
                        : value instanceof Integer i ? new JsonPrimitive(i) : new JsonPrimitive((String) value)));
        return json;
    }

    static CompoundTag fromJson(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonPrimitive()) tag.values.put(e.getKey(), Tag.fromJson(v));
            else if (v.getAsJsonPrimitive().isNumber()) tag.values.put(e.getKey(), v.getAsInt());
            else tag.values.put(e.getKey(), v.getAsString());
        }
        return tag;
    }
}
