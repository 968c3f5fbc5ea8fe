/*
 * Shows the response side of a log entry from the activity-scoped LogDetailsViewModel shared with
 * the request page. Once the view exists it attaches three observers, which find views through
 * findCachedViewById. It also makes the response text open the stored response file on click.
 */
package app.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import de.talnolor.android.R

class ResponseDetailsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.haf_log_details_response_page, container, false)
    }

    /** The view of this page with the id, as the Java observers look views up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model =
            ViewModelProviders.of(requireActivity()).get(LogDetailsViewModel::class.java)
        model.responseBody.observe(viewLifecycleOwner, ResponseBodyObserver(this))
        model.responseImage.observe(viewLifecycleOwner, ResponseImageObserver(this))
        model.responseHeaders.observe(viewLifecycleOwner, ResponseHeadersObserver(this))

        view.findViewById<TextView>(R.id.text_log_response)?.let {
            // The listener reads the model's entry at click time, so it opens whichever entry is
            // current then.
            it.setOnClickListener(FileOpenListener(this, model))
        }
    }

}
