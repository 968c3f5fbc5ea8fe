/*
 * Declares a click callback that receives the clicked view and a typed data item.
 */
package co.tallato.base

import android.view.View

interface BaseHandler<T> {
    fun onClick(view: View, data: T)
}
