// Stand-in for Minecraft's PlayerInventory: 36 slots of up to 64.
package net.minecraft;

public class class_1661 {

	/** host: the slots, null where empty. */
	public final class_1799[] slots = new class_1799[36];

	/** The first slot holding the stack's item with room for more, or -1. */
	public int method_7390(class_1799 stack) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].item.equals(stack.item) && slots[i].count < 64) {
				return i;
			}
		}
		return -1;
	}

	/** The first empty slot, or -1. */
	public int method_7376() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** Moves what fits out of the stack: first onto stacks of the same item, then into empty slots. */
	public boolean method_7394(class_1799 stack) {
		int before = stack.count;
		int slot;
		while (stack.count > 0 && ((slot = method_7390(stack)) != -1 || (slot = method_7376()) != -1)) {
			if (slots[slot] == null) {
				slots[slot] = new class_1799(stack.item, 0);
			}
			int moved = Math.min(64 - slots[slot].count, stack.count);
			slots[slot].count += moved;
			stack.count -= moved;
		}
		return stack.count < before;
	}
}
