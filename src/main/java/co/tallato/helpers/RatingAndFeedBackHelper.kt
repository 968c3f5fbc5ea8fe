/*
 * Keeps the rating pop-up state as one JSON string in private shared preferences and decides from
 * it, with the organization's rating configuration, when to prompt. checkAndUpdateTheCount either
 * counts another session or restarts the tracking window. checkDisplayRequired compares sessions,
 * elapsed minutes and times shown against the configured limits. showRatingPopUP records the
 * showing and then opens a three-button dialog. Each method reads the stored object afresh and
 * writes the whole object back, so one call's changes are seen by the next.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.AppRatingAndFeedBack
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * To check the rating pop up rules and to show the pop up
 */
class RatingAndFeedBackHelper(internal var context: Context) {

    /**
     * Filled by the component injection in init, so it is set before any method can run.
     */
    @Inject
    lateinit var confHelper: ConfHelper

    val RATING_POP_UP = "ratingPopUp"

    init {
        CustomerMobileApp.component.inject(this@RatingAndFeedBackHelper)
    }

    /**
     * To get the rating pop up data from shared prefs, if it is not present or has empty string
     * then returns the object with default values.
     */
    fun getAppRatingFeedback(): AppRatingAndFeedBack {

        // An absent key yields the empty default, which leads to the default object below.
        val jsonString =
                context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString(RATING_POP_UP, "")
        if (jsonString.isNullOrEmpty()) {
            return AppRatingAndFeedBack()
        } else {
            return TallatoSDK.getGson().fromJson(jsonString, AppRatingAndFeedBack::class.java)
        }
    }

    /**
     * To set the rating pop up data.
     */
    fun setAppRatingFeedback(value: AppRatingAndFeedBack) {

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read in this process sees the new value.
        context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putString(RATING_POP_UP, TallatoSDK.getGson().toJson(value)).apply()
    }

    /**
     * To check whether the configured reset time after the start date has passed. If there is no start date
     * or the reset time has passed then resets the whole data, and sets the current date as start date.
     * Otherwise increments the number of sessions by 1.
     */
    fun checkAndUpdateTheCount() {

        val appRatingAndFeedBack = getAppRatingFeedback()

        val date = ApiUtility.getCalendarFromS(appRatingAndFeedBack.startDate)
        val currentDate = Calendar.getInstance()

        val appRatingConfig = TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration
        // getTheDate adds the configured minutes to the parsed calendar in place, or returns null
        // when there is no parsed date; a missing setting adds zero minutes.
        val dateToReset = getTheDate(date, appRatingConfig?.resetTheCountMinutes)

        // With a stored start date but no computed reset time, the session is only counted and the
        // window is not restarted.
        if (!appRatingAndFeedBack.startDate.isNullOrEmpty() && dateToReset == null) {
            appRatingAndFeedBack.sessions = appRatingAndFeedBack.sessions + 1
            setAppRatingFeedback(appRatingAndFeedBack)
        } else if (!appRatingAndFeedBack.startDate.isNullOrEmpty() && dateToReset != null && currentDate < dateToReset) {
            // Example: reset after 1440 minutes, start at 10:00 on day one. A session at 09:00 on
            // day two is counted here, and one at 10:00 or later falls to the reset below.
            appRatingAndFeedBack.sessions = appRatingAndFeedBack.sessions + 1
            setAppRatingFeedback(appRatingAndFeedBack)
        } else {
            // Reached on first use (empty start date) or once the reset time has passed: counters
            // clear and the window starts now.
            appRatingAndFeedBack.noOfPopUpShown = 0
            appRatingAndFeedBack.sessions = 1
            appRatingAndFeedBack.startDate = ApiUtility.getSFromCalendar(GregorianCalendar())
            appRatingAndFeedBack.popUpLastShownDate = ""
            setAppRatingFeedback(appRatingAndFeedBack)
        }
    }

    /**
     * To check whether the rating pop up need to be shown or not based on the data from shared prefs
     * and the configured rules.
     */
    fun checkDisplayRequired(): Boolean? {

        val appRatingAndFeedBack = getAppRatingFeedback()
        val date: Calendar?

        if (appRatingAndFeedBack.popUpLastShownDate!!.isEmpty()) {
            // Before any pop-up has been shown, the delay is measured from the window start;
            // afterwards it is measured from the last showing.
            date = ApiUtility.getCalendarFromS(appRatingAndFeedBack.startDate)
        } else {
            date = ApiUtility.getCalendarFromS(appRatingAndFeedBack.popUpLastShownDate)
        }

        // Null only when the base calendar is null, which makes the condition below fail.
        val minExpected = getTheDate(date, confHelper.getOrganization()?.appRatingConfiguration?.delayForEachPopUpMinutes)

        // All three tests must hold, and missing config values count as 0. Example: sessions 3,
        // delay 60, noOfPopUps 2, with 3 stored sessions, 61 minutes since the base date and 2
        // shown gives true, since the shown test uses <=.
        if (appRatingAndFeedBack.sessions >= (confHelper.getOrganization()?.appRatingConfiguration?.sessions ?: 0) &&
                minExpected != null && Calendar.getInstance() >= minExpected &&
                appRatingAndFeedBack.noOfPopUpShown <= (confHelper.getOrganization()?.appRatingConfiguration?.noOfPopUps
                        ?: 0)
        ) {
            return true
        } else {
            return false
        }

    }

    /**
     * To show the rating pop up with all the callbacks.
     */
    fun showRatingPopUP() {

        // The count and show date are saved before the dialog appears, so they advance whichever
        // button is chosen.
        val appRatingAndFeedBack = getAppRatingFeedback()
        appRatingAndFeedBack.noOfPopUpShown = appRatingAndFeedBack.noOfPopUpShown + 1
        appRatingAndFeedBack.popUpLastShownDate =
                ApiUtility.getSFromCalendar(GregorianCalendar())
        setAppRatingFeedback(appRatingAndFeedBack)

        val positiveButtonText: String = context.getString(R.string.rating_pop_up_yes_button) + " " + confHelper.getOrganization()?.displayName
        MaterialDialog.Builder(context).title(context.getString(R.string.rating_pop_up_title) + " " + confHelper.getOrganization()?.displayName)
                .content(context.getString(R.string.rating_pop_up_content) + " " + confHelper.getOrganization()?.displayName + context.getString(R.string.rating_pop_up_content_remaining))
                .positiveText(positiveButtonText)
                .negativeText(context.getString(R.string.rating_pop_up_feed_back_button))
                .neutralText(context.getString(R.string.rating_pop_up_no_thanks_button))
                .positiveColor(confHelper.getDataThemeAccentColor())
                .negativeColor(confHelper.getDataThemeAccentColor())
                .neutralColor(confHelper.getDataThemeAccentColor())
                .callback(object : MaterialDialog.ButtonCallback() {

                    override fun onPositive(dialog: MaterialDialog) {
                        super.onPositive(dialog)
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        // Without a configured store link nothing is launched, but the dialog is
                        // still dismissed.
                        confHelper.getOrganization()?.appRatingConfiguration?.playStoreLink?.let {
                            browserIntent.data = Uri.parse(it)
                            context.startActivity(browserIntent)
                        }
                        dialog.dismiss()
                    }

                    override fun onNegative(dialog: MaterialDialog) {
                        super.onNegative(dialog)
                        val feedBackEmailAddress = confHelper.getOrganization()?.appRatingConfiguration?.feedBackEmail

                        // A configured feedback address is used first; otherwise the address from
                        // string resources is used, with the same subject.
                        if (feedBackEmailAddress != null) {
                            EmailIntentBuilder(context)
                                    .to(feedBackEmailAddress)
                                    .subject(context.getString(R.string.feed_back_email_subject))
                                    .build().start()
                        } else {
                            EmailIntentBuilder(context)
                                    .to(context.getString(R.string.feed_back_email))
                                    .subject(context.getString(R.string.feed_back_email_subject))
                                    .build().start()
                        }

                        dialog.dismiss()
                    }

                    // No thanks only closes the dialog; the showing recorded earlier still counts
                    // toward the limit.
                    override fun onNeutral(dialog: MaterialDialog) {
                        super.onNeutral(dialog)
                        dialog.dismiss()
                    }
                }).show()

    }

    /**
     * Changes and returns the same Calendar object rather than a copy, so the passed date no
     * longer holds its original value.
     */
    private fun getTheDate(date: Calendar?, time: Int?): Calendar? {
        date?.add(Calendar.MINUTE, time ?: 0)
        return date
    }

}
