package com.app.jagles.audio;

/**
 * G.711 A-law 解码
 */
public class PCMA {
    private static final short[] TABLE = new short[256];

    static {
        for (int i = 0; i < 256; i++) {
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
}
