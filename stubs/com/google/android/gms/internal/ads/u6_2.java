// Stand-in for the ads SDK's ChaCha20 base class; the block function and stream are real (RFC 8439).
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;

public abstract class u6_2 {
  /** The 256-bit key as eight little-endian words. */
  public final int[] a;
  private final int counter;

  public u6_2(byte[] key, int initialCounter) throws InvalidKeyException {
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }
    a = words(key);
    counter = initialCounter;
  }

  /** Returns the initial state for the nonce and block counter. */
  public abstract int[] b(int[] nonce, int blockCounter);

  /** Nonce size in bytes. */
  public abstract int c();

  /** Puts the constants "expand 32-byte k" and the key into state words 0 to 11. */
  public static void f(int[] state, int[] key) {
    state[0] = 0x61707865;
    state[1] = 0x3320646e;
    state[2] = 0x79622d32;
    state[3] = 0x6b206574;
    System.arraycopy(key, 0, state, 4, 8);
  }

  /** XORs input with the key stream of blocks counter, counter + 1, ... */
  public byte[] encrypt(byte[] nonce, byte[] input) {
    // There is no check of the nonce length against c() here, unlike Tink's ChaCha20 base, which
    // throws GeneralSecurityException on a wrong size; words() also drops any bytes past a
    // multiple of four.
    int[] n = words(nonce);
    byte[] out = new byte[input.length];
    for (int i = 0; i < input.length; i += 64) {
      byte[] stream = block(b(n, counter + i / 64));
      for (int j = i; j < Math.min(i + 64, input.length); j++) {
        out[j] = (byte) (input[j] ^ stream[j - i]);
      }
    }
    return out;
  }

  public byte[] decrypt(byte[] nonce, byte[] input) {
    return encrypt(nonce, input);
  }

  private static int[] words(byte[] bytes) {
    int[] w = new int[bytes.length / 4];
    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(w);
    return w;
  }

  // RFC 8439 2.3: 20 rounds over a copy, added to the input state, serialized little-endian
  static byte[] block(int[] state) {
    int[] x = state.clone();
    for (int i = 0; i < 10; i++) {
      quarterRound(x, 0, 4, 8, 12);
      quarterRound(x, 1, 5, 9, 13);
      quarterRound(x, 2, 6, 10, 14);
      quarterRound(x, 3, 7, 11, 15);
      quarterRound(x, 0, 5, 10, 15);
      quarterRound(x, 1, 6, 11, 12);
      quarterRound(x, 2, 7, 8, 13);
      quarterRound(x, 3, 4, 9, 14);
    }
    ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < 16; i++) {
      out.putInt(x[i] + state[i]);
    }
    return out.array();
  }

  // RFC 8439 2.1
  private static void quarterRound(int[] x, int a, int b, int c, int d) {
    x[a] += x[b];
    x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
    x[c] += x[d];
    x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
    x[a] += x[b];
    x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
    x[c] += x[d];
    x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
  }
}
