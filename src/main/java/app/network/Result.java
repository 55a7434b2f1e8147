/*
 * Outcome of a network request. Success holds the parsed DTO; Failure holds an ErrorType, an HTTP
 * status or negative sentinel code, an optional server error model and the request's custom code.
 * Both define equality, hashing and toString over all of their fields, so results compare by
 * value.
 */
package app.network;

import gd.Intrinsics;

public abstract class Result<RestResponse, TError> {

    public static final class Success<TSuccessDto> extends Result {
        public final TSuccessDto dto;

        public Success(TSuccessDto dto) {
            this.dto = dto;
        }

        @Override
        public String toString() {
            return "Success(dto=" + this.dto + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success otherSuccess = (Success) other;
                return !Intrinsics.areEqual(this.dto, otherSuccess.dto) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            // A null dto hashes to 0.
            return this.dto == null ? 0 : this.dto.hashCode();
        }
    }

    public static final class Failure<TError> extends Result {
        public final ErrorType errorType;
        public final int httpErrorCode;
        public final TError serverErrorModel;
        public final String appRequestCustomCode;

        public Failure(ErrorType errorType, int httpErrorCode, TError serverErrorModel,
                       String appRequestCustomCode) {
            super();
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            Intrinsics.checkNotNullParameter(appRequestCustomCode, "appRequestCustomCode");
            this.errorType = errorType;
            this.httpErrorCode = httpErrorCode;
            this.serverErrorModel = serverErrorModel;
            this.appRequestCustomCode = appRequestCustomCode;
        }

        /**
         * The mask decides the custom code: a mask with bit 8 set, e.g. 8, gives ""; 0 passes
         * null. The server error model is null in both cases.
         */
        public Failure(ErrorType errorType, int httpErrorCode, int mask) {
            this(errorType, httpErrorCode, null, (mask & 8) != 0 ? "" : null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure otherFailure = (Failure) other;
                // Fields are compared in declaration order and the first difference returns false.
                if (this.errorType != otherFailure.errorType) {
                    return false;
                } else if (this.httpErrorCode != otherFailure.httpErrorCode) {
                    return false;
                } else if (!Intrinsics.areEqual(this.serverErrorModel, otherFailure.serverErrorModel)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.appRequestCustomCode, otherFailure.appRequestCustomCode);
                }
            }
        }

        @Override
        public int hashCode() {
            // Computes ((errorType*31 + httpErrorCode)*31 + model)*31 + customCode in wrapping int
            // arithmetic, with a null model counting 0. Example: code -1, null model and custom
            // code "" (hash 0) give ((h*31 - 1)*31)*31 for errorType hash h.
            int hash = (Integer.hashCode(this.httpErrorCode)
                    + this.errorType.hashCode() * 31) * 31;
            return (hash + (this.serverErrorModel == null ? 0 : this.serverErrorModel.hashCode()))
                    * 31
                    + this.appRequestCustomCode.hashCode();
        }

        @Override
        public String toString() {
            // Prints with the prefix "Fail(" rather than the class name.
            return "Fail(errorType=" + this.errorType + ", httpErrorCode=" + this.httpErrorCode
                    + ", serverErrorModel=" + this.serverErrorModel + ", appRequestCustomCode="
                    + this.appRequestCustomCode + ')';
        }
    }
}
