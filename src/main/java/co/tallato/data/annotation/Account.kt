/*
 * A qualifier kept at runtime that marks @Account bindings apart from other bindings of the same
 * type.
 */
package co.tallato.data.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Account
