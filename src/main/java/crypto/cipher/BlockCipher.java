/*
 * Interface for a single byte-array transform whose direction is chosen by an int opmode argument.
 */
package crypto.cipher;

import com.google.errorprone.annotations.Immutable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Transforms the given bytes according to the given mode.
 */
@Immutable
public interface BlockCipher {

  /**
   * Declares the checked java.security and javax.crypto exceptions, so implementations can let
   * them propagate to the caller.
   */
  byte[] process(int opmode, byte[] data) throws InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException;
}
