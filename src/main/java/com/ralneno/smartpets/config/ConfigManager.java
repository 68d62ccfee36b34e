package com.ralneno.smartpets.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.ralneno.smartpets.SmartPets;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads {@link SmartPetsConfig} from smartpets.json in the config folder. Its field names are the
 * JSON keys; a key left out keeps its default.
 */
public final class ConfigManager {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private ConfigManager() {
	}

	/**
	 * Writes the defaults to the file when it is absent; when it can't be read or parsed, logs a
	 * warning and returns the defaults.
	 */
	public static SmartPetsConfig load() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(SmartPets.MOD_ID + ".json");
		try {
			if (Files.notExists(file)) {
				SmartPetsConfig defaults = new SmartPetsConfig();
				Files.createDirectories(file.getParent());
				Files.writeString(file, GSON.toJson(defaults));
				return defaults;
			}
			SmartPetsConfig config = GSON.fromJson(Files.readString(file), SmartPetsConfig.class);
			return config != null ? config : new SmartPetsConfig();
		} catch (IOException | JsonParseException e) {
			SmartPets.LOGGER.warn("Could not read {}, using the defaults", file, e);
			return new SmartPetsConfig();
		}
	}
}
