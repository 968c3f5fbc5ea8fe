/*
 * Builds the content of a bottom sheet dialog with three buttons and wires each one to an action.
 * setupElertsBottomSheet inflates the layout, finds the report, view-alerts and call buttons, and
 * gives each a click listener that hides the sheet before running its action. It then sets the
 * view as the sheet's content. The report and view-alerts actions first check connectivity: when
 * offline and the host is a SettingsFragment, they show that fragment's error dialog instead. The
 * call action has no such check.
 */
package co.tallato.elerts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.fragment.app.Fragment
import co.tallato.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.settings.SettingsFragment
import co.tallato.widgets.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog

class ElertsUIComponent {

    /**
     * Set only by setupElertsBottomSheet; reading one of these fields before that call throws.
     */
    private lateinit var call: Button
    private lateinit var viewAlert: Button
    private lateinit var reportProblem: Button

    fun setupElertsBottomSheet(elertsBottomSheetDialog: BottomSheetDialog, activity: Activity, fragment: Fragment) {
        // Inflated with no parent; the dialog becomes its container at setContentView below.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.elerts_bottom_sheet, null)

        reportProblem = view.findViewById(R.id.reportBtn)
        setupReportClickListener(reportProblem, elertsBottomSheetDialog, activity, fragment)

        viewAlert = view.findViewById(R.id.viewAlertsBtn)
        setupViewAlertsClickListener(viewAlert, elertsBottomSheetDialog, activity, fragment)

        call = view.findViewById(R.id.callBtn)
        setupCallBtnClickListener(call, elertsBottomSheetDialog, activity)
        elertsBottomSheetDialog.setContentView(view)
    }

    private fun setupReportClickListener(reportBtnView: Button, elertsBottomSheetDialog: BottomSheetDialog, activity: Activity, fragment: Fragment) {
        reportBtnView.setOnClickListener {
            elertsBottomSheetDialog.hide()
            startElertsReportActivity(activity, fragment)
        }
    }

    private fun setupViewAlertsClickListener(viewAlertsBtnView: Button, elertsBottomSheetDialog: BottomSheetDialog, activity: Activity, fragment: Fragment) {
        viewAlertsBtnView.setOnClickListener {
            elertsBottomSheetDialog.hide()
            startAlertsActivity(activity, fragment)
        }
    }

    private fun setupCallBtnClickListener(callBtnView: Button, elertsBottomSheetDialog: BottomSheetDialog, activity: Activity) {
        callBtnView.setOnClickListener {
            elertsBottomSheetDialog.hide()
            startCallPrompt(activity)
        }
    }

    private fun startElertsReportActivity(activity: Activity, fragment: Fragment) {
        // The offline check only diverts when the host is a SettingsFragment; with any other
        // fragment the report flow starts even without a connection.
        if(!ApiUtility.internetIsAvailable(activity) && fragment is SettingsFragment){
            fragment.connectionErrorDialog()
        }else{
            // User and organization registration runs before the organizations are fetched.
            Util.regUserAndOrgForECUI(activity.application)
            Util.getOrgs(activity.application, activity, true)
        }
    }

    private fun startAlertsActivity(activity: Activity, fragment: Fragment) {
        if(!ApiUtility.internetIsAvailable(activity) && fragment is SettingsFragment){
            fragment.connectionErrorDialog()
        }else{
            // The alerts screen class is resolved by name through Util.getClass, and the
            // view_alerts text is passed to it as the "title" extra.
            val ecuisdkClazz: Class<*>? = Util.getClass("com.elerts.ecsdk.ui.ECUISDK")
            val bundle = Bundle()
            bundle.putString("title", activity.getString(co.tallato.R.string.view_alerts))
            val intent = Intent(activity, ecuisdkClazz)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    private fun startCallPrompt(activity: Activity) {
        Util.invokeECUIUtilMethod("showCallPromptDialog", null, activity)
    }
}
