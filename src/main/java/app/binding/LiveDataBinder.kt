/*
 * Connects LiveData values to views. Each bind method observes the data with this fragment as the
 * lifecycle owner and passes values to a binding object that sets the content description,
 * visibility or text resource. A null view skips binding.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.config.MainScreenHost
import app.ui.bind.live.ContentDescriptionBinding
import app.ui.bind.live.StringResource
import app.ui.bind.live.TextResBinding
import app.ui.bind.live.VisibilityBinder

/** Convenience class for data binding. */
open class LiveDataBinder : PageFragment {
    
    fun bindContentDescription(view: View?, data: LiveData<String?>?) {
        if (view != null) {
            // When the view is non-null, the data must be non-null, otherwise `!!` throws
            // NullPointerException. The other two bind methods follow the same rule.
            data!!.observe(this, ContentDescriptionBinding(view))
        }
    }
    
    fun bindVisibility(view: View?, data: LiveData<Boolean?>?) {
        if (view != null) {
            data!!.observe(this, VisibilityBinder(view))
        }
    }
    
    fun bindTextResource(view: TextView?, data: LiveData<StringResource?>?) {
        if (view != null) {
            data!!.observe(this, TextResBinding(view))
        }
    }
    
    constructor() : super()
    
    @Deprecated("")
    constructor(host: MainScreenHost?) : super(host)
}
