package app.util2

/**
 * A lambda that does nothing when called.
 */
val NoOpUnitLambda: (Any) -> Unit = {}
