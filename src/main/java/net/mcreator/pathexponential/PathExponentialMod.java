/*
 * Entry point run at mod initialization: it calls PathRegistry.register, loads PathExpConfig,
 * rebuilds PathBlockConfig and then PathUpgrade, and registers handlers for world ticks, entity
 * unloads, block use, player disconnects and command registration.
 */
package net.mcreator.pathexponential;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exponential Paths entry point.
 */
public class PathExponentialMod implements ModInitializer {
    public static final String MOD_ID = "path_exponential";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PathRegistry.register();
        PathExpConfig.load();     // before the rebuilds
        PathBlockConfig.rebuild();
        PathUpgrade.rebuild();

        // Rebuild again on every server start.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // PathExpConfig is not reloaded here, so each server start rebuilds from the config
            // loaded once in onInitialize, in the same order as at startup.
            PathBlockConfig.rebuild();
            PathUpgrade.rebuild();
        });

        // This runs after each server world finishes its tick, once per world on every server
        // tick.
        ServerTickEvents.END_WORLD_TICK.register(PathFieldTick::onWorldTick);
        ServerEntityEvents.ENTITY_UNLOAD.register(PathFieldTick::onEntityUnload);
        UseBlockCallback.EVENT.register(PathUpgrade::onUseBlock);
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                PathDebug.onDisconnect(handler.method_32311()));

        // Only the dispatcher is used, so the PathDebug commands register whatever the
        // environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                PathDebug.register(dispatcher));
    }
}
