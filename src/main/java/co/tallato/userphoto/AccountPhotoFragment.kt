/*
 * Shows the account photo and its review status, and lets the user open the photo standards screen
 * to upload a new one. onViewCreated gets the injected AccountPhotoViewModel, shows a loading
 * state, wires up the upload button and subscribes to setUserPhotoLiveData. onResume then asks the
 * view model to load the photo, and setUserPhoto renders each UserPhoto that is emitted. The
 * status string picks the label text, its colour, the description and whether the upload button is
 * visible. Base64 photo data is decoded and drawn into the image view with Glide.
 */
package co.tallato.userphoto

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.replaceFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AccountPhotoFragment : BaseMvvmFragment() {

    lateinit var viewModel: AccountPhotoViewModel

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fragment instance, along with its viewModel field, is kept across a
        // configuration change instead of being rebuilt.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_account_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instance comes from the app component. The factory below returns it for whatever
        // class is requested, and ViewModelProviders stores what it creates, so later gets for
        // this fragment reuse the stored view model.
        val accountPhotoViewModel: ViewModel = CustomerMobileApp.appComponent.getAccountPhotoViewModel()
        // Factory hands out the injected view model instance
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = accountPhotoViewModel as T
        }).get(AccountPhotoViewModel::class.java)
        // The loading state stays until the first UserPhoto arrives, when setUserPhoto switches
        // the layout to its content.
        view.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)
            ?.showLoading(R.drawable.ic_camera_filled, R.string.loading)
        // Both calls depend on the fragment's view, so they run here, after the view exists.
        onUploadPhoto()
        observeSetUserPhotoLiveData(view.context)
    }

    private fun observeSetUserPhotoLiveData(context: Context) {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // while the retained fragment lives on.
        viewModel.setUserPhotoLiveData.observe(viewLifecycleOwner, Observer<UserPhoto> { userPhoto ->
            setUserPhoto(userPhoto, context)
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the standards screen reloads the status
        // and the photo.
        viewModel.loadUserPhoto()
    }

    private fun onUploadPhoto() {
        view?.findViewById<Button>(R.id.buttonUploadPhoto)?.setOnClickListener {
            (context as AppCompatActivity).replaceFragment(AccountPhotoStandardsFragment(), R.id.fragment, true)
        }
    }

    private fun setUserPhoto(userPhoto: UserPhoto?, context: Context) {
        with(view) {
            this?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.showContent()
            // A null photo, a null status or any unlisted status falls through to the missing
            // state. For example, "PENDING" gives the yellow pending label with the upload button
            // hidden, while "REJECTED" shows the button again.
            when (userPhoto?.status) {
                "ACCEPTED" -> {
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setText(R.string.accepted)
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_green))
                    this?.findViewById<TextView>(R.id.textViewDescription)?.setText(R.string.account_photo_accepted)
                    this?.findViewById<Button>(R.id.buttonUploadPhoto)?.visibility = View.GONE
                }
                "PENDING" -> {
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setText(R.string.pending)
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_yellow))
                    this?.findViewById<TextView>(R.id.textViewDescription)?.setText(R.string.account_photo_pending)
                    this?.findViewById<Button>(R.id.buttonUploadPhoto)?.visibility = View.GONE
                }
                "REJECTED" -> {
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setText(R.string.rejected)
                    this?.findViewById<TextView>(R.id.textViewStatus)?.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_red))
                    this?.findViewById<TextView>(R.id.textViewDescription)?.setText(R.string.account_photo_rejected)
                    this?.findViewById<Button>(R.id.buttonUploadPhoto)?.visibility = View.VISIBLE
                }
                "MISSING" -> {
                    setUserPhotoMissing()
                }
                else -> setUserPhotoMissing()
            }

            // A plain let runs even when userPhoto is null, and isNullOrEmpty covers that case.
            // Null or empty data yields null, so no image load starts and the current image stays.
            // Flag 0 is Base64.DEFAULT.
            userPhoto?.data.let {
                if (!it.isNullOrEmpty()) {
                    Base64.decode(it, 0)
                } else {
                    null
                }
            }?.let {
                // Both caches are skipped, so a new photo is decoded afresh instead of being
                // served from cache.
                Glide.with(activity!!).load(it).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(this?.findViewById(R.id.imageViewAccountPhoto) as ImageView)
            }
        }
    }

    /**
     * Uses the fragment's own context and does nothing when there is none. Otherwise it shows the
     * gray missing label, the missing description and the upload button.
     */
    private fun setUserPhotoMissing() {
        context?.let { context ->
            view?.findViewById<TextView>(R.id.textViewStatus)?.setText(R.string.account_photo_missing_text)
            view?.findViewById<TextView>(R.id.textViewStatus)?.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_gray))
            view?.findViewById<Button>(R.id.buttonUploadPhoto)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.textViewDescription)?.setText(R.string.account_photo_missing)
        }
    }
}
