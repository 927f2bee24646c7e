// Stand-in (stubs/) for Forge 47's RegisterCapabilitiesEvent, posted on a mod's bus at load.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
}
