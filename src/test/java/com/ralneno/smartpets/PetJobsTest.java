/*
 * Drives the mod through the stub host: a click calls UseEntityCallback's invoker, time passes by
 * world ticks, and tests check positions, targets, messages, inventory slots and PetState data.
 * The mod starts once for the class, so its config object is shared by every test, while JUnit
 * makes a new instance per test and so gives each one a fresh world, owner and pets. setMode
 * clicks through the five-mode cycle, so it also sends messages and may record a guard post on the
 * way.
 */
package com.ralneno.smartpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralneno.smartpets.data.PetData;
import com.ralneno.smartpets.data.PetMode;
import com.ralneno.smartpets.pet.PetState;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod started once; each test spawns an owner with a tamed wolf and cat at 0, 0, 0. */
class PetJobsTest {

	private final class_3218 world = new class_3218();
	private final class_1657 owner = new class_1657();
	private final class_1493 wolf = new class_1493();
	private final class_1451 cat = new class_1451();

	@BeforeAll
	static void startMod() throws IOException {
		// Removing the file makes ConfigManager.load write and return defaults, so a file left by
		// another run cannot change the distances these tests expect.
		Files.deleteIfExists(Path.of("config", "smartpets.json"));
		new SmartPets().onInitialize();
	}

	@BeforeEach
	void spawnPets() {
		// Only these two flags of the shared config are reset; any other config field a test
		// changes carries over to later tests.
		SmartPets.getConfig().followEnabled = true;
		SmartPets.getConfig().autoFetchEnabled = true;
		wolf.owner = owner;
		cat.owner = owner;
		world.spawn(owner);
		world.spawn(wolf);
		world.spawn(cat);
	}

	@Test
	void rightClickCyclesTheModeAndRecordsTheGuardBlock() {
		// The expected guard block 3, 0, -2 is this position floored, with -1.5 going to -2, so
		// the post is the wolf's own block, not the owner's at 0, 0, 0.
		place(wolf, 3.5, 0, -1.5);
		// Five clicks from FOLLOW_CLOSE walk the whole cycle back to it, each answering field_5812
		// and sending one message naming the new mode.
		for (PetMode mode : List.of(PetMode.FOLLOW_FAR, PetMode.STAY, PetMode.GUARD, PetMode.RETURN_HOME,
				PetMode.FOLLOW_CLOSE)) {
			assertEquals(class_1269.field_5812, click(owner, wolf));
			assertEquals(mode, PetState.get(wolf).mode());
		}
		assertEquals(List.of("[Smart Pets] Mode: Follow Far", "[Smart Pets] Mode: Stay",
				"[Smart Pets] Mode: Guard Area", "[Smart Pets] Mode: Return Home", "[Smart Pets] Mode: Follow Close"),
				owner.messages);
		assertEquals(Optional.of(new class_2338(3, 0, -2)), PetState.get(wolf).guard());
	}

	@Test
	void clicksThatDoNotQualifyPassAndChangeNothing() {
		class_1493 untamed = new class_1493();
		class_1657 stranger = new class_1657();
		world.spawn(untamed);
		world.spawn(stranger);
		var invoker = UseEntityCallback.EVENT.invoker();
		// Each case must get field_5811, which the invoker returns when every listener passes:
		// another world built with true, the hand field_5810, a hostile, an untamed wolf, a player
		// who is not the owner, and an owner holding a bone.
		assertEquals(class_1269.field_5811, invoker.interact(owner, new class_1937(true), class_1268.field_5808, wolf, null));
		assertEquals(class_1269.field_5811, invoker.interact(owner, world, class_1268.field_5810, wolf, null));
		assertEquals(class_1269.field_5811, click(owner, hostile(1, 0, 0)));
		assertEquals(class_1269.field_5811, click(owner, untamed));
		assertEquals(class_1269.field_5811, click(stranger, wolf));
		owner.mainHand = new class_1799("bone", 1);
		assertEquals(class_1269.field_5811, click(owner, wolf));
		assertEquals(PetData.createDefault(), PetState.get(wolf));
		assertEquals(PetData.createDefault(), PetState.get(untamed));
		assertTrue(owner.messages.isEmpty() && stranger.messages.isEmpty());
	}

	@Test
	void shiftRightClickSetsHomeAndKeepsTheMode() {
		// 5.5, 0, -3.2 floors to the home block 5, 0, -4, and the sneaking click leaves the mode
		// at FOLLOW_CLOSE with no guard.
		place(wolf, 5.5, 0, -3.2);
		owner.sneaking = true;
		assertEquals(class_1269.field_5812, click(owner, wolf));
		assertEquals(new PetData(PetMode.FOLLOW_CLOSE, Optional.of(new class_2338(5, 0, -4)), Optional.empty()),
				PetState.get(wolf));
		assertEquals(List.of("[Smart Pets] Home set at 5, 0, -4"), owner.messages);
	}

	@Test
	void followStartsBeyondMaxAndStopsWithinMin() {
		setMode(wolf, PetMode.FOLLOW_FAR);
		place(cat, 3.5, 0, 0);
		place(wolf, -11.5, 0, 0);
		tick(20);
		assertEquals(3.5, cat.method_23317());
		assertEquals(-11.5, wolf.method_23317());

		// The cat is now about 6.1 away (root of 3.5 squared plus 25) and the wolf about 12.5
		// (root of 11.5 squared plus 25), past both start distances, though 3.5 and 11.5 were not;
		// each must stop just inside its stop distance.
		place(owner, 0, 0, 5);
		tick(60);
		assertDistance(1.7, 2, cat, owner);
		assertDistance(7.7, 8, wolf, owner);
	}

	@Test
	void farOwnerIsReachedByTeleportOntoGroundOnly() {
		place(owner, 30, 0, 0);
		tick(30);
		assertDistance(0, 4.5, wolf, owner);
		assertEquals(0, wolf.method_23318());

		place(owner, 30, 20, 40);
		double x = wolf.method_23317();
		tick(30);
		assertEquals(x, wolf.method_23317());
		assertEquals(0, wolf.method_23318());
	}

	@Test
	void noFollowingOfASpectatorOwnerOrWithFollowingOff() {
		// The wolf must still be at x 0 after both phases, with a spectator owner and with
		// followEnabled false, although the owner is 10 blocks away.
		place(owner, 10, 0, 0);
		owner.spectator = true;
		tick(20);
		owner.spectator = false;
		SmartPets.getConfig().followEnabled = false;
		tick(20);
		assertEquals(0, wolf.method_23317());
		SmartPets.getConfig().followEnabled = true;
		tick(20);
		assertTrue(wolf.method_23317() > 0);
	}

	@Test
	void stayHoldsStillWhileTheOwnerWalksAway() {
		place(owner, 10, 0, 0);
		tick(5);
		setMode(wolf, PetMode.STAY);
		double x = wolf.method_23317();
		place(owner, 20, 0, 0);
		tick(40);
		assertEquals(x, wolf.method_23317());
	}

	@Test
	void guardingWolfTargetsTheNearestHostileNearItsPostAndACatNone() {
		// The hostile at 12 lies outside the default guardRadius of 10 from the post at 0, 0, 0
		// and draws no target; of those at 5 and -7 the wolf picks the nearer.
		setMode(wolf, PetMode.GUARD);
		setMode(cat, PetMode.GUARD);
		hostile(12, 0, 0);
		tick(1);
		assertNull(wolf.method_5968());

		class_1588 nearest = hostile(5, 0, 0);
		hostile(-7, 0, 0);
		tick(1);
		assertSame(nearest, wolf.method_5968());
		assertNull(cat.method_5968());
	}

	@Test
	void guardingWolfKeepsItsTargetUpToSixBlocksPastTheRadiusThenWalksBack() {
		// At x 13, 3 past the radius, the zombie stays targeted; at x 17, 7 past, it is dropped
		// and the wolf walks back to within 2 blocks (squared distance 4) of 0.5, 0, 0.5.
		setMode(wolf, PetMode.GUARD);
		class_1588 zombie = hostile(5, 0, 0);
		tick(1);
		place(wolf, 8, 0, 0);
		place(zombie, 13, 0, 0);
		tick(1);
		assertSame(zombie, wolf.method_5968());

		place(zombie, 17, 0, 0);
		tick(40);
		assertNull(wolf.method_5968());
		assertTrue(wolf.method_5649(0.5, 0, 0.5) <= 4);
	}

	@Test
	void returnHomeWalksHomeAndStopsWithinTwoBlocks() {
		owner.sneaking = true;
		click(owner, wolf);
		owner.sneaking = false;
		place(wolf, 10, 0, 0);
		setMode(wolf, PetMode.RETURN_HOME);
		tick(60);
		assertEquals(0, wolf.method_23318());
		// A squared distance in (2.5, 4] is about 1.58 to 2 blocks, so the wolf stops once within
		// 2 rather than walking onto the spot.
		double squaredDistanceHome = wolf.method_5649(0.5, 0, 0.5);
		assertTrue(squaredDistanceHome <= 4 && squaredDistanceHome > 2.5);
	}

	@Test
	void returnHomeWithNoHomeDoesNotStartAndLeavesTheWolfFreeToFetch() {
		setMode(wolf, PetMode.RETURN_HOME);
		class_1542 bone = item("bone", 1, 3, 0, 0);
		tick(20);
		assertFalse(bone.method_5805());
	}

	@Test
	void wolfFetchesTheNearestItemIntoItsOwnersInventory() {
		// The nearer bone, at 3, must land in slot 0, and the stick at -5, both of its count, in
		// slot 1.
		class_1542 bone = item("bone", 1, 3, 0, 0);
		class_1542 stick = item("stick", 2, -5, 0, 0);
		tick(60);
		assertFalse(bone.method_5805() || stick.method_5805());
		class_1799[] slots = owner.method_31548().slots;
		assertEquals("bone", slots[0].item);
		assertEquals("stick", slots[1].item);
		assertEquals(2, slots[1].count);
	}

	@Test
	void noFetchingInStayWithATargetWithFetchingOffOrByACatAndNoneBeyondTheInventory() {
		// The 10 bones must survive three phases: the wolf in STAY, the wolf holding a target, and
		// fetching off; the cat, in FOLLOW_CLOSE throughout, takes none either.
		class_1542 bones = item("bone", 10, 1, 0, 0);
		setMode(wolf, PetMode.STAY);
		tick(5);
		setMode(wolf, PetMode.FOLLOW_CLOSE);
		wolf.method_5980(hostile(0, 0, 30));
		tick(5);
		wolf.method_5980(null);
		SmartPets.getConfig().autoFetchEnabled = false;
		tick(5);
		assertEquals(10, bones.method_6983().count);

		class_1799[] slots = owner.method_31548().slots;
		// Slot 0 holds 60 bones and every other slot 64 stone, leaving room for only 4 bones, so 6
		// stay on the ground.
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new class_1799(i == 0 ? "bone" : "stone", i == 0 ? 60 : 64);
		}
		SmartPets.getConfig().autoFetchEnabled = true;
		tick(5);
		assertTrue(bones.method_5805());
		assertEquals(6, bones.method_6983().count);
		assertEquals(64, slots[0].count);

		slots[1].count = 63;
		class_1542 stone = item("stone", 1, -4, 0, 0);
		tick(60);
		assertFalse(stone.method_5805());
		assertEquals(64, slots[1].count);
	}

	@Test
	void petKeepsModeHomeAndGuardThroughSaveAndLoad() {
		place(wolf, 2, 0, 3);
		owner.sneaking = true;
		click(owner, wolf);
		owner.sneaking = false;
		setMode(wolf, PetMode.GUARD);
		class_1493 loaded = new class_1493();
		loaded.readAttachments(wolf.writeAttachments());
		Optional<class_2338> block = Optional.of(new class_2338(2, 0, 3));
		assertEquals(new PetData(PetMode.GUARD, block, block), PetState.get(loaded));
	}

	@Test
	void missingOrUnknownModeLoadsAsFollowCloseAndEmptyBlocksWriteNoKey() {
		PetState.get(cat);
		assertEquals(Map.of("smartpets:pet_data", Map.of("mode", "follow_close")), cat.writeAttachments());

		class_1451 loaded = new class_1451();
		// The unknown mode sit decodes as FOLLOW_CLOSE; the second read replaces the whole value,
		// so with no mode it is FOLLOW_CLOSE again and only guard is set.
		loaded.readAttachments(Map.of("smartpets:pet_data", Map.of("mode", "sit", "home", List.of(1, 2, 3))));
		assertEquals(new PetData(PetMode.FOLLOW_CLOSE, Optional.of(new class_2338(1, 2, 3)), Optional.empty()),
				PetState.get(loaded));
		loaded.readAttachments(Map.of("smartpets:pet_data", Map.of("guard", List.of(4, 5, 6))));
		assertEquals(new PetData(PetMode.FOLLOW_CLOSE, Optional.empty(), Optional.of(new class_2338(4, 5, 6))),
				PetState.get(loaded));
	}

	private class_1269 click(class_1657 player, class_1297 entity) {
		return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, entity, null);
	}

	/**
	 * Five clicks, one per mode in the cycle, reach any mode; the assertion fails if the pet never
	 * gets there.
	 */
	private void setMode(class_1321 pet, PetMode mode) {
		for (int click = 0; click < 5 && PetState.get(pet).mode() != mode; click++) {
			click(owner, pet);
		}
		assertEquals(mode, PetState.get(pet).mode());
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	private class_1588 hostile(double x, double y, double z) {
		class_1588 hostile = new class_1588();
		place(hostile, x, y, z);
		world.spawn(hostile);
		return hostile;
	}

	private class_1542 item(String item, int count, double x, double y, double z) {
		class_1542 entity = new class_1542(new class_1799(item, count));
		place(entity, x, y, z);
		world.spawn(entity);
		return entity;
	}

	private static void place(class_1297 entity, double x, double y, double z) {
		entity.method_5808(x, y, z, 0, 0);
	}

	/**
	 * The range is half-open, (min, max], and a failure reports the actual distance.
	 */
	private static void assertDistance(double min, double max, class_1297 entity, class_1297 other) {
		double distance = Math.sqrt(entity.method_5858(other));
		assertTrue(distance > min && distance <= max, "distance " + distance);
	}
}
