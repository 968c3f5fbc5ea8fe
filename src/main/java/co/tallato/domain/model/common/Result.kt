/*
 * Operation states: Loading and Success carry nullable data; Failure holds many errors, Error one.
 */
package co.tallato.domain.model.common

sealed class Result<T> {
    data class Loading<T>(val data: T?) : Result<T>()
    data class Success<T>(val data: T?) : Result<T>()
    data class Failure<T>(val bmError: List<BMError>) : Result<T>()
    data class Error<T>(val bmError: BMError) : Result<T>()
}
