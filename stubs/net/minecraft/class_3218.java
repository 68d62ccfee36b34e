// Stand-in for Minecraft's ServerWorld: spawns entities, firing Fabric's load event, and ticks mobs.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 {

	public class_3218() {
		super(false);
	}

	/** host: adds the entity, as spawning it or loading its chunk does, and fires ENTITY_LOAD. */
	public void spawn(class_1297 entity) {
		entity.world = this;
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
	}

	/** host: one world tick: each mob's targetSelector, goalSelector and navigation. */
	public void tick() {
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity instanceof class_1308 mob) {
				mob.tick();
			}
		}
	}
}
