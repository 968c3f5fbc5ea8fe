/*
 * Builds a debug screen of build constants. For each listed build-config class that can be loaded,
 * its declared fields are read by reflection and shown as name/value rows under one title node per
 * class. The resulting tree of root, TitleNode and FieldNode children is handed to a
 * DebugInfoAdapter, which renders it in the RecyclerView.
 */
package app.debug.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.connection.details.TreeRecyclerAdapter.TreeNode
import de.talnolor.android.R

/**
 * UI fragment that shows detailed build information.
 */
class BuildInfoFragment : Fragment() {
    companion object {
        /**
         * Maps a fully qualified class name to its section title; mapOf keeps insertion order, so
         * sections appear in this order.
         */
        val buildConfigs = mapOf(
            "de.talnolor.android.BuildConfig" to "TALNOLOR App",
            "com.siemens.sdk.flow.BuildConfig" to "TRM"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.haf_tab_build_info, container, false)

        val listBuildInfoView = v.findViewById<RecyclerView>(R.id.list_build_info)
        val adapter = DebugInfoAdapter()

        // generate build config grouped by build configuration and direct member elements
        val root = TreeNode(0, null)
        for ((buildConfigName, title) in buildConfigs) {
            try {
                // Classes absent from the build are skipped, so no empty section is added for
                // them.
                Class.forName(buildConfigName)
            } catch (e: ClassNotFoundException) {
                continue
            }

            val section = TitleNode(title)

            val clazz: Class<*>? = try {
                Class.forName(buildConfigName)
            } catch (e: ClassNotFoundException) {
                null
            }

            clazz?.declaredFields?.forEach {
                val name: String = it.name
                // Fields are read as statics; if access is denied or the field needs an instance,
                // the row shows the text "null".
                val data = try {
                    it.get(null)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: IllegalArgumentException) {
                    null
                }
                val value: String = data?.toString() ?: "null"
                section.addChild(FieldNode(name, value), section.getChildren().size)
            }

            root.addChild(section, root.getChildren().size)
        }

        adapter.setRoot(root, false)

        listBuildInfoView.adapter = adapter

        return v
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
