// Stand-in for Minecraft: RegistryByteBuf, a plain byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * Fixed 1024 bytes and one shared position, unlike Minecraft's growable buffer with separate
     * read and write indices.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);

    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return buffer.get() != 0;
    }

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public void writeFloat(float value) {
        buffer.putFloat(value);
    }

    public float readFloat() {
        return buffer.getFloat();
    }

    // Host: switches from writing to reading.
    public void flip() {
        buffer.flip();
    }
}
