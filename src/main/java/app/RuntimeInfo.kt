package app

import android.content.Context
import android.os.Build
import app.config.ConfigStore
import app.connection.details.TreeRecyclerAdapter
import app.debug.ui.EntryNode
import app.debug.ui.InfoGroupFormatter
import app.debug.ui.TitleNode
import app.util.AppUtils

/**
 * What the debug screen and the shared logs tell about the running app: its version and
 * configuration, and the device.
 */
object RuntimeInfo {

    /** The info as a tree: one title node per group, with an entry node per value. */
    @JvmStatic
    fun loadRuntimeInfoNode(context: Context): TreeRecyclerAdapter.TreeNode {
        val root = TreeRecyclerAdapter.TreeNode(0, null)
        val app = TitleNode("App")
        app.addEntry("Package", context.packageName)
        app.addEntry("Version", AppUtils.getVersionName(false))
        app.addEntry("Planner version", AppUtils.getVersionName(true))
        app.addEntry("HCI version", AppUtils.getHciVersion())
        app.addEntry("HCI server", ConfigStore.instance?.getValue("URL_HCI_SERVER"))
        root.addChild(app, root.getChildren().size)
        val device = TitleNode("Device")
        device.addEntry("Model", "${Build.MANUFACTURER} ${Build.MODEL}")
        device.addEntry("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        device.addEntry("Locale", context.resources.configuration.locale.toString())
        device.addEntry("Density", context.resources.displayMetrics.densityDpi.toString())
        root.addChild(device, root.getChildren().size)
        return root
    }

    /** The info as text, one block per group: "App\n\tVersion = 1.0 ...". */
    @JvmStatic
    fun getRuntimeInfoText(context: Context): String =
        loadRuntimeInfoNode(context).children.joinToString("\n\n", transform = InfoGroupFormatter)

    private fun TitleNode.addEntry(key: String, value: String?) = addChild(EntryNode(key, value ?: ""), getChildren().size)
}
