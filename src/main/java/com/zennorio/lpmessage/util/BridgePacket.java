/*
 * Builds and reads bridge packets made of a 12-byte big-endian header followed by a body. The
 * header holds a 2-byte type, a 2-byte sequence and an 8-byte millisecond timestamp, and the body
 * is a string in the platform default charset. buildPacket always writes a request and advances a
 * static sequence shared by all callers. parsePacket and formatHeaderId turn sequence and
 * timestamp into a hex id, e.g. "1a-ff" for sequence 26 and timestamp 255. toResponseHeader keeps
 * a request's id and swaps in the response type.
 */
package com.zennorio.lpmessage.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class BridgePacket {
    /**
     * Changed only inside the synchronized buildPacket, so concurrent builds do not share a
     * number.
     */
    private static short sequence;

    public static boolean isBridgeServiceAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent();
        intent.setAction("com.vrviu.ls.bridge.BIND_CREATE");
        intent.setPackage("com.vrviu.ls.bridge");
        final ResolveInfo info = packageManager.resolveService(intent, PackageManager.GET_SERVICES);
        LpMessageLogger.logDebug("Utils", "info: " + info);
        return info != null;
    }

    public static short readPacketType(byte[] buffer) {
        // Fewer than 12 bytes is not a full header, so the type reads as TYPE_DEFAULT (0), which
        // isValidType rejects.
        if (buffer.length < 12) {
            return TYPE_DEFAULT;
        }

        buffer = Arrays.copyOf(buffer, 12);
        final ByteBuffer data = ByteBuffer.wrap(buffer);
        data.order(ByteOrder.BIG_ENDIAN);
        return data.getShort();
    }

    /**
     * Needs at least 12 bytes. There is no length check, so a shorter buffer makes ByteBuffer
     * throw BufferUnderflowException.
     */
    public static String formatHeaderId(byte[] buffer) {
        final ByteBuffer data = ByteBuffer.wrap(buffer);
        data.order(ByteOrder.BIG_ENDIAN);
        data.getShort();
        final short sequence = data.getShort();
        final long timestamp = data.getLong();
        return Integer.toHexString(sequence) + "-" + Long.toHexString(timestamp);
    }

    public static boolean isResponseType(short type) {
        return type == TYPE_RESPONSE;
    }

    public static boolean isValidType(short type) {
        return type == TYPE_NOTICE || type == TYPE_REQUEST || type == TYPE_RESPONSE;
    }

    //
    // 协议包
    //
    public static final short TYPE_DEFAULT = 0;
    public static final short TYPE_NOTICE = 1; // 通知
    public static final short TYPE_REQUEST = 2; // 请求
    public static final short TYPE_RESPONSE = 3; // 响应

    public static byte[] shortToBytes(short type) {
        // Splits the value high byte first, matching the header's byte order; e.g. TYPE_RESPONSE
        // (3) gives {0x00, 0x03}.
        final byte hi = (byte) (type >> 8 & 0xFF);
        final byte lo = (byte) (type & 0xFF);
        return new byte[] { hi, lo };
    }

    /**
     * 生成协议包
     * @param data 协议内容
     * @return 协议包含协议头和协议主体
     */
    public static synchronized byte[] buildPacket(String data) {
        ++sequence;

        final byte[] content = data.getBytes();
        final ByteBuffer header = ByteBuffer.allocate(12 + content.length);
        header.order(ByteOrder.BIG_ENDIAN);

        // 2byte 标识
        // 2byte-序号
        // 8byte-时间戳
        header.putShort(TYPE_REQUEST);

        header.putShort(sequence);
        header.putLong(System.currentTimeMillis());
        header.put(content);

        // 序号到达上限后归零
        final int boundary = 0xFFFF >> 2;
        // 0xFFFF >> 2 is 16383 (0x3FFF). The packet carrying 16383 resets the counter, so the next
        // packet carries 1 and numbers run from 1 to 16383, never 0 or negative.
        if (sequence == boundary) {
            sequence = 0;
        }

        return header.array();
    }

    /**
     * 构造响应协议头
     * @param request 请求包
     * @return 响应包
     */
    public static byte[] toResponseHeader(byte[] request) {
        if (request.length < 12) {
            return new byte[0];
        }


        // 响应协议头部
        final byte[] response = Arrays.copyOf(request, 12);
        final byte[] responseType = BridgePacket.shortToBytes(BridgePacket.TYPE_RESPONSE);
        response[0] = responseType[0];
        response[1] = responseType[1];
        return response;
    }

    /**
     * 解析协议包
     * @param buffer 收到的buffer
     * @return 解析后的内容, 第1个为id, 第2个为body
     */
    public static String[] parsePacket(byte[] buffer) {
        if (buffer.length < 12) {
            return null;
        }

        String[] result = new String[2];
        final ByteBuffer data = ByteBuffer.wrap(buffer);
        data.order(ByteOrder.BIG_ENDIAN);

        data.getShort(); // 略过标识
        short seq = data.getShort(); // 序号
        long timestamp = data.getLong(); // 时间戳
        result[0] = Integer.toHexString(seq) + "-" + Long.toHexString(timestamp);

        // A buffer of exactly 12 bytes gives an empty body. The body is decoded with the default
        // charset, the same one buildPacket encodes with.
        final byte[] content = new byte[buffer.length - 12];
        data.get(content);
        result[1] = new String(content);
        return result;
    }
}
