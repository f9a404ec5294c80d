/*
 * Adapts the inherited u6_2 base to ChaCha20 with a 96-bit nonce, which c reports as 12 bytes.
 */
package app.media;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends com.google.android.gms.internal.ads.u6_2 {

  public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
    super(key, initialCounter);
  }

  // Nonce size in bytes.
  @Override
  public final int c() {
    return 12;
  }

  @Override
  public final int[] b(int[] nonce, int blockCounter) {
    int noncesize = nonce.length;
    // The nonce arrives as 32-bit words, so only exactly three words are accepted; two words would
    // be reported as a 64-bit nonce.
    if (noncesize == 3) {
      int[] newState = new int[16];
      com.google.android.gms.internal.ads.u6_2.f(newState, a);
      // Word 12 holds the block counter and words 13 to 15 the nonce; the earlier words come from
      // u6_2.f applied with a.
      newState[12] = blockCounter;
      System.arraycopy(nonce, 0, newState, 13, 3);

      return newState;
    }

    throw new IllegalArgumentException(
            String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", noncesize * 32));
  }
}
