/*
 * Shows one logged request in two tabs, request and response, over a swipeable pager. When started
 * with a log id, it checks that the entry's request-info file exists, then loads the entry in the
 * background into LiveData watched by LogDetailsObserver. The menu sends a full or a compact
 * report through the shared view model, and page transitions run without animation.
 */
package de.talnolor.app.debug

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.debug.ui.LogDetailsViewModel
import app.debug.ui.LogDetailsObserver
import app.debug.ui.LogDetailsTabListener
import app.debug.ui.LogsPagerAdapter
import app.logs.FileExporter
import app.logs.LoadLogTask
import app.logs.LogStore
import app.logs.RequestLogEntry
import android.view.View
import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import de.talnolor.android.R

class LogDetailsActivity : AppCompatActivity() {

    /**
     * Created on first access, so it must not be read before the activity is attached; the
     * provider keeps the same instance across configuration changes.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(LogDetailsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.haf_activity_log_details)


        if (intent.hasExtra("logEntryTimestamp")) {
            // A null extra becomes an empty id, which still goes through the existence check
            // below.
            val logFileId = intent.getStringExtra("logEntryTimestamp") ?: ""
            (FileExporter.instance as LogStore).let {
                // If the request-info file is missing, require throws IllegalArgumentException
                // with this message, and onCreate does not finish.
                require(it.logFile(this, logFileId, "_REQ_INFO.txt").exists()) { "No logs found with ID = $logFileId" }
                val logsLiveData = MutableLiveData<RequestLogEntry>()
                AppUtils.runInBackground(LoadLogTask(it, this, logFileId, logsLiveData))
                // The observer is added after the task starts. LiveData hands an active observer
                // its latest value, so a result posted before this line still arrives.
                logsLiveData.observe(this, LogDetailsObserver(this))
            }
        }

        findViewById<TabLayout>(R.id.tabs_log_details)?.apply {
            addTab(newTab().setText(R.string.haf_log_request_title))
            addTab(newTab().setText(R.string.haf_log_response_title))
            tabGravity = TabLayout.GRAVITY_FILL
        }

        findViewById<ViewPager>(R.id.pager_log_details_view)?.apply {
            adapter = LogsPagerAdapter(supportFragmentManager)
        }

        findViewById<ViewPager>(R.id.pager_log_details_view)?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabs_log_details)))
        findViewById<TabLayout>(R.id.tabs_log_details)?.addOnTabSelectedListener(LogDetailsTabListener(this@LogDetailsActivity))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        MenuInflater(this).inflate(R.menu.haf_logs_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The result of sendReport is what the menu callback returns; the flag picks the
            // compact report.
            R.id.menu_share -> viewModel.sendReport(this, false)
            R.id.menu_logs_share_compact -> viewModel.sendReport(this, true)
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** The view of this screen with the id, as the Java listeners look views up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        /** The screen's view model, which its pages and the log observer share. */
        @JvmStatic
        fun viewModelOf(activity: LogDetailsActivity): LogDetailsViewModel = activity.viewModel
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition when the screen is left or shown.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }
}
