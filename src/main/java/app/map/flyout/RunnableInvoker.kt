/*
 * Wraps a function as a Runnable that runs it and discards its return value.
 */
package app.map.flyout

class RunnableInvoker(val action: () -> Any?) : Runnable {
  override fun run() {
    action.invoke()
  }
}
