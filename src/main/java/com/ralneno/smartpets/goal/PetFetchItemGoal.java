/*
 * Sends a tamed pet with a player owner to the nearest living dropped item in range and inserts
 * that item's stack directly into the owner's inventory. method_6264 chooses the item and keeps it
 * in targetItem, method_6269 starts the path to it, and the tick either collects it within 1.5
 * blocks or repaths when navigation is idle. method_6270 clears the target. The goal stays off in
 * Stay mode, while the pet has an attack target, and when auto-fetch is disabled.
 */
package com.ralneno.smartpets.goal;

import com.ralneno.smartpets.SmartPets;
import com.ralneno.smartpets.config.SmartPetsConfig;
import com.ralneno.smartpets.data.PetData;
import com.ralneno.smartpets.data.PetMode;
import com.ralneno.smartpets.pet.PetState;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Fetches the nearest item that a player owner has room for, in every mode except STAY, and yields
 * while the pet has an attack target.
 */
public class PetFetchItemGoal extends class_1352 {

	private final class_1321 pet;
	private class_1542 targetItem;

	public PetFetchItemGoal(class_1321 pet) {
		this.pet = pet;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	private static SmartPetsConfig cfg() {
		return SmartPets.getConfig();
	}

	@Override
	public boolean method_6264() {
		SmartPetsConfig config = cfg();
		if (!config.autoFetchEnabled || !pet.method_6181()) {
			return false;
		}

		if (pet.method_5968() != null) {
			return false;
		}

		PetData petData = PetState.get(pet);
		if (petData.mode() == PetMode.STAY) {
			return false;
		}

		if (!(pet.method_35057() instanceof class_1657 player)) {
			return false;
		}

		// The search happens only here. A chosen item is kept until it dies, moves out of range or
		// is collected.
		targetItem = findNearestItem(config.pickupRadius, player.method_31548());
		return targetItem != null;
	}

	@Override
	public boolean method_6266() {
		if (targetItem == null || !targetItem.method_5805()) {
			return false;
		}

		if (pet.method_5968() != null) {
			return false;
		}

		PetData petData = PetState.get(pet);
		if (petData.mode() == PetMode.STAY) {
			return false;
		}

		// Keep going while within a slightly larger range than the search radius
		return pet.method_5858(targetItem) <= square(cfg().pickupRadius + 2.0);
	}

	@Override
	public void method_6269() {
		pet.method_5942().method_6335(targetItem, cfg().followSpeed);
	}

	@Override
	public void method_6270() {
		targetItem = null;
		pet.method_5942().method_6340();
	}

	@Override
	public void method_6268() {
		if (targetItem == null) {
			return;
		}

		pet.method_5988().method_6226(targetItem, 10.0f, 40.0f);

		// 2.25 is 1.5 blocks squared.
		if (pet.method_5858(targetItem) <= 2.25) {
			collect();
			return;
		}

		// Repaths only once navigation is idle, so the pet keeps up with an item that moves.
		if (!pet.method_5942().method_6357()) {
			return;
		}

		pet.method_5942().method_6335(targetItem, cfg().followSpeed);
	}

	private void collect() {
		if (!(pet.method_35057() instanceof class_1657 owner)) {
			return;
		}

		class_1799 stack = targetItem.method_6983();
		// Insertion shrinks the stack in place. An empty stack means everything fit, so the item
		// entity is removed and a sound plays at the pet's position.
		owner.method_31548().method_7394(stack);
		if (stack.method_7960()) {
			targetItem.method_31472();
			pet.method_73183().method_43128(null, pet.method_23317(), pet.method_23318(), pet.method_23321(),
					class_3417.field_15197, class_3419.field_15254, 0.4f, 1.4f);
		} else {
			// On a partial fit, the leftover stack is written back to the dropped item.
			targetItem.method_6979(stack);
		}

		// Clearing the target makes method_6266 return false, which ends the goal so that the next
		// start check searches again.
		targetItem = null;
	}

	private class_1542 findNearestItem(double radius, class_1661 inventory) {
		class_1937 world = pet.method_73183();
		class_238 area = pet.method_5829().method_1014(radius);
		// Items the inventory has no room for are passed over, so an item it refuses is not chosen again.
		boolean hasEmptySlot = inventory.method_7376() != -1;
		List<class_1542> items = world.method_8390(class_1542.class, area, item -> item.method_5805()
				&& (hasEmptySlot || inventory.method_7390(item.method_6983()) != -1));

		class_1542 nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (class_1542 item : items) {
			double distance = pet.method_5858(item);
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = item;
			}
		}

		return nearest;
	}

	private static double square(double value) {
		return value * value;
	}
}
