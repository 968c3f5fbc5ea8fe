/*
 * Hides the header stub by passing false to setVisibleOrGone; no layout is set.
 */
package app.tariff

import android.view.ViewStub
import app.util2.setVisibleOrGone

class DefaultHeaderBinder : ViewStubCallback() {

    override fun inflate(headerStub: ViewStub) {
        headerStub.setVisibleOrGone(false)
    }
}
