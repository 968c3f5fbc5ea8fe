/*
 * Base fragment that adds an info icon to the options menu and shows the screen's about dialog
 * once, on the first visit. When the menu is enabled, onViewCreated checks a preference keyed by
 * screenName. onResume then shows the dialog, stores the key as true and clears the flag. Tapping
 * the icon shows the dialog at any time.
 */
package co.tallato.base

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import co.tallato.R

import javax.inject.Inject

abstract class InfoMenuBaseFragment : BaseMvvmFragment() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    var shouldShowAlertOnResume = false
    var optionsMenuEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // optionsMenuEnabled must be set before this runs, or the first-visit dialog never
        // appears.
        if (optionsMenuEnabled) {
            shouldShowAlertOnResume =
                !(sharedPreferences.getBoolean(screenName, false))
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowAlertOnResume) {
            showAboutScreenDialog()
            // Two screens with the same screenName share this shown-once flag.
            sharedPreferences.edit().putBoolean(screenName, true).apply()
            shouldShowAlertOnResume = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val infoMenuItem = menu.findItem(R.id.info)
        // The action view is rebuilt every time the menu is prepared, so its icon, tint,
        // description and click listener are set anew each time.
        infoMenuItem.setActionView(R.layout.menu_item_page_info_layout)
        val infoImageView: ImageView = infoMenuItem.actionView.findViewById(R.id.infoImageView)
        infoImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_filled))
        infoImageView.imageTintList = ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor())
        infoImageView.contentDescription = resources.getString(R.string.info_image_description)
        infoMenuItem.actionView.setOnClickListener {
            showAboutScreenDialog()
        }
    }

    abstract val screenName: String
    abstract fun showAboutScreenDialog()

}
