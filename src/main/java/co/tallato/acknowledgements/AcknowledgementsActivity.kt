package co.tallato.acknowledgements

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class AcknowledgementsActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_acknowledgements

    override fun useHamburgerMenu() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the settings entry checked in the navigation menu while this screen is shown.
        setNavigationViewCheckedItem("settings")
        setToolbarTitle(R.string.settings_acknowledgements)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment, getLibraryFragment()).commit()
        }
    }

    /**
     * Builds a new fragment on every call. The activity title and the about-screen app name both
     * come from string resources, so they follow the device locale.
     */
    private fun getLibraryFragment(): LibsSupportFragment {
        val builder = LibsBuilder()
        return builder
                // Pass the fields of your application to the lib so it can find all external lib information
                .withFields(R.string::class.java.fields)
                // Enable or disable the "about this app" screen
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                // Pass your own application name
                .withActivityTitle(getString(R.string.settings_acknowledgements))
                .withAboutAppName(getString(R.string.app_name))
                // True if the licenses should be sorted alphabetically
                .withSortEnabled(true)
                // start the fragment using its .supportFragment() method
                .supportFragment()
    }
}
