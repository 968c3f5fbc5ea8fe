/*
 * Each function passes its arguments on unchanged and returns the extension's result, so all
 * behaviour lives in the extensions.
 */
package co.tallato.widgets.util

import android.content.Context
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText

/*
 * The plain-function forms in which callers call the extensions of ExtensionsKt.kt, with the
 * receiver as the first argument.
 */

fun addSuffix(text: String, str: String): String = text.addSuffix(str)

fun addPrefix(text: String, str: String): String = text.addPrefix(str)

/**
 * A null context is passed on as the nullable receiver; the extension decides what happens then.
 */
fun setCursorForEditTextInAccessibilityMode(
    context: Context?,
    textInputEditTextList: List<TextInputEditText>
) = context.setCursorForEditTextInAccessibilityMode(textInputEditTextList)

fun showMaterialDialog(
    context: Context?,
    title: Int,
    body: Int,
    positiveButton: Int,
    negativeButton: Int = 0,
    positiveAction: ((MaterialDialog, DialogAction) -> Unit)? = null,
    negativeAction: ((MaterialDialog, DialogAction) -> Unit)? = null
) = context.showMaterialDialog(title, body, positiveButton, negativeButton, positiveAction, negativeAction)
