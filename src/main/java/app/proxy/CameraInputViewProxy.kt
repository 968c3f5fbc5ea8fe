package app.proxy

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

/**
 * The optional camera text input, which CameraInputScreen loads by class name: it makes the
 * camera's preview view and reports the terms that it reads, a list each time.
 */
interface CameraInputViewProxy {

    fun createView(context: Context): View

    /** Reads terms on the executor while the owner is started and hands each list to onItems. */
    fun observeItems(context: Context, executor: Executor, owner: LifecycleOwner, onItems: (List<String>) -> Unit)
}
