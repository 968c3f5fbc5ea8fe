/*
 * Sealed set of UI instructions a screen can render: snackbar, toast, refresh state, progress
 * visibility, dialog and several empty-state variants. Texts and images are passed as Android
 * resource ids rather than strings or bitmaps. Most image and title fields default to -1, and
 * optional ones default to null.
 */
package co.tallato.domain.model.common

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class Display {
    class SnackBar(@StringRes val message: Int, val length: Int) : Display()

    class Toast(@StringRes val message: Int, val length: Int) : Display()
    class SwipeRefreshLayout(val isRefreshing: Boolean) : Display()
    class ProgressBar(val visibility: Int) : Display()

    class Dialog(
        @StringRes val title: Int,
        @StringRes val message: Int
    ) : Display()

    /**
     * The classes nested here extend Display, not EmptyState. EmptyState only groups their names,
     * so an exhaustive when over Display must list each of them.
     */
    sealed class EmptyState {
        class HideContent : Display()
        class ShowContent : Display()
        class ShowNoData(
            @DrawableRes val drawable: Int = -1,
            @StringRes val descriptionText: Int = -1
        ) : Display()

        class Loading(
            @DrawableRes val drawable: Int = -1,
            @StringRes val title: Int = -1,
            @StringRes val emptyText: Int? = null
        ) : Display()

        /**
         * retry is a nullable Boolean that defaults to false. retryListener takes the View it is
         * attached to. errorButtonText defaults to 0, not -1.
         */
        class Error(
            @DrawableRes val errorImageDrawable: Int = -1,
            @StringRes val errorTextTitle: Int = -1,
            @StringRes val errorTextContent: Int? = null,
            @StringRes val errorButtonText: Int = 0,
            val retry: Boolean? = false,
            val retryListener: ((View) -> Unit)? = null
        ) : Display()

        /**
         * Matches Error field for field. The suppression silences the long-parameter-list check
         * for its six parameters.
         */
        @Suppress("LongParameterList")
        class Success(
            @DrawableRes val imageDrawable: Int = -1,
            @StringRes val successTextTitle: Int = -1,
            @StringRes val successTextContent: Int? = null,
            @StringRes val successButtonText: Int = 0,
            val retry: Boolean? = false,
            val retryListener: ((View) -> Unit)? = null
        ) : Display()
    }
}
