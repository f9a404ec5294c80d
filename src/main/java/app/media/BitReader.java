/*
 * Reads bits most significant first, moving to the next byte after the eighth bit and stepping
 * over an escape byte at that point; readBits, skipBits and both Exp-Golomb readers go through
 * readBit.
 */
package app.media;

/**
 * Reads bits of a NAL unit from offset to limit, skipping each escape byte that follows two zero
 * bytes (emulation prevention).
 */
public final class BitReader {
  private final byte[] data;
  private final int limit;
  private final int escape;
  private int byteOffset;
  private int bitOffset;

  public BitReader(byte[] data, int offset, int limit, int escape) {
    this.data = data;
    this.byteOffset = offset;
    this.limit = limit;
    this.escape = escape;
  }

  public boolean readBit() {
    if (byteOffset >= limit) {
      throw new ArrayIndexOutOfBoundsException(byteOffset);
    }
    boolean bit = ((data[byteOffset] >> (7 - bitOffset)) & 1) == 1;
    if (++bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
      // Checked only on entering a new byte, and byteOffset > 1 keeps both look-backs inside the
      // array.
      if (byteOffset < limit && byteOffset > 1 && data[byteOffset] == escape
          && data[byteOffset - 1] == 0 && data[byteOffset - 2] == 0) {
        byteOffset++;
      }
    }
    return bit;
  }

  public int readBits(int count) {
    int value = 0;
    for (int i = 0; i < count; i++) {
      value = (value << 1) | (readBit() ? 1 : 0);
    }
    return value;
  }

  public void skipBits(int count) {
    readBits(count);
  }

  // ue(v): leading zero bits n, then n bits; value 2^n - 1 + those bits
  public int readUnsignedExpGolomb() {
    int zeros = 0;
    while (!readBit()) {
      zeros++;
    }
    // E.g. bits 00101: two zeros, the 1 ends the loop, then 01 gives 3 + 1 = 4.
    return (1 << zeros) - 1 + readBits(zeros);
  }

  // se(v): ue values 1, 2, 3, 4 ... map to 1, -1, 2, -2 ...
  public int readSignedExpGolomb() {
    int code = readUnsignedExpGolomb();
    // Code 0 gives 0, and code 4 is even, giving -1 * (5 / 2) = -2.
    return (code % 2 == 0 ? -1 : 1) * ((code + 1) / 2);
  }
}
