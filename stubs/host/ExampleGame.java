// The example: plays the host's part, as Fabric Loader and a Minecraft server would, on the
// stand-ins. It is not part of the mod's jar.
package host;

import com.google.gson.JsonParser;
import com.ralneno.smartpets.pet.PetState;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

public final class ExampleGame {

	private ExampleGame() {
	}

	public static void main(String[] args) throws Exception {
		// As Fabric Loader does: create the main entrypoint named in fabric.mod.json and start it.
		try (Reader reader = new InputStreamReader(ExampleGame.class.getResourceAsStream("/fabric.mod.json"),
				StandardCharsets.UTF_8)) {
			// Only the first main entrypoint, given as a plain string, is started; Fabric Loader
			// starts every main entrypoint listed and also accepts object entries naming an
			// adapter.
			String main = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints")
					.getAsJsonArray("main").get(0).getAsString();
			((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
		}

		class_3218 world = new class_3218();
		class_1657 player = new class_1657();
		class_1493 wolf = new class_1493();
		class_1451 cat = new class_1451();
		wolf.owner = player;
		cat.owner = player;
		wolf.method_5808(2, 0, 0, 0, 0);
		cat.method_5808(-2, 0, 0, 0, 0);
		world.spawn(player);
		world.spawn(wolf);
		world.spawn(cat);

		var click = UseEntityCallback.EVENT.invoker();
		click.interact(player, world, class_1268.field_5808, wolf, null);
		player.sneaking = true;
		click.interact(player, world, class_1268.field_5808, wolf, null);
		player.sneaking = false;
		player.messages.forEach(message -> System.out.println("Player is told: " + message));

		player.method_5808(0, 0, 20, 0, 0);
		System.out.println("The player walks to 0, 0, 20; 200 ticks pass.");
		show("Wolf", wolf);
		show("Cat", cat);
		for (int tick = 0; tick < 200; tick++) {
			world.tick();
		}
		show("Wolf", wolf);
		show("Cat", cat);
	}

	private static void show(String name, class_1321 pet) {
		System.out.printf("%s: %s at %.1f, %.1f, %.1f%n", name, PetState.get(pet).mode().displayName(),
				pet.method_23317(), pet.method_23318(), pet.method_23321());
	}
}
