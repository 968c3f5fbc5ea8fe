/*
 * Holds a validation criterion, equality by default, and the keys it applies to.
 */
package co.tallato.formly.validation

class ManualValidation(@Criteria val criteria: Int = EQUALITY, val whichKeys: List<String>) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Criteria

    companion object {
        const val EQUALITY = 0
    }
}
