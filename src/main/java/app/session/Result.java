/*
 * Two-variant result: Success carries a dto and Fail carries an error model, and each variant has
 * value equality over its single field. Both subclasses extend the raw Result, so the outer type
 * parameters are not tied to what the variants hold.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a REST result or another custom success/error result type.
 */
public abstract class Result<RestResponse, TError> {
    public static final class Success<TSuccessDto> extends Result {
        public final TSuccessDto dto;

        public Success(TSuccessDto dto) {
            this.dto = dto;
        }

        @Override
        public final String toString() {
            return "Success(dto=" + this.dto + ')';
        }

        @Override
        public final int hashCode() {
            return this.dto == null ? 0 : this.dto.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                // A Success never equals a Fail, even when both hold null, because each variant
                // checks for its own class.
                return false;
            } else {
                Success that = (Success) other;
                return Intrinsics.areEqual(this.dto, that.dto);
            }
        }
    }

    public static final class Fail<TError> extends Result {
        public final TError errorModel;

        public Fail(TError errorModel) {
            this.errorModel = errorModel;
        }

        @Override
        public final String toString() {
            return "Fail(errorModel=" + this.errorModel + ')';
        }

        /**
         * Builds a Fail with no error model; any two such instances are equal and both hash to 0.
         */
        public Fail() {
            this(null);
        }

        @Override
        public final int hashCode() {
            return this.errorModel == null ? 0 : this.errorModel.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Fail)) {
                return false;
            } else {
                Fail that = (Fail) other;
                return Intrinsics.areEqual(this.errorModel, that.errorModel);
            }
        }
    }
}
