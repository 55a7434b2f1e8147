/*
 * Tells the f_2 base how to handle one symmetric key type: its type URL, how serialized bytes are
 * parsed into p keys, how a p key is checked, and how a checked key becomes a d_2 primitive
 * exposed as s7.c_2. A nested factory does the same for q_2 formats and builds new p keys from
 * them. The key check in f() and the format check in the factory both reject any size other than
 * 64 bytes.
 */
package crypto.aessiv;

import a8.h_2;
import a8.q0_2;
import a8.x_2;

import b8.d_2;
import b8.r_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import s7.f_2;

import z7.p;
import z7.q_2;
import z7.y_2;

/**
 * Key manager for AES-SIV keys; only 64-byte keys are accepted.
 */
public final class AesSivKeyManager extends f_2 {
    public AesSivKeyManager() {
        super(
                p.class,
                new f_2.b_2(s7.c_2.class) {
                    @Override
                    public final Object a(Object o) throws InvalidAlgorithmParameterException, InvalidKeyException,
                            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
                        // Any argument that is not a p fails here with ClassCastException; the
                        // primitive is built from key.w().v().
                        p key = (p) o;
                        return new d_2(key.w().v());
                    }
                });
    }

    @Override
    public final String a() {
        return "type.googleapis.com/google.crypto.tink.AesSivKey";
    }

    @Override
    public final y_2.b_2 d() {
        return y_2.b_2.SYMMETRIC;
    }

    @Override
    public final void f(q0_2 message) throws GeneralSecurityException {
        p key = (p) message;
        r_2.c(key.x());
        // Size is the byte count of key.w(), checked after r_2.c on key.x(), which can throw
        // first. For example, a 32-byte value is rejected with "invalid key size: 32. Valid keys
        // must have 64 bytes."
        if (key.w().size() != 64) {
            throw new InvalidKeyException(android.support.v4.media.a_2.e("invalid key size: ").append(key.w().size())
                    .append(". Valid keys must have 64 bytes.").toString());
        }
    }

    @Override
    public final q0_2 e(h_2 byteString) {
        return p.z(byteString, a8.p.a());
    }

    @Override
    public final f_2.a_2<q_2, p> c() {
        return new f_2.a_2(q_2.class) {
            @Override
            public final void c(q0_2 message) throws InvalidAlgorithmParameterException {
                q_2 format = (q_2) message;
                // Same 64-byte limit as f(), applied to the format before any key is built, but
                // reported as InvalidAlgorithmParameterException instead of InvalidKeyException.
                if (format.v() != 64) {
                    throw new InvalidAlgorithmParameterException(android.support.v4.media.a_2.e("invalid key size: ")
                            .append(format.v()).append(". Valid keys must have 64 bytes.").toString());
                }
            }

            @Override
            public final q0_2 b(h_2 byteString) {
                return q_2.x(byteString, a8.p.a());
            }

            @Override
            public final Object a(q0_2 message) {
                q_2 format = (q_2) message;
                x_2.a_2 keyBuilder = p.y();
                // The key bytes come from b8.q_2.a called with the format's size. They are wrapped
                // in a byte string that spans the whole array, from offset 0 to its length.
                byte[] aesSivKey = b8.q_2.a(format.v());
                h_2.f_2 keyValue = h_2.h(aesSivKey, 0, aesSivKey.length);
                keyBuilder.k();
                // k() runs before each of the two static setters that write into keyBuilder.s, and
                // i() then returns the finished key.
                p.v((p) keyBuilder.s, keyValue);
                keyBuilder.k();
                p.u((p) keyBuilder.s);
                return (p) keyBuilder.i();
            }
        };
    }
}
