package cn.evvitra.ad.inland.util;

public final class BooleanBuffer {
    public final byte[] data;
    public int position;

    /**
     * The size is fixed at size bytes and position starts at 0.
     */
    public BooleanBuffer(int size) {
        this.data = new byte[size];
        this.position = 0;
    }

    /**
     * Writes value into the next count slots and advances position; going past the end of data throws.
     */
    public void fill(boolean value, int count) {
        for (int i = 0; i < count; i++) {
            setBoolean(this.position++, value);
        }
    }

    // Repeats every stored byte factor times.
    public byte[] expand(int factor) {
        byte[] expanded = new byte[this.data.length * factor];
        for (int i = 0; i < expanded.length; i++) {
            // For example, data {1,0} with factor = 2 gives {1,1,0,0}.
            expanded[i] = this.data[i / factor];
        }
        return expanded;
    }

    public void setByte(int index, byte value) {
        this.data[index] = value;
    }

    public final void setBoolean(int index, boolean value) {
        this.data[index] = (byte) (value ? 1 : 0);
    }
}
