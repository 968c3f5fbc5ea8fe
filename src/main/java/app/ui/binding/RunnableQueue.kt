/*
 * Wraps the tasks in a Runnable that runs each one in iteration order and removes it only after it
 * finishes.
 */
package app.ui.binding

internal fun RunnableQueue(tasks: MutableCollection<Runnable>) = Runnable {
    val iterator = tasks.iterator()
    while (iterator.hasNext()) {
        iterator.next().run()
        iterator.remove()
    }
}
