// Stand-in for Minecraft's BlockPos; its codec writes a list of three ints.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public class class_2338 extends class_2382 {

	/**
	 * Lists of the wrong length throw or are cut short here, where Minecraft's codec returns an
	 * error result.
	 */
	public static final Codec<class_2338> field_25064 = Codec.of(pos -> List.of(pos.x, pos.y, pos.z), data -> {
		int[] xyz = ((List<?>) data).stream().mapToInt(number -> ((Number) number).intValue()).toArray();
		return new class_2338(xyz[0], xyz[1], xyz[2]);
	});

	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public class_2338 method_10074() {
		return new class_2338(x, y - 1, z);
	}

	public class_2338 method_10059(class_2382 other) {
		return new class_2338(x - other.x, y - other.y, z - other.z);
	}
}
