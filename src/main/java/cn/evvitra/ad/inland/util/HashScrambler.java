package cn.evvitra.ad.inland.util;

public final class HashScrambler {
    // Murmur3-style mixing of a single int
    public static int scramble(int input) {
        // Products wrap on int overflow, so any int can result, including negatives.
        return Integer.rotateLeft(input * -862048943, 15) * 461845907;
    }
}
