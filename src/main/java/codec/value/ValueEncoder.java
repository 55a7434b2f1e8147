/*
 * Declares writes of typed values into a described structure. Primitives, strings and serializable
 * elements are placed by offset or index. Further members end the structure and decide whether
 * default element values are written.
 */
package codec.value;

import ae.e_2;

import ce.w0_2;

import zd.b_2;
import zd.h_2;

public interface ValueEncoder {

    void writeByte(w0_2 buffer, int offset, byte value);

    void writeShort(w0_2 buffer, int offset, short value);

    /**
     * The argument order differs from the other writers: the value comes first and the descriptor
     * last, so calls must not be written by copying the other signatures.
     */
    void writeInt(int value, int offset, e_2 descriptor);

    void writeLong(w0_2 buffer, int offset, long value);

    void writeFloat(w0_2 buffer, int offset, float value);

    void writeDouble(w0_2 buffer, int offset, double value);

    void writeChar(w0_2 buffer, int offset, char value);

    void writeBoolean(e_2 descriptor, int offset, boolean enabled);

    void writeString(e_2 descriptor, int offset, String value);

    <T> void encodeSerializableElement(e_2 descriptor, int offset, h_2<? super T> serializer, T value);

    void writeObject(e_2 descriptor, int index, b_2 serializer, Object value);

    void endStructure(e_2 descriptor);

    boolean shouldEncodeElementDefault(e_2 descriptor);
}
