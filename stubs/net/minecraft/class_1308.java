// Stand-in for Minecraft's MobEntity: goal selectors, navigation, look control and target. It
// implements the mod's accessor, as Mixin does in the game.
package net.minecraft;

import com.ralneno.smartpets.mixin.MobEntityAccessor;

public abstract class class_1308 extends class_1309 implements MobEntityAccessor {

	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	private final class_1408 navigation = new class_1408(this);
	private final class_1333 lookControl = new class_1333(this);
	private class_1309 target;

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	public class_1309 method_5968() {
		return target;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	@Override
	public class_1355 smartpets$getTargetSelector() {
		return field_6185;
	}

	@Override
	public class_1355 smartpets$getGoalSelector() {
		return field_6201;
	}

	/** host: one tick of the mob's AI, as the game runs it. */
	void tick() {
		field_6185.tick();
		field_6201.tick();
		navigation.tick();
	}
}
