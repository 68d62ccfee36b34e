package com.ralneno.smartpets.event;

import com.ralneno.smartpets.data.PetData;
import com.ralneno.smartpets.data.PetMode;
import com.ralneno.smartpets.pet.PetState;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1321;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

/**
 * Handles right-click interactions on tamed pets to cycle their behaviour mode
 * and to set a "home" block via <em>shift</em>-right-click.
 *
 * <ul>
 *   <li>Right-click (empty hand): cycle to the next mode</li>
 *   <li>Shift + right-click (empty hand): set Home to the pet's current block</li>
 * </ul>
 */
public final class PetInteractionHandler {

	private PetInteractionHandler() {
	}

	public static void register() {
		UseEntityCallback.EVENT.register((player, world, hand, entity, ignoredHitResult) -> {
			// Every rejection returns the pass result so other handlers still see the click; only
			// a fully qualifying click is consumed.
			if (world.method_8608()) {
				return class_1269.field_5811;
			}
			if (hand != class_1268.field_5808) {
				return class_1269.field_5811;
			}
			if (!(entity instanceof class_1321 pet)) {
				return class_1269.field_5811;
			}
			if (!pet.method_6181()) {
				return class_1269.field_5811;
			}
			var owner = pet.method_35057();
			// Only the pet's own owner can change it; a pet with no owner is never changed.
			if (owner == null || !owner.method_5667().equals(player.method_5667())) {
				return class_1269.field_5811;
			}
			if (!player.method_5998(hand).method_7960()) {
				return class_1269.field_5811;
			}

			PetData data = PetState.get(pet);

			if (player.method_5715()) {
				// Setting home leaves the mode unchanged; the pet only heads there once the cycle
				// reaches RETURN_HOME.
				class_2338 home = pet.method_24515();
				PetState.set(pet, data.withHome(Optional.of(home)));
				player.method_7353(
						class_2561.method_43470("[Smart Pets] Home set at " + home.method_10263()
								+ ", " + home.method_10264()
								+ ", " + home.method_10260()),
						true
				);
			} else {
				PetMode next = data.mode().next();
				PetData updated = data.withMode(next);
				// The guard anchor is re-captured every time the cycle reaches GUARD, replacing
				// any earlier one.
				if (next == PetMode.GUARD) {
					// Initialise the guard anchor to the pet's current position when entering guard mode
					updated = updated.withGuard(Optional.of(pet.method_24515()));
				}
				PetState.set(pet, updated);
				player.method_7353(class_2561.method_43470("[Smart Pets] Mode: " + next.displayName()), true);
			}

			return class_1269.field_5812;
		});
	}
}
