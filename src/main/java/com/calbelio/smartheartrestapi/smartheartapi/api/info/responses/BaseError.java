package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Abstract base for error responses; its one field, error, stays null whenever no ApiError was
 * supplied.
 * <p>
 * Not annotated @Serializable: the serialization plugin cannot read the properties of a Java
 * superclass, so the Kotlin DTOs that extend this class serialize their own properties only and
 * build it through the no-argument constructor.
 */
public abstract class BaseError {
    public static final Companion Companion = new Companion(null);
    // polymorphic serializer for the abstract hierarchy, created lazily
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(BaseError.class)));
    private final ApiError error;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final Lazy<KSerializer<Object>> getCachedSerializerDelegate() {
            return BaseError.cachedSerializerDelegate;
        }

        public final KSerializer<BaseError> serializer() {
            return (KSerializer) getCachedSerializerDelegate().getValue();
        }
    }

    public BaseError(int seen, ApiError apiError, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen decides the field: when clear, error is null even if apiError is non-null.
        if ((seen & 1) == 0) {
            this.error = null;
        } else {
            this.error = apiError;
        }
    }

    public BaseError(ApiError apiError, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of mask set means the default applies, so mask 1 yields a null error.
        this((mask & 1) != 0 ? null : apiError);
    }

    public BaseError(ApiError apiError) {
        this.error = apiError;
    }

    public BaseError() {
        this(null, 1, null);
    }

    public static final void write$Self(BaseError self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Element 0 is written when error is non-null or the encoder asks for defaults, so a null
        // error is otherwise left out.
        if ((output.shouldEncodeElementDefault(serialDesc, 0) || self.error != null ? 1 : 0) != 0) {
            output.encodeNullableSerializableElement(serialDesc, 0, ApiError.Companion.serializer(), self.error);
        }
    }

    public final ApiError getError() {
        return this.error;
    }
}
