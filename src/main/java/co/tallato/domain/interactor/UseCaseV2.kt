/*
 * Wraps a suspend call that yields a Response into a Result. Subclasses supply execute, and
 * callers use invoke. A Response carrying an error becomes a one-item Failure, otherwise its data
 * becomes Success, and any Throwable becomes a Failure built by the injected ErrorHandler.
 */
package co.tallato.domain.interactor

import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.Result

abstract class UseCaseV2<in Q, ResponseData> constructor(
    private val handler: ErrorHandler
) {

    protected abstract suspend fun execute(requestValues: Q): Response<ResponseData>

    /**
     * Executes the current use case.
     */
    open suspend operator fun invoke(request: Q): Result<ResponseData> {
        return try {
            val errorHandler = execute(request)
            // A non-null errorIfAny wins even when data is also present.
            val error = errorHandler.errorIfAny

            if (error != null) {
                Result.Failure(listOf(error))
            } else {
                Result.Success(data = errorHandler.data)
            }
        } catch (e: Throwable) {
            val defaultError = handler.fromThrowable(e)
            Result.Failure(listOf(defaultError))
        }
    }
}
