/*
 * Declares sequential reads of primitive values, strings and objects. It also opens nested
 * structures as a ValueDecoder and can skip values or find element indexes.
 */
package codec.value;

import ae.e_2;
import ae.f_2;

import zd.b_2;

public interface ValueInput {
    boolean hasMore();

    boolean readBoolean();

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    char readChar();

    String readString();

    Object readObject(b_2 deserializer);

    ValueDecoder beginStructure(e_2 descriptor);

    void skipValue();

    int findElementIndex(f_2 descriptor);
}
