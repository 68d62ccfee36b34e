/*
 * Drives a tamed pet's movement from its stored mode and re-reads the pet data on every check and
 * tick, so a mode change applies at once. The start check uses the far edge of each follow band
 * and the continue check uses the near edge, so a pet sets off beyond the max distance and halts
 * inside the min. All moving ticks share one repath countdown that allows a new path or teleport
 * only every tenth tick. A target that is too far away is reached by teleporting to a random free
 * spot near it instead of walking.
 */
package com.ralneno.smartpets.goal;

import com.ralneno.smartpets.SmartPets;
import com.ralneno.smartpets.config.SmartPetsConfig;
import com.ralneno.smartpets.data.PetData;
import com.ralneno.smartpets.data.PetMode;
import com.ralneno.smartpets.pet.PetState;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Single ground-movement goal that drives all behaviour modes:
 * <ul>
 *   <li><b>Follow Close / Far</b> – maintains a hysteresis distance band around the owner</li>
 *   <li><b>Stay</b> – stays still until the mode changes</li>
 *   <li><b>Guard</b> – walks back to the guard block; otherwise waits there</li>
 *   <li><b>Return Home</b> – walks to the saved home block and idles once arrived</li>
 * </ul>
 */
public class PetCommandGoal extends class_1352 {

	private final class_1321 pet;
	private int repathCooldown;

	public PetCommandGoal(class_1321 pet) {
		this.pet = pet;
		// Claims both the movement and look controls, so it competes with any other goal that
		// needs either one.
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	private static SmartPetsConfig cfg() {
		return SmartPets.getConfig();
	}

	@Override
	public boolean method_6264() {
		if (!pet.method_6181()) {
			return false;
		}
		// Yield while the pet has an attack target
		if (pet.method_5968() != null) {
			return false;
		}

		PetData data = PetState.get(pet);
		SmartPetsConfig config = cfg();

		return switch (data.mode()) {
			// Stay always runs so that the tick can keep cancelling navigation.
			case STAY -> true;
			case RETURN_HOME -> config.returnHomeEnabled && data.home().isPresent();
			case GUARD -> config.guardEnabled && data.guard().isPresent();
			case FOLLOW_CLOSE, FOLLOW_FAR -> {
				if (!config.followEnabled) {
					yield false;
				}
				class_1309 owner = pet.method_35057();
				if (owner == null || owner.method_7325()) {
					yield false;
				}
				// An owner in a different world is not followed.
				if (owner.method_73183() != pet.method_73183()) {
					yield false;
				}
				// Example: in Follow Close with a max of 4, the goal starts only when the squared
				// distance exceeds 16, meaning farther than 4 blocks.
				double startDistance = data.mode() == PetMode.FOLLOW_FAR ? config.followFarMax : config.followCloseMax;
				yield pet.method_5858(owner) > startDistance * startDistance;
			}
		};
	}

	@Override
	public boolean method_6266() {
		if (pet.method_5968() != null) {
			return false;
		}

		PetData data = PetState.get(pet);
		SmartPetsConfig config = cfg();

		return switch (data.mode()) {
			case STAY -> true;
			case RETURN_HOME -> {
				if (!config.returnHomeEnabled || data.home().isEmpty()) {
					yield false;
				}
				// Stop once we're within ~2 blocks of home
				yield squaredDistanceToBlock(data.home().get()) > 4.0;
			}
			// Guard keeps running while a guard block exists, and tickGuardPosition decides
			// whether to move. The goal therefore holds the movement control even while the pet is
			// already standing at its post.
			case GUARD -> config.guardEnabled && data.guard().isPresent();
			case FOLLOW_CLOSE, FOLLOW_FAR -> {
				if (!config.followEnabled) {
					yield false;
				}
				class_1309 owner = pet.method_35057();
				if (owner == null || owner.method_73183() != pet.method_73183()) {
					yield false;
				}
				double stopDistance = data.mode() == PetMode.FOLLOW_FAR ? config.followFarMin : config.followCloseMin;
				// Example: in Follow Far with a min of 8, the pet keeps moving until it is within
				// 8 blocks (squared 64). Between 8 and 12 blocks an idle pet does not start and a
				// moving pet does not stop.
				yield pet.method_5858(owner) > stopDistance * stopDistance;
			}
		};
	}

	@Override
	public void method_6269() {
		// Starting at zero makes the first decrement go negative, so the pet paths on the very
		// first tick.
		repathCooldown = 0;
	}

	@Override
	public void method_6270() {
		// Clears the current path so the pet does not keep walking after the goal ends.
		pet.method_5942().method_6340();
	}

	@Override
	public void method_6268() {
		PetData data = PetState.get(pet);
		switch (data.mode()) {
			case STAY -> pet.method_5942().method_6340();
			case RETURN_HOME -> data.home().ifPresent(this::tickMoveToBlock);
			case GUARD -> data.guard().ifPresent(this::tickGuardPosition);
			case FOLLOW_CLOSE, FOLLOW_FAR -> tickFollow();
		}
	}

	// ── Tick helpers ──────────────────────────────────────────────────────────

	private void tickFollow() {
		class_1309 owner = pet.method_35057();
		if (owner == null) {
			return;
		}

		// The pet looks at the owner before the cooldown check, so it keeps facing the owner even
		// on ticks that skip pathing.
		pet.method_5988().method_6226(owner, 10.0f, 40.0f);

		// The decrement comes first: after a reset to 10, the next nine ticks return early and the
		// tenth one repaths.
		if (--repathCooldown > 0) {
			return;
		}
		repathCooldown = 10;

		SmartPetsConfig config = cfg();
		double teleport = config.teleportDistance;
		// Example: with a teleportDistance of 24, the pet teleports once the squared distance
		// reaches 576; below that it paths to the owner at followSpeed.
		if (pet.method_5858(owner) >= teleport * teleport) {
			tryTeleportNear(owner.method_24515());
		} else {
			pet.method_5942().method_6335(owner, config.followSpeed);
		}
	}

	private void tickMoveToBlock(class_2338 target) {
		double distSq = squaredDistanceToBlock(target);
		// 4.0 is 2 blocks squared, the same threshold at which method_6266 ends Return Home.
		if (distSq <= 4.0) {
			// Arrived – stop and rest
			pet.method_5942().method_6340();
			return;
		}

		if (--repathCooldown > 0) {
			return;
		}
		repathCooldown = 10;

		SmartPetsConfig config = cfg();
		double teleport = config.teleportDistance;
		if (distSq >= teleport * teleport) {
			tryTeleportNear(target);
		} else {
			// Aims at the block centre, the same point that squaredDistanceToBlock measures to.
			pet.method_5942().method_6337(
					target.method_10263() + 0.5,
					target.method_10264(),
					target.method_10260() + 0.5,
					config.followSpeed
			);
		}
	}

	/** Hold the guard block – move if drifted beyond 2 blocks, else stay still. */
	private void tickGuardPosition(class_2338 guard) {
		double distSq = squaredDistanceToBlock(guard);
		// Unlike Return Home, arriving does not end the goal. The pet stays stopped and repaths as
		// soon as it drifts more than 2 blocks away.
		if (distSq <= 4.0) {
			pet.method_5942().method_6340();
			return;
		}

		if (--repathCooldown > 0) {
			return;
		}
		repathCooldown = 10;

		SmartPetsConfig config = cfg();
		double teleport = config.teleportDistance;
		if (distSq >= teleport * teleport) {
			tryTeleportNear(guard);
		} else {
			pet.method_5942().method_6337(
					guard.method_10263() + 0.5,
					guard.method_10264(),
					guard.method_10260() + 0.5,
					config.followSpeed
			);
		}
	}

	// ── Shared helpers ────────────────────────────────────────────────────────

	/** Squared distance from pet to the <em>centre</em> of a block. */
	private double squaredDistanceToBlock(class_2338 pos) {
		return pet.method_5649(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
	}

	/**
	 * Tries up to ten random spots within 3 blocks horizontally and 1 block vertically of the
	 * target. If none fits, the pet stays where it is and false is returned. Callers ignore the
	 * result and the cooldown has already been reset, so the next attempt comes ten ticks later.
	 */
	private boolean tryTeleportNear(class_2338 target) {
		for (int attempt = 0; attempt < 10; attempt++) {
			int dx = target.method_10263() + randomOffset(3);
			int dy = target.method_10264() + randomOffset(1);
			int dz = target.method_10260() + randomOffset(3);
			class_2338 dest = new class_2338(dx, dy, dz);

			if (canTeleportTo(dest)) {
				pet.method_5808(dx + 0.5, dy, dz + 0.5, pet.method_36454(), pet.method_36455());
				pet.method_5942().method_6340();
				return true;
			}
		}
		return false;
	}

	private int randomOffset(int range) {
		// nextInt(2r+1) minus r gives an integer from -r to r; for r = 3 that is -3 to 3.
		return pet.method_59922().method_43048(range * 2 + 1) - range;
	}

	private boolean canTeleportTo(class_2338 pos) {
		class_1937 world = pet.method_73183();
		// Rejects any spot whose block below has an empty collision shape, so the pet always lands
		// on something with collision.
		if (world.method_8320(pos.method_10074()).method_26220(world, pos.method_10074()).method_1110()) {
			return false;
		}
		// Moves the pet's current bounding box by the offset from its own block to the destination
		// block, then checks that the moved box collides with nothing.
		class_2338 offset = pos.method_10059(pet.method_24515());
		return world.method_8587(pet, pet.method_5829().method_989(offset.method_10263(), offset.method_10264(), offset.method_10260()));
	}
}
