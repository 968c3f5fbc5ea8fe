/*
 * Shows the request side of a log entry. It observes five LiveData streams of the activity-scoped
 * LogDetailsViewModel, so it shares the entry with the other pages. Each observer gets this
 * fragment and finds views through findCachedViewById.
 */
package app.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import de.talnolor.android.R

class RequestDetailsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val model =
            ViewModelProviders.of(requireActivity()).get(LogDetailsViewModel::class.java)
        // Observers register before the view exists; LiveData only delivers once the view
        // lifecycle is started, by which time the view is set.
        model.requestHeaders.observe(viewLifecycleOwner, RequestHeadersObserver(this))
        model.requestBody.observe(viewLifecycleOwner, RequestBodyObserver(this))
        model.requestUrl.observe(viewLifecycleOwner, RequestUrlObserver(this))
        model.warnings.observe(viewLifecycleOwner, RequestMethodObserver(this))
        model.time.observe(viewLifecycleOwner, RequestTimeObserver(this))
        return inflater.inflate(R.layout.haf_log_details_request_page, container, false)
    }

    /** The view of this page with the id, as the Java observers look views up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
