// Stand-in (stubs/) for Forge 47's FMLCommonSetupEvent, posted on a mod's bus at load.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
