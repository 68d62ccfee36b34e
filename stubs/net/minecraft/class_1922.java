// Stand-in for Minecraft's BlockView, which World is.
package net.minecraft;

public interface class_1922 {
}
