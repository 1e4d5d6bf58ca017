// Stand-in for the Yt gamepad SDK's com.controller.utils.PacketCreatorUtils (not served): frames typed text as one control packet.
package com.controller.utils;

import java.nio.ByteBuffer;

public final class PacketCreatorUtils {
    /** Packet type of a text input. */
    public static final byte TYPE_TEXT = 1;

    private PacketCreatorUtils() {
    }

    /** The text bytes behind a 1-byte type and a 2-byte big-endian length. */
    public static byte[] createByteData(byte[] text) {
        return ByteBuffer.allocate(3 + text.length).put(TYPE_TEXT).putShort((short) text.length).put(text).array();
    }
}
