/*
 * Adapts a Kotlin lambda to Runnable, calling it on each run.
 */
package app.tariff.search

class FunctionRunner(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
