// Stand-in (stubs/) for Forge 47's Event: the base of every event posted on a bus; dispatch is
// handed to net.neoforged:bus, so it extends that library's Event.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
