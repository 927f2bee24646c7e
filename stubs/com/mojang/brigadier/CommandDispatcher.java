// Stand-in (stubs/) for Brigadier's CommandDispatcher: the registered command trees, and parsing a
// command line through them word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /** Registering a command again replaces it. */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.removeIf(r -> ((LiteralArgumentBuilder<S>) r).getLiteral().equals(command.getLiteral()));
        roots.add(command);
    }

    /**
     * Runs the command line for the source. A node the source may not use is not there for it; an
     * unknown or incomplete command, or a word that is no valid value, throws.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = match(options, word, source, arguments);
            options = node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> match(List<ArgumentBuilder<S, ?>> options, String word, S source,
                                        Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException invalid = null;
        for (ArgumentBuilder<S, ?> option : options) {
            if (!option.getRequirement().test(source)) continue;
            try {
                if (option.parse(word, arguments)) return option;
            } catch (CommandSyntaxException e) {
                invalid = e;
            }
        }
        throw invalid != null ? invalid : new CommandSyntaxException("Unknown or incomplete command");
    }
}
