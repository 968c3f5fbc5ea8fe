/*
 * Renders a form field made of a parent dropdown plus a dependent child that is either a second
 * dropdown or a text input, and publishes each chosen id or typed value as a (Formly, String) pair
 * on textChanges. The delegate inflates the layout and asks the validator whether a Formly belongs
 * to this type. During binding the view holder fills the parent spinner from the field's options.
 * Each parent selection swaps the child view based on whether that option has sub-items.
 * setChildValue and setParentSpinnerValue restore a saved pair: the stored child value is consumed
 * once, on the next child refresh.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.formly_multi_spinner_item.view.*

import rx.subjects.PublishSubject

/**
 * Supplies MultiSpinnerViewHolder to the form adapter; both the shared ConfHelper and the
 * selection subject are passed to every holder it creates.
 */
class MultiSpinnerAdapterDelegate(private val configHelper: ConfHelper,
                                  private val dropDownSelections: PublishSubject<Pair<Formly, String>>,
                                  private val formlyDelegatesValidator: FormlyDelegatesValidator?) : FormlyAdapterDelegate(configHelper) {
    class MultiSpinnerViewHolder(view: View,
                                dropDownSelections: PublishSubject<Pair<Formly, String>>,
                                confHelperX: ConfHelper) : InputViewHolder(view, dropDownSelections, confHelperX) {

        /**
         * First child whose type is "select"; its id is published with child spinner selections.
         */
        var childSpinnerFormly: Formly? = null
        /**
         * First child whose type is "input"; paired with the typed text when the option has no
         * sub-items.
         */
        private var childEditTextFormly: Formly? = null
        /**
         * One-shot request raised by setParentSpinnerValue and cleared by the next
         * showChildSpinner or showChildEditText, so only the first child refresh after a restore
         * uses childValueResponse.
         */
        private var mapChildValueFromServerResponse = false
        /**
         * Kept for the holder's lifetime and refilled with the current parent option's sub-item
         * names on each parent change.
         */
        private val childSpinnerAdapter = ArrayAdapter<String>(view.context, R.layout.formly_spinner_item)
        private var childValueResponse = ""

        /**
         * Only the input child goes to the base binding, so the base edit-text handling targets
         * the child text field.
         */
        override fun onBind(formly: Formly?, forms: List<Formly>) {
            childEditTextFormly = formly?.child?.firstOrNull { it.type == "input" }
            childSpinnerFormly = formly?.child?.firstOrNull { it.type == "select" }
            super.onBind(childEditTextFormly, forms) // Bind edit text

            val options = formly?.data?.allOptions

            if (formly != null && options != null) {
                // Binds a spinner with its label, adapter and selection callback
                fun bindSpinner(spinner: Spinner?, labelView: TextView?, childTemplateOptions: TemplateOptions?, adapter: ArrayAdapter<String>, onSpinnerItemSelected: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit) {
                    if (spinner != null && labelView != null && childTemplateOptions != null) {
                        labelView.text = childTemplateOptions.label
                        // Alpha 0x7A is 122 of 255, roughly 48% opacity, giving the dimmed
                        // unfocused label.
                        labelView.setTextColor(ColorUtils.setAlphaComponent(confHelper.backgroundThemePrimaryTextColor, 0x7A))
                        adapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item)
                        spinner.adapter = adapter
                        spinner.isFocusableInTouchMode = true
                        // On focus the label gains the required asterisk, the dropdown opens
                        // through performClick and the accent color is applied; losing focus
                        // restores the dimmed color.
                        spinner.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                            if (hasFocus) {
                                labelView.text = getFormattedLabel(childTemplateOptions)
                                view.performClick()
                                labelView.setTextColor(confHelper.accentThemeAccentColor)
                            } else {
                                labelView.setTextColor(ColorUtils.setAlphaComponent(confHelper.backgroundThemePrimaryTextColor, 0x7A))
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the spinner still
                        // handles it and opens normally.
                        spinner.setOnTouchListener { view, _ ->
                            labelView.text = getFormattedLabel(childTemplateOptions)
                            view?.performClick()
                            return@setOnTouchListener false
                        }
                        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                onSpinnerItemSelected(parent, view, position, id)
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                themeSelectedItem()
                            }
                        }
                    }
                }

                val context = itemView.context

                // Names keep the order of options, so a parent spinner position doubles as an
                // index into options.
                val parentAdapter = ArrayAdapter<String>(context, R.layout.formly_spinner_item, options.map { it.name })

                // Bind child spinner
                bindSpinner(itemView.childSpinner, itemView.childLabel, childSpinnerFormly?.templateOptions, childSpinnerAdapter) { _, _, position, _ ->
                    textChanges.onNext(Pair(this.childSpinnerFormly, options[itemView.parentSpinner.selectedItemPosition].items!![position].id))
                }

                // Bind parent spinner
                bindSpinner(itemView.parentSpinner, itemView.parentLabel, formly.templateOptions, parentAdapter) { _, _, position, _ ->
                    themeSelectedItem()
                    // The parent id is published before the child views are rebuilt for the new
                    // option.
                    textChanges.onNext(Pair(formly, options[position].id))
                    onParentSpinnerItemSelected()
                }
            }
        }

        /**
         * For example, an option whose items are [a, b] shows the child spinner, while one with
         * null or empty items shows the text input.
         */
        private fun onParentSpinnerItemSelected() {
            // If the selected parent spinner's items not empty, show spinner else show edittext
            val childItems = formly?.data?.allOptions
                    ?.get(itemView.parentSpinner.selectedItemPosition)?.items
            if (childItems.isNullOrEmpty().not()) {
                showChildSpinner()
            } else {
                showChildEditText()
            }
        }

        private fun showChildSpinner() {
            // Zero selects the first sub-item whenever no restore is pending.
            var childPositionFromResponseValue = 0

            // Map to child spinner value if mapChildValueFromServerResponse is true
            if (mapChildValueFromServerResponse) {
                // If the stored value is not among the sub-items this is -1, and the block below
                // is skipped entirely. The flag is still cleared, so later parent changes fall
                // back to position 0.
                childPositionFromResponseValue = getChildPositionFromResponseValue()
                mapChildValueFromServerResponse = false
            }

            val childItems = formly?.data?.allOptions
                    ?.get(itemView.parentSpinner.selectedItemPosition)?.items

            // Show child spinner only if child items is not empty and the response value was found
            if (childItems.isNullOrEmpty().not() && childPositionFromResponseValue > -1) {
                itemView.childSpinner.show()
                itemView.childLabel.show()
                itemView.childInputLayout.hide()
                // Drops text left over from an option that used the text input.
                itemView.childInputLayout?.editText?.text?.clear()
                childSpinnerAdapter.clear()
                childSpinnerAdapter.addAll(childItems!!.map { it.name })
                childSpinnerAdapter.notifyDataSetChanged()
                itemView.childSpinner?.setSelection(childPositionFromResponseValue)
                // The child id is published directly, so the value goes out even if setSelection
                // does not trigger the listener.
                textChanges.onNext(Pair(childSpinnerFormly!!, formly?.data?.allOptions
                    ?.get(itemView.parentSpinner.selectedItemPosition)
                    ?.items?.get(childPositionFromResponseValue)?.id!!))
            }
        }

        private fun hideSpinnerLayout() {
            itemView.childSpinner.hide()
            // The label is made invisible rather than hidden, so its space stays in the layout.
            itemView.childLabel.invisible()
        }

        private fun showChildEditText() {
            hideSpinnerLayout()
            itemView.childInputLayout.show()
            // Map to child edit text value if mapChildValueFromServerResponse is true
            if (mapChildValueFromServerResponse) {
                itemView.childInputLayout?.editText?.setText(childValueResponse)
                mapChildValueFromServerResponse = false
            }
            // Publishes the current text even when empty, so switching to a text option replaces
            // any earlier child id.
            textChanges.onNext(Pair(childEditTextFormly!!, itemView.childInputLayout?.editText?.text.toString()))
        }

        /**
         * Does nothing when no option has this id. setChildValue should run first, because the
         * index-0 path consumes childValueResponse immediately.
         */
        fun setParentSpinnerValue(id: String) {
                formly?.data?.allOptions?.let {
                val indexValue = it.indexOfFirst { i -> i.id == id }
                if (indexValue > -1) {
                    // Assign value mapping request to true
                    mapChildValueFromServerResponse = true
                    // After binding the spinner already rests on the first item, so
                    // setSelection(0) would not fire onItemSelected; the publish and child refresh
                    // are done by hand instead.
                    if (indexValue == 0) {
                        // First option: publish the value and update the child views directly
                        textChanges.onNext(Pair(formly!!, id))
                        onParentSpinnerItemSelected()
                    } else {
                        // The selection listener then publishes the id and calls
                        // onParentSpinnerItemSelected, which consumes the pending restore.
                        itemView.parentSpinner?.setSelection(indexValue, true)
                    }
                }
            }
        }

        fun setChildValue(value: String) {
            childValueResponse = value
        }

        /**
         * Gives -1 when the selected option has no items or no item id equals childValueResponse;
         * for ids [a, b, c] and value "b" it gives 1.
         */
        private fun getChildPositionFromResponseValue(): Int {
            return formly?.data!!.allOptions
                    ?.get(itemView.parentSpinner.selectedItemPosition)?.items?.indexOfFirst { i -> i.id == childValueResponse } ?: -1
        }

        override fun equalityError() {
        }

        /**
         * Appends "*" only when required is true; false or null returns the label unchanged.
         */
        internal fun getFormattedLabel(templateOptions: TemplateOptions) : String? {
            return if (templateOptions.required == true) {
                "${templateOptions.label}*"
            } else {
                templateOptions.label
            }
        }

        override fun textInputLayout(): TextInputLayout {
            return itemView.childInputLayout
        }

        override fun editText(): EditText {
            return itemView.childEditText
        }

        override fun textView(): TextView? {
            return itemView.textView
        }

        /**
         * The base check runs only while the text input is visible, and its result is not used;
         * the method returns true on every path.
         */
        override fun isValid(): Boolean {
            itemView.childInputLayout!!.let {
                if (it.visibility == View.VISIBLE) {
                    super.isValid()
                    return true
                }
            }
            return true
        }

        /**
         * Resets the parent spinner's shown item to the primary text color when that view is a
         * TextView.
         */
        internal fun themeSelectedItem() {
            val view = itemView.parentSpinner.selectedView
            if (view is TextView) {
                view.setTextColor(confHelper.backgroundThemePrimaryTextColor)
            }
        }
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MultiSpinnerViewHolder {
        // Inflated without attaching, since the RecyclerView attaches the item view itself.
        val itemView = layoutInflater.inflate(R.layout.formly_multi_spinner_item, parent, false)
        return MultiSpinnerViewHolder(itemView, dropDownSelections, configHelper)
    }

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        // Without a validator no Formly is claimed by this delegate.
        return formlyDelegatesValidator?.multiSpinner(formly) ?: false
    }
}
