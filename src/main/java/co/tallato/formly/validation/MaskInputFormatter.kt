/*
 * Keeps an EditText's text in the shape of a mask in which '9' takes a digit, 'A' a letter and '*'
 * either, while other mask characters stay fixed. It holds its own copy of the text, with '-' in
 * each unfilled slot, and as a TextWatcher turns each typed or deleted character into an edit on
 * that copy, then writes the copy back with the cursor after the slot last changed. Writing back
 * raises the watcher's callbacks again, so updateEditText sets ignoreChange first and
 * afterTextChanged clears it. While no slot is filled the field is shown empty.
 */
package co.tallato.formly.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1
import rx.functions.Func1

class MaskInputFormatter(private val editText: EditText, private val maskFormat: String) : TextWatcher {
    private var ignoreChange = false
    private var totalCharacterCount = 0
    private val editablePositionList: ArrayList<Int> = arrayListOf()
    private var previousTextLength = -1
    private val currentText: StringBuilder = StringBuilder("")
    private val maskToRegexMap: Map<Char, String> = mutableMapOf(
            '9' to "\\d",
            'A' to "[a-zA-Z]",
            '*' to "[a-zA-Z0-9]")
    private val defaultPlaceHolder = '-'
    private var cursorPosition: Int = 0

    init {
        extractEditablePositionFromFormat()
        // For a mask of 99/99 this gives --/--.
        currentText.append(maskFormat.replace("[9A*]".toRegex(), defaultPlaceHolder.toString()))
        cursorPosition = getNextEditablePositionFrom()
        setUpFocusListener()
    }

    fun setExternalValue(value: String?) {
        value?.let {
            currentText.clear()
            currentText.append(value)
            // Only letters and digits count as filled slots, so 12/-- gives 2.
            totalCharacterCount = value.replace("[^A-Za-z0-9]".toRegex(), "").length
            updateEditText()
        }
    }

    private fun setUpFocusListener() {
        // Shows the masked text once the root view first gains focus
        RxView.focusChanges(editText.rootView)
            .filter(Func1<Boolean, Boolean> { hasFocus -> hasFocus })
                .take(1)
                .subscribe(Action1<Boolean> { updateEditText() })
    }

    /**
     * Positions are added in index order, so 99/99 gives [0, 1, 3, 4]; the slot lookups below rely
     * on that ascending order.
     */
    private fun extractEditablePositionFromFormat(format: String = maskFormat) {
        format.withIndex().forEach {
            if ("[9A*]".toRegex().matches(it.value.toString()))
                editablePositionList.add(it.index)
        }
    }

    override fun afterTextChanged(finalText: Editable?) {
        if (ignoreChange) {
            ignoreChange = false
            return
        }
        updateEditText()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        s?.let {
            previousTextLength = it.length
        }
    }

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
        if (!ignoreChange && newText != null) {
            // Inserted chars are placed in turn from start; with none inserted, one char is
            // removed at the backspaced index.
            if (count > 0) {
                // Typing 3 into 12/-- with the cursor at 3 gives start 3 and count 1; insert fills
                // slot 3 and moves the cursor to 4, so afterTextChanged writes back 12/3-.
                cursorPosition = start
                for (i in start until start + count) insert(newText[i], cursorPosition)
            } else
                delete(start + before - 1)
        }
    }

    private fun updateEditText() {
        ignoreChange = true
        if (totalCharacterCount != 0) {
            editText.setText(currentText)
            editText.setSelection(cursorPosition)
        } else {
            editText.text.clear()
            editText.setSelection(0)
        }
    }

    private fun getNextEditablePositionFrom(position: Int = 0): Int {
        editablePositionList.forEach { if (it >= position) return it }
        return -1
    }

    private fun getPreviousEditablePositionFrom(position: Int): Int {
        var previousPosition = -1
        editablePositionList.forEach { if (it <= position) previousPosition = it }
        return previousPosition
    }

    private fun insert(inputChar: Char, atPosition: Int) {
        val nextValidPosition = getNextEditablePositionFrom(atPosition)
        // Past the last slot the character is dropped and the cursor stays where the edit began.
        if (nextValidPosition < 0) {
            cursorPosition = atPosition
            return
        }
        val characterRegex = maskToRegexMap[maskFormat[nextValidPosition]] ?: return
        if (characterRegex.toRegex().matches(inputChar.toString())) {
            // Overwriting a filled slot leaves the count as it was.
            if (currentText[nextValidPosition] == defaultPlaceHolder) {
                ++totalCharacterCount
            }
            currentText[nextValidPosition] = inputChar
            cursorPosition = nextValidPosition + 1
            if (cursorPosition >= maskFormat.length) {
                cursorPosition = maskFormat.length
            }
        }
    }

    private fun delete(atPosition: Int) {
        val previousValidPosition = getPreviousEditablePositionFrom(atPosition)
        // With no slot at or before the index, nothing is cleared.
        if (previousValidPosition < 0) {
            cursorPosition = atPosition + 1
            return
        }
        val previousCharacter = currentText[previousValidPosition]
        if (previousCharacter != defaultPlaceHolder) {
            currentText[previousValidPosition] = defaultPlaceHolder
            --totalCharacterCount
        }
        cursorPosition = previousValidPosition
    }
}
