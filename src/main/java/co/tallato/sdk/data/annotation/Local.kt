package co.tallato.sdk.data.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented

/**
 *
 *Use this annotation to differentiate 2 dependencies of same type but initialised differently
 */

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Local
