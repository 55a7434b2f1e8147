/*
 * Kotlin one-argument function that formats a number as two lowercase hex digits, for example 10
 * gives "0a".
 */
package app.bluetooth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    public Object invoke(Object value) {
        // byteValue keeps only the low 8 bits, and %02x prints a negative byte unsigned, so 255
        // gives "ff" and 256 gives "00".
        Object[] args = new Object[]{((Number)value).byteValue()};
        return String.format("%02x", Arrays.copyOf(args, 1));
    }
}
