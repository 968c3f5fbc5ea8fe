/*
 * Drives a fixed number of security-question rows, each with a question spinner and an answer
 * field, and keeps every chosen question out of the other rows' spinners. Selections and answers
 * live in questionMap and answerMap, keyed by row position. validationMap records which parts of a
 * row have been validated, so they are checked again on each rebind. isValid switches on
 * validationMode and rebinds every row; each row then adds its error text to poistionErrorMap, and
 * the last row announces the combined messages once. getFinalSecurityQuestionList publishes the
 * completed set through finalQuestionAnswerSetLiveData.
 */
package co.tallato.securityquestion

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.hide
import co.tallato.sdk.show
import co.tallato.widgets.util.addPrefix
import co.tallato.widgets.util.addSuffix
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import kotlinx.android.synthetic.main.item_security_question.view.*

class SecurityQuestionAdapter(val confHelper: ConfHelper,
                              private val questionLimit: Int,
                              userSelectedQuestions: List<SecurityQuestionInfo?>,
                              private var allQuestions: List<SecurityQuestionInfo>) : RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder>() {
    // While true, rows gather their error messages in poistionErrorMap instead of announcing each
    // one at once, and the text watcher does not store edits.
    var validationMode = false
    var availableQuestionList: List<SecurityQuestionInfo> = ArrayList()
    // Keyed by row position; a row has no entry until it is seeded by init or the user selects a
    // question, and isValid fails if any row is missing.
    val questionMap: MutableMap<Int, SecurityQuestionInfo?> = LinkedHashMap()
    val answerMap: MutableMap<Int, String> = LinkedHashMap()
    val finalQuestionAnswerSetLiveData = MutableLiveData<ArrayList<SecurityQuestionInfo>>()
    var poistionErrorMap: MutableMap<Int, String> = LinkedHashMap()
    // Per row, first marks that the question has been validated and second marks that the answer
    // has been, so onBindViewHolder validates those parts again after a rebind.
    var validationMap: MutableMap<Int, Pair<Boolean, Boolean>> = LinkedHashMap()
    // Stays true until the last row has been bound once; during that pass each row's children are
    // hidden from accessibility for 200 ms.
    var firstTime = true

    init {
        // Extra preselected questions beyond questionLimit are dropped; a null entry leaves that
        // row on the placeholder.
        userSelectedQuestions.take(questionLimit).forEachIndexed { index, securityQuestionInfo ->
            questionMap[index] = securityQuestionInfo
            answerMap[index] = ""
        }
        (0 until questionLimit).forEach {
            validationMap[it] = Pair(false, false)
        }
        filterQuestions()
    }

    internal fun filterQuestions() {
        // Removes from allQuestions every question equal to one already chosen in any row, then
        // rebinds all rows so each spinner shows the new list.
        availableQuestionList = allQuestions.minus(questionMap.values.filterNotNull())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_security_question, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return questionLimit
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Listeners are attached again on every bind and capture this holder, so the view is kept
        // out of recycling, where it could serve a different position.
        holder.setIsRecyclable(false)
        // Only selections made by the user (touch or accessibility click) are handled by the spinner listener
        var enableSpinnerListener = false
        val itemView = holder.itemView

        // Spinner index 0 is always the "select" placeholder, so choosing it counts as no question
        // selected.
        fun validateQuestion(position: Int) {
            if (holder.adapterPosition > -1) {
                validationMap[position] = validationMap[position]!!.copy(first = true)
                if (itemView.spinner.selectedItemPosition == 0) {
                    val errorText = itemView.context.getString(R.string.sign_up_security_question_required)
                    itemView.selectionDownRequiredLabel.text = String.format(errorText, position + 1)
                    if (validationMode) {
                        poistionErrorMap[position] = String.format(errorText, position + 1)
                    } else {
                        itemView.announceForAccessibility(String.format(errorText, position + 1))
                    }
                    itemView.selectionDownRequiredLabel.show()
                } else {
                    itemView.selectionDownRequiredLabel.hide()
                }
            }
        }

        // In validationMode the answer error is appended to any question error already stored for
        // this position, so one combined message per row is announced later.
        fun validateAnswer(position: Int) {
            if (holder.adapterPosition > -1) {
                validationMap[position] = validationMap[position]!!.copy(second = true)
                itemView.textInputLayout.error = if (TextUtils.isEmpty("${itemView.editText.text}".trim())) {
                    val errorMessage = itemView.context.getString(R.string.sign_up_answer_required)
                    if (validationMode) {
                        poistionErrorMap[position] = "${poistionErrorMap[position] ?: ""}${String.format(errorMessage, position + 1)}"
                    } else {
                        itemView.announceForAccessibility(String.format(errorMessage, position + 1))
                    }
                    String.format(errorMessage, position + 1)
                } else {
                    null
                }
            }
        }

        fun setImportantForAccessibility(isImportant: Boolean) {
            if (isImportant) {
                itemView.spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                itemView.editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                itemView.selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            } else {
                itemView.spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                itemView.editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                itemView.selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

        }
        // Accessibility stays off while rows are first laid out and is switched back on by the
        // delayed post at the end of this method.
        if (firstTime) {
            setImportantForAccessibility(false)
        }

        itemView.labelSecurityQuestion.text = addSuffix(addPrefix(itemView.context.getString(R.string.sign_up_security_question), "${holder.adapterPosition + 1}. "), "*")
        itemView.labelSecurityQuestion.setTextColor(confHelper.backgroundThemeAccentColor)
        itemView.editText.addTextChangedListener(object : TextWatcherHelper() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!validationMode) {
                    // Text set by code into an unfocused answer that was never validated (such as
                    // the setText below) is ignored, so an untouched row shows no error on first
                    // bind.
                    if (!itemView.editText.hasFocus() && !validationMap[holder.adapterPosition]!!.second) {
                        return
                    }
                    answerMap[holder.adapterPosition] = "$charSequence"
                    validateAnswer(holder.adapterPosition)
                }
            }

        })
        itemView.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !validationMode) {
                validateAnswer(holder.adapterPosition)
            } else if (hasFocus) {
                if (itemView.textInputLayout.hint?.endsWith("*") == false) {
                    itemView.textInputLayout.hint = addSuffix("${itemView.textInputLayout.hint}", "*")
                }
            }
        }
        itemView.context?.let { setCursorForEditTextInAccessibilityMode(it, mutableListOf(itemView.editText)) }
        // The watcher is already attached at this point, and the guard above stops this restored
        // text from being validated.
        itemView.editText.setText(answerMap[holder.adapterPosition])
        itemView.textInputLayout.hint = addSuffix(itemView.context.getString(R.string.sign_up_answer), "*")

        // The list is built as placeholder, then this row's own question, then the free questions.
        // Example: allQuestions A(1), B(2), C(3) and row 0 holds B, so row 0 gets [Select, B, A,
        // C] with initialSelection 1, and an empty row 1 gets [Select, A, C].
        val selectableQuestionList: MutableList<SecurityQuestionInfo> = ArrayList()
        var initialSelection = 0
        val defaultLabel = itemView.context.getString(R.string.select)
        val defaultSelection = SecurityQuestionInfo(-1, defaultLabel)
        selectableQuestionList.add(defaultSelection)
        // Only an id above 0 counts as a real selection; a null or placeholder entry keeps
        // initialSelection at 0.
        if ((questionMap[holder.adapterPosition]?.id ?: -1) > 0) {
            selectableQuestionList.add(questionMap[holder.adapterPosition]!!)
            initialSelection++
        }
        selectableQuestionList.addAll(availableQuestionList)

        itemView.spinner.adapter = object : ArrayAdapter<String>(itemView.context, android.R.layout.simple_list_item_1, android.R.id.text1, selectableQuestionList.map {
            it.question
        }) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                // Posted so that long question text can wrap onto several lines in the dropdown.
                view.post {
                    view.findViewById<TextView>(android.R.id.text1).setSingleLine(false)
                }
                return view
            }

        }
        // This programmatic selection also fires onItemSelected; enableSpinnerListener is still
        // false here, so the choice is not saved again.
        itemView.spinner.setSelection(initialSelection)
        itemView.spinner.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                // An accessibility click opens the spinner without a touch event, so it must arm
                // the listener as well.
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    enableSpinnerListener = true
                }
                super.sendAccessibilityEvent(host, eventType)
            }
        }
        itemView.spinner.setOnTouchListener { _, _ ->
            enableSpinnerListener = true
            false
        }
        itemView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                enableSpinnerListener = false
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (enableSpinnerListener) {
                    enableSpinnerListener = false
                    // filterQuestions rebinds every row. That rebind sets the selection again, but
                    // the flag has already been reset, so it does not loop.
                    questionMap[holder.adapterPosition] = selectableQuestionList[position]
                    validateQuestion(holder.adapterPosition)
                    filterQuestions()
                }
            }
        }
        // Rows validated before this rebind show their errors again, because binding has just
        // reset the label and the hint.
        if (validationMap[holder.adapterPosition]!!.first) {
            validateQuestion(holder.adapterPosition)
            if (itemView.textInputLayout.hint?.endsWith("*") == false) {
                itemView.textInputLayout.hint = addSuffix("${itemView.textInputLayout.hint}", "*")
            }
        }
        if (validationMap[holder.adapterPosition]!!.second) {
            validateAnswer(holder.adapterPosition)
        }

        if (validationMode) {
            setImportantForAccessibility(false)
            // Each bound row records an entry, empty when it has no error. A size equal to
            // itemCount therefore means every row has reported.
            if (!poistionErrorMap.containsKey(holder.adapterPosition)) {
                poistionErrorMap[holder.adapterPosition] = ""
            }
            if (poistionErrorMap.size == itemCount) {
                validationMode = false
                itemView.spinner.clearFocus()
                // Sorting by position makes the combined announcement read row 1 first, whatever
                // order the rows were bound in.
                poistionErrorMap = poistionErrorMap.toSortedMap()
                if (poistionErrorMap.values.any { it.isNotEmpty() }) {
                    itemView.context.announce(poistionErrorMap.values.filter { it.isNotEmpty() }.joinToString("\n"))
                }
                poistionErrorMap.clear()
            }
            Handler().postDelayed({
                setImportantForAccessibility(true)
            }, 200)
        }
        if (firstTime) {
            // Only binding the last position ends the first pass; rows bound later skip the
            // accessibility delay.
            if (position == itemCount - 1) {
                firstTime = false
            }
            Handler().postDelayed({
                setImportantForAccessibility(true)
            }, 200)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Marks both parts of every row as validated and rebinds to show all errors. The result is
    // computed at once from the maps: every answer must be non-blank, every row must hold a
    // question with a non-negative id, and both maps must have questionLimit entries.
    fun isValid(): Boolean {
        validationMode = true
        poistionErrorMap.clear()
        (0 until questionLimit).forEach {
            validationMap[it] = Pair(true, true)
        }
        notifyDataSetChanged()
        if (answerMap.values.all { it.trim().isNotEmpty() } && questionMap.values.all { (it?.id ?: -1) > -1 } && questionMap.size == questionLimit && answerMap.size == questionLimit) {
            return true
        }
        return false
    }

    // On success the answers are copied into the selected question objects in row order and
    // published through finalQuestionAnswerSetLiveData; callers should observe that LiveData to
    // get the set.
    fun getFinalSecurityQuestionList(): ArrayList<SecurityQuestionInfo> {
        if (isValid()) {
            val finalQuestionSet: ArrayList<SecurityQuestionInfo> = ArrayList()
            (0 until questionLimit).forEach { index ->
                questionMap[index]!!.answer = answerMap[index]!!
                finalQuestionSet.add(questionMap[index]!!)
            }
            finalQuestionAnswerSetLiveData.value = finalQuestionSet
        }
        return ArrayList()
    }
}
