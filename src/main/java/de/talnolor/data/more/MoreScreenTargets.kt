/*
 * String constants naming the fixed screen targets. Being const, they are inlined wherever they
 * are used, and the suppression keeps their upper-case names.
 */
package de.talnolor.data.more

@Suppress("ConstPropertyName")
class MoreScreenTargets {

    companion object {
        const val SETTINGS = "settings"
        const val APPINFO = "appinfo"
        const val PRIVACY = "privacy"
        const val IMPRINT = "imprint"
        const val NETWORKMAPS = "networkmaps"
        const val WHATSNEW = "whatsnew"
        const val TUTORIAL = "tutorial"
    }
}
