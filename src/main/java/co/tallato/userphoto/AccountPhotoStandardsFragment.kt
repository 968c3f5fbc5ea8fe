package co.tallato.userphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment

/**
 * The standards an account photo must meet, shown before the upload screen. It is added to the back
 * stack under its simple name, which the upload screen pops inclusively once a photo is sent.
 */
class AccountPhotoStandardsFragment : BaseMvvmFragment() {

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_photo_standards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.buttonNext).setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment, AccountPhotoUploadFragment())
                .addToBackStack(AccountPhotoUploadFragment::class.java.simpleName)
                .commit()
        }
    }
}
