/*
 * Drives a RecyclerView form whose rows are Formly items, each drawn by whichever adapter delegate
 * accepts it. Rows push user input into three PublishSubjects, and callers read these through
 * textChanges(), dropdownSelects() and buttonClicks(). Later calls such as setValue, setLoading,
 * setEmails, disableEmojiInput and isValid find a row's live view holder by its stable id, which
 * is the hash of its key. Rows with no holder in the current layout are skipped. Cross-field
 * rules, such as a confirmation field that must match its partner, are checked through
 * ManualValidation groups after each row's own validation.
 */
package co.tallato.formly.adapter

import android.text.InputFilter
import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.formly.adapter.viewholder.LoadingViewHolder
import co.tallato.formly.adapter.viewholder.Validatable
import co.tallato.formly.adapter.viewholder.ValidatableViewHolder
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate
import co.tallato.formly.adapterdelegates.CheckBoxAdapterDelegate
import co.tallato.formly.adapterdelegates.DatePickerAdapterDelegate
import co.tallato.formly.adapterdelegates.EditTextAdapterDelegate
import co.tallato.formly.adapterdelegates.EmailAdapterDelegate
import co.tallato.formly.adapterdelegates.EmailAdapterDelegate.EmailViewHolder
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator
import co.tallato.formly.adapterdelegates.MultiLineTextInputAdapterDelegate
import co.tallato.formly.adapterdelegates.MultiLineTextInputAdapterDelegate.MultiLineTextViewHolder
import co.tallato.formly.adapterdelegates.MultiSpinnerAdapterDelegate
import co.tallato.formly.adapterdelegates.MultiSpinnerAdapterDelegate.MultiSpinnerViewHolder
import co.tallato.formly.adapterdelegates.NumericInputAdapterDelegate
import co.tallato.formly.adapterdelegates.PasswordAdapterDelegate
import co.tallato.formly.adapterdelegates.PhoneAdapterDelegate
import co.tallato.formly.adapterdelegates.SpinnerAdapterDelegate
import co.tallato.formly.adapterdelegates.SpinnerAdapterDelegate.SpinnerViewHolder
import co.tallato.formly.adapterdelegates.SwitchAdapterDelegate
import co.tallato.formly.adapterdelegates.TextAdapterDelegate
import co.tallato.formly.validation.ManualValidation
import co.tallato.helpers.ConfHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * The fragmentManager is forced non-null when the date picker delegate is built, so passing null
 * throws during construction.
 */
class FormlyAdapter(val recyclerView: RecyclerView, fragmentManager: FragmentManager?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Validatable {

    /**
     * Holds only the items that passed filterValidFormly. Positions in this list are the adapter
     * positions the delegates receive.
     */
    private val formlyList: MutableList<Formly> = ArrayList()
    /**
     * Shared by every text-like delegate. Each emission pairs the item with its new value.
     */
    private val textChanges = PublishSubject.create<Pair<Formly, String>>()
    private val buttonClicks = PublishSubject.create<Formly>()
    private val dropDownSelections = PublishSubject.create<Pair<Formly, String>>()
    private val delegatesManager: AdapterDelegatesManager<List<Formly>> = AdapterDelegatesManager()
    private val manualValidationResolver = ManualValidationResolver()
    private val manualValidations = mutableListOf<ManualValidation>()
    /**
     * Holds the layout-request subscription on buttonClicks. It is released by cleanUp.
     */
    private val subs = CompositeSubscription()

    @Inject
    lateinit var confHelper: ConfHelper

    @Inject
    lateinit var formlyDelegatesValidator: FormlyDelegatesValidator

    init {
        // Injection has to run first, because the delegates below read the lateinit confHelper and
        // formlyDelegatesValidator.
        CustomerMobileApp.component.inject(this)
        // Each delegate gets the subject that matches its kind of input. Text, button and switch
        // delegates get no text subject, and the button delegate emits on buttonClicks.
        delegatesManager.addDelegate(EmailAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(NumericInputAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(PasswordAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(SpinnerAdapterDelegate(confHelper, dropDownSelections, formlyDelegatesValidator))
            .addDelegate(EditTextAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(PhoneAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(CheckBoxAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(DatePickerAdapterDelegate(confHelper, textChanges, fragmentManager!!, formlyDelegatesValidator))
            .addDelegate(TextAdapterDelegate(confHelper, formlyDelegatesValidator))
            .addDelegate(SwitchAdapterDelegate(confHelper, formlyDelegatesValidator))
            .addDelegate(ButtonAdapterDelegate(confHelper, buttonClicks, formlyDelegatesValidator))
            .addDelegate(MultiLineTextInputAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
            .addDelegate(MultiSpinnerAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator))
        // Stable ids are what let getViewHolderWithFormlyKey find a row through
        // findViewHolderForItemId, using the same key hash as getItemId.
        setHasStableIds(true)

        val passwordKeys = mutableListOf("password", "confirm_password")
        val emailKeys = mutableListOf("email", "confirm_email")
        val newPasswordKeys = mutableListOf("new_password", "confirm_new_password")

        // Each group needs all of its keys to hold the same text. These groups are checked with
        // the default criteria, which resolve treats as 0.
        addManualValidationList(ManualValidation(whichKeys = passwordKeys), ManualValidation(whichKeys = emailKeys), ManualValidation(whichKeys = newPasswordKeys))

        // Buttons can change the form's content, so each click asks the list to lay out again.
        subs.add(buttonClicks.subscribe { recyclerView.requestLayout() })
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(formlyList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(formlyList, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(formlyList, position, holder, payloads)
    }

    override fun getItemId(position: Int): Long {
        // Two items with equal keys would share an id. A lookup by key would then reach only one
        // of their holders.
        return formlyList[position].key.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return formlyList.size
    }

    /**
     * Replaces the whole content and redraws every row.
     */
    fun setFormlyList(formlyList: List<Formly>) {
        this.formlyList.clear()
        // Works on a copy, so the filtering never touches the caller's list; the copy is what gets
        // stored.
        val validForms = formlyList.toMutableList()
        formlyDelegatesValidator.filterValidFormly(validForms)
        this.formlyList.addAll(validForms)
        notifyDataSetChanged()
    }

    private fun addManualValidationList(vararg validation: ManualValidation) {
        manualValidations.addAll(listOf(*validation))
    }

    /**
     * After this call, isValid relies only on each field's own validation.
     */
    fun clearManualValidations() {
        manualValidations.clear()
    }

    fun setEmails(emails: List<String>) {
        // Only items whose key is exactly "email", ignoring case, get the list. Off-screen rows
        // are not updated.
        formlyList.filter { formlyItem -> formlyItem.key.equals("email", ignoreCase = true) }
            .forEach { emailItem -> (getViewHolderWithFormly(emailItem) as? EmailViewHolder)?.setEmails(emails) }
    }

    fun disableEmojiInput() {
        // Vets each inserted chunk by its first character only. If that character is a surrogate
        // (as most emoji are), an "other symbol" or a math symbol, the whole chunk is dropped.
        // Otherwise null keeps the text as typed, and an empty source stays empty.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNotEmpty()) {
                val type = Character.getType(source[0])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() || type == Character.MATH_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
                return@InputFilter null
            }
            ""
        }

        // Restricts only the email, email_address and message rows, and only those currently
        // bound.
        formlyList.filter { formlyItem ->
            formlyItem.key.equals("email", ignoreCase = true)
                || formlyItem.key.equals("email_address", ignoreCase = true)
                || formlyItem.key.equals("message", ignoreCase = true)
        }
            .forEach { emailItem ->
                when (val viewHolder = getViewHolderWithFormly(emailItem)) {
                    is EmailViewHolder -> viewHolder.restrictEmojiInput(arrayOf(filter))
                    is MultiLineTextViewHolder -> viewHolder.restrictEmojiInput(arrayOf(filter))
                }
            }
    }

    fun textChanges(): Observable<Pair<Formly, String>> {
        return textChanges.asObservable()
    }

    fun dropdownSelects(): Observable<Pair<Formly, String>> {
        return dropDownSelections.asObservable()
    }

    fun buttonClicks(): Observable<Formly> {
        // Callers never see a null item, even if a delegate emits one.
        return buttonClicks.asObservable().filter { it != null }
    }

    private fun getViewHolderWithFormly(formly: Formly) =
        getViewHolderWithFormlyKey(formly.key)

    private fun getViewHolderWithFormlyKey(key: String?): FormlyViewHolder? {
        // Uses the same key-hash id as getItemId. Null comes back when the row has no holder in
        // the layout or its holder is not a FormlyViewHolder.
        return recyclerView.findViewHolderForItemId(key.hashCode().toLong()) as? FormlyViewHolder
    }

    override fun enableValidation() {
        // Turns on error display only for rows whose holder supports validation and is currently
        // bound.
        formlyList.forEach { getViewHolderWithFormly(it)?.let { viewHolder -> (viewHolder as? ValidatableViewHolder)?.enableValidation() } }
    }

    override fun isValid(): Boolean {
        var isValid = true
        formlyList.forEach {
            val viewHolder = getViewHolderWithFormly(it)
            if (viewHolder is ValidatableViewHolder) {
                // The non-short-circuit and keeps calling isValid on every remaining field after
                // one fails, so each of them can show its own error.
                isValid = isValid and viewHolder.isValid()
            }
        }
        // Group checks always run with applyError true here, so a mismatch marks its field even
        // when other fields already failed.
        return isManualValid(applyError = true) and isValid
    }

    /**
     *  manualValidations compare several fields with each other and are not done by the fields' own validation.
     */
    fun isManualValid(applyError: Boolean): Boolean {
        // Every group is resolved, even after one fails, for the same reason as in isValid.
        var isValid = true
        manualValidations.forEach { validation ->
            isValid = isValid and manualValidationResolver.resolve(validation, applyError)
        }
        return isValid
    }

    fun setLoading(formlyKey: String, loading: Boolean) {
        formlyList.forEach { formly ->
            if (formly.key.equals(formlyKey, true)) {
                val viewHolder = getViewHolderWithFormly(formly)
                if (viewHolder is LoadingViewHolder) {
                    if (loading) {
                        viewHolder.showLoading()
                    } else {
                        viewHolder.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Matches a row by its own key or by one of its child keys, so one call can set a nested value
     * inside a multi-spinner.
     */
    fun setValue(formlyKey: String, value: CharSequence?) {
        formlyList.filter { formly ->
            formly.key.equals(formlyKey, true) || isKeyPresentInChildFormly(formly, formlyKey)
        }
            .forEach { formly ->
                when (val viewHolder = getViewHolderWithFormly(formly)) {
                    is MultiSpinnerViewHolder -> {
                        if (isKeyPresentInChildFormly(formly, formlyKey)) {
                            // A null value arrives here as the text "null", because toString is
                            // called on it.
                            viewHolder.setChildValue(value.toString())
                        } else {
                            viewHolder.setParentSpinnerValue(value.toString())
                        }
                    }
                    is InputViewHolder -> {
                        if (formly.type == "maskedInput") {
                            // Masked inputs take the raw value through their own setter, so a null
                            // value throws here.
                            viewHolder.setMaskedText(value!!)
                        } else {
                            viewHolder.editText()?.setText(value)
                            // Puts the cursor after the new text. For example, setting "abc"
                            // places it at index 3.
                            viewHolder.editText()?.setSelection(viewHolder.editText()!!.text.length)
                        }
                    }
                    is SpinnerViewHolder -> {
                        val options = formly.data?.allOptions
                        options?.let { data ->
                            val matchedIndex = data.indexOfFirst { option -> value.toString().equals(option.id, true) || value.toString().equals(option.name, true) }
                            // falls back to the first option when nothing matches
                            viewHolder.spinner.setSelection(if (matchedIndex >= 0) matchedIndex else 0, false)
                        }
                    }
                }
            }
    }

    private fun isKeyPresentInChildFormly(formly: Formly, formlyKey: String): Boolean {
        formly.child?.forEach { childFormlyItem ->
            if (childFormlyItem.key.equals(formlyKey, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks a [ManualValidation] against the input fields of its keys; applyError shows the equality error on the fields.
     */
    private inner class ManualValidationResolver {

        /**
         * Builds a key-to-holder map in whichKeys order; mutableMapOf keeps insertion order.
         */
        fun resolve(manualValidation: ManualValidation, applyError: Boolean): Boolean {
            val resolvedFormlies = mutableMapOf<String, FormlyViewHolder>()
            manualValidation.whichKeys.forEach { it ->
                val viewHolderWithFormlyKey = getViewHolderWithFormlyKey(it)
                if (viewHolderWithFormlyKey != null) {
                    resolvedFormlies[it] = viewHolderWithFormlyKey
                } else {
                    // If any key in the group has no bound holder, the whole group passes. A field
                    // that isn't on screen is never treated as a mismatch.
                    return true
                }
            }

            return when (manualValidation.criteria) {
                0 -> {
                    var previousText: String? = null
                    var areEqual = true
                    // A group counts as lenient when any of its keys contains "email".
                    val lenient = manualValidation.whichKeys.any { it?.contains("email", ignoreCase = true) == true }
                    resolvedFormlies.values.forEach { formlyViewHolder ->
                        if (formlyViewHolder is InputViewHolder) {
                            val rawText = formlyViewHolder.editText()?.text.toString()
                            val text = if (lenient) rawText.trim { it <= ' ' } else rawText
                            if (previousText == null) {
                                // Email groups trim spaces and control characters and ignore case;
                                // other groups, such as passwords, must match exactly.
                                previousText = text
                            } else if (!previousText.equals(text, lenient)) {
                                areEqual = false
                                // This return only ends the current row's lambda, and areEqual is
                                // already false.
                                return@forEach
                            }
                        }
                    }
                    // shows the equality error on the last field only
                    if (applyError && !areEqual) {
                        val size = resolvedFormlies.values.size
                        resolvedFormlies.values.forEachIndexed { index: Int, viewHolder: FormlyViewHolder? ->
                            if (index == size - 1 && viewHolder is InputViewHolder) {
                                viewHolder.equalityError()
                            }
                        }
                    }
                    areEqual
                }
                else -> false
            }
        }

    }

    fun cleanUp() {
        // Clears the click subscription. The subjects themselves stay open.
        subs.clear()
    }
}
