/*
 * Parses an AVC decoder configuration record into its parameter-set NAL units, the NAL
 * length-field size and a pixel aspect ratio. parse reads the header counts and copies every SPS
 * and PPS through readNalUnit, which puts the Annex B start code in front of each. It then walks
 * the first SPS bit by bit, only as far as the VUI aspect-ratio fields. Reads past the end of the
 * buffer surface as zzanp.
 */
package app.media;

import android.util.Log;

import com.google.android.gms.internal.ads.zzanp;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
  public final List<byte[]> nalUnits;
  public final int nalLengthSize;
  public final float pixelAspectRatio;

  /**
   * Stores the list as given without copying it, so later changes the caller makes to that list
   * show through nalUnits.
   */
  public AvcConfig(List<byte[]> nalUnits, int nalUnitLengthFieldLength, float pixelWidthHeightRatio) {
    this.nalUnits = nalUnits;
    this.nalLengthSize = nalUnitLengthFieldLength;
    this.pixelAspectRatio = pixelWidthHeightRatio;
  }

  /** Parses AVC configuration data. */
  public static AvcConfig parse(ByteReader data) throws zzanp {
    try {
      // Skips the record's four leading bytes: configuration version, profile, profile
      // compatibility and level.
      data.skipBytes(4);
      // The low two bits hold the length size minus one, so a byte of 0xFF gives 4; results range
      // from 1 to 4, and 3 throws.
      int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
      if (nalUnitLengthFieldLength == 3) {
        throw new IllegalStateException();
      }
      List<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits count the SPS entries, so 0xE1 gives one SPS; the PPS count that
      // follows uses the whole byte.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        initializationData.add(readNalUnit(data));
      }
      int numPictureParameterSets = data.readUnsignedByte();
      for (int i = 0; i < numPictureParameterSets; i++) {
        initializationData.add(readNalUnit(data));
      }
      // Stays 1 when there is no SPS, no VUI, no aspect info, an idc above 16 other than 255, or
      // an explicit ratio with a zero side.
      float pixelWidthHeightRatio = 1;
      if (numSequenceParameterSets > 0) {
        byte[] sps = initializationData.get(0);
        // Reading starts after the start code that readNalUnit put in front, so the first eight
        // bits skipped below are the NAL header and the next eight are profile_idc.
        BitReader bitArray = new BitReader(initializationData.get(0), AnnexB.START_CODE.length,
            sps.length, 3);
        bitArray.skipBits(8);
        int profileIdc = bitArray.readBits(8);
        // constraint_set flags and level_idc
        bitArray.skipBits(16);
        bitArray.readUnsignedExpGolomb(); // seq_parameter_set_id
        // For these profiles the SPS also holds chroma format, bit depth and scaling-matrix
        // fields, which must be consumed to stay aligned with the fields after them.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
            || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
            || profileIdc == 128 || profileIdc == 138) {
          int chromaFormatIdc = bitArray.readUnsignedExpGolomb();
          if (chromaFormatIdc == 3) {
            // separate_colour_plane_flag
            bitArray.readBit();
          }
          bitArray.readUnsignedExpGolomb(); // bit_depth_luma_minus8
          bitArray.readUnsignedExpGolomb(); // bit_depth_chroma_minus8
          bitArray.skipBits(1); // qpprime_y_zero_transform_bypass_flag
          boolean seqScalingMatrixPresentFlag = bitArray.readBit();
          if (seqScalingMatrixPresentFlag) {
            // Chroma format 3 has twelve scaling lists instead of eight; the first six have 16
            // entries and the rest have 64.
            int limit = (chromaFormatIdc != 3) ? 8 : 12;
            for (int i = 0; i < limit; i++) {
              boolean seqScalingListPresentFlag = bitArray.readBit();
              if (seqScalingListPresentFlag) {
                // Skips over the scaling list entries.
                int size = i < 6 ? 16 : 64;
                int nextScale = 8;
                int lastScale = 8;
                for (int j = 0; j < size; j++) {
                  if (nextScale != 0) {
                    // Each delta is added modulo 256: with lastScale 8, a delta of -8 gives (-8 +
                    // 8 + 256) % 256 = 0, and after that no more deltas are read for this list.
                    nextScale = (bitArray.readSignedExpGolomb() + lastScale + 256) % 256;
                  }
                  if (nextScale != 0) {
                    lastScale = nextScale;
                  }
                }
              }
            }
          }
        }
        bitArray.readUnsignedExpGolomb(); // log2_max_frame_num_minus4
        int picOrderCntType = bitArray.readUnsignedExpGolomb();
        if (picOrderCntType == 0) {
          bitArray.readUnsignedExpGolomb(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
          bitArray.readBit(); // delta_pic_order_always_zero_flag
          bitArray.readSignedExpGolomb(); // offset_for_non_ref_pic
          bitArray.readSignedExpGolomb(); // offset_for_top_to_bottom_field
          long numRefFramesInPicOrderCntCycle = bitArray.readUnsignedExpGolomb();
          for (int i = 0; i < numRefFramesInPicOrderCntCycle; i++) {
            bitArray.readUnsignedExpGolomb(); // offset_for_ref_frame[i]
          }
        }
        bitArray.readUnsignedExpGolomb(); // max_num_ref_frames
        bitArray.skipBits(1); // gaps_in_frame_num_value_allowed_flag

        // Width, height and cropping are read only to move the reader forward; their values are
        // discarded.
        bitArray.readUnsignedExpGolomb(); // pic_width_in_mbs_minus1
        bitArray.readUnsignedExpGolomb(); // pic_height_in_map_units_minus1
        boolean frameMbsOnlyFlag = bitArray.readBit();
        if (!frameMbsOnlyFlag) {
          bitArray.skipBits(1); // mb_adaptive_frame_field_flag
        }
        bitArray.skipBits(1); // direct_8x8_inference_flag
        boolean frameCroppingFlag = bitArray.readBit();
        if (frameCroppingFlag) {
          bitArray.readUnsignedExpGolomb(); // frame_crop_left_offset
          bitArray.readUnsignedExpGolomb(); // frame_crop_right_offset
          bitArray.readUnsignedExpGolomb(); // frame_crop_top_offset
          bitArray.readUnsignedExpGolomb(); // frame_crop_bottom_offset
        }
        boolean vuiParametersPresentFlag = bitArray.readBit();
        if (vuiParametersPresentFlag) {
          boolean aspectRatioInfoPresentFlag = bitArray.readBit();
          if (aspectRatioInfoPresentFlag) {
            int aspectRatioIdc = bitArray.readBits(8);
            // 255 marks an explicit ratio: sarWidth 4 and sarHeight 3 give 1.333; a zero width or
            // height leaves the default of 1.
            if (aspectRatioIdc == 255) {
              int sarWidth = bitArray.readBits(16);
              int sarHeight = bitArray.readBits(16);
              if (sarWidth != 0 && sarHeight != 0) {
                pixelWidthHeightRatio = (float) sarWidth / sarHeight;
              }
            } else if (aspectRatioIdc < 17) {
              // Values 0 to 16 index a fixed table; values above 16 other than 255 only log a
              // warning.
              pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
            } else {
              Log.w("NalUnitUtil", "Unexpected aspect_ratio_idc value: " + aspectRatioIdc);
            }
          }
        }
      }
      return new AvcConfig(initializationData, nalUnitLengthFieldLength, pixelWidthHeightRatio);
    } catch (ArrayIndexOutOfBoundsException e) {
      // Truncated data shows up as an index out of bounds and is rethrown as zzanp; the
      // IllegalStateException for a length size of 3 is not caught here.
      throw new zzanp("Error parsing AVC config", e);
    }
  }

  /** Reads a length-prefixed NAL unit and returns it behind the 4-byte start code. */
  public static byte[] readNalUnit(ByteReader data) {
    // The length is a 16-bit unsigned prefix, so a 10-byte unit comes back as a 14-byte array with
    // the start code first. The reader ends just past the unit's payload, and the copy uses the
    // offset saved before the skip.
    int length = data.readUnsignedShort();
    int offset = data.getPosition();
    data.skipBytes(length);
    byte[] source = data.data;
    byte[] nalUnit = new byte[length + 4];
    System.arraycopy(AnnexB.START_CODE, 0, nalUnit, 0, 4);
    System.arraycopy(source, offset, nalUnit, 4, length);
    return nalUnit;
  }
}
