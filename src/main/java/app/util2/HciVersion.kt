package app.util2

import app.util.AppUtils

/**
 * The HCI protocol version that the configuration names, as a number (1.36 for "1.36"), for
 * comparisons with the versions that bring a feature.
 */
fun getHciVersionNumber(): Double = AppUtils.getHciVersion().toDoubleOrNull() ?: 0.0
