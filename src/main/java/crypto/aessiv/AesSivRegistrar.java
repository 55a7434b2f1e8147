package crypto.aessiv;

import java.security.GeneralSecurityException;

import s7.p;

import z7.j0_2;

/**
 * Registers the AES-SIV key manager and its primitive wrapper when the class is initialized.
 */
public final class AesSivRegistrar {
    public static final int INIT_STATUS;

    static {
        // Registration runs once, during class initialization; a GeneralSecurityException becomes
        // ExceptionInInitializerError and the class cannot be used afterward.
        INIT_STATUS = 0;
        new AesSivKeyManager();
        int configNameField = j0_2.CONFIG_NAME_FIELD_NUMBER;
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            p.e(new AesSivKeyManager(), true);

            p.f(new AesSivKeyManagerWrapper());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
