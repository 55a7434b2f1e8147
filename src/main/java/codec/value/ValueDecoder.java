/*
 * Declares reads of typed values from a described structure. Primitives, strings, nullable values
 * and objects are read by offset or index. Further members end the structure, report an element
 * count and close the decoder.
 */
package codec.value;

import a8.n_2;

import ae.e_2;

import ce.w0_2;

import zd.a_2;
import zd.b_2;

public interface ValueDecoder {

    n_2 getDescriptor();

    byte readByte(w0_2 buffer, int offset);

    short readShort(w0_2 buffer, int offset);

    int readInt(e_2 descriptor, int index);

    long readLong(w0_2 buffer, int offset);

    float readFloat(w0_2 buffer, int index);

    double readDouble(w0_2 buffer, int offset);

    char readChar(w0_2 buffer, int offset);

    boolean readBoolean(e_2 descriptor, int offset);

    String readString(e_2 descriptor, int offset);

    <T> T readNullable(e_2 descriptor, int index, a_2<T> serializer, T previous);

    Object readObject(e_2 descriptor, int index, b_2 deserializer, Object previous);

    void endStructure(e_2 descriptor);

    int elementCount(e_2 descriptor);

    void close();
}
