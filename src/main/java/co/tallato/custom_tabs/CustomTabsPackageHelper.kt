package co.tallato.custom_tabs

/**
 * The Custom Tabs browser lookup, as custom_tabs.CustomTabsHelper names it.
 */
typealias CustomTabsPackageHelper = co.tallato.customtabs.CustomTabsHelper
