/*
 * Contract for mapping any throwable to a BMError, implemented by BmErrorHandler.
 */
package co.tallato.domain.model.common

interface ErrorHandler {
    fun fromThrowable(throwable: Throwable): BMError
}
