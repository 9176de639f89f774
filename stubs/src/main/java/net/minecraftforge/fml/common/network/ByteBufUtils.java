// Stand-in for FML's ByteBufUtils: strings as a varint byte length, then their UTF-8 bytes.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	public static String readUTF8String(ByteBuf from) {
		int len = 0;
		for (int shift = 0;; shift += 7) {
			byte b = from.readByte();
			len |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				break;
		}
		String str = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + len);
		return str;
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		// FML rejects a length needing over two varint bytes; this stub writes any length.
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		int len = bytes.length;
		while ((len & ~0x7F) != 0) {
			to.writeByte(len & 0x7F | 0x80);
			len >>>= 7;
		}
		to.writeByte(len);
		to.writeBytes(bytes);
	}
}
