/*
 * Tests media parsing and helper classes: reading an AVC decoder configuration record, a ChaCha20
 * cipher against fixed bytes, codec lookup through Robolectric's codec list, listener dispatch,
 * task runners, a generated message's dynamicMethod and a connection callback. Byte inputs and
 * expected outputs are written as hex and converted with HexFormat.
 */
package app.media;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.os.Bundle;
import com.google.android.gms.internal.ads.*;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
  static final HexFormat HEX = HexFormat.of();

  /**
   * Wraps one SPS between a fixed header and a trailing parameter set; lengthByte is the only
   * header byte varied, and it decides nalLengthSize.
   */
  static ByteReader avcc(String lengthByte, String sps) {
    return new ByteReader(HEX.parseHex("0164001e" + lengthByte + "e1000c" + sps + "010002684a"));
  }

  @Test
  public void avcConfigHighProfile() throws Exception {
    // profile 100, one scaling list (delta -8), POC type 1, cropping, aspect_ratio_idc 2
    AvcConfig c = AvcConfig.parse(avcc("ff", "6764001ead84405354cff020"));
    // lengthByte ff gives 4-byte NAL lengths.
    assertEquals(4, c.nalLengthSize);
    assertEquals(12f / 11, c.pixelAspectRatio, 0);
    // Each parameter set comes back with 00000001 in front of its own bytes.
    assertEquals("000000016764001ead84405354cff020", HEX.formatHex(c.nalUnits.get(0)));
    assertEquals("00000001684a", HEX.formatHex(c.nalUnits.get(1)));
  }

  @Test
  public void avcConfigSarEscapeAndErrors() throws Exception {
    // baseline, 00 00 03 escape after level_idc, extended SAR 4:3
    String sps = "6742000003fbdff800200018";
    AvcConfig c = AvcConfig.parse(avcc("fd", sps));
    // fd gives 2-byte lengths; fe is rejected, and an SPS cut to its first four bytes makes
    // parsing throw zzanp.
    assertEquals(2, c.nalLengthSize);
    assertEquals(4f / 3, c.pixelAspectRatio, 0);
    assertThrows(IllegalStateException.class, () -> AvcConfig.parse(avcc("fe", sps)));
    assertThrows(zzanp.class, () -> AvcConfig.parse(avcc("ff", sps.substring(0, 8))));
  }

  @Test
  public void chaCha20Rfc8439() throws Exception {
    ChaCha20Cipher cipher = new ChaCha20Cipher(HEX.parseHex("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"), 1);
    byte[] nonce = HEX.parseHex("000000000000004a00000000");
    byte[] plain = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip for the"
        + " future, sunscreen would be it.").getBytes();
    byte[] sealed = HEX.parseHex("6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0b"
        + "f91b65c5524733ab8f593dabcd62b3571639d624e65152ab8f530c359f0861d807ca0dbf500d6a6156a38e08"
        + "8a22b65e52bc514d16ccf806818ce91ab77937365af90bbf74a35be6b40b8eedf2785e42874d");
    // encrypt must reproduce the expected bytes exactly, and decrypt with the same nonce must
    // restore the text, as ChaCha20 XORs one keystream both ways.
    assertArrayEquals(sealed, cipher.encrypt(nonce, plain));
    assertArrayEquals(plain, cipher.decrypt(nonce, sealed));
    // An 8-byte nonce is refused; the nonce above is 12 bytes.
    assertThrows(IllegalArgumentException.class, () -> cipher.encrypt(new byte[8], plain));
  }

  @Test
  public void codecInfoProvider() {
    MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 44100, 2);
    // The format enables tunneled-playback and the capabilities require it, so both
    // supportsFeature and requiresFeature should report it.
    format.setFeatureEnabled("tunneled-playback", true);
    var caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
        .setMediaFormat(format).setRequiredFeatures(new String[] {"tunneled-playback"}).build();
    // Registers the codec with Robolectric's shadow codec list, which CodecInfoProvider then
    // reads.
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("raw").setCapabilities(caps).build());
    CodecInfoProvider all = new CodecInfoProvider(true, true);
    assertEquals(1, all.getCodecCount());
    assertEquals("raw", all.getCodecInfo(0).getName());
    assertTrue(all.supportsFeature("tunneled-playback", "audio/raw", caps));
    assertTrue(all.requiresFeature("tunneled-playback", "audio/raw", caps));
  }

  @Test
  public void bundleDispatcher() {
    int[] n = {0};
    BundleListener l = () -> n[0]++;
    // Set.of rejects duplicates, so the two entries are distinct although they share one listener;
    // both executors run tasks at once on the calling thread.
    BundleDispatcher d = new BundleDispatcher(Set.of(new ListenerEntry<>(l, Runnable::run), new ListenerEntry<>(l, r -> r.run())));
    Bundle b = new Bundle();
    b.putString("k", "v");
    // After h, the extras Bundle holds the passed values and the shared listener has run once per
    // entry, 2 times in all.
    d.h("name", b);
    assertEquals("v", d.extras.getString("k"));
    assertEquals(2, n[0]);
  }

  @Test
  public void stringPairAction() {
    List<String> got = new ArrayList<>();
    // The int picks which listener type receives the pair; each lambda joins the pair in its own
    // order, so the two results differ.
    new StringPairAction("a", "b", 0).accept((PairListener) (x, y) -> got.add(x + y));
    new StringPairAction("c", "d", 1).accept((RemotePairListener) (x, y) -> got.add(y + x));
    assertEquals(List.of("ab", "dc"), got);
  }

  @Test
  public void task() {
    b0_2 holder = new b0_2();
    long[] got = {0};
    holder.t = (EventListener) (id, elapsed, load) -> got[0] = id + elapsed + load;
    // 1 + 20 + 300 = 321, and the distinct magnitudes show each of the three values reached the
    // listener once.
    new Task(holder, 1, 20, 300).run();
    assertEquals(321, got[0]);

    w1_2 collector = new w1_2();
    List<EventTime> seen = new ArrayList<>();
    collector.v.listeners.add((time, kind) -> seen.add(time));
    // With no periods in collector.t, the event time carries a null period.
    new Task(new AnalyticsHandle(collector), 1, 2, 3).run();
    assertNull(seen.get(0).period);
    PeriodId last = new PeriodId();
    // With two periods present the last one is used, and the event time is also stored in
    // collector.u under 1006.
    collector.t.periods.addAll(List.of(new PeriodId(), last));
    new Task(new AnalyticsHandle(collector), 1, 2, 3).run();
    assertSame(last, seen.get(1).period);
    assertSame(seen.get(1), collector.u.get(1006));
  }

  @Test
  public void protoConfig() throws Exception {
    // Both accessors return the same shared default object.
    ProtoConfig d = ProtoConfig.getDefaultInstance();
    assertSame(d, ProtoConfig.getDefaultInstanceShared());
    assertEquals((byte) 1, d.dynamicMethod(1, null, null));
    assertNull(d.dynamicMethod(2, null, null));
    assertSame(d, ((RawMessageInfo) d.dynamicMethod(3, null, null)).defaultInstance);
    assertNotSame(d, d.dynamicMethod(4, null, null));
    assertTrue(d.dynamicMethod(5, null, null) instanceof ProtoConfigBuilder);
    assertSame(d, d.dynamicMethod(6, null, null));
    assertNull(d.dynamicMethod(7, null, null));
    ProtoConfig m = new ProtoConfig();
    ProtoConfig.setLabel(m, "x");
    // label_ is private, so reflection reads it to confirm that setLabel stored the value.
    Field label = ProtoConfig.class.getDeclaredField("label_");
    label.setAccessible(true);
    assertEquals("x", label.get(m));
    // A null label is refused with NullPointerException rather than stored.
    assertThrows(NullPointerException.class, () -> ProtoConfig.setLabel(m, null));
  }

  @Test
  public void connectionCallback() throws Exception {
    s_2 conn = new s_2();
    int[] n = {0};
    // Each call returns the next count, starting at 1.
    conn.a = p -> ++n[0];
    c1_2 holder = new c1_2();
    c1_2 later = new c1_2();
    new ConnectionCallback(conn, new zzayn(), holder).j0(null);
    new ConnectionCallback(conn, new zzayn(), later).j0(null);
    // Only the first of two callbacks sharing conn completes its holder, with the count 1; the
    // second holder stays pending.
    assertEquals(1, holder.a.get());
    assertFalse(later.a.isDone());
  }

  @Test
  public void defaultHolder() {
    assertEquals(2, DefaultHolder.DEFAULT.index);
  }
}
