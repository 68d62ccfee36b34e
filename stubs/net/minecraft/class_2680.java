// Stand-in for Minecraft's BlockState: ground or air.
package net.minecraft;

public class class_2680 {

	private final boolean solid;

	class_2680(boolean solid) {
		this.solid = solid;
	}

	public class_265 method_26220(class_1922 world, class_2338 pos) {
		return new class_265(!solid);
	}
}
