package app.scope;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class j_2 {

  public static final byte a = Byte.parseByte("01110000", 2);
  public static final byte b = Byte.parseByte("00001111", 2);

  /**
   * Builds a 22-character URL-safe id from a random UUID. 17 bytes encode to 23 characters, so the
   * last one is cut.
   */
  public static String a() {
    UUID uuid = UUID.randomUUID();
    ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());
    byte[] array = buffer.array();
    // The first byte is copied to the spare slot before its high bits are overwritten.
    byte lsb = array[0];
    array[16] = lsb;
    // Keep the low four bits of the first byte and set its high bits to 0111.
    array[0] = (byte) ((lsb & b) | a);
    Charset charset = Charset.defaultCharset();
    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
    return new String(Base64.encode(array, 11), charset)
      .substring(0, 22);
  }
}
