// Stand-in for Minecraft: ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
}
