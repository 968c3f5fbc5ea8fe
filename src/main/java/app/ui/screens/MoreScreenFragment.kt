/*
 * Builds a "more" menu screen from a JSON raw resource that Gson parses into groups of items.
 * onCreateView inflates the root layout, and addGroups fills its container with one block per
 * group, holding an optional title and one button per item. Each button gets an ItemClickListener.
 * Based on the item's action type, it navigates to an internal screen, opens a dialog or the
 * imprint, shows a web page in-app or in an external browser, or launches another app. Target URLs
 * and app names are looked up in MainConfig, and the network map filter in AppConfig.
 */
package app.ui.screens

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.binding.PageFragment
import app.binding.WebViewScreen
import app.config.AppConfig
import app.dialog.TutorialDialog
import app.dialog.WhatsNewDialog
import app.http.UrlBuilder
import app.livemap.settings.NetworkMapOverviewFragment
import app.util.UiUtils
import app.util2.AppUtils
import app.util2.DrawableUtils
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.data.more.MoreScreenBase
import de.talnolor.data.more.MoreScreenGroup
import de.talnolor.data.more.MoreScreenItem
import de.talnolor.gson.Gson
import de.talnolor.ui.view.ComplexSettingsButton

class MoreScreenFragment(
    parent: PageFragment,
    @RawRes resId: Int = R.raw.haf_config_more_screen,
    @StringRes private val titleResId: Int = R.string.haf_nav_title_more
) : PageFragment() {

    /**
     * Parsed on first access, which needs the fragment's resources, so it must not be read before
     * the fragment is attached. The reader is closed by use even if parsing throws, and a JSON
     * without a group list leaves this null, so no groups are added.
     */
    private val groupList: List<MoreScreenGroup>? by lazy {
        resources.openRawResource(resId).bufferedReader().use {
            Gson().fromJson(it, MoreScreenBase::class.java)
        }.groupList
    }

    /**
     * Runs once at construction with the parent page, before any view of this fragment exists.
     */
    init {
        setMenuPending()
        setBackActionToChild(parent)
    }

    /**
     * Each group is built as a separate LinearLayout, filled with its title and items, and only
     * then added to the container, so groups appear in JSON order.
     */
    fun addGroups(container: ViewGroup, inflater: LayoutInflater) {
        groupList?.let { groups ->
            for (group in groups) {
                val groupView = inflater
                    .inflate(R.layout.haf_group_container_more, container, false) as LinearLayout

                // A group with an empty title gets no header row.
                if (group.title.isNotEmpty()) {
                    val titleView = inflater
                        .inflate(R.layout.haf_group_title_more, groupView, false) as TextView

                    titleView.text = UiUtils.getStringResourceOr(
                            titleView.context, group.title, "")

                    groupView.addView(titleView)
                }

                for (item in group.itemList) {
                    val itemView = inflater
                        .inflate(R.layout.haf_complex_button_more, groupView, false) as ComplexSettingsButton

                    itemView.setSummaryText(UiUtils.getStringResourceOr(
                            itemView.context, item.desc, ""))
                    itemView.setTitleText(UiUtils.getStringResourceOr(
                            itemView.context, item.title, ""))

                    itemView.setLeftImage(DrawableUtils.getDrawableByName(itemView.context, item.icon))

                    // The listener captures the item and this fragment, which it needs for
                    // navigation and for context lookups at click time.
                    itemView.setOnClickListener(ItemClickListener(item, this, inflater, container))

                    groupView.addView(itemView)

                    // The check uses ==, so any item equal to the last one also hides its bottom
                    // divider.
                    if (item == group.itemList.last()) {
                        itemView.setDividerBottomVisibility(false)
                    }
                }

                container.addView(groupView)
            }
        }
    }

    /**
     * Sets the page title, then inflates the layout and fills it before returning, which is where
     * the group list is first parsed.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        title = context.resources.getString(titleResId)

        val rootView = inflater.inflate(R.layout.haf_screen_more, container, false) as ViewGroup

        // The layout must contain this id as a ViewGroup, or the cast in addGroups throws.
        val containerMore = rootView.findViewById<View>(R.id.container_more_screen)

        addGroups(containerMore as ViewGroup, inflater)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles a click on one menu item, using the fragment for context, resources and navigation.
     */
    class ItemClickListener internal constructor(
        private val item: MoreScreenItem,
        private val fragment: MoreScreenFragment,
        inflater: LayoutInflater,
        container: ViewGroup
    ) : View.OnClickListener {

        /**
         * Ordinals other than 0, 1 and 2 fall through without any action because the when has no
         * else branch.
         */
        override fun onClick(view: View) {
            // Action type by ordinal: 0 internal screen or dialog, 1 web page, 2 external app
            when (item.actionType.ordinal) {
                0 -> {
                    // Stays null for targets that are not screens, which sends them on to the
                    // dialog handling below.
                    var delegate: PageFragment? = null

                    val target = item.actionTarget
                    if (target != null) {
                        when (target) {
                            "settings" -> delegate = SettingsFragment2(fragment)
                            "privacy" -> {
                                val url = UrlBuilder.resolveUrl(fragment.requireContext(),
                                        fragment.requireContext().getString(R.string.haf_privacy_link_url))
                                val title = fragment.requireContext().getString(R.string.haf_nav_title_privacy)

                                val webView = WebViewScreen(
                                        fragment,
                                        url,
                                        title,
                                        title != null,
                                        false,
                                        false
                                )
                                // Only the privacy page gets this customization flag.
                                webView.applyCustomization = true
                                delegate = webView
                            }
                            "appinfo" -> delegate = AppInfoScreen(fragment)
                            "networkmaps" -> {
                                // The filter is null when the config has no such key and is passed
                                // on as is.
                                val filter = AppConfig.instance.getString(
                                        "NETWORKMAP_GROUP_FILTER_NET", null)

                                delegate = NetworkMapOverviewFragment(
                                    fragment,
                                    filter,
                                    true,
                                    0,
                                    R.drawable.haf_netzplan_preview
                                )
                            }
                        }

                        // Screen targets navigate with request code 7 and return, so they never
                        // reach the dialog targets.
                        if (delegate != null) {
                            fragment.navigator.navigate(delegate, fragment, 7)
                            return
                        }
                    }

                    // Targets that are not screens open a dialog or the imprint
                    when (item.actionTarget) {
                        "whatsnew" -> {
                            val whatsNew = WhatsNewDialog(fragment.requireActivity())
                            // The dismiss listener is attached before show, so closing the dialog
                            // always reports back to this fragment.
                            val listener = ResultDismissListener(fragment)
                            whatsNew.dialog.setOnDismissListener(listener)
                            whatsNew.dialog.show()
                        }
                        "imprint" -> UiUtils.showImprint(fragment, fragment.context, fragment.navigator)
                        "tutorial" -> TutorialDialog(fragment.context).show()
                    }
                }
                1 -> {
                    // The URL comes from the MainConfig value keyed by actionTarget. If the target
                    // is null or the key is missing, it comes from the string resource named by
                    // actionTargetRes, and an unknown name gives id 0, which makes getString
                    // throw. Placeholders are then replaced, for example <PARAM_SYST_VER> becomes
                    // "33" on API level 33. Model and version name are URI-encoded, while flavor
                    // and application id are inserted unencoded.
                    val resolved = UrlBuilder.resolveUrl(
                            fragment.requireContext(),
                            item.actionTarget?.let { MainConfig.instance.getString(it, null) }
                                    ?: fragment.resources.let { resources ->
                                resources.getString(resources.getIdentifier(
                                        item.actionTargetRes, "string", fragment.requireContext().packageName
                                ))
                            }
                    )
                            .replace("<PARAM_MODEL>", Uri.encode(Build.MODEL))
                            .replace("<PARAM_SYST_VER>", Build.VERSION.SDK_INT.toString())
                            .replace("<PARAM_APP_VER>", Uri.encode(AppUtils.getVersionName(false)))
                            .replace("<PARAM_ENV>", AppUtils.getBuildConfigField("FLAVOR") as String)
                            .replace("<PARAM_APP_ID>", AppUtils
                                    .getBuildConfigField("APPLICATION_ID") as String)
                    // A null extBrowser counts as false, so the page opens in the in-app web view
                    // by default.
                    if (item.extBrowser ?: false) {
                        AppUtils.openUrl(fragment.requireContext(), resolved, 0)
                    } else {
                        val title = UiUtils.getStringResourceOr(fragment.requireContext(),
                                item.title, "")

                        val webView = WebViewScreen(
                                fragment,
                                resolved,
                                title,
                                title != null,
                                false,
                                false
                        )

                        // Uses the same request code 7 as the internal screens.
                        fragment.navigator.navigate(webView, fragment, 7)
                    }
                }
                2 -> {
                    // The config value for actionTarget names the app to open, and a missing value
                    // makes the click do nothing.
                    val appName = MainConfig.instance.getString(item.actionTarget, null)
                    if (appName != null) {
                        AppUtils.openApp(fragment.requireContext(), appName, true)
                    }
                }
            }
        }
    }
}
