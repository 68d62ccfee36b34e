// Stand-in for Minecraft's World: a flat world, solid below y = 0 and air above, and its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 implements class_1922 {

	final List<class_1297> entities = new ArrayList<>();
	private final boolean client;

	/** host: a client-side or a server-side world. */
	public class_1937(boolean client) {
		this.client = client;
	}

	public boolean method_8608() {
		return client;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
	}

	public class_2680 method_8320(class_2338 pos) {
		return new class_2680(pos.method_10264() < 0);
	}

	/** False when the box reaches into the ground; entities take no room here. */
	public boolean method_8587(class_1297 entity, class_238 box) {
		return box.minY() >= 0;
	}

	/** Nothing plays sound here. */
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound,
			class_3419 category, float volume, float pitch) {
	}
}
