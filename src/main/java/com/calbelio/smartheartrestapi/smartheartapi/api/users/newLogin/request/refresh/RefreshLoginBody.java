/*
 * Holds the two string fields ltt and deviceId and converts them to and from kotlinx.serialization
 * formats. The nested Serializer describes two required elements, at indexes 0 and 1. serialize
 * hands the field writing to write$Self. deserialize reads elements in whatever order the input
 * gives them and records each one in a bit mask. It then passes the mask to a constructor that
 * refuses to build the object unless both bits are set. Companion.serializer returns the one
 * shared Serializer instance.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class RefreshLoginBody {
    /**
     * Exposes serializer(); the null DefaultConstructorMarker argument only selects the public
     * constructor, which calls the private one.
     */
    public static final Companion Companion = new Companion(null);

    private final String ltt;

    private final String deviceId;

    /**
     * Singleton: INSTANCE and descriptor are assigned once in the static initializer and reused by
     * every call.
     */
    public static final class Serializer implements GeneratedSerializer<RefreshLoginBody> {
        public static final Serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The name is the fully qualified class name, and the element count of 2 must match
            // the two addElement calls that follow. Passing the serializer lets the descriptor
            // reach childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.refresh.RefreshLoginBody", serializer, 2);
            // false marks the element as not optional, so input without it fails the mask check in
            // the constructor.
            pluginGeneratedSerialDescriptor.addElement("ltt", false);
            pluginGeneratedSerialDescriptor.addElement("deviceId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The array order must follow the element indexes: index 0 is ltt and index 1 is
            // deviceId, and both are plain strings.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.KSerializer
        public RefreshLoginBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            boolean readMore = true;
            String deviceId = null;
            String ltt = null;
            // Bit mask of the fields that were read
            int seenFields = 0;
            while (readMore) {
                // Returns the index of the next element in the input, or -1 when the structure
                // ends. Any index other than 0 or 1 throws UnknownFieldException. A repeated key
                // overwrites the earlier value, and its bit simply stays set.
                int index = beginStructure.decodeElementIndex(descriptor2);
                if (index == -1) {
                    readMore = false;
                } else if (index == 0) {
                    ltt = beginStructure.decodeStringElement(descriptor2, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    deviceId = beginStructure.decodeStringElement(descriptor2, 1);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // Closes the structure only after the loop has consumed every element.
            beginStructure.endStructure(descriptor2);
            // Example: input holding only ltt leaves the mask at 1, so the constructor reports
            // deviceId as missing.
            return new RefreshLoginBody(seenFields, ltt, deviceId, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, RefreshLoginBody refreshLoginBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(refreshLoginBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            RefreshLoginBody.write$Self(refreshLoginBody, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<RefreshLoginBody> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public RefreshLoginBody(int seenFields, String ltt, String deviceId, SerializationConstructorMarker serializationConstructorMarker) {
        // 3 is both bits together. For example, a mask of 2 gives 2 & 3 = 2, which is not 3, so
        // the exception is raised with the descriptor so it can name the missing element.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ltt = ltt;
        this.deviceId = deviceId;
    }

    /**
     * Writes both fields every time, at the indexes the descriptor declares; it is static so the
     * Serializer can call it with any CompositeEncoder.
     */
    public static final void write$Self(RefreshLoginBody refreshLoginBody, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(refreshLoginBody, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        output.encodeStringElement(serialDescriptor, 0, refreshLoginBody.ltt);
        output.encodeStringElement(serialDescriptor, 1, refreshLoginBody.deviceId);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getLtt() {
        return this.ltt;
    }

    /**
     * Constructor for ordinary callers; it throws if either argument is null.
     */
    public RefreshLoginBody(String ltt, String deviceId) {
        Intrinsics.checkNotNullParameter(ltt, "ltt");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.ltt = ltt;
        this.deviceId = deviceId;
    }
}
