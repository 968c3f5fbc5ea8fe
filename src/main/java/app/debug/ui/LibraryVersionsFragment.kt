/*
 * Inflates the library versions tab and, when it contains the list view, attaches a
 * LibraryVersionAdapter built from the fragment's context.
 */
package app.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R

class LibraryVersionsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.haf_tab_library_versions, container, false)

        // When the list id is missing, the adapter step is skipped and the view is still returned.
        view.findViewById<RecyclerView>(R.id.list_versions)?.let {
            it.adapter = LibraryVersionAdapter(requireContext());
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
