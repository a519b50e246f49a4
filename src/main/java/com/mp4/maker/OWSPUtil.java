/*
 * Byte-order helpers and start-code scanners for H.264 byte streams, used by MP4Thread to locate
 * NAL units and write their lengths.
 */
package com.mp4.maker;

public class OWSPUtil {

	public OWSPUtil() {

	}

	/**
	 * The top byte's >> sign-extends, but the byte cast keeps only the low 8 bits.
	 */
	public static byte[] toLittleEndianBytes(int num) {
		int i = num & 0xff;
		int j = (num & 0xff00) >> 8;
		int k = (num & 0xff0000) >> 16;
		int m = (num & 0xff000000) >> 24;
		return new byte[] { (byte) i, (byte) j, (byte) k, (byte) m };
	}

	public static byte[] toLittleEndianBytes(short num) {
		int i = num & 0xff;
		int j = (num & 0xff00) >> 8;
		return new byte[] { (byte) i, (byte) j };
	}

	public static int ByteArrayToint(byte[] res) {
		// 低位在前的4字节转为整数
		int targets = (res[0] & 0xff) | ((res[1] & 0xff) << 8)
				| ((res[2] & 0xff) << 16) | ((res[3] & 0xff) << 24);
		return targets;
	}

	// 将整形数据转为4字节,高位在前
	public static byte[] toBigEndianBytes(int num) {
		// Example: 300 gives 00 00 01 2C.
		int i = num & 0xff;
		int j = (num & 0xff00) >> 8;
		int k = (num & 0xff0000) >> 16;
		int m = (num & 0xff000000) >> 24;
		return new byte[] { (byte) m, (byte) k, (byte) j, (byte) i };
	}

	public static byte[] decodeArray(byte[] buf, int off, int size) {
		byte[] data = new byte[size];
		for (int i = off, j = 0; i < off + size; i++, j++) {
			data[j] = buf[i];
		}
		return data;
	}

	/**
	 * Little-endian over len bytes: bytes 34 12 with len 2 give 0x1234.
	 */
	public static int decodeInt(byte[] buff, int relativeOffset, int len) {
		int result = 0;
		for (int i = relativeOffset, j = 0; i < len + relativeOffset; i++, j++) {
			result += (buff[i] & 0xFF) << (j * 8);
		}
		return result;
	}

	public static short decodeShort(byte[] buff, int relativeOffset, int len) {
		// The sum is narrowed to short, so bytes beyond the second are lost.
		short result = 0;
		for (int i = relativeOffset, j = 0; i < len + relativeOffset; i++, j++) {
			result += (buff[i] & 0xFF) << (j * 8);
		}
		return result;
	}

	// 寻找FRAME头
	public static int getFirstNalu(byte[] frameData) {
		// Returns the index of a 4-byte start code, or the byte before a 3-byte one, so index+4 is
		// always the NAL header. Access unit delimiters (type 9) are skipped; with no start code
		// the array length is returned.
		int index = 0;
		// Stops while index + 4, the NAL type byte after a start code, is still in the array.
		for (; (index + 4) < frameData.length; index++) {
			// 循环帧中所有的NALU
			if ((frameData[index] == 0x00) && (frameData[index + 1] == 0x00)
					&& (frameData[index + 2] == 0x00)
					&& (frameData[index + 3] == 0x01)) {
				if (((frameData[index + 4] & 0x1f) != 0x09)) {
					return index;
				}
			} else {
				if ((frameData[index + 1] == 0x00)
						&& (frameData[index + 2] == 0x00)
						&& (frameData[index + 3] == 0x01)) {
					if (((frameData[index + 4] & 0x1f) != 0x09)) {
						return index;
					}
				}
			}
		}
		return frameData.length;
	}

	public static int getNalLen(byte[] frameData, int begin) {
		// Counts bytes from begin up to the next start code, stopping one byte early before a
		// 3-byte code so that byte serves as the next 4-byte prefix. With no start code it returns
		// the rest of the array.
		int i = begin;
		for (; (i + 4) <= frameData.length; i++) {
			// 循环帧中所有的NALU
			if ((frameData[i] == 0x00) && (frameData[i + 1] == 0x00)
					&& (frameData[i + 2] == 0x00) && (frameData[i + 3] == 0x01)) {
				return (i - begin);
			} else if ((frameData[i + 1] == 0x00)
					&& (frameData[i + 2] == 0x00) && (frameData[i + 3] == 0x01)) {
				return (i - begin);
			}
		}
		return frameData.length - begin;
	}

}
