/*
 * Mirrors each Display state the fragment observes onto the autoload empty-state layout, showing
 * loading, content or an error; any other state, or null, leaves the layout as it is.
 */
package co.tallato.autoload

import androidx.lifecycle.Observer
import co.tallato.R
import co.tallato.domain.model.common.Display

internal class DisplayObserver(private val fragment: AutoloadFragment)
	: Observer<Display> {
	override fun onChanged(display: Display?) {
		when (display) {
			is Display.EmptyState.Loading -> {
				fragment.binding.emptyStateLayoutAutoload.showLoading(
					display.drawable,
					display.title
				)
			}

			is Display.EmptyState.ShowContent -> {
				fragment.binding.emptyStateLayoutAutoload.showContent()
			}

			is Display.EmptyState.Error -> {
				fragment.binding.emptyStateLayoutAutoload.showError(errorImageDrawable = display.errorImageDrawable,
					errorTextTitle = fragment.getString(display.errorTextTitle),
					errorTextContent = display.errorTextContent?.let { fragment.getString(it) },
					errorButtonText = fragment.getString(display.errorButtonText)
				) {
					// The button reloads the configuration, payment methods and accepted methods
					// only when it shows the retry text and the device is online; otherwise
					// tapping it does nothing.
					if (display.errorButtonText == R.string.autoload_retry) {
						if (fragment.isOnline()) {
							fragment.fetchAutoloadConfiguration()
							fragment.loadPaymentMethods()
							fragment.getAcceptedPaymentMethod()
						}
					}
				}
			}

			else -> {}
		}
	}

}
