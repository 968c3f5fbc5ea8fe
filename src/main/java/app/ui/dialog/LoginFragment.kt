/*
 * Login page that checks the entered username and password, shows a progress dialog and runs
 * LoginTask on a new thread. onCreateView inflates the layout once and keeps it in rootView, so
 * later calls return the same view tree and the fields keep their text; clicks on the login button
 * come back to onClick. An error set by validateCredentials stays on its input layout until the
 * user edits that field. Subclasses reach the password fields, the dialog and the root view
 * directly.
 */
package app.ui.dialog

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.binding.PageFragment
import app.config.MainScreenHost
import app.util2.AppUtils
import app.util2.SimpleTextWatcher
import app.util2.getTextOrEmpty
import com.google.android.material.textfield.TextInputLayout
import de.talnolor.android.R

open class LoginFragment(host: MainScreenHost?) : PageFragment(host), View.OnClickListener {
    private var usernameInput: EditText? = null

    @JvmField
    protected var passwordInput: EditText? = null
    private var usernameLayout: TextInputLayout? = null

    @JvmField
    protected var passwordLayout: TextInputLayout? = null
    /**
     * Created on the first valid submit and shown again on later ones instead of building a new
     * dialog.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Kept across onCreateView calls so the page reuses one inflated layout.
     */
    @JvmField var rootView: ViewGroup? = null

    init {
        setMenuPending()
        setBackActionToChild(null)
    }

    /**
     * Validates the inserted credentials and shows any corresponding error message in the corresponding input layout.
     *
     * @param username the current username the user entered
     * @param password the current password the user entered
     * @return true if and only if no issue with the credentials has been reported
     */
    protected fun validateCredentials(username: String, password: String): Boolean {
        // Checks stop at the first failure: with both fields empty, only the username error
        // appears. Whitespace-only text is not empty to TextUtils.isEmpty and passes. A missing
        // layout hides the message but the check still fails.
        if (TextUtils.isEmpty(username)) {
            if (usernameLayout != null) {
                usernameLayout!!.error = getString(R.string.haf_error_username_empty)
            }
            return false
        }
        if (TextUtils.isEmpty(password)) {
            if (passwordLayout != null) {
                passwordLayout!!.error = getString(R.string.haf_error_password_empty)
            }
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        // Requires onCreateView to have run, since both inputs are dereferenced with !!.
        val username = getTextOrEmpty(usernameInput!!)
        val password = passwordInput!!.text?.toString() ?: ""
        // The keyboard is hidden before validation, so it closes even when an error follows.
        val focus: View? = requireActivity().currentFocus
        if (focus != null) {
            AppUtils.hideKeyboard(getContext(), focus)
        }
        if (validateCredentials(username, password)) {
            if (progressDialog == null) {
                // Indeterminate dialog with an empty title.
                progressDialog = ProgressDialog.show(getContext(), "", getString(R.string.haf_process_authenticate), true)
            } else {
                progressDialog!!.show()
            }
            // Authentication runs off the main thread, so onClick returns at once; this fragment
            // and the checked values go to LoginTask.
            Thread(LoginTask(this, username, password)).start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        showsDialog
        // The first call inflates and wires the views; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.haf_screen_login, container, false) as ViewGroup
            usernameInput = rootView?.findViewById(R.id.input_username)
            usernameLayout = rootView?.findViewById(R.id.input_layout_username)
            // Each watcher clears its field's error on the first edit after validation marked it.
            if (usernameInput != null && usernameLayout != null) {
                usernameInput?.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        usernameLayout?.error = null
                    }
                })
            }
            passwordInput = rootView?.findViewById(R.id.input_password)
            passwordLayout = rootView?.findViewById(R.id.input_layout_password)
            if (passwordInput != null && passwordLayout != null) {
                passwordInput?.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        passwordLayout?.error = null
                    }
                })
            }
            (rootView?.findViewById(R.id.button_login) as Button).setOnClickListener(this)
        } else if (rootView?.parent != null) {
            // reuse the existing view, detached from its previous parent
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
        return rootView
    }
}
