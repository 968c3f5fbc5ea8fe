/*
 * Shows the runtime info tab as a tree list with a share action in the options menu. The tree is
 * the loaded runtime info with a config section inserted first. That section holds one switch
 * bound to the "debug_map_info" preference.
 */
package app.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.RuntimeInfo
import app.util2.AppUtils
import de.talnolor.android.R

class RuntimeInfoFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.haf_debug_runtimeinfo, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.haf_tab_runtime_info, container, false)

        // Declared non-null, so a layout without this list throws here.
        val list: RecyclerView = view.findViewById(R.id.list_runtime_info)
        val adapter = DebugAdapter()
        val root = RuntimeInfo.loadRuntimeInfoNode(requireContext())
        val tree = TitleNode(getString(R.string.haf_debug_config_title))
        // An index equal to the current child count appends the switch; the title node is new, so
        // the index is 0.
        tree.addChild(
            SwitchNode(
                view.context.getString(R.string.haf_debug_map_enabled),
                DebugPrefSetter(requireContext(), "debug_map_info"),
                DebugPrefGetter(requireContext(), "debug_map_info")
            ), tree.getChildren().size)
        // Index 0 puts the config section before the loaded info.
        root.addChild(tree, 0)
        adapter.setRoot(root, false)
        list.adapter = adapter

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shares the runtime info text and returns true to mark the item handled.
            R.id.menu_share -> {
                AppUtils.shareText(
                    requireContext(),
                    "",
                    RuntimeInfo.getRuntimeInfoText(requireContext()),
                    null
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
