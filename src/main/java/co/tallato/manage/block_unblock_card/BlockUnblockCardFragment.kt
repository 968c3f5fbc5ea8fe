/*
 * Shows the card action screen bound to BlockUnblockCardViewModel and reacts to that model's
 * LiveData. The fare medium comes from the "fare_media" argument. Errors go to handleError. A
 * successful state update sets RESULT_OK with the medium's id. Each UI configuration rebinds the
 * layout, and a FinishActivity navigation closes the host activity. A screen-displayed analytics
 * event is sent only when the launching intent's TYPE extra is 116.
 */
package co.tallato.manage.block_unblock_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentCardActionBinding
import co.tallato.domain.model.common.Navigate
import javax.inject.Inject

open class BlockUnblockCardFragment : BaseMvvmFragment() {

    lateinit var viewModelBlockUnblock: BlockUnblockCardViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Injects when the fragment is constructed; onInject performs the same injection.
     */
    init {
        CustomerMobileApp.component.inject(this)
    }

    companion object {
        fun newInstance(): BlockUnblockCardFragment {
            return BlockUnblockCardFragment()
        }
    }

    private lateinit var binding: FragmentCardActionBinding

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCardActionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Each call builds a new model from the app component, but the provider keeps one model per
     * fragment, so later calls return the stored one and discard the new instance. The cast holds
     * because the requested class is BlockUnblockCardViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModel(): BlockUnblockCardViewModel {
        val blockUnblockCardViewModel: ViewModel =
            CustomerMobileApp.appComponent.getBlockUnblockCardViewModel()
        return ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    blockUnblockCardViewModel as T
            }
        ).get(BlockUnblockCardViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().apply {
            this@BlockUnblockCardFragment.viewModelBlockUnblock = this
            // Called before the observers are attached; the value is null when the extra is
            // absent.
            setFareMedium(arguments?.getParcelable("fare_media"))
            errorLiveData.observe(this@BlockUnblockCardFragment, Observer {
                it?.let { handleError(it) }
            })
            isStateUpdateSuccessful.observe(this@BlockUnblockCardFragment, Observer {
                // This only records the result; the activity is closed through navigationLiveData.
                if (it == true) {
                    activity?.let {
                        val resultIntent = Intent().apply {
                            putExtra("fareMediumIdToFocus", getFareMedium()?.fareMediumId)
                        }
                        it.setResult(Activity.RESULT_OK, resultIntent)
                    }
                }
            })
            cardUiConfigurationLiveData.observe(
                this@BlockUnblockCardFragment,
                Observer {
                    // Setting the lifecycle owner lets LiveData used inside the layout update the
                    // bound views.
                    binding.lifecycleOwner = viewLifecycleOwner
                    binding.uiConfig = it
                    binding.viewModel = this
                })
            navigationLiveData.observe(this@BlockUnblockCardFragment, Observer {
                if (it is Navigate.FinishActivity) {
                    activity?.finish()
                }
            })
        }

        activity?.let { activity ->
            activity.intent?.let {
                // Without the extra the type is 0, so no analytics event is sent.
                val type = it.getIntExtra(TYPE, 0)
                if (type == 116) {
                    analyticsPlatformAdapter.blockUnblockCardScreenDisplayed()
                }
            }
        }
    }

    /**
     * Ignores the given title, message and finishActivity flag and always shows the fixed
     * unblock-failure texts with an OK button.
     */
    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        showDialog(
            getString(R.string.fare_medium_unblock_card_failure_title),
            getString(R.string.fare_medium_unblock_card_failure_message),
            getString(R.string.ok)
        )
    }
}
