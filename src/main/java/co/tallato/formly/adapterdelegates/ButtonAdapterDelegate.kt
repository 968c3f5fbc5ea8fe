/*
 * Shows a form item as one button and sends each click to a shared subject. The delegate claims an
 * item only when the validator accepts it. It then builds a ButtonViewHolder, which saves the
 * button's layout styling when it is created. On each bind the holder puts that styling back, sets
 * the label and click handler, and then adds flat or stadium styling based on the template type.
 * showLoading and hideLoading switch between the button and its progress view.
 */
package co.tallato.formly.adapterdelegates

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.LoadingViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import kotlinx.android.synthetic.main.formly_button_item.view.*
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * buttonClicks is public and gets the Formly captured at bind time, which may be null, each time
 * the button is clicked.
 */
class ButtonAdapterDelegate(
        confHelper: ConfHelper,
        val buttonClicks: PublishSubject<Formly>,
        private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {

    override fun onCreateFormlyViewHolder(
            layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = layoutInflater.inflate(R.layout.formly_button_item, parent, false)
        return ButtonViewHolder(view, confHelper)
    }

    /**
     * Whether this delegate handles an item depends only on the validator; position and items are
     * not used.
     */
    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
            formlyDelegatesValidator.buttonAdapterDelegate(formly)

    /**
     * View holder for button Formlies
     */
    inner class ButtonViewHolder(
            val view: View,
            private val confHelper: ConfHelper
    ) : LoadingViewHolder(view) {

        // Filled by the component injection in init; because it is lateinit, reading it before
        // that runs throws.
        @Inject
        lateinit var  analyticsPlatformAdapter: AnalyticsPlatformAdapter

        // Styling from the layout, restored on each bind so a recycled holder does not keep flat styling.
        private val defaultBackground = view.formlyButton.background
        private val defaultTextColors = view.formlyButton.textColors
        private val defaultTransformation = view.formlyButton.transformationMethod
        // textSize returns pixels, which is why the restore in onBind passes COMPLEX_UNIT_PX.
        private val defaultTextSize = view.formlyButton.textSize
        private val defaultTypeface = view.formlyButton.typeface

        init {
            // Runs during construction, after the default fields above have been read from the
            // inflated view.
            CustomerMobileApp.component.inject(this)
        }

        // The two loading methods are mirror images, so only one of the button and the progress
        // view is visible at a time.
        override fun showLoading() {
            view.formlyButton.hide()
            view.formlyButtonProgressView.show()
        }

        override fun hideLoading() {
            view.formlyButton.show()
            view.formlyButtonProgressView.hide()
        }

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            view.formlyButtonProgressView.setProgressColor(confHelper.getBackgroundThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor())
            view.formlyButton.text = formly?.templateOptions?.label
            // A null key sets a null transition name, which clears any name left from an earlier
            // item.
            view.formlyButton.transitionName = formly?.key
            // Each bind replaces the listener, so a click always reports the item most recently
            // bound to this holder.
            view.formlyButton.setOnClickListener({
                buttonClicks.onNext(formly)
            })
            // These restores must run before the type checks, because both branches change the
            // same properties and the next item would otherwise inherit them.
            view.formlyButton.background = defaultBackground
            view.formlyButton.setTextColor(defaultTextColors)
            view.formlyButton.transformationMethod = defaultTransformation
            view.formlyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            view.formlyButton.typeface = defaultTypeface
            // The match ignores case, so "FLAT" and "flat" both select this branch. A null mType
            // matches neither branch, and the restored defaults remain.
            if (formly != null && getmType(formly).equals(TemplateOptions.TEMPLATE_TYPE_FLAT, ignoreCase = true)) {
                // The text appearance is applied first so the explicit primary color set below
                // replaces the color it brings.
                view.formlyButton.setTextAppearance(R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored)
                // Flat buttons: borderless style, no all caps, primary text color and no background
                view.formlyButton.isAllCaps = false
                view.formlyButton.setTextColor(ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()))
                view.formlyButton.background = null
            } else if (formly != null && getmType(formly).equals(TemplateOptions.TEMPLATE_TYPE_STADIUM, ignoreCase = true)) {
                // This tints whatever background is currently set, which is the restored default
                // background.
                val background = view.formlyButton.background
                FormlyUtil.themeButtonBackground(background, confHelper.getBackgroundThemeAccentColor())
            }
        }

        // Reads templateOptions without a null check, so the Formly must carry template options.
        private fun getmType(formly: Formly): String? {
            return formly.templateOptions.mType
        }
    }
}
