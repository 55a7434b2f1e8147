package com.calbelio.smartheartrestapi.smartheartapi.api.info.responses;

import ae.h_2;

import ce.c1_2;

import gd.e_2;
import gd.i;
import gd.v_2;

import args.c_2;

import zd.b_2;
import zd.f_2;

/**
 * Abstract base for error responses; its one field, error, stays null whenever no ApiError was
 * supplied.
 */
@f_2
public abstract class BaseError {
    public static final Companion Companion = new Companion(null);
    // polymorphic serializer for the abstract hierarchy, created lazily
    private static final c_2<b_2<Object>> cachedSerializerDelegate = h_2.r(2,
            () -> new zd.e_2<>(v_2.a(BaseError.class)));
    private final ApiError error;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 defaultConstructorMarker) {
            this();
        }

        private final c_2<b_2<Object>> getCachedSerializerDelegate() {
            return BaseError.cachedSerializerDelegate;
        }

        public final b_2<BaseError> serializer() {
            return (b_2) getCachedSerializerDelegate().getValue();
        }
    }

    public BaseError(int seen, ApiError apiError, c1_2 serializationConstructorMarker) {
        // Bit 0 of seen decides the field: when clear, error is null even if apiError is non-null.
        if ((seen & 1) == 0) {
            this.error = null;
        } else {
            this.error = apiError;
        }
    }

    public BaseError(ApiError apiError, int mask, e_2 defaultConstructorMarker) {
        // Bit 0 of mask set means the default applies, so mask 1 yields a null error.
        this((mask & 1) != 0 ? null : apiError);
    }

    public BaseError(ApiError apiError) {
        this.error = apiError;
    }

    public BaseError() {
        this(null, 1, null);
    }

    public static final void write$Self(BaseError self, be.b_2 output, ae.e_2 serialDesc) {
        i.e(self, "self");
        i.e(output, "output");
        i.e(serialDesc, "serialDesc");
        // Element 0 is written when error is non-null or output.s returns true, so a null error is
        // otherwise left out.
        if ((output.s(serialDesc) || self.error != null ? 1 : 0) != 0) {
            output.U(serialDesc, 0, ApiError.$serializer.INSTANCE, self.error);
        }
    }

    public final ApiError getError() {
        return this.error;
    }
}
