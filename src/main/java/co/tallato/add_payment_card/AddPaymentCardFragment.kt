/*
 * Runs a form for entering a payment card and billing details, checks each field as the user types
 * and when focus leaves it, and submits the card through AddPaymentCardViewModel. Each input gets
 * a TextValidator that is installed both as an input filter and as a text watcher. A second
 * watcher and a focus listener send each field into its own method, which sets or clears the error
 * on that field's TextInputLayout. A debounced Rx subscription on most fields recomputes isValid()
 * and tints and enables the save button. A scanned card arrives from CardIOActivity in
 * onActivityResult and is written into the card field in onResume, while saving reads and
 * normalises every field and observes the view model's result to show loading, report an error or
 * finish the activity.
 */
package co.tallato.add_payment_card

import android.content.res.ColorStateList
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.add_payment_card.validators.CardCvvValidator
import co.tallato.add_payment_card.validators.CardExpirationValidator
import co.tallato.add_payment_card.validators.CardNumberValidator
import co.tallato.add_payment_card.validators.EmptyValidator
import co.tallato.add_payment_card.validators.TextValidator
import co.tallato.add_payment_card.validators.ZipCodeValidator
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.helpers.AppConstants
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView

import io.card.payment.CardIOActivity
import io.card.payment.CardType
import io.card.payment.CreditCard

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Lifecycle order matters here: the validators are created in onViewCreated and read from many
 * callbacks, so no field listener, subscription or isValid() call may run before that method has
 * finished.
 */
class AddPaymentCardFragment : BaseMvvmFragment() {
    /**
     * Its getTextValue() feeds card.io's brand detection, and its hasFullLengthText() and
     * isTextValid() decide the card-number error.
     */
    private lateinit var cardNumberValidator: TextValidator
    /**
     * Card type names accepted by this screen, taken from the launching intent's
     * "accepted_payments" list and compared against lowercased brand names; an empty list, which
     * is also the value when the extra is absent, lets every type through.
     */
    private lateinit var acceptedPaymentMethods: ArrayList<String>
    private lateinit var cardExpirationValidator: TextValidator
    /**
     * Declared as TextValidator but always created as CardCvvValidator, which lets the card-number
     * watcher cast it and change requiredLength.
     */
    private lateinit var cardCVVValidator: TextValidator
    private lateinit var zipCodeValidator: TextValidator
    private lateinit var addressValidator: TextValidator
    private lateinit var cityValidator: TextValidator
    /**
     * The name, city and email validators are all EmptyValidator instances and only count in
     * isValid() when confHelper.isAdditionalCCFieldsRequired is true.
     */
    private lateinit var firstNameValidator: TextValidator
    private lateinit var lastNameValidator: TextValidator
    private lateinit var emailValidator: TextValidator
    /**
     * Assigned only when a non-US country is chosen in the country spinner, and isValid() does not
     * read it.
     */
    private lateinit var stateValidator: TextValidator


    /**
     * Code picked in the US state spinner. addPaymentCard reads it with !! when countryCode is
     * "US", so a US save relies on that spinner having reported a selection; for other countries
     * the free-text state field is used instead.
     */
    var stateCodeOrName: String? = null
    /**
     * Code of the country last reported by the country spinner; until then it is null, which
     * setVisibilityOfAdditionCCFields and addPaymentCard treat the same as a non-US country.
     */
    var countryCode: String? = null

    @Inject
    lateinit var assetParser: AssetParser

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter;
    /**
     * Outcome of the last accepted-type check in cardNumberTypeValidator. It starts true so an
     * untouched field does not block saving for this reason alone, and it is ANDed into both
     * branches of isValid().
     */
    private var isCardTypeSupported: Boolean = true


    private lateinit var viewModel: AddPaymentCardViewModel

    /**
     * Formatted number from a card scan. onActivityResult parks it here, and the next onResume
     * writes it into the card field and clears it so it is applied only once.
     */
    private var cardNumber: String? = null
    /**
     * Overlay used by onCardAddResult to show the saving state and then return to the form.
     */
    private var emptyStateLayout: EmptyStateLayout? = null
    /**
     * Holds the save-button debounce subscriptions. It is cleared in onDestroyView and again
     * before resubscribing, so a rebuilt view never keeps watchers on the old one; clear()
     * unsubscribes the members but leaves the composite reusable.
     */
    private val cardValidationSubs = CompositeSubscription()

    /**
     * Fills assetParser and analyticsPlatformAdapter from the application component; both are used
     * from onViewCreated onward.
     */
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory comes from the base class, and the view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, createViewModelFactory(AddPaymentCardViewModel::class.java, this))
                .get(AddPaymentCardViewModel::class.java)
        // Read once here; because the instance is retained, the list survives configuration
        // changes without reading the intent again.
        acceptedPaymentMethods =
                activity?.intent?.getStringArrayListExtra("accepted_payments")
                        ?: arrayListOf()
        // Keeps this fragment instance across configuration changes, so fields such as cardNumber
        // and viewModel persist while the view is rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the form and keeps the EmptyStateLayout so that onCardAddResult can later switch
     * between the loading and content states.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater
            .inflate(R.layout.fragment_payment_card, container, false)
            .apply {
                emptyStateLayout = findViewById<View>(org.sdmts.pronto.R.id.emptyStateLayout) as EmptyStateLayout
            }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card watcher installed here casts cardCVVValidator, which is only assigned a few
        // lines below; this works because the watcher runs on a text change, and none reaches it
        // before these setup calls return.
        initCardNumberValidator()
        // Shows the icon for an empty number and runs the accepted-type check. On a freshly
        // inflated, empty field that check ends with isCardTypeSupported = true.
        setCardIcon("")
        initCardExpirationValidator()
        initCardCVVValidator()
        initZipPostalValidator()
        initAddressValidator()

        initFirstNameValidator()
        initLastNameValidator()
        initCityValidator()
        initEmailValidator()
        initCountryAndStateValidators()

        initKeyListener()

        // The subscriptions are set up after every validator exists, because each emission calls
        // isValid(), which reads all of them except stateValidator.
        initSaveButtonEnablerListener()
        // Manual saving goes through the same addPaymentCard path as pressing Done on the label
        // field.
        requireView().findViewById<Button>(R.id.buttonSave)
                .setOnClickListener { addPaymentCard() }
        // Runs last so that all the text fields it collects are already set up.
        setCursorOnEndInAccessibilityMode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates the scan item with the activity's menu inflater rather than the one passed in.
        requireActivity().menuInflater.inflate(R.menu.menu_add_payment_card, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.scan) {
            // The request code is matched in onActivityResult.
            startActivityForResult(Intent(context, CardIOActivity::class.java), AppConstants.MY_SCAN_REQUEST_CODE)
            // The scan is reported to analytics as soon as the scanner is launched, whether or not
            // the user finishes it.
            analyticsPlatformAdapter.featureScanCardSelected()
        }
        // The scan item is not reported as consumed; super's result is returned for every item.
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Applies a scanned number after returning from the scanner. setText fires the card
        // field's watchers, so the icon, type check, validation and CVV length all update as if
        // the number had been typed.
        if (!TextUtils.isEmpty(cardNumber)) {
            requireView().findViewById<TextInputEditText>(R.id.editTextCard).setText(cardNumber)
            cardNumber = null
        }
        // Recomputed on every resume from confHelper, so the extra billing fields always follow
        // the current configuration.
        setVisibilityOfAdditionCCFields(if (confHelper.isAdditionalCCFieldsRequired) View.VISIBLE else View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only card.io results that carry the scan extra are handled; other request codes, or a
        // return without that extra, leave the form unchanged.
        if (requestCode == AppConstants.MY_SCAN_REQUEST_CODE
                && data != null
                && data.hasExtra("io.card.payment.scanResult")) {

            val scanResult: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")
            // The number is not put in the field here; onResume does that once the fragment is
            // resumed.
            cardNumber = scanResult?.formattedCardNumber
            // The icon is updated right away from the formatted number, before the text itself
            // reaches the field.
            scanResult?.formattedCardNumber?.let {
                setCardIcon(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the subscriptions tied to this view. With retainInstance the fragment outlives its
        // view, and initSaveButtonEnablerListener subscribes again to the next one.
        cardValidationSubs.clear()
    }

    /**
     * Maps the number to a PaymentCard, runs the accepted-type check on its cardName, and has
     * Glide load its typeImage into the card icon. It is called on every card-field change, after
     * a scan, and once at setup.
     */
    private fun setCardIcon(cardNumber: String) {
        val card = PaymentCard.fromPaymentCardNumber(cardNumber);
        cardNumberTypeValidator(card.cardName)
        Glide
                .with(activity)
                .load(card.typeImage)
                .crossFade()
                .skipMemoryCache(false)
                .into(view!!.findViewById<ImageView>(R.id.imageViewCard))

    }

    /**
     * The validator acts as both TextWatcher and InputFilter: it is registered as a watcher here
     * and placed after DigitsKeyListener in the filter chain below.
     */
    private fun initCardNumberValidator() {
        cardNumberValidator = CardNumberValidator()
        requireView()
                .findViewById<TextInputEditText>(R.id.editTextCard)
                .addTextChangedListener(cardNumberValidator)
        // This watcher is added after the validator's own, so by the time it runs getTextValue()
        // reflects the new text.
        requireView().findViewById<TextInputEditText>(R.id.editTextCard).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Runs on every edit, before the identity check, so the icon and the
                // unsupported-type error follow each keystroke.
                setCardIcon(editable.toString())
                // only react to changes of this field's own text
                if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextCard).text) {
                    // card.io detects the brand from the validator's text, and the CVV rule then
                    // uses that brand's cvvLength() instead of the initial 4.
                    val cardType = CardType.fromCardNumber(cardNumberValidator.getTextValue())
                    // Passing false means a complete, valid number moves focus on, while a partial
                    // one shows no error yet.
                    cardNumberValidationListener(false)
                    (cardCVVValidator as CardCvvValidator).requiredLength = cardType.cvvLength()
                }
            }
        })
        // Losing focus triggers the strict check, so a partial number is flagged as invalid at
        // that point.
        requireView().findViewById<TextInputEditText>(R.id.editTextCard).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                cardNumberValidationListener(true)
            }
        }
        // DigitsKeyListener runs first and drops non-digit characters, then cardNumberValidator
        // sees what is left. Assigning filters replaces any filters set in the layout.
        requireView().findViewById<TextInputEditText>(R.id.editTextCard).filters = arrayOf(DigitsKeyListener(), cardNumberValidator)
    }

    /**
     * Sets isCardTypeSupported and the card field error from a brand name, comparing the
     * lowercased name against acceptedPaymentMethods.
     */
    private fun cardNumberTypeValidator(CardTypeName: String) {
        if (acceptedPaymentMethods.isEmpty()) {
            isCardTypeSupported = true
            return
        }
        // A number is rejected only when all three hold: the field has text, the brand is
        // recognised (not PaymentCard.DEFAULT), and its lowercase name is missing from the list.
        // For example, with the list ["visa"], a name that lowercases to "visa" passes and any
        // other recognised name shows the unsupported error; an unrecognised number is left to the
        // full-length check.
        if (!requireView().findViewById<TextInputEditText>(R.id.editTextCard).text.isNullOrEmpty() &&
                CardTypeName != PaymentCard.DEFAULT.cardName &&
                !acceptedPaymentMethods.contains(CardTypeName.toLowerCase())) {
            isCardTypeSupported = false;
            showCardNumberError(true, getString(R.string.add_card_unsupported_card_type_error))
            return
        }
        // Clearing here also removes any earlier invalid-number message on the card field.
        isCardTypeSupported = true
        showCardNumberError(false, null)
    }

    /**
     * This error rule is shared by every field check below. A complete valid value clears the
     * error and a complete invalid value shows it at once; an incomplete value shows it only when
     * focusLost is true, and otherwise any existing message stays as it is.
     */
    private fun cardNumberValidationListener(focusLost: Boolean) {
        if (cardNumberValidator.hasFullLengthText()) {
            if (cardNumberValidator.isTextValid()) {
                showCardNumberError(false, null)
                val cardNumber = requireView().findViewById<TextInputEditText>(R.id.editTextCard).text?.toString() ?: ""
                val card = PaymentCard.fromPaymentCardNumber(cardNumber)
                // The accepted-type check runs after the invalid-number error is cleared, so an
                // unsupported brand is still flagged even when the number itself is valid.
                cardNumberTypeValidator(card.cardName)
                if(!focusLost) {
                    // Simulates the keyboard's Next action to move on once the number is complete;
                    // this is skipped on focus loss because focus has already moved.
                    requireView().findViewById<TextInputEditText>(R.id.editTextCard).onEditorAction(EditorInfo.IME_ACTION_NEXT)
                }
            } else {
                showCardNumberError(true, getString(R.string.add_card_card_number_is_invalid))
            }
        } else if (focusLost) {
            showCardNumberError(true, getString(R.string.add_card_card_number_is_invalid))
        }
    }

    private fun initCardExpirationValidator() {
        cardExpirationValidator = CardExpirationValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).addTextChangedListener(cardExpirationValidator)
        // Same two-watcher pattern as the card field: the validator's watcher updates its state
        // first, then this one applies the error rule.
        requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextExpiration) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).text) {
                        initExpirationValidationListener(false)
                    }
                }
            }
        })
        // The strict check on focus loss flags an incomplete date such as "08/".
        requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initExpirationValidationListener(true)
            }
        }
        // Digits pass through DigitsKeyListener before cardExpirationValidator filters them.
        requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).filters = arrayOf(DigitsKeyListener(), cardExpirationValidator)
    }

    /**
     * Applies the shared error rule to the expiration field with the expiration-specific message.
     */
    private fun initExpirationValidationListener(focusLost: Boolean) {
        if (cardExpirationValidator.hasFullLengthText()) {
            if (cardExpirationValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).error = getString(R.string.payment_card_expiration_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutExpiration).error = getString(R.string.payment_card_expiration_is_invalid)

        }
    }

    /**
     * Sets both the enabled flag and the message; passing false with null removes the card field's
     * error.
     */
    private fun showCardNumberError(isError: Boolean, message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCard).isErrorEnabled = isError
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCard).error = message
    }

    private fun initCardCVVValidator() {
        // Starts at 4 digits; the card-number watcher replaces requiredLength with the detected
        // brand's CVV length.
        cardCVVValidator = CardCvvValidator(4)
        requireView().findViewById<TextInputEditText>(R.id.editTextCVV).addTextChangedListener(cardCVVValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextCVV).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextCVV) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextCVV).text) {
                        cardCVVValidationListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextCVV).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                cardCVVValidationListener(true)
            }
        }
        // Same filter order as the card field, digits first and then the CVV validator.
        requireView().findViewById<TextInputEditText>(R.id.editTextCVV).filters = arrayOf(DigitsKeyListener(), cardCVVValidator)
    }

    /**
     * Applies the shared error rule to the CVV field, using whatever requiredLength the last
     * card-number change set.
     */
    private fun cardCVVValidationListener(focusLost: Boolean) {
        if (cardCVVValidator.hasFullLengthText()) {
            if (cardCVVValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).error = getString(R.string.payment_card_cvv_is_invalid)
            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCVV).error = getString(R.string.payment_card_cvv_is_invalid)
        }
    }

    // ZIP code
    private fun initZipPostalValidator() {
        // Built with the maximum and minimum lengths from AppConstants; the LengthFilter placed
        // after it also caps input at the maximum.
        zipCodeValidator = ZipCodeValidator(AppConstants.MAX_CARD_ZIP_POSTAL_CODE_LENGTH, AppConstants.MINIMUM_CARD_ZIP_POSTAL_CODE_LENGTH)
        requireView().findViewById<TextInputEditText>(R.id.editTextZipCode)
                .filters = arrayOf(zipCodeValidator, InputFilter.LengthFilter(AppConstants.MAX_CARD_ZIP_POSTAL_CODE_LENGTH))
        requireView().findViewById<TextInputEditText>(R.id.editTextZipCode).addTextChangedListener(zipCodeValidator)
        // Added after the validator's watcher so the validator's state is current when the error
        // rule runs.
        requireView().findViewById<TextInputEditText>(R.id.editTextZipCode).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextZipCode) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextZipCode).text) {
                        initZipPostalListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextZipCode).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initZipPostalListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the ZIP or postal code field.
     */
    private fun initZipPostalListener(focusLost: Boolean) {

        if (zipCodeValidator.hasFullLengthText()) {
            if (zipCodeValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).error = getString(R.string.add_card_zip_or_postal_code_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutZipPostal).error = getString(R.string.add_card_zip_or_postal_code_is_invalid)

        }
    }

    // Address
    private fun initAddressValidator() {
        // The same EmptyValidator type serves the address, name, city, email and state fields;
        // only the address also gets a length cap from MAX_CARD_ADDRESS_LENGTH.
        addressValidator = EmptyValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextAddress)
                .filters = arrayOf(addressValidator, InputFilter.LengthFilter(AppConstants.MAX_CARD_ADDRESS_LENGTH))
        requireView().findViewById<TextInputEditText>(R.id.editTextAddress).addTextChangedListener(addressValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextAddress).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextAddress) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextAddress).text) {
                        initAddressListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextAddress).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initAddressListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the street address field.
     */
    private fun initAddressListener(focusLost: Boolean) {
        if (addressValidator.hasFullLengthText()) {
            if (addressValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).error = getString(R.string.add_card_billing_street_address_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutAddress).error = getString(R.string.add_card_billing_street_address_is_invalid)

        }
    }

    // First name

    private fun initFirstNameValidator() {
        firstNameValidator = EmptyValidator()
        // Here the validator is the only filter, so no length cap applies.
        requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).filters = arrayOf(firstNameValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).addTextChangedListener(firstNameValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextFirstName) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).text) {
                        initFirstNameListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initFirstNameListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the first name field; it is also forced with focusLost true
     * on a failed save.
     */
    private fun initFirstNameListener(focusLost: Boolean) {
        if (firstNameValidator.hasFullLengthText()) {
            if (firstNameValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).error = getString(R.string.payment_first_name_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).error = getString(R.string.payment_first_name_is_invalid)

        }
    }


    // Last name

    private fun initLastNameValidator() {
        lastNameValidator = EmptyValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextLastName).filters = arrayOf(lastNameValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextLastName).addTextChangedListener(lastNameValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextLastName).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextLastName) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextLastName).text) {
                        initLastNameListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextLastName).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initLastNameListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the last name field.
     */
    private fun initLastNameListener(focusLost: Boolean) {

        if (lastNameValidator.hasFullLengthText()) {
            if (lastNameValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).error = getString(R.string.payment_last_name_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).error = getString(R.string.payment_last_name_is_invalid)

        }
    }


    // City

    private fun initCityValidator() {
        cityValidator = EmptyValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextCity).filters = arrayOf(cityValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextCity).addTextChangedListener(cityValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextCity).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextCity) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextCity).text) {
                        initCityListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextCity).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initCityListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the city field.
     */
    private fun initCityListener(focusLost: Boolean) {

        if (cityValidator.hasFullLengthText()) {
            if (cityValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).error = getString(R.string.payment_city_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).error = getString(R.string.payment_city_is_invalid)

        }
    }

    // Email

    private fun initEmailValidator() {
        // The email field uses the same EmptyValidator type as the name fields.
        emailValidator = EmptyValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextEmail).filters = arrayOf(emailValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextEmail).addTextChangedListener(emailValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextEmail).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextEmail) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text) {
                        initEmailListener(false)
                    }
                }
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.editTextEmail).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initEmailListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the email field.
     */
    private fun initEmailListener(focusLost: Boolean) {
        if (emailValidator.hasFullLengthText()) {
            if (emailValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).error = getString(R.string.payment_email_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).error = getString(R.string.payment_email_is_invalid)

        }
    }

    // Country and states

    private fun initCountryAndStateValidators() {
        // country spinner

        val countries = assetParser.loadCountries()
        // Labels come from the first component of each country entry, while the selection is
        // mapped back by position, so the adapter order must match the countries list.
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.formly_spinner_item, countries.map { it.component1() })
                .apply { setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item) }
        requireView().findViewById<Spinner>(R.id.spinnerCountry).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.spinnerCountry).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                countryCode = countries[position].code
                // Any code other than "US" swaps in the free-text state field and builds its
                // validator; "US" shows the state spinner instead.
                if (countryCode != "US") {
                    requireView().findViewById<Spinner>(R.id.spinnerStateUS).visibility = View.GONE
                    requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).visibility = View.VISIBLE
                    // Runs on each non-US selection, creating a new stateValidator and attaching
                    // it to the state field.
                    initStatValidator()
                } else {
                    requireView().findViewById<Spinner>(R.id.spinnerStateUS).visibility = View.VISIBLE
                    requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        //  states of US spinner

        val states = assetParser.loadStates()
        // As with countries, the label is the first component and the code is looked up by
        // position.
        val arrayAdapterUS = ArrayAdapter(requireContext(), R.layout.formly_spinner_item, states.map { it.component1() })
                .apply { setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item) }
        requireView().findViewById<Spinner>(R.id.spinnerStateUS).adapter = arrayAdapterUS
        requireView().findViewById<Spinner>(R.id.spinnerStateUS).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The position indexes straight into states, so the adapter must keep the list's
                // order.
                stateCodeOrName = states[position].code
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initStatValidator() {
        stateValidator = EmptyValidator()
        requireView().findViewById<TextInputEditText>(R.id.editTextState).filters = arrayOf(stateValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextState).addTextChangedListener(stateValidator)
        requireView().findViewById<TextInputEditText>(R.id.editTextState).addTextChangedListener(object : TextWatcherHelper() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (requireView().findViewById<TextInputEditText>(R.id.editTextState) != null) {
                    // only react to changes of this field's own text
                    if (editable === requireView().findViewById<TextInputEditText>(R.id.editTextState).text) {
                        initStateListener(false)
                    }
                }
            }

        })
        requireView().findViewById<TextInputEditText>(R.id.editTextState).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // only validate once focus is lost
            if (!hasFocus) {
                initStateListener(true)
            }
        }
    }

    /**
     * Applies the shared error rule to the free-text state field; it is reached only after
     * initStatValidator has assigned stateValidator.
     */
    private fun initStateListener(focusLost: Boolean) {

        if (stateValidator.hasFullLengthText()) {
            if (stateValidator.isTextValid()) {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).error = null
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).isErrorEnabled = true
                requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).error = getString(R.string.payment_state_providence_is_invalid)

            }
        } else if (focusLost) {
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputLayoutState).error = getString(R.string.payment_state_providence_is_invalid)

        }
    }



    // key listener

    private fun initKeyListener() {
        requireView().findViewById<TextInputEditText>(R.id.editTextLabel).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing Done on the label field submits the form just like the save button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addPaymentCard()
                }
                // Returning false leaves the action unconsumed, so the default editor-action
                // handling still runs after the save attempt.
                return false
            }

        })
    }

    private fun initSaveButtonEnablerListener() {
        // Drops any earlier subscriptions first, so calling this again does not stack duplicates.
        cardValidationSubs.clear()

        // The label, state and country inputs are not watched, so editing only those does not
        // re-evaluate the button.
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextCard))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextExpiration))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextCVV))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextAddress))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextZipCode))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextFirstName))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextLastName))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextCity))
        subscribeForTextChangeListener(requireView().findViewById(R.id.editTextEmail))
    }

    private fun subscribeForTextChangeListener(editText: EditText) {
        // For example, typing five characters 50 ms apart leads to a single isValid() check 200 ms
        // after the last keystroke.
        val sub = RxTextView
                .afterTextChangeEvents(editText)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setSaveButtonEnabled(isValid()) }
        cardValidationSubs.add(sub)
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (!enabled) {
            // An alpha of 26 out of 255 gives the accent colour roughly 10% opacity for the
            // disabled look.
            val disabledColor = ColorUtils.setAlphaComponent(confHelper.accentThemeBacgroundColor, 26)
            requireView().findViewById<Button>(R.id.buttonSave).backgroundTintList = ColorStateList.valueOf(disabledColor)
        } else {
            requireView().findViewById<Button>(R.id.buttonSave).backgroundTintList = ColorStateList.valueOf(confHelper.accentThemeBacgroundColor)
        }
        // The tint and the enabled flag are always set together, so what the button looks like
        // matches whether it accepts taps.
        requireView().findViewById<Button>(R.id.buttonSave).isEnabled = enabled
    }

    /**
     * Shows or hides the extra billing fields. The address and ZIP fields are never touched here
     * and stay visible.
     */
    private fun setVisibilityOfAdditionCCFields(visibility: Int) {
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutFirstName).visibility = visibility
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutLastName).visibility = visibility
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutCity).visibility = visibility
        requireView().findViewById<TextInputLayout>(R.id.textInputLayoutEmail).visibility = visibility
        requireView().findViewById<Spinner>(R.id.spinnerCountry).visibility = visibility
        if (visibility == View.VISIBLE) {
            // The US state spinner is shown only when the fields are visible and the country is
            // "US"; for example, VISIBLE with countryCode "CA" or null hides it. The free-text
            // state layout is not changed here.
            if (countryCode != null && countryCode == "US")
                requireView().findViewById<Spinner>(R.id.spinnerStateUS).visibility = View.VISIBLE
            else
                requireView().findViewById<Spinner>(R.id.spinnerStateUS).visibility = View.GONE
        } else
            requireView().findViewById<Spinner>(R.id.spinnerStateUS).visibility = View.GONE
    }

    /**
     * Decides overall form validity for both the save button and submission. Card number,
     * expiration, CVV, ZIP, address and the accepted-type flag always count, while names, email
     * and city count only when additional fields are required; country and state count in neither
     * branch.
     */
    private fun isValid(): Boolean {
        return if (confHelper.isAdditionalCCFieldsRequired)
            cardNumberValidator.isValid() &&
                    cardExpirationValidator.isValid() &&
                    cardCVVValidator.isValid() &&
                    zipCodeValidator.isValid() &&
                    addressValidator.isValid() &&
                    firstNameValidator.isValid() &&
                    lastNameValidator.isValid() &&
                    emailValidator.isValid() &&
                    cityValidator.isValid() &&
                    isCardTypeSupported
        else
            cardNumberValidator.isValid() &&
                    cardExpirationValidator.isValid() &&
                    cardCVVValidator.isValid() &&
                    zipCodeValidator.isValid() &&
                    addressValidator.isValid() &&

                    isCardTypeSupported

    }

    private fun addPaymentCard() {
        // When offline, only the connection dialog is shown, with an action that does nothing, and
        // nothing is submitted.
        if (isOnline()) {
            if (isValid()) {
                // Whitespace is stripped from the number, so "4111 1111 1111 1111" becomes
                // "4111111111111111".
                val number = requireView().findViewById<TextInputEditText>(R.id.editTextCard).text.toString().replace("\\s+".toRegex(), "")
                // The month is the first two characters and the year is everything from index 3
                // prefixed with "20", so "08/27" gives month "08" and year "2027". This expects
                // the validated text to be at least three characters long with a separator at
                // index 2.
                val month = requireView().findViewById<TextInputEditText>(R.id.editTextExpiration).text.toString().substring(0..1)
                val year = requireView().findViewById<TextInputEditText>(R.id.editTextExpiration)
                        .text.toString()
                        .substring(3)
                        .let { i -> "20$i" }
                val cvv = requireView().findViewById<TextInputEditText>(R.id.editTextCVV).text.toString()
                val zip = requireView().findViewById<TextInputEditText>(R.id.editTextZipCode).text.toString()

                // trim { it <= ' ' } removes leading and trailing spaces and control characters,
                // the same set Java's String.trim drops.
                val address1 = requireView().findViewById<TextInputEditText>(R.id.editTextAddress).text.toString().trim { it <= ' ' }
                // The label has no validator and may be empty.
                val label = requireView().findViewById<TextInputEditText>(R.id.editTextLabel).text.toString().trim { it <= ' ' }

                val firstName = requireView().findViewById<TextInputEditText>(R.id.editTextFirstName).text.toString().trim { it <= ' ' }
                val lastName = requireView().findViewById<TextInputEditText>(R.id.editTextLastName).text.toString().trim { it <= ' ' }
                val city = requireView().findViewById<TextInputEditText>(R.id.editTextCity).text.toString().trim { it <= ' ' }
                val email = requireView().findViewById<TextInputEditText>(R.id.editTextEmail).text.toString().trim { it <= ' ' }

                // For "US" the code from the spinner is used; otherwise, including when
                // countryCode is null, the free-text state field is read and trimmed.
                val stateCodeOrName =
                        if (countryCode != null && countryCode == "US")
                            this.stateCodeOrName!!
                        else
                            requireView().findViewById<TextInputEditText>(R.id.editTextState).text.toString().trim { it <= ' ' }

                // The keyboard is hidden before the request so the loading overlay is not covered.
                hideKeyboard()
                // The LiveData returned is observed with the fragment as owner; if the view model
                // returns null, no result is ever delivered.
                viewModel.addCard(number, month, year, cvv, zip, address1, label, firstName, lastName, city, countryCode, stateCodeOrName, email)
                        ?.observe(this, Observer {
                            onCardAddResult(it)
                        })

            } else {
                // Forces every focus-lost check so all incomplete or invalid fields show their
                // errors at once; the state field is not included.
                cardNumberValidationListener(true)
                initExpirationValidationListener(true)
                cardCVVValidationListener(true)
                initZipPostalListener(true)

                initFirstNameListener(true)
                initLastNameListener(true)
                initAddressListener(true)
                initCityListener(true)
                initEmailListener(true)
            }
        } else {
            connectionErrorDialog(positiveAction = { })
        }
    }

    /**
     * Maps each view model state onto the UI: Loading shows the saving overlay, Success restores
     * the content and finishes the activity, and Failure restores the content, hands the first
     * error to handleError and logs the failure. A null result matches no branch and changes
     * nothing.
     */
    private fun onCardAddResult(result: Result<PaymentMethods>?) {
        when (result) {
            is Result.Loading -> emptyStateLayout?.showLoading(R.drawable.ic_payment_card_filled,R.string.payment_method_saving)
            is Result.Success -> {
                emptyStateLayout?.showContent()
                goBackToPreviousActivity()
            }
            is Result.Failure -> {
                emptyStateLayout?.showContent()
                // Both the handler and the analytics call read the first entry of bmError, so a
                // Failure is expected to carry at least one error.
                handleError(result.bmError[0])
                analyticsPlatformAdapter.paymentMethodAdded("card","","failure",result.bmError.first().message)
            }
        }
    }

    private fun goBackToPreviousActivity() {
        // Success is logged before the accessibility announcement and before the activity
        // finishes.
        analyticsPlatformAdapter.paymentMethodAdded("card","","success","")
        view?.announceForAccessibility(getString(R.string.payment_successfully_added_a_new_card))
        // ADD_CARD_SUCCESS_CODE is returned with the launching intent's "shopping_cart_intent" flag
        // copied back (false if it was absent).
        requireActivity().setResult(AppConstants.ADD_CARD_SUCCESS_CODE, Intent().apply { putExtra("shopping_cart_intent", requireActivity().intent.getBooleanExtra("shopping_cart_intent", false)); })
        // Finishing returns control, along with the result set just above, to whatever started
        // this activity.
        requireActivity().finish()
    }

    // accessibility
    private fun setCursorOnEndInAccessibilityMode(){
        // Skipped when the fragment has no context. The helper receives every text field on the
        // form, including the country field.
        context?.let {
            setCursorForEditTextInAccessibilityMode(it,mutableListOf(
                    requireView().findViewById<TextInputEditText>(R.id.editTextLabel),
                    requireView().findViewById<TextInputEditText>(R.id.editTextEmail),
                    requireView().findViewById<TextInputEditText>(R.id.editTextZipCode),
                    requireView().findViewById<TextInputEditText>(R.id.editTextState),
                    requireView().findViewById<TextInputEditText>(R.id.editTextCountry),
                    requireView().findViewById<TextInputEditText>(R.id.editTextCity),
                    requireView().findViewById<TextInputEditText>(R.id.editTextAddress),
                    requireView().findViewById<TextInputEditText>(R.id.editTextLastName),
                    requireView().findViewById<TextInputEditText>(R.id.editTextFirstName),
                    requireView().findViewById<TextInputEditText>(R.id.editTextCVV),
                    requireView().findViewById<TextInputEditText>(R.id.editTextExpiration),
                    requireView().findViewById<TextInputEditText>(R.id.editTextCard))
            )}
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddPaymentCardFragment {
            // Takes no arguments; this screen gets its configuration from the activity's intent
            // instead.
            return AddPaymentCardFragment()
        }
    }
}
