/*
 * Shows stored log files as a tree grouped by day. The adapter observes the exporter's file-name
 * LiveData, and each emission rebuilds the whole tree through updateLogFiles. Day nodes (type 1)
 * hold entry nodes (type 0) labelled with the time; tapping a day toggles it, and tapping an entry
 * opens the detail screen with the file name. Files are ordered newest first by the timestamp at
 * the start of each name.
 */
package app.debug.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.connection.details.TreeRecyclerAdapter
import app.connection.details.TreeRecyclerAdapter.TreeNode
import app.connection.details.TreeRecyclerAdapter.TreeViewHolder
import app.data.DateTime
import app.util.AppUtils
import app.util2.LabelStyle
import app.logs.FileExporter
import de.talnolor.android.R
import de.talnolor.app.debug.LogDetailsActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * List adapter that shows all available log entries.
 *
 */
internal class LogListAdapter(private val context: Context, private val lifecycleOwner: LifecycleOwner) :
    TreeRecyclerAdapter<TreeViewHolder>() {
    /**
     * One node class serves every level: the root and day nodes have no log, while entry nodes
     * carry the LogFile that a tap opens.
     */
    internal class LogNode(type: Int = 0, text: String = "", val log: LogFile? = null) : TreeNode(type, text)


    init {
        // get data from the live data
        FileExporter.instance.reset(context)
        /**
         * Observation follows the owner's lifecycle, and null emissions are ignored so the last
         * built tree stays shown.
         */
        FileExporter.instance.fileNames.observe(lifecycleOwner, { logNames ->
            if (logNames != null) {
                updateLogFiles(logNames)
            }
        })
    }

    fun updateLogFiles(logNames: Array<String>) {
        val root = LogNode()

        // sort descending (latest -> oldest)
        val sortedLogFiles = logNames.map { LogFile(it) }.sortedWith(TimestampDescComparator())
        // Because files arrive newest first, day nodes are created in descending day order and
        // entries within a day also run newest to oldest.
        sortedLogFiles.forEach {
            val datetime = DateTime()
            // The stored timestamp is shifted by the zone offset of a fresh DateTime before being
            // formatted into the day label and the time text.
            val entryDate: DateTime = datetime.setMillis(it.timestamp + datetime.zoneOffset)

            val dateLabel = AppUtils.formatDateLabel(context, entryDate, true, LabelStyle.NORMAL)
            // find the node of the entry's day
            var currentDayNode: LogNode? = root.getChildren().firstOrNull { child ->
                child is LogNode && child.data as String == dateLabel
            } as LogNode?

            if (currentDayNode == null) {
                // A new day starts collapsed and is appended at the end; matching is by the
                // formatted label, so two files on the same day share one node.
                currentDayNode = LogNode(1, dateLabel)
                currentDayNode?.expanded = false
                root.addChild(currentDayNode!!, root.getChildren().size)
            }

            // generate full list with the groups in mind
            val locale = context.resources.configuration.locale
            val timeText = SimpleDateFormat(context.getString(R.string.haf_timestamp_format), locale)
                .format(Date(entryDate.millis))
            currentDayNode?.addChild(
                LogNode(
                    type = 0,
                    text = timeText,
                    log = it
                ), currentDayNode!!.getChildren().size
            )
        }

        if (root.getChildren().isNotEmpty()) {
            // Only the first, most recent day is expanded after a rebuild.
            root.children[0].expanded = true
        }

        this.setRoot(root, false)
    }

    private inner class LogNodeViewHolder(itemView: View) : TreeViewHolder(itemView) {
        override fun accept(node: TreeNode) {
            val castedNode = node as? LogNode

            val log = castedNode?.log
            (itemView as TextView).also { view ->
                view.text = castedNode?.let { it.data as String }
                // Entry rows open the detail activity; rows without a log toggle the bound node's
                // expanded flag and refresh its icon.
                view.setOnClickListener {
                    if (log != null) {
                        val uniqueName = log.filename
                        val intent = Intent(context, LogDetailsActivity::class.java)
                        intent.putExtra("logEntryTimestamp", uniqueName)
                        context.startActivity(intent)
                    } else {
                        this.node?.let {
                            it.expanded = !it.expanded
                            updateExpandIcon(view, it)
                        }
                    }
                }
                updateExpandIcon(view, node)
            }
        }

        private fun updateExpandIcon(textView: TextView, node: TreeNode) {
            // Only nodes with children get an icon: expand when collapsed, collapse when expanded.
            if (node.getChildren().isEmpty()) {
                return
            }
            val icon = if (!node.expanded) R.drawable.haf_ic_expand else R.drawable.haf_ic_collapse
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder {
        // get correct layout by type
        val layoutId = when (viewType) {
            // day node
            1 -> R.layout.haf_view_log_day
            // default is a log entry node
            else -> R.layout.haf_view_log_entry
        }

        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return LogNodeViewHolder(view)
    }


    class LogFile(val filename: String) {
        /**
         * The timestamp is the text before the first underscore, so "42_abc" gives 42, and a name
         * without an underscore is parsed whole.
         */
        val timestamp: Long = filename.split('_').getOrNull(0)?.toLong() ?: 0
    }

    private class TimestampDescComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues((b as LogFile).timestamp, (a as LogFile).timestamp)
    }
}
