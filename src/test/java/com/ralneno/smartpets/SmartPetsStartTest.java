/*
 * Starts the mod three times against config/smartpets.json: with no file it writes and uses the
 * defaults, a file naming only guardRadius keeps the default teleportDistance, and a file cut off
 * mid-object gives the default radius again.
 */
package com.ralneno.smartpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SmartPetsStartTest {

	private static final Path FILE = Path.of("config", "smartpets.json");

	@Test
	void onInitializeLoadsTheConfig() throws IOException {
		Files.deleteIfExists(FILE);
		new SmartPets().onInitialize();
		assertEquals(10.0, SmartPets.getConfig().guardRadius);
		assertTrue(Files.readString(FILE).contains("\"guardRadius\": 10.0"));

		Files.writeString(FILE, "{\"guardRadius\": 3}");
		new SmartPets().onInitialize();
		assertEquals(3.0, SmartPets.getConfig().guardRadius);
		assertEquals(24.0, SmartPets.getConfig().teleportDistance);

		Files.writeString(FILE, "{\"guardRadius\"");
		new SmartPets().onInitialize();
		assertEquals(10.0, SmartPets.getConfig().guardRadius);
	}
}
