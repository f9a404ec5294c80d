/*
 * Reads forward from position, which each read advances and skipBytes moves without any bounds
 * check.
 */
package app.media;

/** Reads big-endian values from a byte array; reading past its end throws ArrayIndexOutOfBoundsException. */
public final class ByteReader {
  public final byte[] data;
  private int position;

  public ByteReader(byte[] data) {
    this.data = data;
  }

  public int getPosition() {
    return position;
  }

  public void skipBytes(int count) {
    position += count;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    // Java evaluates the left read first, so bytes 0x12, 0x34 give 0x1234.
    return (readUnsignedByte() << 8) | readUnsignedByte();
  }
}
