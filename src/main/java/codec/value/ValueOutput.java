/*
 * Declares sequential writes of primitive values, null, enums by ordinal, strings and serializable
 * values. beginStructure and beginCollection open nested output, returned as an i, and reset is
 * also declared.
 */
package codec.value;

import a8.n_2;

import ae.e_2;
import ae.f_2;

import de.i;

import zd.h_2;

public interface ValueOutput {

    n_2 getDescriptor();

    void writeBoolean(boolean value);

    void encodeNull();

    void writeByte(byte value);

    void writeShort(short value);

    void writeInt(int value);

    void writeLong(long value);

    void writeFloat(float value);

    void writeDouble(double value);

    void writeChar(char value);

    void writeString(String value);

    /**
     * Enums are written as an ordinal together with their descriptor, not by name.
     */
    void writeEnum(f_2 descriptor, int ordinal);

    <T> void writeSerializable(h_2<? super T> serializer, T value);

    i beginStructure(e_2 descriptor);

    void reset();

    i beginCollection(e_2 descriptor);
}
