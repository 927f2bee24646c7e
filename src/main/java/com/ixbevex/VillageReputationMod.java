/*
 * Serves as the mod's loading entry point. The constructor registers the common config spec under
 * the file name villagereputation.toml and adds two listeners to the mod event bus; both only
 * write a log line. It then puts the reputation event handler class and the command-registration
 * listener on the global Forge bus.
 */
package com.ixbevex;

import com.mojang.logging.LogUtils;
import com.ixbevex.command.ReputationCommand;
import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.event.ReputationEventHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(VillageReputationMod.MOD_ID)
public class VillageReputationMod {

    public static final String MOD_ID = "ixbevex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final ResourceLocation VILLAGE_REP_DATA =
            new ResourceLocation(MOD_ID, "village_rep_data");

    public VillageReputationMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON,
                IxbeVexConfig.SPEC, "villagereputation.toml");

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);

        // Registering the class rather than an instance means only its static subscriber methods
        // receive events.
        MinecraftForge.EVENT_BUS.register(ReputationEventHandler.class);
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("[VillageReputation] Common setup complete.");
    }

    private void registerCapabilities(final RegisterCapabilitiesEvent event) {
        LOGGER.info("[VillageReputation] Capabilities registered.");
    }

    /**
     * Hands the dispatcher to ReputationCommand, which adds the whole reputation command tree to
     * it in one call.
     */
    private void onRegisterCommands(final RegisterCommandsEvent event) {
        ReputationCommand.register(event.getDispatcher());
    }
}
