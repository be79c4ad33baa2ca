/*
 * Adapts java.util.zip.CRC32 to the MessageDigest API, so bytes fed through update accumulate in
 * one running CRC that can be read back as four bytes or as an int. Reset clears that running
 * value.
 */
package app.frame;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class Crc32Digest extends MessageDigest {
   public CRC32 crc = new CRC32();

   public Crc32Digest() {
      super("CRC");
   }

   public final int digestAsInt() {
      // The four big-endian bytes wrap back into a signed int, so a CRC above 0x7FFFFFFF comes out
      // negative.
      return ByteBuffer.wrap(this.engineDigest()).getInt();
   }

   // Big-endian bytes of the 32-bit CRC value
   @Override
   public final byte[] engineDigest() {
      long val = this.crc.getValue();
      return new byte[]{(byte) ((val & 0xFF000000) >> 24), (byte) ((val & 0x00FF0000) >> 16),
            (byte) ((val & 0x0000FF00) >> 8), (byte) ((val & 0x000000FF) >> 0)};
   }

   @Override
   public final void engineReset() {
      this.crc.reset();
   }

   @Override
   public final void engineUpdate(byte input) {
      this.crc.update(input);
   }

   @Override
   public final void engineUpdate(byte[] input, int offset, int len) {
      this.crc.update(input, offset, len);
   }
}
