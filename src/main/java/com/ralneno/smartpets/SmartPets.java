/*
 * Mod entry point that loads the configuration and then registers the pet-data attachment, the
 * right-click handler and the goal injector. It finishes by logging which behaviour toggles are
 * on.
 */
package com.ralneno.smartpets;

import com.ralneno.smartpets.config.ConfigManager;
import com.ralneno.smartpets.config.SmartPetsConfig;
import com.ralneno.smartpets.event.PetGoalInjector;
import com.ralneno.smartpets.event.PetInteractionHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartPets implements ModInitializer {

	public static final String MOD_ID = "smartpets";
	public static final Logger LOGGER = LoggerFactory.getLogger("Smart Pets");
	private static SmartPetsConfig config;

	@Override
	public void onInitialize() {
		// Loaded before anything else is registered; getConfig returns null until this line has
		// run.
		config = ConfigManager.load();

		SmartPetsAttachments.register();
		PetInteractionHandler.register();
		PetGoalInjector.register();
		LOGGER.info("Smart Pets initialized (follow={}, fetch={}, guard={}, home={})",
				config.followEnabled, config.autoFetchEnabled, config.guardEnabled, config.returnHomeEnabled);
	}

	public static SmartPetsConfig getConfig() {
		return config;
	}
}
