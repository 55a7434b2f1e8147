/*
 * Serializable error body shaped as an "error" object holding an int "errorCode" and a nullable
 * "errorMessage". Each class has a hand-written serializer singleton, built in a static block and
 * reached through its Companion. On decode, a bit mask records which elements were read, and the
 * mask constructors reject input that lacks any of them. On encode, write$Self emits the elements
 * in descriptor index order, and ErrorJsonResponse nests ErrorSerializer for its single element.
 */
package com.calbelio.smartheartrestapi.smartheartapi.responses;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class ErrorJsonResponse {
    /**
     * Gives callers serializer() without reflection; the null argument only picks the public
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    private final Error error;

    @Serializable
    public static final class Error {
        public static final Companion Companion = new Companion(null);
        private final int errorCode;
        private final String errorMessage;

        public static final class Companion {
            private Companion() {

            }

            /**
             * The marker argument is ignored; this constructor exists so the static field can be
             * created from outside Companion.
             */
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer<Error> serializer() {
                return ErrorSerializer.INSTANCE;
            }
        }

        public Error(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public final int getErrorCode() {
            return errorCode;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        public static final class ErrorSerializer implements GeneratedSerializer<Error> {
            public static final ErrorSerializer INSTANCE;
            public static final SerialDescriptor descriptor;

            private ErrorSerializer() {

            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Order must match the descriptor indices 0 and 1 and the order used in
                // write$Self; the message serializer is wrapped as nullable.
                return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }

            @Override
            public Error deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
                beginStructure.decodeSequentially();
                Object errorMessage = null;
                int errorCode = 0;
                // Bit 1 marks errorCode as read and bit 2 marks errorMessage.
                int seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int elementCount = beginStructure.decodeElementIndex(serialDescriptor);
                    // -1 means no elements remain; indices 0 and 1 are the two known fields, and
                    // any other index throws UnknownFieldException.
                    if (elementCount == -1) {
                        reading = false;
                    } else if (elementCount == 0) {
                        errorCode = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (elementCount == 1) {
                        // A repeated key simply replaces the earlier value; OR-ing the same bit
                        // again leaves the mask unchanged.
                        errorMessage = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, errorMessage);
                        seenMask |= 2;
                    } else {
                        throw new UnknownFieldException(elementCount);
                    }
                }
                beginStructure.endStructure(serialDescriptor);
                // The mask constructor, not this loop, enforces that both fields appeared.
                return new Error(seenMask, errorCode, (String) errorMessage, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(Encoder encoder, Error value) {
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                Error.write$Self(value, beginStructure, serialDescriptor);
                beginStructure.endStructure(serialDescriptor);
            }

            static {
                ErrorSerializer errorSerializer = new ErrorSerializer();
                INSTANCE = errorSerializer;
                // Both elements are added as non-optional, so an absent errorMessage key fails
                // decoding even though a null value is accepted.
                PluginGeneratedSerialDescriptor b = new PluginGeneratedSerialDescriptor("com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse.Error", errorSerializer, 2);
                b.addElement("errorCode", false);
                b.addElement("errorMessage", false);
                descriptor = b;
            }
        }

        /**
         * Both elements are always written, and a null message is encoded as a null value rather
         * than omitted.
         */
        public static final void write$Self(Error self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.errorCode);
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.errorMessage);
        }

        public Error(int seenMask, int errorCode, String errorMessage, SerializationConstructorMarker serializationConstructorMarker) {
            // For example, input with only errorCode gives mask 1, 1 & 3 = 1, and the
            // missing-field exception names bit 2's element; with both fields the mask is 3 and
            // construction proceeds.
            if (3 != (seenMask & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ErrorSerializer.INSTANCE.getDescriptor());
                // Reached only if the helper returns; it ends the branch so the final fields are
                // never left unassigned.
                throw null;
            }
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    public static final class ErrorJsonResponseSerializer implements GeneratedSerializer<ErrorJsonResponse> {
        public static final ErrorJsonResponseSerializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private ErrorJsonResponseSerializer() {

        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The one element is the nested Error object, so its own required-field checks apply
            // during decoding.
            return new KSerializer[]{Error.ErrorSerializer.INSTANCE};
        }

        @Override
        public ErrorJsonResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            Object error = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int elementCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementCount == -1) {
                    reading = false;
                } else if (elementCount == 0) {
                    // A failure inside the nested object, such as a missing errorCode, propagates
                    // from here out of this decode.
                    error = beginStructure.decodeSerializableElement(serialDescriptor, 0, Error.ErrorSerializer.INSTANCE, error);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(elementCount);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new ErrorJsonResponse(seenMask, (Error) error, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, ErrorJsonResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            ErrorJsonResponse.write$Self(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        static {
            ErrorJsonResponseSerializer errorJsonResponseSerializer = new ErrorJsonResponseSerializer();
            INSTANCE = errorJsonResponseSerializer;
            PluginGeneratedSerialDescriptor b = new PluginGeneratedSerialDescriptor("com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse", errorJsonResponseSerializer, 1);
            // Non-optional, so a body without an "error" key is rejected by the constructor below.
            b.addElement("error", false);
            descriptor = b;
        }
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ErrorJsonResponse> serializer() {
            return ErrorJsonResponseSerializer.INSTANCE;
        }
    }

    public ErrorJsonResponse(int errorJsonResponse, Error error, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is the only element bit; a mask of 0 means "error" was never read.
        if ((errorJsonResponse & 1) == 1) {
            this.error = error;
        } else {
            PluginExceptionsKt.throwMissingFieldException(errorJsonResponse, 1, ErrorJsonResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Direct construction performs no presence check on error.
     */
    public ErrorJsonResponse(Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // For example, code 404 with a null message gives "errorCode - 404, errorMessage - null";
        // it reads through error, so error must be set.
        return new StringBuilder().append("errorCode - ").append(this.error.getErrorCode()).append(", errorMessage - ").append(this.error.getErrorMessage()).toString();
    }

    public static final void write$Self(ErrorJsonResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Index 0 here matches the single element added in the descriptor.
        output.encodeSerializableElement(serialDesc, 0, Error.ErrorSerializer.INSTANCE, self.error);
    }

    public final Error getError() {
        return this.error;
    }
}
