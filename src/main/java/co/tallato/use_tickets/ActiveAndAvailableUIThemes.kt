/*
 * Applies colors from a ConfHelper to a fixed set of ticket-screen views: icon tints, progress
 * colors, layout backgrounds, and button text and background tints. The nested Builder collects
 * the views through chainable setters, and build() passes them positionally into the constructor,
 * where only the ConfHelper is required. Every view is nullable and reached through a safe call,
 * so any view that was never supplied is skipped when colors are applied. The two color methods
 * touch disjoint sets of views, so they can run in either order, and each call asks ConfHelper for
 * its colors anew.
 */
package co.tallato.use_tickets

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.helpers.ConfHelper
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.ProgressViewLayout

/**
 * Only confHelper is non-null. The buttons and the refresh text are fixed after construction,
 * while the image views and layouts are vars and can be swapped later; a swapped-in view is themed
 * only on the next call to setBackgroundThemeColors.
 */
class ActiveAndAvailableUIThemes(val
                                 confHelper: ConfHelper,
                                 val buttonBuyTickets: Button?,
                                 val buttonBuyTicketsNoTickets: Button?,
                                 val buttonNoFareMedium: Button?,
                                 val textRefreshTickets: TextView?,
                                 val buttonSignIn: Button?,
                                 val buttonRetry: Button?,
                                 val buttonGotIt: Button?,
                                 val buttonShowMeLater: Button?,
                                 var imageViewNoTickets: CircleBorderImageView?,
                                 var imageViewLoggedOut: CircleBorderImageView?,
                                 var imageViewLoadingTickets: ImageView?,
                                 var imageViewNetworkError: CircleBorderImageView?,
                                 var imageViewNoFareMedium: CircleBorderImageView?,
                                 var progressViewLayout: ProgressViewLayout?,
                                 var loadingUseTickets: LinearLayout?,
                                 var linearLayoutNoTickets: LinearLayout?,
                                 var linearLayoutNoVirtualFareMedium: LinearLayout?,
                                 var linearLayoutNetworkDown: LinearLayout?,
                                 var linearLayoutTicketStorage: LinearLayout?) {

    /**
     * Tints the five icon views with the accent color, gives the progress layout both accent and
     * background colors, and paints the five layouts with the background color. No button or text
     * view is changed here.
     */
    fun setBackgroundThemeColors() {
        imageViewNoTickets?.setImageTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        imageViewLoggedOut?.setImageTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        imageViewLoadingTickets?.setImageTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        imageViewNetworkError?.setImageTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        imageViewNoFareMedium?.setImageTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        // The accent color is passed first and the background color second, so their order follows
        // the parameter order of setProgressColor.
        progressViewLayout?.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
                confHelper.getBackgroundThemeBackgroundColor())
        loadingUseTickets?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNoTickets?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNoVirtualFareMedium?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNetworkDown?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutTicketStorage?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
    }

    /**
     * All colors come from the background-theme getters of ConfHelper. Most buttons get the
     * secondary text color on an accent-tinted background, with three exceptions noted below.
     */
    fun setAccentThemeColors() {
        // buttonBuyTickets gets only a text color; its background tint is left as it was.
        buttonBuyTickets?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonBuyTicketsNoTickets?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonBuyTicketsNoTickets?.
        setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
        buttonNoFareMedium?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonNoFareMedium?.setBackgroundTintList(ColorStateList.
                valueOf(confHelper.getBackgroundThemeAccentColor()))
        // The refresh view gets only an accent background tint; its text color is not changed.
        textRefreshTickets?.
        setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()))
        buttonSignIn?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonSignIn?.setBackgroundTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        buttonRetry?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonRetry?.setBackgroundTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        buttonGotIt?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonGotIt?.setBackgroundTintList(ColorStateList.valueOf(confHelper.
                getBackgroundThemeAccentColor()))
        // Unlike the other buttons, this one uses the accent color for its text and gets no
        // background tint.
        buttonShowMeLater?.setTextColor(confHelper.getBackgroundThemeAccentColor())
    }

    /**
     * Every property defaults to null and is public, so it can be set directly or through the
     * setters. Because this is a data class, copy() can fork a partly filled builder, and equals
     * compares the stored view references.
     */
    data class Builder(var confHelper: ConfHelper? = null,
                       var buttonBuyTickets: Button? = null,
                       var buttonBuyTicketsNoTickets: Button? = null,
                       var buttonNoFareMedium: Button? = null,
                       var textRefreshTickets: TextView? = null,
                       var buttonSignIn: Button? = null,
                       var buttonRetry: Button? = null,
                       var buttonGotIt: Button? = null,
                       var buttonShowMeLater: Button? = null,
                       var imageViewNoTickets: CircleBorderImageView? = null,
                       var imageViewLoggedOut: CircleBorderImageView? = null,
                       var imageViewLoadingTickets: ImageView? = null,
                       var imageViewNetworkError: CircleBorderImageView? = null,
                       var imageViewNoFareMedium: CircleBorderImageView? = null,
                       var progressViewLayout: ProgressViewLayout? = null,
                       var loadingUseTickets: LinearLayout? = null,
                       var linearLayoutNoTickets: LinearLayout? = null,
                       var linearLayoutNoVirtualFareMedium: LinearLayout? = null,
                       var linearLayoutNetworkDown: LinearLayout? = null,
                       var linearLayoutTicketStorage: LinearLayout? = null) {


        /**
         * This is the only setter build() depends on; skipping it makes build() throw.
         */
        fun addConfHelper(confHelper: ConfHelper) = apply {
            this.confHelper = confHelper
        }

        /**
         * Each setter stores its argument and returns this same builder through apply, so calls
         * chain. Calling a setter twice keeps the last value.
         */
        fun buyTicketsButton(buttonBuyTickets: Button) = apply {
            this.buttonBuyTickets = buttonBuyTickets
        }

        fun buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets: Button) = apply {
            this.buttonBuyTicketsNoTickets = buttonBuyTicketsNoTickets
        }

        fun noFareMediumButton(buttonNoFareMedium: Button) = apply {
            this.buttonNoFareMedium = buttonNoFareMedium
        }

        /**
         * Accepts a TextView rather than a Button and stores it in textRefreshTickets, which only
         * receives a background tint.
         */
        fun refreshTicketsButton(buttonRefreshTickets: TextView) = apply {
            this.textRefreshTickets = buttonRefreshTickets
        }

        fun signInButton(buttonSignIn: Button) = apply {
            this.buttonSignIn = buttonSignIn
        }

        fun retryButton(buttonRetry: Button) = apply {
            this.buttonRetry = buttonRetry
        }

        fun gotItButton(buttonGotIt: Button) = apply {
            this.buttonGotIt = buttonGotIt
        }

        fun showMeLaterButton(buttonShowMeLater: Button) = apply {
            this.buttonShowMeLater = buttonShowMeLater
        }

        fun noTicketsImageView(imageViewNoTickets: CircleBorderImageView) = apply {
            this.imageViewNoTickets = imageViewNoTickets
        }

        fun loggedOutImageView(imageViewLoggedOut: CircleBorderImageView) = apply {
            this.imageViewLoggedOut = imageViewLoggedOut
        }

        /**
         * Takes a plain ImageView, while the other four image setters require a
         * CircleBorderImageView.
         */
        fun loadingTicketsImageView(imageViewLoadingTickets: ImageView) = apply {
            this.imageViewLoadingTickets = imageViewLoadingTickets
        }

        fun networkErrorImageView(imageViewNetworkError: CircleBorderImageView) = apply {
            this.imageViewNetworkError = imageViewNetworkError
        }

        fun noFareMediumImageView(imageViewNoFareMedium: CircleBorderImageView) = apply {
            this.imageViewNoFareMedium = imageViewNoFareMedium
        }

        fun layoutProgressView(progressViewLayout: ProgressViewLayout) = apply {
            this.progressViewLayout = progressViewLayout
        }

        /**
         * Stores the layout in loadingUseTickets, which setBackgroundThemeColors fills with the
         * background color.
         */
        fun useticketsLoading(loadingUseTickets: LinearLayout) = apply {
            this.loadingUseTickets = loadingUseTickets
        }

        fun noTicketsLayout(linearLayoutNoTickets: LinearLayout) = apply {
            this.linearLayoutNoTickets = linearLayoutNoTickets
        }

        fun noVirtualFareMediumLayout(linearLayoutNoVirtualFareMedium: LinearLayout) = apply {
            this.linearLayoutNoVirtualFareMedium = linearLayoutNoVirtualFareMedium
        }

        fun networkDownLayout(linearLayoutNetworkDown: LinearLayout) = apply {
            this.linearLayoutNetworkDown = linearLayoutNetworkDown
        }

        /**
         * Like the other layout setters, this view only ever receives the background color.
         */
        fun ticketStorageLayout(linearLayoutTicketStorage: LinearLayout) = apply {
            this.linearLayoutTicketStorage = linearLayoutTicketStorage
        }

        /**
         * The !! throws a NullPointerException if no ConfHelper was set, and every other value is
         * passed through, null or not. Arguments are positional and must follow the constructor
         * order, so a new view has to be added at the same place in both lists. The builder stays
         * usable, and calling build() again gives a new instance holding the same view references.
         */
        fun build() = ActiveAndAvailableUIThemes(confHelper!!, buttonBuyTickets,
                buttonBuyTicketsNoTickets, buttonNoFareMedium, textRefreshTickets,
                buttonSignIn, buttonRetry, buttonGotIt, buttonShowMeLater, imageViewNoTickets,
                imageViewLoggedOut, imageViewLoadingTickets, imageViewNetworkError,
                imageViewNoFareMedium, progressViewLayout, loadingUseTickets, linearLayoutNoTickets,
                linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, linearLayoutTicketStorage)

    }

}
