/*
 * Converts between G.711 A-law bytes and 16-bit little-endian PCM. Decoding reads a 256-entry
 * table that the static block fills once, and encoding works out the segment and mantissa of each
 * sample.
 */
package com.app.jagles.audio;

/**
 * G.711 A-law 编解码
 */
public class PCMA {
    private static final short[] TABLE = new short[256];

    static {
        for (int i = 0; i < 256; i++) {
            // After the 0x55 XOR is undone, bit 0x80 holds the sign, bits 0x70 the segment and the
            // low four bits the mantissa. For example, byte 0xFC gives a=0xA9, mantissa 9 and
            // segment 2, so t=(144+0x108)<<1=816, which is positive.
            int a = i ^ 0x55;
            int t = (a & 0x0F) << 4;
            int seg = (a & 0x70) >> 4;
            switch (seg) {
                case 0:
                    t += 8;
                    break;
                case 1:
                    t += 0x108;
                    break;
                default:
                    t += 0x108;
                    t <<= seg - 1;
            }
            TABLE[i] = (short) ((a & 0x80) != 0 ? t : -t);
        }
    }

    /**
     * A-law 转 16 位小端 PCM, 输出长度为 len * 2
     */
    public static byte[] alaw2linear(byte[] alaw, int len) {
        byte[] out = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            short s = TABLE[alaw[i] & 0xFF];
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }

    /**
     * 16 位小端 PCM 转 A-law, 输出长度为 len / 2
     */
    public static byte[] linear2alaw(byte[] pcm, int len) {
        byte[] out = new byte[len / 2];
        for (int i = 0; i < out.length; i++) {
            int s = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            int mask = s >= 0 ? 0xD5 : 0x55;
            // A negative sample becomes -s-1, so -32768 stays within the 0x7FFF cap. Sample 800
            // gives s=100, segment 2, v=0x29 and output byte 0xFC.
            s = Math.min(s >= 0 ? s : -s - 1, 0x7FFF) >> 3;
            int seg = 0;
            while (seg < 7 && s >= (0x20 << seg)) seg++;
            int v = seg == 0 ? s >> 1 : (seg << 4) | ((s >> seg) & 0x0F);
            out[i] = (byte) (v ^ mask);
        }
        return out;
    }
}
