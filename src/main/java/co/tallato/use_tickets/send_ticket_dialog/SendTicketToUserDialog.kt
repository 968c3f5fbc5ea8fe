/*
 * A dialog that lets the user send a pass to another person by email address. newInstance stores
 * the pass id and name as arguments; onCreate reads them and injects the view model, event bus and
 * analytics adapter. A throttled text watcher checks the address and turns the Send button on or
 * off. Pressing Send hides the dialog behind a confirmation popup. Once the user confirms,
 * sendPass observes the view model's LiveData and switches the layout between loading, success and
 * failure views, recording the outcome in resultState. After a success, Send reads OK; pressing it
 * posts a cache-reload event and closes the dialog.
 */
package co.tallato.use_tickets.send_ticket_dialog

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.helpers.RxEventBus
import co.tallato.use_tickets.UseTicketsEvents
import co.tallato.widgets.util.isOnline

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SendTicketToUserDialog : DialogFragment() {
    @Inject
    lateinit var sendPassViewModel: SendPassViewModel

    @Inject
    lateinit var eventBus: RxEventBus

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Holds one of the RESULT_ constants, written only by sendPass's observer; the Send click
     * reads it to choose between closing after a success and starting a new send.
     */
    private var resultState = RESULT_UNKNOWN
    private lateinit var passUUID: String
    private lateinit var passName: String
    private var subscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! means the dialog must be built through newInstance or given both keys in some
        // other way, because a missing key throws here.
        passUUID = arguments?.getString(KEY_PASS_UUID)!!
        passName = arguments?.getString(KEY_PASS_NAME)!!
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.send_ticket_to_user_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and the fragment are both made non-cancelable, so back presses and outside
        // touches do nothing, and only the buttons or the popup close it.
        dialog?.setCancelable(false)
        // Send stays disabled until the watcher below reports a valid address.
        view!!.findViewById<Button>(R.id.send).isEnabled = false
        isCancelable = false
        // The watcher emits the latest text only after 500 ms with no typing. skip(1) drops the
        // first emission, which for an untouched field is its starting text, so an empty field
        // opens without an error. It switches to the main thread because isValidEmail writes to
        // the views.
        subscription = RxTextView.textChanges(view!!.findViewById<TextInputEditText>(R.id.email))
            .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .map { text -> text.toString() }
            .map { email -> isValidEmail(email) }
            .subscribe { flag ->
                view!!.findViewById<Button>(R.id.send).isEnabled = flag
            }
        view!!.findViewById<Button>(R.id.cancel).setOnClickListener {
            dialog?.dismiss()
        }
        // Send does two jobs. After a success it reloads and closes. In every other state, failure
        // included, it asks for confirmation again.
        view!!.findViewById<Button>(R.id.send).setOnClickListener {
            if (resultState == RESULT_SUCCESS)
            {
                eventBus.postEvent(UseTicketsEvents.ClearCacheReload())
                dialog?.dismiss()
            } else {
                // hide rather than dismiss keeps this dialog and its typed address alive, so the
                // popup callbacks can show it again.
                dialog?.hide()
                askSendPassConfirmation()
            }
        }
    }

    /**
     * Back or outside touch on the popup brings this dialog back. OK brings it back and sends.
     * Cancel closes both the popup and this dialog.
     */
    private fun askSendPassConfirmation(){
        activity?.let {
            MaterialDialog.Builder(it)
                .content(String.format(getString(R.string.send_ticket_dialog_confirmation), view!!.findViewById<TextInputEditText>(R.id.email).text.toString()))
                .cancelListener { dialog?.show() }
                .positiveText(R.string.ok)
                .onPositive { popUp, _ ->
                    popUp.dismiss()
                    // The dialog is shown again before sending so that the progress and result
                    // views inside it can be seen.
                    dialog?.show()
                    sendPass()
                }.negativeText(R.string.popup_cancel)
                .onNegative { popUp, _ ->
                    popUp.dismiss()
                    dialog?.dismiss()
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The width and height are set again on each resume: full width, and height that fits the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The watcher only reacts to changes, so text already in the field is checked again here.
        // An empty field is skipped so that no error appears.
        if(view!!.findViewById<TextInputEditText>(R.id.email).text.toString().isNotEmpty())
            view!!.findViewById<Button>(R.id.send).isEnabled = isValidEmail(view!!.findViewById<TextInputEditText>(R.id.email).text.toString())
        // If the device is offline on resume, the dialog turns into a connection error notice: the
        // input and Send are hidden, and Cancel is relabelled to close it.
        if (!activity!!.isOnline()) {
            view!!.findViewById<TextView>(R.id.title).text = getString(R.string.change_password_popup_conErrorTitle)
            view!!.findViewById<TextView>(R.id.message).text = getString(R.string.change_password_Popup_con_error_body)
            view!!.findViewById<Button>(R.id.send).visibility = View.GONE
            view!!.findViewById<TextInputLayout>(R.id.email_layout).visibility = View.GONE
            view!!.findViewById<Button>(R.id.cancel).text = getString(R.string.popup_dismiss)
        }
    }

    /**
     * Returns whether the text matches Patterns.EMAIL_ADDRESS. As a side effect it sets or clears
     * the field error, so text with no @ shows the invalid-email message.
     */
    private fun isValidEmail(emailStr: String): Boolean {
        return if (Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            view!!.findViewById<TextInputLayout>(R.id.email_layout).error = ""
            true
        } else {
            view!!.findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.sign_in_invalid_email)
            false
        }
    }

    /**
     * The fragment is the lifecycle owner for the observer. Each result the LiveData emits redraws
     * the dialog: Loading shows the spinner, Success and Failure show the outcome.
     */
    private fun sendPass() {
        closeKeyBoard(view!!.findViewById<TextInputEditText>(R.id.email).windowToken)
        val email = view!!.findViewById<TextInputEditText>(R.id.email).text.toString()
        sendPassViewModel.sendPass(passUUID, email).observe(this,
            Observer<Result<Data>> { t ->
                when {
                    t is Result.Loading -> {
                        showProgressBar()
                    }
                    // Send is relabelled OK and resultState becomes SUCCESS, so the next click
                    // posts ClearCacheReload and closes the dialog. Because hideProgressBar has
                    // just shown the email field again, it has to be hidden after that call.
                    t is Result.Success -> {
                        hideProgressBar()
                        view!!.findViewById<TextInputLayout>(R.id.email_layout).visibility  = View.GONE
                        view!!.findViewById<Button>(R.id.cancel).visibility = View.GONE
                        view!!.findViewById<Button>(R.id.send).text = getString(R.string.ok)
                        view!!.findViewById<TextView>(R.id.message).text = getString(R.string.msg_send_ticket_success)
                        view!!.findViewById<TextView>(R.id.title).text = getString(R.string.send_ticket_success_alert_title)
                        resultState = RESULT_SUCCESS
                        analyticsPlatformAdapter.featureSendTicket(passUUID, passName, "success","")
                    }
                    t is Result.Failure -> {
                        hideProgressBar()
                        // If there are errors, the first message is shown, Send is hidden and
                        // Cancel closes the dialog. With an empty error list, the form simply
                        // comes back, and a new tap on Send starts the confirmation again.
                        if(t.bmError.isNotEmpty()) {
                            view!!.findViewById<TextInputLayout>(R.id.email_layout).visibility  = View.GONE
                            view!!.findViewById<Button>(R.id.send).visibility = View.GONE
                            view!!.findViewById<Button>(R.id.cancel).text = getString(R.string.ok)
                            view!!.findViewById<TextView>(R.id.message).text = t.bmError.first().message
                            view!!.findViewById<TextView>(R.id.title).text = getString(R.string.send_ticket_failure_alert_title)
                            analyticsPlatformAdapter.featureSendTicket(passUUID, passName, "failure",t.bmError.first().message)
                        }
                        resultState = RESULT_FAILURE
                    }
                }
            })
    }

    private fun closeKeyBoard(iBinder: IBinder) {
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(iBinder, 0)
    }

    /**
     * INVISIBLE rather than GONE keeps the space these views take up, so the dialog keeps its size
     * while the spinner shows.
     */
    private fun showProgressBar() {
        view!!.findViewById<TextView>(R.id.message).visibility = View.INVISIBLE
        view!!.findViewById<TextInputLayout>(R.id.email_layout).visibility = View.INVISIBLE
        view!!.findViewById<LinearLayout>(R.id.buttonLayout).visibility = View.INVISIBLE
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * This makes the message, email field and buttons visible again. Callers hide whatever the
     * result view should not show after they call it.
     */
    private fun hideProgressBar() {
        view!!.findViewById<TextView>(R.id.message).visibility = View.VISIBLE
        view!!.findViewById<TextInputLayout>(R.id.email_layout).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.buttonLayout).visibility = View.VISIBLE
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        // Ends the email watcher started in onActivityCreated.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * Puts in both arguments, which onCreate requires to be present.
         */
        fun newInstance(passUuid: String, passName: String): SendTicketToUserDialog {
            val fragment = SendTicketToUserDialog ()
            val bundle = Bundle()
            bundle.putString(KEY_PASS_UUID, passUuid)
            bundle.putString(KEY_PASS_NAME, passName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
