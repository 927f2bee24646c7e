// Stand-in (stubs/) for Forge 47's ForgeConfigSpec: integer values at dotted paths, read from a TOML
// file with night-config. A value missing, not a number or out of its range keeps its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {

    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** Host side: gives every value the file's value at its path, or its default. */
    public void load(Path file) {
        values.forEach(IntValue::reset);
        if (!Files.exists(file)) return;
        try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
            config.load();
            for (IntValue value : values) {
                if (config.get(value.path) instanceof Number n
                        && n.longValue() >= value.min && n.longValue() <= value.max) {
                    value.value = n.intValue();
                }
            }
        }
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        /** Comments are for the file a player edits; this stand-in does not write one. */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            IntValue value = new IntValue(String.join(".", full), defaultValue, min, max);
            values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            return Pair.of(config, new ForgeConfigSpec(values));
        }
    }

    public static class IntValue {

        private final String path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private int value;

        IntValue(String path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        void reset() {
            value = defaultValue;
        }

        public Integer get() {
            return value;
        }
    }
}
