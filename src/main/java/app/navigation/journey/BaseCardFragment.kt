package app.navigation.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.talnolor.slidinguppanel.SlidingUpPanelLayout

/**
 * The page of one navigation card: inflates the layout that the card names and binds its views.
 */
abstract class BaseCardFragment(val sectionCard: SectionCard) : Fragment() {

    abstract fun getLayoutId(): Int

    open fun bindView(view: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        bindView(view)
        return view
    }

    /** The sliding panel that holds the card, or null while the card sits in none. */
    val slidingUpPanel: SlidingUpPanelLayout?
        get() {
            var parent = view?.parent
            while (parent != null && parent !is SlidingUpPanelLayout) {
                parent = parent.parent
            }
            return parent as SlidingUpPanelLayout?
        }
}
