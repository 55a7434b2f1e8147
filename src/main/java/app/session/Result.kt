package app.session

/**
 * Represents a REST result or another custom success/error result type.
 */
sealed class Result<out RestResponse, out TError> {

    /**
     * A null dto hashes to 0. A Success never equals a Fail, even when both hold null, because
     * equals checks the concrete class.
     */
    data class Success<out TSuccessDto>(@JvmField val dto: TSuccessDto) : Result<TSuccessDto, Nothing>()

    /**
     * Built without an argument, errorModel stays null; every Fail built this way equals every
     * other one and hashes to 0.
     */
    data class Fail<out TError>(@JvmField val errorModel: TError? = null) : Result<Nothing, TError>()
}
