package cn.evvitra.ad.inland.util;

public final class BooleanBuffer {
    public final byte[] data;
    public int position;

    /**
     * The size is fixed at i bytes and position starts at 0.
     */
    public BooleanBuffer(int i) {
        this.data = new byte[i];
        this.position = 0;
    }

    /**
     * Writes z into the next i slots and advances position; going past the end of data throws.
     */
    public void fill(boolean z, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            setBoolean(this.position++, z);
        }
    }

    // Repeats every stored byte i times.
    public byte[] expand(int i) {
        byte[] expanded = new byte[this.data.length * i];
        for (int i2 = 0; i2 < expanded.length; i2++) {
            // For example, data {1,0} with i = 2 gives {1,1,0,0}.
            expanded[i2] = this.data[i2 / i];
        }
        return expanded;
    }

    public void setByte(int i, byte b) {
        this.data[i] = b;
    }

    public final void setBoolean(int i, boolean z) {
        this.data[i] = (byte) (z ? 1 : 0);
    }
}
