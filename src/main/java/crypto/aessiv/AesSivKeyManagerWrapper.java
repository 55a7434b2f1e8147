/*
 * Wraps an l_2 set of s7.c_2 primitives into one WrappedAead. Encryption uses only the set's
 * primary entry, field b. Decryption first splits off a 5-byte prefix and tries the entries filed
 * under it. It then tries the entries under s7.b_2.a on the whole ciphertext and returns the first
 * result that succeeds.
 */
package crypto.aessiv;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

import s7.l_2;
import s7.m_2;

/**
 * Wraps a primitive set: the primary entry encrypts and prefixes its output,
 * while entries matching the ciphertext prefix, and then all raw entries,
 * are tried for decryption.
 */
public final class AesSivKeyManagerWrapper implements m_2 {

    public static final Logger logger =
            Logger.getLogger(AesSivKeyManagerWrapper.class.getName());

    public static final class WrappedAead implements s7.c_2 {
        public l_2<s7.c_2> primitiveSet;

        public WrappedAead(l_2<s7.c_2> primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public final byte[] a(final byte[] plaintext, final byte[] associatedData)
                throws GeneralSecurityException {
            // The primary entry's a() value and the ciphertext from the primary primitive are both
            // passed to aa.a_2.r. b() below reads the first 5 bytes back as the lookup key.
            return aa.a_2.r(
                    primitiveSet.b.a(),
                    ((s7.c_2) primitiveSet.b.a).a(plaintext, associatedData));
        }

        @Override
        public final byte[] b(final byte[] ciphertext, final byte[] associatedData)
                throws GeneralSecurityException {
            // The first 5 bytes are the key prefix.
            if (ciphertext.length > 5) {
                // Only ciphertexts longer than 5 bytes are split. A 21-byte input gives a 5-byte
                // prefix and a 16-byte body, while 5 bytes or fewer skip straight to the second
                // loop. A null ciphertext throws NullPointerException at the length check.
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix =
                        Arrays.copyOfRange(
                                ciphertext, 5, ciphertext.length);
                for (l_2.a_2<s7.c_2> entry : primitiveSet.a(prefix)) {
                    try {
                        // The first entry under this prefix that decrypts wins. A failure is only
                        // logged, and the next entry with the same prefix is tried.
                        return entry.a.b(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info(android.support.v4.media.a_2.e("ciphertext prefix matches a key, but cannot decrypt: ")
                                .append(e.toString()).toString());
                    }
                }
            }
            // Try all raw keys.
            for (l_2.a_2<s7.c_2> entry : primitiveSet.a(s7.b_2.a)) {
                try {
                    // These entries get the full ciphertext, prefix bytes included, and their
                    // failures are dropped without logging. If every attempt fails, "decryption
                    // failed" is thrown.
                    return entry.a.b(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                }
            }
            // nothing works.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    @Override
    public final Object b(final l_2 primitives) {
        // Builds a new wrapper around the given set; a() and c() both report s7.c_2, the interface
        // WrappedAead implements.
        return new WrappedAead(primitives);
    }

    @Override
    public final Class<s7.c_2> a() {
        return s7.c_2.class;
    }

    @Override
    public final Class<s7.c_2> c() {
        return s7.c_2.class;
    }
}
