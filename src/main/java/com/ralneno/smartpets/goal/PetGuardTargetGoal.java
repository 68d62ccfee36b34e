/*
 * In Guard mode this goal picks a hostile to attack, and it runs in the target selector next to
 * the movement goals. The search area is a box around the guard block, but the candidate chosen is
 * the one nearest the pet. The chase continues while the pet's current target is alive and within
 * a round leash measured from the guard block's centre.
 */
package com.ralneno.smartpets.goal;

import com.ralneno.smartpets.SmartPets;
import com.ralneno.smartpets.config.SmartPetsConfig;
import com.ralneno.smartpets.data.PetData;
import com.ralneno.smartpets.data.PetMode;
import com.ralneno.smartpets.pet.PetState;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;

/**
 * Target-selector goal that makes a pet in {@link PetMode#GUARD} attack nearby
 * hostile mobs within {@link SmartPetsConfig#guardRadius} of its guard block.
 * When the target leaves the leash range the goal stops; {@link PetCommandGoal}
 * then walks the pet back to its guard block.
 */
public class PetGuardTargetGoal extends class_1352 {

	private final class_1321 pet;
	private class_1309 selectedTarget;

	public PetGuardTargetGoal(class_1321 pet) {
		this.pet = pet;
		// Claims only the target control, so it never blocks movement goals.
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	private static SmartPetsConfig cfg() {
		return SmartPets.getConfig();
	}

	@Override
	public boolean method_6264() {
		SmartPetsConfig config = cfg();
		if (!config.guardEnabled || !pet.method_6181()) {
			return false;
		}

		PetData data = PetState.get(pet);
		if (data.mode() != PetMode.GUARD || data.guard().isEmpty()) {
			return false;
		}

		// The stored candidate is used only by method_6269. After that, the pet's own target is
		// what gets checked.
		selectedTarget = findNearestHostile(data.guard().get(), config.guardRadius);
		return selectedTarget != null;
	}

	@Override
	public void method_6269() {
		pet.method_5980(selectedTarget);
	}

	@Override
	public boolean method_6266() {
		class_1309 current = pet.method_5968();
		// Checks the pet's live target rather than selectedTarget, so the goal also respects a
		// target that was set elsewhere.
		if (current == null || !current.method_5805()) {
			return false;
		}

		PetData data = PetState.get(pet);
		if (data.mode() != PetMode.GUARD || data.guard().isEmpty()) {
			return false;
		}

		// Give the target a little extra leash beyond the guard radius
		double leash = cfg().guardRadius + 6.0;
		// Example: with a guardRadius of 10, the chase ends once the target is more than 16 blocks
		// from the guard block centre (squared 256).
		return withinRadius(data.guard().get(), current, leash);
	}

	@Override
	public void method_6270() {
		// Clearing the attack target is what lets PetCommandGoal and PetFetchItemGoal start again,
		// since both refuse to run while a target is set.
		pet.method_5980(null);
		selectedTarget = null;
	}

	private class_1309 findNearestHostile(class_2338 guard, double radius) {
		class_1937 world = pet.method_73183();
		// The single-block box is grown by the radius on every side, so its corners reach farther
		// than the radius.
		class_238 area = new class_238(guard).method_1014(radius);
		List<class_1588> candidates = world.method_8390(class_1588.class, area, class_1297::method_5805);

		class_1588 nearest = null;
		double nearestSq = Double.MAX_VALUE;
		for (class_1588 hostile : candidates) {
			double distSq = pet.method_5858(hostile);
			if (distSq < nearestSq) {
				nearestSq = distSq;
				nearest = hostile;
			}
		}
		return nearest;
	}

	private boolean withinRadius(class_2338 center, class_1309 entity, double radius) {
		// Measures from the block's centre at its base height, the same point the movement goal
		// walks back to.
		double distSq = entity.method_5649(center.method_10263() + 0.5, center.method_10264(), center.method_10260() + 0.5);
		return distSq <= radius * radius;
	}
}
