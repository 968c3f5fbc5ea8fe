/*
 * Drives the autoload screen from several view-model LiveData streams and keeps the form's state
 * in public fields that this package's listeners read and change. On view creation it wires the
 * listeners, then requests the autoload configuration, the payment methods and the accepted
 * payment types. Only when the configuration arrives are the amount and balance radio groups
 * filled and the current autoload of the fare medium or wallet fetched, so that its values can be
 * checked in the groups already built. Every change to amount, balance, payment methods or split
 * amounts ends in validateSaveAutoloadButton, which decides whether Save is enabled.
 */
package co.tallato.autoload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_payment_card.PaymentCard
import co.tallato.add_payment_card.validators.CardCvvValidator
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.domain.model.common.LoadConfig
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.BmRadioButton
import javax.inject.Inject

/**
 * Sets up, changes or deletes the autoload of a fare card (fareMediumId) or of a wallet: the amount
 * to load and the balance under which it loads, from the organisation's autoload configuration,
 * and the card or PayPal account (or two cards, split) that pays. The buttons and fields are
 * handled by the listeners of this package; this fragment holds the state they share.
 */
class AutoloadFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    lateinit var binding: FragmentAutoloadBinding
    lateinit var viewModel: AutoloadViewModel

    var fareMediumId: String? = null
    var wallet: Wallet? = null
    var loadConfig: LoadConfig? = null
    /**
     * Amount to load, in cents as tagged on the radio buttons; 0 means none has been chosen and
     * keeps Save disabled.
     */
    var amountValue = 0
    /**
     * Balance threshold in cents; 0 means none has been chosen.
     */
    var balanceValue = 0
    var autoloadTimeValueId: Int? = null

    /** 1 save, 2 update, 3 delete: the request whose answer is awaited. */
    var action = 0
    /**
     * Set to true once a current autoload has been shown, and back to false after it is deleted.
     */
    var isAutoloadAvailable = false
    var isSplitPaymentSelected = false
    /**
     * The paying methods in order; the first may be a card or a PayPal account, while a second
     * entry is only ever added in split mode and is always a Card.
     */
    val selectedPaymentMethods = ArrayList<PaymentMethod>()
    /**
     * Holds the Card entries of selectedPaymentMethods, rebuilt by showSelectedPaymentMethods.
     */
    val selectedCards = ArrayList<Card>()
    var acceptedPaymentMethods = ArrayList<String>()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, AutoloadViewModelFactory(AutoloadViewModel::class.java, this))
                .get(AutoloadViewModel::class.java)
        // Both come from the arguments that newInstance writes, and either may be null.
        fareMediumId = arguments?.getString(ARG_FARE_MEDIA_ID)
        wallet = arguments?.getParcelable(ARG_WALLET)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAutoloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amountOtherButton.setOnClickListener(OtherAmountClickListener(binding, this))
        binding.doneAmountButton.setOnClickListener(AutoloadAmountDoneListener(binding, this))
        binding.closeAmountImageView.setOnClickListener(AutoloadAmountOtherResetListener(binding, this))
        binding.balanceOtherButton.setOnClickListener(AutoloadBalanceCancelListener(binding, this))
        binding.doneBalanceButton.setOnClickListener(AutoloadBalanceDoneListener(binding, this))
        binding.closeBalanceImageView.setOnClickListener(AutoloadBalanceOtherResetListener(binding, this))
        binding.saveAutoloadButton.setOnClickListener(AutoloadSaveClickListener(binding, this))
        binding.deleteAutoloadImageView.setOnClickListener(AutoloadDeleteClickListener(this))
        binding.include.buttonPaymentOption.setOnClickListener(PaymentOptionClickListener(binding, this))
        binding.include.splitPaymentSwitch.setOnClickListener(SplitPaymentsClickListener(binding, this))
        binding.include.textViewSwitchLabel.setOnClickListener(SplitPaymentSwitchClickListener(binding.include, binding, this))
        binding.include.editTextFirstCardAmount.addTextChangedListener(FirstCardAmountWatcher(binding.include, binding, this))
        binding.include.editTextSecondCardAmount.addTextChangedListener(SecondCardAmountWatcher(binding.include, binding, this))
        binding.swipeRefreshLayout.setOnRefreshListener(SplitPaymentRefreshListener(binding, this))
        // The amount and balance groups share one handler; the flag tells which field the checked
        // button's tag sets.
        binding.amountRadioGroup.setOnCheckedChangeListener { group, checkedId -> onValueChecked(group, checkedId, true) }
        binding.balanceRadioGroup.setOnCheckedChangeListener { group, checkedId -> onValueChecked(group, checkedId, false) }
        // Tag 1 marks the payment button as having no method yet; showSelectedPaymentMethods sets
        // 2 once a method is shown, and a failed payment load sets 3.
        binding.include.buttonPaymentOption.tag = 1
        // The current autoload stays hidden until the fare medium or wallet answer reports one.
        binding.currentAutoloadGroup.visibility = View.GONE
        binding.deleteAutoloadImageView.visibility = View.GONE
        // Observers come first, then the three requests; the current autoload is not requested
        // here but only after the configuration arrives.
        observe()
        fetchAutoloadConfiguration()
        loadPaymentMethods()
        getAcceptedPaymentMethod()
    }

    private fun observe() {
        viewModel.displayLiveData.observe(viewLifecycleOwner, DisplayObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error -> error?.let { handleError(it) } })
        viewModel.autoloadConfig.observe(viewLifecycleOwner, Observer { config ->
            loadConfig = config
            // A null configuration or a missing list gives an empty group rather than an error.
            fillValues(binding.amountRadioGroup, config?.walletAutoLoadConfig?.autoloadValues.orEmpty())
            fillValues(binding.balanceRadioGroup, config?.walletAutoLoadThresholdConfig?.autoLoadThresholdValues.orEmpty())
            val walletUuid = wallet?.uuid
            val fareMedium = fareMediumId
            // The fare medium is preferred over the wallet; with neither there is no current
            // autoload to fetch, so the content is shown straight away.
            when {
                fareMedium != null -> viewModel.getAutoloadConfigOfFareMedium(fareMedium)
                walletUuid != null -> viewModel.getAutoloadConfigOfWallet(walletUuid)
                else -> binding.emptyStateLayoutAutoload.showContent()
            }
        })
        viewModel.walletAutoloadLiveData.observe(viewLifecycleOwner, Observer { autoload ->
            autoload?.let { showCurrentAutoload(it.autoloadValue, it.autoloadThresholdValue) }
        })
        viewModel.fareMediumAutoloadLiveData.observe(viewLifecycleOwner, Observer { autoload ->
            autoload?.let { showCurrentAutoload(it.autoloadValue ?: 0, it.autoloadThresholdValue ?: 0) }
        })
        // Saving and updating end the same way: the activity finishes with RESULT_OK.
        viewModel.saveAutoloadLiveData.observe(viewLifecycleOwner, Observer { onAutoloadSaved() })
        viewModel.updateAutoloadLiveData.observe(viewLifecycleOwner, Observer { onAutoloadSaved() })
        viewModel.deleteAutoloadLiveData.observe(viewLifecycleOwner, Observer { deleted ->
            if (deleted == true) {
                isAutoloadAvailable = false
                binding.currentAutoloadGroup.visibility = View.GONE
                binding.deleteAutoloadImageView.visibility = View.GONE
            }
        })
        viewModel.paymentLiveData.observe(viewLifecycleOwner, Observer { paymentMethods ->
            binding.swipeRefreshLayout.isRefreshing = false
            // The first card is preferred; with no cards, the first PayPal account is used; with
            // neither, nothing is selected.
            val first: PaymentMethod? = paymentMethods?.cards?.firstOrNull()
                    ?: paymentMethods?.payPalAccounts?.braintreePaypalPaymentMethods?.firstOrNull()
            // A reload replaces any earlier choice, including a second split card, with this
            // single default.
            selectedPaymentMethods.clear()
            first?.let { selectedPaymentMethods.add(it) }
            showSelectedPaymentMethods()
        })
        viewModel.paymentErrorLiveData.observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
            // Tag 3 records on the payment button that the load failed.
            binding.include.buttonPaymentOption.tag = 3
        })
        // Names are stored lower-cased, and a null list becomes an empty one.
        viewModel.acceptedPaymentLiveData.observe(viewLifecycleOwner, Observer { accepted ->
            acceptedPaymentMethods = ArrayList(accepted.orEmpty().map { it.toLowerCase() })
        })
    }

    /** One radio button a configured value, in cents, showing it with the currency. */
    private fun fillValues(group: RadioGroup, values: List<Int>) {
        // Clearing first lets a repeated configuration replace the buttons instead of adding to
        // them.
        group.removeAllViews()
        values.forEach { value ->
            group.addView(BmRadioButton(requireContext()).apply {
                // Generated ids keep the buttons distinct so RadioGroup.check works; the value
                // itself is carried in the tag.
                id = View.generateViewId()
                tag = value
                text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(value)
            })
        }
    }

    private fun onValueChecked(group: RadioGroup, checkedId: Int, isAmount: Boolean) {
        // A cleared group, or a child without an Int tag, is ignored.
        val value = group.findViewById<View>(checkedId)?.tag as? Int ?: return
        if (isAmount) {
            amountValue = value
            // A new amount voids any split already typed, and the split fields' length limit
            // follows the new amount's formatted length.
            clearAmountFields()
            updateInputFilters()
        } else {
            balanceValue = value
        }
        // Any checked value re-runs the Save check.
        validateSaveAutoloadButton()
    }

    private fun showCurrentAutoload(amount: Int, threshold: Int) {
        isAutoloadAvailable = true
        binding.currentAutoloadGroup.visibility = View.VISIBLE
        binding.deleteAutoloadImageView.visibility = View.VISIBLE
        // Shown as amount / threshold, each formatted with the currency symbol.
        binding.currentAutoloadValueTextView.text =
                "${confHelper.getConfigurationPurchaseOptionsCurrencySymbol(amount)} / ${confHelper.getConfigurationPurchaseOptionsCurrencySymbol(threshold)}"
        checkValue(binding.amountRadioGroup, amount)
        checkValue(binding.balanceRadioGroup, threshold)
    }

    private fun checkValue(group: RadioGroup, value: Int) {
        // Kotlin's == on the Any tag calls equals, so an Int tag matches the Int value; when
        // nothing matches, the group is left as it was.
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child.tag == value) group.check(child.id)
        }
    }

    private fun onAutoloadSaved() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun showSelectedPaymentMethods() {
        val include = binding.include
        val first = selectedPaymentMethods.getOrNull(0)
        include.firstPaymentMethodLayout.visibility = if (first == null) View.GONE else View.VISIBLE
        // Tag 2 marks that a method is now shown.
        include.buttonPaymentOption.tag = if (first == null) 1 else 2
        when (first) {
            is Card -> {
                include.textViewFirstCardLabel.text = first.nickname
                include.textViewFirstCardNumber.text = first.lastFour
                include.textViewFirstCardExpiration.text = first.expirationDate
                // Posted to the image view, so the type icon is set on a later pass of the main
                // thread.
                include.imageViewFirstCard.post(FirstCardTypeRunnable(include, this, first))
                // The CVV field appears only when the card requires one;
                // validateSaveAutoloadButton keeps Save off until such a card has a cvv.
                include.editTextFirstCardCVV.visibility = if (first.cvvRequired) View.VISIBLE else View.GONE
                // One validator instance serves as both the input filter and a text watcher of the
                // field.
                val validator = CardCvvValidator(3)
                include.editTextFirstCardCVV.filters = arrayOf<InputFilter>(validator)
                include.editTextFirstCardCVV.addTextChangedListener(validator)
                include.editTextFirstCardCVV.addTextChangedListener(FirstCardCvvWatcher(include, validator, this, first))
            }
            is BraintreePaypalPaymentMethod -> {
                include.textViewFirstCardLabel.text = first.email
                // A PayPal account has no number or expiry, so those card fields are blanked.
                include.textViewFirstCardNumber.text = ""
                include.textViewFirstCardExpiration.text = ""
                include.editTextFirstCardCVV.visibility = View.GONE
            }
        }
        // Only a Card is shown in the second slot.
        val second = selectedPaymentMethods.getOrNull(1) as? Card
        include.secondPaymentMethodLayout.visibility = if (second == null) View.GONE else View.VISIBLE
        if (second != null) {
            include.textViewSecondCardLabel.text = second.nickname
            include.textViewSecondCardNumber.text = second.lastFour
            include.textViewSecondCardExpiration.text = second.expirationDate
            include.imageViewSecondCard.post(SecondCardTypeRunnable(include, this, second))
            val validator = CardCvvValidator(3)
            include.editTextSecondCardCVV.filters = arrayOf<InputFilter>(validator)
            include.editTextSecondCardCVV.addTextChangedListener(validator)
            include.editTextSecondCardCVV.addTextChangedListener(SecondCardCvvWatcher(include, validator, this, second))
        }
        // Rebuilt from scratch every time so it matches selectedPaymentMethods after any change.
        selectedCards.clear()
        selectedPaymentMethods.filterIsInstance<Card>().forEach { selectedCards.add(it) }
        validateSaveAutoloadButton()
    }

    fun fetchAutoloadConfiguration() {
        viewModel.getAutoloadConfig()
    }

    fun loadPaymentMethods() {
        viewModel.getPaymentMethod(confHelper.getOrganizationUuid(), confHelper.isV2PaymentMethodsEnabled)
    }

    fun getAcceptedPaymentMethod() {
        viewModel.getAcceptedPaymentMethod()
    }

    /**
     * Split payment pays the amount with two cards, each amount typed into its field; turning it
     * off keeps only the first method.
     */
    fun onClickSplitPayments() {
        // The switch's own checked state is read, so this follows whatever state the click left it
        // in.
        isSplitPaymentSelected = binding.include.splitPaymentSwitch.isChecked
        val amountsVisibility = if (isSplitPaymentSelected) View.VISIBLE else View.GONE
        binding.include.editTextFirstCardAmount.visibility = amountsVisibility
        binding.include.editTextSecondCardAmount.visibility = amountsVisibility
        if (!isSplitPaymentSelected && selectedPaymentMethods.size > 1) {
            // Removes every method after the first, in place in the same list.
            selectedPaymentMethods.subList(1, selectedPaymentMethods.size).clear()
            showSelectedPaymentMethods()
        }
        clearAmountFields()
        validateSaveAutoloadButton()
    }

    /** The split amounts start over: all of the amount on the first card. */
    fun clearAmountFields() {
        binding.include.editTextFirstCardAmount.setText("")
        binding.include.editTextSecondCardAmount.setText("")
    }

    /** A split amount can have no more digits than the whole amount in cents, with its symbol. */
    fun updateInputFilters() {
        val maxLength = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(amountValue).length
        binding.include.editTextFirstCardAmount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.include.editTextSecondCardAmount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /** The "other amount" field and its buttons, shown (VISIBLE) or not. */
    fun amountAddGroup(visibility: Int) {
        binding.amountEditText.visibility = visibility
        binding.doneAmountButton.visibility = visibility
        binding.closeAmountImageView.visibility = visibility
        // The preset buttons' scroll view is shown exactly when the other-amount field is hidden.
        binding.amountHorizontalScrollView.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** The "other balance" field and its buttons, shown (VISIBLE) or not. */
    fun balanceAddGroup(visibility: Int) {
        binding.balanceEditText.visibility = visibility
        binding.doneBalanceButton.visibility = visibility
        binding.closeBalanceImageView.visibility = visibility
        binding.balanceHorizontalScrollView.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun checkCardType(typeName: String, imageView: ImageView) {
        // An unknown type name shows the generic cards image.
        imageView.setImageResource(PaymentCard.fromPaymentCardType(typeName).typeImage)
    }

    /**
     * Save is enabled with an amount, a balance, a paying method and, when split, two cards whose
     * amounts add up to the amount; a caller that has just found an error passes false.
     */
    fun validateSaveAutoloadButton(isValid: Boolean = true) {
        // A balance is not needed while the time spinner group is visible.
        var enabled = isValid && amountValue > 0 && (balanceValue > 0 || binding.timeSpinnerGroup.visibility == View.VISIBLE) &&
                selectedPaymentMethods.isNotEmpty()
        if (enabled && isSplitPaymentSelected) {
            // Amounts are read by dropping every non-digit: "$5.00" gives 500, and an empty or
            // digitless field gives 0.
            val first = cents(binding.include.editTextFirstCardAmount.text.toString())
            val second = cents(binding.include.editTextSecondCardAmount.text.toString())
            // Both parts must be positive and add up exactly: with an amount of 1000, 600 and 400
            // pass, but 600 and 500 do not.
            enabled = selectedPaymentMethods.size == 2 && first > 0 && second > 0 && first + second == amountValue
        }
        if (enabled) {
            // Any card that requires a CVV and has none keeps Save off.
            enabled = selectedPaymentMethods.filterIsInstance<Card>().none { it.cvvRequired && it.cvv == null }
        }
        binding.saveAutoloadButton.isEnabled = enabled
    }

    /**
     * Keeps digits only; a number too large for an Int also gives 0.
     */
    private fun cents(text: String) = text.replace("[^\\d]".toRegex(), "").toIntOrNull() ?: 0

    fun showDialog(title: String, content: String, positiveText: String, negativeText: String, negativeCallback: () -> Unit) {
        // The positive action does nothing; only negativeCallback runs code.
        super.showDialog(title, content, positiveText, negativeText, null, false, {}, negativeCallback)
    }

    fun connectionErrorDialog(positiveCallback: () -> Unit) {
        // Only the positive choice runs code; the other does nothing.
        super.connectionErrorDialog(R.string.popup_dismiss, false, R.string.popup_cancel, false, positiveCallback, {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After a card or payment method is added, the list is fetched again, which resets the
            // selection to its default.
            ADD_CARD_REQ_CODE, ADD_PAYMENT_METHOD_REQ_CODE -> loadPaymentMethods()
            CHOOSE_PAYMENT_METHOD_REQ_CODE -> {
                // A cancelled chooser, or one without a "payment_method" extra, changes nothing.
                val chosen = data?.getParcelableExtra<PaymentMethod>("payment_method") ?: return
                // A different card chosen in split mode while one method is selected becomes the
                // second; any other choice replaces the whole selection.
                if (isSplitPaymentSelected && chosen is Card && selectedPaymentMethods.size == 1 && selectedPaymentMethods[0] != chosen) {
                    selectedPaymentMethods.add(chosen)
                } else {
                    selectedPaymentMethods.clear()
                    selectedPaymentMethods.add(chosen)
                }
                showSelectedPaymentMethods()
            }
        }
    }

    companion object {
        private const val ARG_FARE_MEDIA_ID = "fare_media_id"
        private const val ARG_WALLET = "wallet"
        private const val ARG_TITLE = "title"
        private const val ADD_CARD_REQ_CODE = 102
        private const val CHOOSE_PAYMENT_METHOD_REQ_CODE = 103
        private const val ADD_PAYMENT_METHOD_REQ_CODE = 108

        /**
         * Either id or wallet may be null; with both null the screen shows its content without a
         * current autoload.
         */
        fun newInstance(fareMediaId: String?, wallet: Wallet?, title: String): AutoloadFragment =
                AutoloadFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_FARE_MEDIA_ID, fareMediaId)
                        putParcelable(ARG_WALLET, wallet)
                        putString(ARG_TITLE, title)
                    }
                }
    }
}
