package com.ralneno.smartpets.event;

import com.ralneno.smartpets.goal.PetCommandGoal;
import com.ralneno.smartpets.goal.PetFetchItemGoal;
import com.ralneno.smartpets.goal.PetGuardTargetGoal;
import com.ralneno.smartpets.mixin.MobEntityAccessor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1451;
import net.minecraft.class_1493;

/**
 * Wires Smart Pets goals into every loaded wolf and cat.
 *
 * <p>Priority layout:
 * <ul>
 *   <li>4 – {@link PetGuardTargetGoal} (target selector, wolves only)</li>
 *   <li>5 – {@link PetCommandGoal} (ground movement: follow / guard / return-home / stay)</li>
 *   <li>7 – {@link PetFetchItemGoal} (wolves only)</li>
 * </ul>
 */
public final class PetGoalInjector {

	private PetGoalInjector() {
	}

	public static void register() {
		// Goals are added from the load event, so each loaded entity gets new goal instances with
		// no state carried over.
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			if (entity instanceof class_1493 wolf) {
				MobEntityAccessor accessor = (MobEntityAccessor) wolf;
				// Command and fetch goals claim the same two control flags, so they compete; the
				// command goal is registered at 5, fetch at 7.
				accessor.smartpets$getGoalSelector().method_6277(5, new PetCommandGoal(wolf));
				accessor.smartpets$getGoalSelector().method_6277(7, new PetFetchItemGoal(wolf));
				accessor.smartpets$getTargetSelector().method_6277(4, new PetGuardTargetGoal(wolf));
			} else if (entity instanceof class_1451 cat) {
				((MobEntityAccessor) cat).smartpets$getGoalSelector().method_6277(5, new PetCommandGoal(cat));
			}
		});
	}
}
