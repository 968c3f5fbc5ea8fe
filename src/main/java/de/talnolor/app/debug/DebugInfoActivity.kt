/*
 * Builds a debug screen with four titled tabs over a swipeable pager. Swiping pages moves the tab
 * selection through TabLayoutOnPageChangeListener, and tab taps go to DebugInfoTabListener, which
 * gets this activity. Both links are added only after the pager's adapter is set.
 */
package de.talnolor.app.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.debug.ui.DebugInfoPagerAdapter
import app.debug.ui.DebugInfoTabListener
import com.google.android.material.tabs.TabLayout
import de.talnolor.android.R

class DebugInfoActivity : AppCompatActivity() {
    /** The view of this screen with the id, as the Java listeners look views up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.haf_activity_debuginfo)

        findViewById<TabLayout>(R.id.tabs_debug_info)?.apply {
            addTab(newTab().setText(R.string.haf_debuginfo_logging))
            addTab(newTab().setText(R.string.haf_debuginfo_runtime))
            addTab(newTab().setText(R.string.haf_debuginfo_build_info))
            addTab(newTab().setText(R.string.haf_debuginfo_lib_versions))
            tabGravity = TabLayout.GRAVITY_FILL
            // Inside the TabLayout's apply block, a bare findViewById would search only the tab
            // layout's children, so the activity is named to search the whole screen. The pager
            // gets its adapter only when the tab layout was found.
            this@DebugInfoActivity.findViewById<ViewPager>(R.id.pager_debug_info)?.apply {
                adapter = DebugInfoPagerAdapter(supportFragmentManager, 1, this@DebugInfoActivity)
            }
        }

        // Each lookup uses a safe call, so a missing view skips that step without an error.
        findViewById<ViewPager>(R.id.pager_debug_info)?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabs_debug_info)))
        findViewById<TabLayout>(R.id.tabs_debug_info)?.addOnTabSelectedListener(DebugInfoTabListener(this@DebugInfoActivity))
    }
}
