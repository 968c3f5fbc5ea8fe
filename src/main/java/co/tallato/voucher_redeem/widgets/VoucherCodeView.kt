/*
 * Builds a row of one-character EditText boxes for typing a code, wraps them into rows with a
 * centered last row when they don't fit, moves focus forward as each box fills and back on delete.
 * init must read attributes before it builds the boxes, because box size, count and masking come
 * from them. Each text change goes through onTextChanged, which finds the box by the shared
 * currentFocus field, not by the view that changed. In auto flow, filling the last box hides the
 * keyboard and then notifies the completion listener if no box is blank. A focus jump of more than
 * one box switches to waiting for the IME Done action until clear or focus resets it.
 */
package co.tallato.voucher_redeem.widgets

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import co.tallato.R

import timber.log.Timber

/**
 * Implements every listener itself, so one instance receives the events of all boxes and tells
 * them apart with indexOf on editTextList.
 */
class VoucherCodeView: ViewGroup, TextWatcher, View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener {

    /**
     * Order matches child order, so a box's index is its position in the code and in getValue.
     */
    private val editTextList: MutableList<EditText> = mutableListOf()
    /**
     * Four boxes when built without an AttributeSet; otherwise getAttributes replaces this with
     * vc_itemCount or DEFAULT_ITEM_COUNT.
     */
    private var itemCount = DEFAULT_VOUCHER_CODE_LENGTH
    /**
     * Pixels: getAttributes scales these by density when attrs are given, but without attrs the
     * raw defaults are used as pixels.
     */
    private var itemWidth = DEFAULT_ITEM_WIDTH
    private var itemHeight = DEFAULT_ITEM_HEIGHT
    private var itemSpace = DEFAULT_ITEM_SPACING
    /**
     * Held in sp, because getAttributes converts back from pixels and EditText.textSize takes sp.
     */
    private var textSize = DEFAULT_TEXT_SIZE
    private var inputType = INPUT_TYPE_TEXT
    private var voucherCodeType = VOUCHER_CODE_TYPE_LIMITED
    private var viewType = VIEW_TYPE_LINE

    private val hint = ""
    private var maskInput = false
    private var showCursor = false
    private val forceKeyboard = true

    /**
     * One object is shared by every box, so changing it in the update methods affects all boxes at
     * once.
     */
    private lateinit var lp: MarginLayoutParams
    /**
     * The box that input is attributed to; set before the real focus moves so onTextChanged
     * computes the right index.
     */
    private lateinit var currentFocus: View
    private var finalEntry = false
    private var delPressed = false
    private var fromSetValue = false

    private var rows = 0
    private var cols = 0

    private var clickListener: View.OnClickListener? = null
    private var voucherCodeCompletionListener: VoucherCodeCompletionListener? = null

    private var status = STATUS_INCOMPLETE

    /**
     * Written by onFocusChange from gained and lost focus; their difference detects jumps.
     */
    private var currentFocusindex = 0
    private var prevFocusIndex = 0

    /**
     * Switches to COMPLETION_FLOW_WAIT_FOR_DONE on a focus jump; only clear and focus set it back
     * to auto.
     */
    private var submitFlow = COMPLETION_FLOW_AUTO

    constructor(context: Context?): super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ): super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    fun init(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
        ) {
        // ViewGroup skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false)

        // A null context throws here via !!.
        getAttributes(context!!, attrs, defStyleAttr)

        // Built after attributes are read so it holds the resolved sizes; applyStyle adds the
        // margins.
        lp = MarginLayoutParams(itemWidth.toInt(), itemHeight.toInt())

        createChildViews()

        // Needs itemCount of at least 1, otherwise index 0 throws.
        currentFocus = editTextList[0]
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // openKeyBoard shows the soft input for the current box, and leaves it shown if it is
        // already visible.
        currentFocus.postDelayed({
            openKeyBoard()
        }, 200)

    }

    /**
     * Discards all existing boxes and their text and builds itemCount new ones, each tagged with
     * its 1-based position.
     */
    private fun createChildViews() {

        removeAllViews()
        editTextList.clear()

        for (i in 1..itemCount) {
            val editText = EditText(context)
            editText.textSize = textSize

            editTextList.add(editText)

            // Hides the boxes from accessibility so the group is reported as one view.
            editText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

            this.addView(editText)

            applyStyle(editText, "$i")
            // applyStyle already added this watcher; removing it and adding it again after the
            // transformation method leaves it registered once.
            editText.removeTextChangedListener(this)

            if (maskInput) {
                editText.setTransformationMethod(PinTransformation())
            } else {
                editText.setTransformationMethod(null)
            }

            editText.addTextChangedListener(this)


        }

    }

    private fun applyStyle(editText: EditText, hint: String) {

        // Half the spacing on each side gives itemSpace between neighbours: 8dp at density 2 is
        // 16px, margin 8 on each side, 16px apart.
        val margin = (itemSpace / 2).toInt()
        lp.setMargins(margin, margin, margin, margin)

        editText.minWidth = itemWidth.toInt()
        editText.minHeight = itemHeight.toInt()

        // One character per box, so onTextChanged only sees texts of length 0 or 1.
        editText.filters = arrayOf(InputFilter.LengthFilter(1))
        editText.layoutParams = lp
        editText.gravity = Gravity.CENTER
        editText.isCursorVisible = showCursor
        editText.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE)

        editText.setOnTouchListener(this)

        editText.setPadding(12,12,12,12)
        editText.tag = hint
        editText.inputType = getKeyboardInputType()

        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        editText.setOnKeyListener(this)
        editText.setOnEditorActionListener(this)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return javaClass.simpleName
    }

    /**
     * Measures the first box unconstrained to get one cell size including margins, then forces
     * every box to exactly that cell, so at least one box must exist.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int
        val count: Int = childCount

        val tempView: View = getChildAt(0)
        val tempViewLayoutParams = tempView.layoutParams as MarginLayoutParams

        tempView.measure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED)
        )

        val parentWidth = widthSize - (this.paddingLeft + this.paddingRight)

        val childWidth = tempView.measuredWidth + tempViewLayoutParams.leftMargin + tempViewLayoutParams.rightMargin
        val childHeight = tempView.measuredHeight + tempViewLayoutParams.topMargin + tempViewLayoutParams.bottomMargin

        val childTotalWith = childWidth * count

        // Wrap the items onto several rows when they don't fit in one
        if (childTotalWith > parentWidth) {
            // Example: parentWidth 300, cell 96, 8 boxes give 768 > 300, so cols 3, rows 3 (8 % 3
            // = 2 adds a row), width 288 plus padding.
            cols = (parentWidth / childWidth).coerceAtLeast(1)
            rows = if (count % cols == 0) count / cols else count / cols + 1
            width = cols * childWidth + this.paddingLeft + this.paddingRight
            height = (rows * childHeight + this.paddingTop) + this.paddingBottom

        } else {
            // All boxes fit, so cols is at least count and onLayout keeps them on row 0; rows 0
            // only turns off centering.
            cols = parentWidth / childWidth
            rows = 0
            width = childTotalWith + this.paddingLeft + this.paddingRight
            height = (childHeight + this.paddingTop) + this.paddingBottom
        }

        // Cells include the margins, so onLayout places them edge to edge by measuredWidth without
        // adding margins again.
        val childWidthSpec: Int = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
        val childHeightSpec: Int = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)

        for (i in 0 until count) {
            val child: View = getChildAt(i)
            child.measure(childWidthSpec, childHeightSpec)
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Places cells row by row from the top-left padding, moving to a new row after cols cells.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var row = 0
        var col = 0
        var leftOffset = 0

        val count: Int = childCount

        for (i in 0 until count) {
            val child: View = getChildAt(i)

            // Center the items of an incomplete last row
            if (rows > 1) {
                // At the first cell of an incomplete last row, shifts the rest to center: width
                // 300, cell 96, i = 6 of 8 gives remainder 2 and offset 150 - 96 = 54.
                if (row == rows - 1 && col == 0 && (childCount % cols != 0)) {
                    val remainder = childCount - i
                    leftOffset = (r - l - paddingLeft - paddingRight) / 2 - remainder * child.measuredWidth / 2
                }
            }

            val left: Int = paddingLeft + leftOffset + col * child.measuredWidth
            val top: Int = paddingTop + row * child.measuredHeight
            val right: Int = left + child.measuredWidth
            val bottom: Int = top + child.measuredHeight

            child.layout(left, top, right, bottom)

            if (col < cols - 1) {
                col++
            } else {
                row++
                col = 0
            }
        }

    }

    /**
     * Unknown inputType values fall back to the number keyboard; masking adds the password
     * variation of the chosen class.
     */
    private fun getKeyboardInputType(): Int {
        return when (this.inputType) {
            INPUT_TYPE_NUMBER -> {
                if (maskInput) {
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                } else {
                   InputType.TYPE_CLASS_NUMBER
                }
            }
            INPUT_TYPE_TEXT -> {
                if (maskInput) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT
                }

            }
            else -> InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun openKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(currentFocus, 0)
    }

    private fun closeKeyBoard(windowToken: IBinder) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * When attrs is null nothing is read and the unscaled defaults stay in place.
     */
    private fun getAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {

        val res: Resources = context.resources
        val density = res.displayMetrics.density

        if (attrs != null) {

            val array: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.VoucherCodeView,
                defStyleAttr,
                0
            )

            // getDimension returns pixels; the default is dp times density so both paths give
            // pixels.
            itemWidth = array.getDimension(
                R.styleable.VoucherCodeView_vc_itemWidth,
                DEFAULT_ITEM_WIDTH * density
            )

            itemHeight = array.getDimension(
                R.styleable.VoucherCodeView_vc_itemHeight,
                DEFAULT_ITEM_HEIGHT * density
            )

            itemCount = array.getInt(
                R.styleable.VoucherCodeView_vc_itemCount,
                DEFAULT_ITEM_COUNT
            )

            itemSpace = array.getDimension(
                R.styleable.VoucherCodeView_vc_itemSpace,
                DEFAULT_ITEM_SPACING * density
            )

            // Divided by scaledDensity to get sp again: default 16 at density 2 and scaledDensity
            // 2 is 32px, then 16sp.
            textSize = array.getDimension(
                R.styleable.VoucherCodeView_vc_textSize,
                DEFAULT_TEXT_SIZE * density
            ) / res.displayMetrics.scaledDensity

            maskInput = array.getBoolean(
                R.styleable.VoucherCodeView_vc_maskInput,
                false
            )

            showCursor = array.getBoolean(
                R.styleable.VoucherCodeView_vc_showCursor,
                false
            )

            inputType =
                array.getInt(R.styleable.VoucherCodeView_vc_inputType, INPUT_TYPE_TEXT)

            voucherCodeType = array.getInt(
                R.styleable.VoucherCodeView_vc_codeType,
                VOUCHER_CODE_TYPE_LIMITED
            )

            viewType = array.getInt(
                R.styleable.VoucherCodeView_vc_viewType,
                VIEW_TYPE_LINE
            )

            // Must come after the last read; the array is not used again.
            array.recycle()

        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A TextWatcher is not told which box changed, so the index comes from currentFocus and is -1
     * if that view is not a box.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val index = getIndexOfCurrentFocus()

        if (s != null) {
            if (s.length == 1) {
                // Whitespace is erased and focus stays; the nested setText reenters here with
                // empty text and does nothing further.
                if (s.isBlank()) {
                    editTextList[index].setText("")
                    return
                }

                if (index < itemCount - 1) {

                    val delay = if (maskInput) 25L else 1L

                    // currentFocus advances at once while the real focus request is posted, 25 ms
                    // later when masked and 1 ms otherwise.
                    currentFocus = editTextList[index +1]

                    postDelayed({
                            val nextEditText = editTextList[index + 1]
                            nextEditText.isEnabled = true
                            nextEditText.requestFocus()
                        }, delay)

                } else {
                    // Only in auto flow: hides the keyboard, then 100 ms later notifies the
                    // listener only if no box is blank, since earlier boxes may be empty.
                    if(submitFlow == COMPLETION_FLOW_AUTO) {
                        val windowToken = editTextList[index].windowToken
                        closeKeyBoard(windowToken)

                        postDelayed(
                            {

                                if(allInputEntered()) {
                                    voucherCodeCompletionListener?.onComplete()
                                }

                            },
                            100
                        )
                    }

                }

            } else if (s.length == 0) {
                // Text became empty somewhere; if the box at currentFocus still holds a character,
                // it is erased too.
                if (editTextList[index].length() > 0) {
                    editTextList[index].setText("")
                }
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Records the index that gained focus in currentFocusindex and the one that lost it in
     * prevFocusIndex.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val index = editTextList.indexOf(v)

        Timber.tag(TAG).d("Focus changed : Index : $index , Focus : $hasFocus")

        if (hasFocus) {
            currentFocusindex = index
        } else {
            prevFocusIndex = index
        }

        val diff = currentFocusindex - prevFocusIndex

        // Focus jumped over items, so completion waits for the Done action
        if(diff < -1 || diff > 1) {
            submitFlow = COMPLETION_FLOW_WAIT_FOR_DONE
        }
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-up is handled; key-down returns false and goes to the EditText as usual.
        if (event != null && event.action == KeyEvent.ACTION_UP) {

            val index = editTextList.indexOf(view)

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                if (index == 0) {
                    editTextList[index].setText("")
                } else if (editTextList[index].length() == 0) {
                    // currentFocus moves first, so the setText below reaches onTextChanged with
                    // empty text at index - 1, which erases the previous box's character too.
                    currentFocus = editTextList[index -1]
                    editTextList[index-1].requestFocus()
                    editTextList[index].setText("")
                } else {
                    editTextList[index].setText("")
                }

                // Delete key-up is consumed in all three cases.
                return true
            }
        }
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Checked on this group, not the touched box; then a touch only reopens the keyboard and
        // is consumed.
        if (isAccessibilityFocused()) {
            openKeyBoard()
            return true
        } else {
            if(event != null && event.action == MotionEvent.ACTION_UP && v != null) {
                // On finger-up the touched box becomes currentFocus; returning false lets the
                // EditText take focus itself.
                currentFocus = v as EditText
            }

            return false
        }

    }

    /**
     * False if any box is empty or holds only whitespace.
     */
    private fun allInputEntered(): Boolean {

        for(editText: EditText in editTextList) {
            if(editText.text.isBlank()) return false
        }

        return true
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Notifies and hides the keyboard only when all boxes are filled; false is returned
            // either way so the IME's default handling continues.
            if(allInputEntered()) {
                voucherCodeCompletionListener?.onComplete()
                val windowToken = editTextList[itemCount - 1].windowToken
                closeKeyBoard(windowToken)
            }

            return false
        }

        return false
    }

    private fun getIndexOfCurrentFocus(): Int {
        return editTextList.indexOf(currentFocus)
    }

    /**
     * Joins box texts in order; empty boxes add nothing, so "A", "", "C" gives "AC" and positions
     * shift.
     */
    fun getValue(): String {
        val stringBuider = StringBuilder()

        for (editText: EditText in editTextList) {
            stringBuider.append(editText.text.toString())
        }

        return stringBuider.toString()
    }
    
    /**
     * Mutates the shared lp and sets it on each box again so the new width is laid out.
     */
    fun updateItemWidth(value: Float) {
        this.itemWidth = value

        lp.width = value.toInt()

        for (editText: EditText in editTextList) {
            editText.minWidth = value.toInt()
            editText.layoutParams = lp
        }
    }

    fun updateItemHeight(value: Float) {
        this.itemHeight = value

        lp.height = value.toInt()

        for (editText: EditText in editTextList) {
            editText.minHeight = value.toInt()
            editText.layoutParams = lp
        }
    }

    /**
     * Rebuilds all boxes, losing typed text; submitFlow and the focus indices are left unchanged.
     */
    fun updateItemCount(value: Int) {
        this.itemCount = value

        createChildViews()
        currentFocus = editTextList[0]
    }

    /**
     * Same shared lp, so every box gets the new margins.
     */
    fun updateItemSpacing(value: Float) {

        this.itemSpace = value

        val margin = (itemSpace / 2).toInt()

        lp.setMargins(margin,margin,margin,margin)

        for (editText: EditText in editTextList) {
            editText.layoutParams = lp
        }
    }

    /**
     * Value is in sp, as EditText.textSize expects.
     */
    fun updateTextSize(value: Float) {
        this.textSize = value

        for (editText: EditText in editTextList) {
            editText.textSize = textSize
        }
    }

    fun setCompletionListner(listener: VoucherCodeCompletionListener) {
        voucherCodeCompletionListener = listener
    }

    /**
     * Each setText goes through onTextChanged before focus, flow and indices reset to the first
     * box and auto completion.
     */
    fun clear() {
        for (editText: EditText in editTextList) {
            editText.setText("")
        }

        currentFocus = editTextList[0]
        currentFocus.requestFocus()

        submitFlow = COMPLETION_FLOW_AUTO
        currentFocusindex = 0
        prevFocusIndex = 0

    }

    /**
     * Same reset as clear without erasing text, then shows the keyboard for the first box.
     */
    fun focus() {
        currentFocus = editTextList[0]
        currentFocus.requestFocus()

        submitFlow = COMPLETION_FLOW_AUTO

        currentFocusindex = 0
        prevFocusIndex = 0

        openKeyBoard()
    }

    interface VoucherCodeCompletionListener {
        fun onComplete()
    }

}
