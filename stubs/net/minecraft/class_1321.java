// Stand-in for Minecraft's TameableEntity: tamed once the host gives it an owner.
package net.minecraft;

public abstract class class_1321 extends class_1308 {

	/** host: the owner, or null for an untamed pet. */
	public class_1309 owner;

	public boolean method_6181() {
		return owner != null;
	}

	public class_1309 method_35057() {
		return owner;
	}
}
