/*
 * Carries the Context that Storage uses to open and clear stores.
 */
package app.storage

import android.content.Context

class ContextHolder(val context: Context) {
}
