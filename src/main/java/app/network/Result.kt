package app.network

/**
 * Either a Success carrying the DTO or a Failure carrying the error details.
 */
sealed class Result<out RestResponse, out TError> {

    /**
     * Equality and hash depend on dto alone. A null dto hashes to 0.
     */
    data class Success<out TSuccessDto>(@JvmField val dto: TSuccessDto) : Result<TSuccessDto, Nothing>()

    /**
     * appRequestCustomCode is never null, because hashCode dereferences it. serverErrorModel may
     * be null.
     *
     * Equality and hash use the four fields, folded with 31.
     */
    data class Failure<out TError>(
        @JvmField val errorType: ErrorType,
        @JvmField val httpErrorCode: Int,
        @JvmField val serverErrorModel: TError? = null,
        @JvmField val appRequestCustomCode: String = "",
    ) : Result<Nothing, TError>() {

        override fun toString(): String {
            return "Fail(errorType=" + this.errorType + ", httpErrorCode=" + this.httpErrorCode +
                    ", serverErrorModel=" + this.serverErrorModel + ", appRequestCustomCode=" +
                    this.appRequestCustomCode + ')'
        }
    }
}
