/*
 * Shows one of three security-question screens in a single container, chosen from boolean intent
 * extras. Back presses go to that screen when it implements BackHandler. The toolbar title comes
 * from the "title" extra, or a default string when that extra is absent.
 */
package co.tallato.securityquestion

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.securityquestion.blockaccess.SecurityQuestionBlockAccessFragment
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment
import co.tallato.use_tickets.BackHandler

class SecurityQuestionActivity : MasterActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_security_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var title = intent.getStringExtra("title")
        // A missing extra gives null, so the sign-up prompt becomes the title.
        title = title ?: getString(R.string.sign_up_select_security_question)
        setToolbarTitle(title, true)
        enableOrDisableDrawer(true)

        // The extras are checked in order, so if both are true the sign-up screen wins. With
        // neither set, the block-access screen is shown.
        val createInitialFragment = when {
            intent.getBooleanExtra("SECURITY_QUESTIONS_SIGN_UP", false) -> {
                SecurityQuestionSignUpFragment()
            }
            intent.getBooleanExtra("SECURITY_QUESTIONS_SETTING", false) -> {
                SecurityQuestionSettingFragment()
            }
            else -> {
                SecurityQuestionBlockAccessFragment()
            }
        }
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    co.tallato.data.R.id.container,
                    createInitialFragment
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(co.tallato.data.R.id.container)
        if (currentFragment is BackHandler) {
            currentFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
