// Stand-in for Minecraft's EntityNavigation: moves its mob in a straight line, a fixed step a tick.
package net.minecraft;

public class class_1408 {

	private static final double STEP = 0.3;
	private final class_1308 mob;
	private class_1297 targetEntity;
	private double targetX, targetY, targetZ, speed;
	private boolean moving;

	class_1408(class_1308 mob) {
		this.mob = mob;
	}

	public boolean method_6335(class_1297 entity, double speed) {
		method_6337(entity.x, entity.y, entity.z, speed);
		targetEntity = entity;
		return true;
	}

	public boolean method_6337(double x, double y, double z, double speed) {
		targetEntity = null;
		targetX = x;
		targetY = y;
		targetZ = z;
		this.speed = speed;
		moving = true;
		return true;
	}

	public void method_6340() {
		moving = false;
	}

	public boolean method_6357() {
		return !moving;
	}

	/** host: one step toward the target, following a target entity; idle once it arrives. */
	void tick() {
		if (!moving) {
			return;
		}
		if (targetEntity != null) {
			targetX = targetEntity.x;
			targetY = targetEntity.y;
			targetZ = targetEntity.z;
		}
		double part = Math.min(1, STEP * speed / Math.sqrt(mob.method_5649(targetX, targetY, targetZ)));
		mob.x += (targetX - mob.x) * part;
		mob.y += (targetY - mob.y) * part;
		mob.z += (targetZ - mob.z) * part;
		moving = part < 1;
	}
}
