/*
 * Constants shared by VoucherCodeView: its log tag, size defaults that getAttributes scales by
 * density (text size in sp), and integer codes compared with the vc_inputType, vc_codeType and
 * vc_viewType attributes and with the completion flow.
 */
@file:JvmName("VoucherCodeViewKt")

package co.tallato.voucher_redeem.widgets

const val TAG = "VoucherCodeView"

const val DEFAULT_ITEM_COUNT = 8
const val DEFAULT_ITEM_HEIGHT = 40f
const val DEFAULT_ITEM_WIDTH = 40f
const val DEFAULT_ITEM_SPACING = 8f
const val DEFAULT_TEXT_SIZE = 16f
const val DEFAULT_VOUCHER_CODE_LENGTH = 4

const val INPUT_TYPE_NUMBER = 1
const val INPUT_TYPE_TEXT = 2

const val VIEW_TYPE_LINE = 1
const val VIEW_TYPE_RECTANGLE = 2

const val VOUCHER_CODE_TYPE_LIMITED = 1
const val VOUCHER_CODE_TYPE_UNLIMITED = 2

const val STATUS_INCOMPLETE = 1
const val STATUS_COMPLETED = 2

const val COMPLETION_FLOW_AUTO = 0
const val COMPLETION_FLOW_WAIT_FOR_DONE = 1
