// Stand-in for Minecraft's PacketByteBuf (class_2540): a Netty heap buffer with Minecraft's string encoding
// (VarInt length, then UTF-8 bytes).
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 extends UnpooledHeapByteBuf {
	public class_2540() {
		super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}

	/** A new buffer holding this one's readable bytes, as a receiver on the other side gets them. */
	public class_2540 copyPacket() {
		class_2540 copy = new class_2540();
		copy.writeBytes(this, readerIndex(), readableBytes());
		return copy;
	}

	public class_2540 method_10814(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;
		while ((length & ~0x7F) != 0) {
			writeByte((length & 0x7F) | 0x80);
			length >>>= 7;
		}
		writeByte(length);
		writeBytes(bytes);
		return this;
	}

	public String method_19772() {
		int length = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = readByte();
			length |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) break;
			if (shift > 28) throw new IllegalStateException("VarInt too big");
		}
		byte[] bytes = new byte[length];
		readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
