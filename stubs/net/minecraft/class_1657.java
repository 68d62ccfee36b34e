// Stand-in for Minecraft's PlayerEntity: main hand, inventory and chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {

	private final class_1661 inventory = new class_1661();
	/** host: what the player holds in the main hand; the off hand is always empty. */
	public class_1799 mainHand = new class_1799("air", 0);
	/** host: whether the player is a spectator. */
	public boolean spectator;
	/** host: each message the player was told. */
	public final List<String> messages = new ArrayList<>();

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? mainHand : new class_1799("air", 0);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message.getString());
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public boolean method_7325() {
		return spectator;
	}
}
