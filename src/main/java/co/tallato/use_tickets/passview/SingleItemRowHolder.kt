/*
 * Fills one row of the pass view from either a Pass or a FareMedium, with the row's content picked
 * by the RowType the holder was built with. Construction binds the layout's views, injects the
 * repositories and event bus, and creates a RowTypeInflater. bindPass styles the row by its row
 * number and passes the rest to that inflater. bindFareMedium switches on the row's item key to
 * show a nickname, balance, product list, update time, transfer time or a QR image, writing text
 * through the shared setValue overloads. For the image row, generateQRCode either draws a
 * BarcodeValidationV2 payload directly or gets bytes from InitPayloadEncryption and loads them
 * through Glide, posting InitQrCodeReady when the image is ready.
 */
package co.tallato.use_tickets.passview

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import butterknife.BindView
import butterknife.ButterKnife

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.RxEventBus
import co.tallato.helpers.glide.QRCodeImage
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Pass
import co.tallato.sdk.Utils
import co.tallato.sdk.QrBitmapFactory
import co.tallato.sdk.data.identifiers.IdentifiersRepository
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.model.common.BarcodeValidationV2
import co.tallato.sdk.model.config.RowType
import co.tallato.sdk.payload_encryption.InitPayloadEncryption
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsEvents
import co.tallato.widgets.LoadingTextView
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.isOnline

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The row type is fixed for the life of the holder, so every later bind reads the same item key
 * and row number; parent supplies the context for inflation and for string lookups in
 * bindFareMedium.
 */
class SingleItemRowHolder(private val singleItemRowType: RowType, private val parent: ViewGroup) : BaseItemRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_item_pass_view, parent, false)) {

    /**
     * Made visible at construction whenever the row type has an item; bindPass may hide it again
     * for row numbers -1 and 0.
     */
    @JvmField
    @BindView(R.id.text_pass_item)
    var textPassItem: TextView? = null

    @JvmField
    @BindView(R.id.image)
    var image: ImageView? = null

    @JvmField
    @BindView(R.id.text_pass_image)
    var textPassImage: ImageView? = null

    @JvmField
    @BindView(R.id.meta_pass_item_nickname)
    var textPassNickname: TextView? = null

    @JvmField
    @BindView(R.id.meta_pass_item_left)
    var metaPassItemLeft: LinearLayout? = null

    @JvmField
    @BindView(R.id.meta_pass_item_header_left)
    var metaPassItemHeaderLeft: TextView? = null

    /**
     * Values go through setLoadedText, so this view also accepts resource ids as well as strings.
     */
    @JvmField
    @BindView((R.id.meta_pass_item_value_left))
    var metaPassItemValueLeft: LoadingTextView? = null

    @JvmField
    @BindView((R.id.meta_pass_item_sub_value_left))
    var metaPassItemSubValueLeft: LoadingTextView? = null

    @JvmField
    @BindView(R.id.licenceAndSpotTV)
    var licenseSpotTV: TextView? = null

    @JvmField
    @BindView(R.id.single_item_pass_root)
    var singleItemPassRoot: FrameLayout? = null

    @JvmField
    @BindView(R.id.text_pass_value)
    var textPassValue: TextView? = null

    @JvmField
    @BindView(R.id.bar_Code_layout)
    var barCodeLayout: FrameLayout? = null

    @JvmField
    @BindView(R.id.blockedBannerText)
    var blockedBannerText: TextView? = null

    /**
     * Bound from the data module's R class rather than this app's R.
     */
    @JvmField
    @BindView(co.tallato.data.R.id.progressBar)
    var progressBar: ProgressBar? = null

    /**
     * Set by initDependencies during construction and handed to InitPayloadEncryption when an INIT
     * payload is built.
     */
    @Inject
    lateinit var identifiersRepository: IdentifiersRepository

    @Inject
    lateinit var userAccountRepository: UserAccountRepository


    /**
     * Stays null until setPassType is called; bindPass forwards whatever value it holds at that
     * moment to RowTypeInflater.
     */
    private var passType: Enum<PassType>? = null
    /**
     * Receives InitQrCodeReady once a QR image has been produced by either QR path; posting is
     * skipped while it is null.
     */
    @JvmField
    @Inject
    var eventBus: RxEventBus? = null

    /**
     * Holds the fare medium from the most recent IMAGE bind.
     */
    private var fareMedium: FareMedium? = null

    private val rowTypeInflater: RowTypeInflater


    init {
        ButterKnife.bind(this, rootView)
        if (singleItemRowType.item != null)
            textPassItem?.visibility = View.VISIBLE
        initDependencies()
        this.rowTypeInflater = RowTypeInflater()
    }

    private fun initDependencies() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Row numbers -1 and 0 get the large 20sp value with the label and icon hidden, rows 1 to 3
     * get the 14sp value with both shown; any other row number skips styling and keeps the views
     * as they were.
     */
    override fun bindPass(pass: Pass, unavailable: Boolean) {
        applyTheme()
        when (singleItemRowType.rowNumber) {
            -1, 0 -> {
                // Padding and the margins below are given in raw pixels, not dp.
                textPassValue?.setPadding(0, 0, 0, 8)
                textPassValue?.textSize = 20.0f
                textPassItem?.visibility = View.GONE
                textPassImage?.visibility = View.GONE
                // Only row 0 resets the typeface and switches to black_overlay; row -1 keeps
                // whatever typeface and colour the view already has.
                if (singleItemRowType.rowNumber == 0) {
                    textPassValue?.run {
                        setTypeface(null, Typeface.NORMAL)
                        setTextColor(ContextCompat.getColor(context, R.color.black_overlay))
                    }
                }
            }
            1, 2, 3 -> {
                textPassValue?.textSize = 14.0f
                textPassItem?.visibility = View.VISIBLE
                textPassImage?.visibility = View.VISIBLE
                textPassValue?.setTypeface(null, Typeface.NORMAL)
                val relativeDimen = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                relativeDimen.setMargins(8, 8, 0, 8)
                textPassImage?.layoutParams = relativeDimen
            }
        }
        // The non-null assertions make a null row item or an unbound view throw a
        // NullPointerException here, so the layout must contain all of these ids.
        rowTypeInflater.decideAndInflate(
                singleItemRowType.item!!, textPassImage!!, textPassValue!!,
                textPassItem!!, licenseSpotTV!!, pass, singleItemRowType, confHelper,
                rootView, passType)
    }

    /**
     * Colours come from confHelper; only the data-theme text colour reaches the views, on the
     * nickname and the three meta text views.
     */
    private fun applyTheme() {
        val headerTextColor = confHelper.headerThemePrimaryTextColor
        val dataTextColor = confHelper.dataThemePrimaryTextColor
        val alphaValue08 = ColorUtils.setAlphaComponent(headerTextColor, 0xCC and 0xFF)
        textPassNickname?.setTextColor(dataTextColor)
        metaPassItemHeaderLeft?.setTextColor(dataTextColor)
        metaPassItemValueLeft?.setTextColor(dataTextColor)
        metaPassItemSubValueLeft?.setTextColor(dataTextColor)

    }

    /**
     * Leaves the metaPassItemLeft container itself untouched; callers set its visibility
     * separately.
     */
    private fun hideFareMediumViews() {
        metaPassItemHeaderLeft?.visibility = View.GONE
        metaPassItemValueLeft?.visibility = View.GONE
        metaPassItemSubValueLeft?.visibility = View.GONE
    }

    /**
     * Has to run before bindPass for the value to reach RowTypeInflater.
     */
    fun setPassType(passType: Enum<PassType>?) {
        this.passType = passType
    }

    /**
     * A null item or a key not matched below leaves the row with only the theme colours applied.
     */
    override fun bindFareMedium(fareMedium: FareMedium) {
        val fareMediumContents = fareMedium.fareMediumContents
        applyTheme()
        singleItemRowType.item?.also {
            when (it) {
                "display_name" -> {

                    this.textPassImage?.visibility = View.GONE
                    this.barCodeLayout?.visibility = View.GONE
                    hideFareMediumViews()
                    metaPassItemLeft?.visibility = View.VISIBLE
                    textPassNickname?.visibility = View.VISIBLE
                    // Bottom padding of 24 raw pixels.
                    textPassNickname?.setPadding(0, 0, 0, 24)
                    textPassNickname?.text = fareMedium.nickname

                }
                "stored_value" -> {
                    val balance = fareMedium.storedValue
                    // The currency symbol comes from the purchase-options configuration, applied
                    // to the stored balance.
                    val displayValue = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(balance)
                    metaPassItemValueLeft?.textSize = 22.0f
                    setValue(R.string.use_tickets_stored_value, displayValue)
                }

                "products_available" -> {
                    if (fareMediumContents != null && !fareMediumContents.fares.isEmpty()) {
                        val products = fareMediumContents.fares
                        // With more than two fares the last fare is shown with a count of the
                        // rest, for example 5 fares give fares[4].name and a sub-value of "4 "
                        // followed by the more-products wording.
                        if (products.size > 2) {
                            setValue(R.string.fare_medium_products_available, products[products.size - 1].name, (products.size - 1).toString() + " " + metaPassItemLeft?.context?.getString(if (confHelper.useWordingFare) R.string.fare_medium_more_products_fare else R.string.fare_medium_more_products))
                        } else if (products.size == 2) {
                            setValue(R.string.fare_medium_products_available, products[0].name, products[1].name)
                        } else {
                            // A single fare uses the two-argument overload, which hides the
                            // sub-value line.
                            setValue(R.string.fare_medium_products_available, products[0].name)
                        }
                    } else {
                        // Both arguments are resource ids here, so the Int, Int overload shows the
                        // no-products text as the value.
                        setValue(R.string.fare_medium_products_available,
                                if (confHelper.useWordingFare)
                                    R.string.buy_tickets_no_available_products_fare
                                else
                                    R.string.buy_tickets_no_available_products)
                    }
                }
                "last_updated" -> {
                    // A missing download time is formatted as 0; if the formatter returns null the
                    // row is left as it was.
                    val time: String? = confHelper.getFormattedDateAndTime(fareMedium.lastDownloadTime ?: 0)
                    time?.let {
                        val locales = confHelper.conf?.clients?.customerMobile?.fareMediaLastUpdateLabel
                        if (locales != null) {
                            // The language tag must match a key of the configured label map
                            // exactly, including region, for the local label to be used.
                            val localeTag: String = Locale.getDefault().toLanguageTag()
                            // Prefer the label for the current locale, then en-US, then the built-in string
                            val text = when {
                                locales.containsKey(localeTag) -> locales[localeTag]
                                locales.containsKey("en-US") -> locales["en-US"]
                                else -> parent.context.getString(R.string.fare_medium_last_update)
                            }
                            // A label map entry that holds null would throw here; commas in the
                            // formatted time are replaced by spaces.
                            setValue(text!!, it.replace(",", " "))
                        } else {
                            setValue(R.string.fare_medium_last_update, it.replace(",", " "))
                        }

                    }
                }

                "IMAGE" -> {
                    // The progress bar stays visible until one of the QR paths hides it on success
                    // or on error.
                    metaPassItemLeft?.visibility = View.VISIBLE
                    barCodeLayout?.visibility = View.VISIBLE
                    textPassNickname?.visibility = View.GONE
                    hideFareMediumViews()
                    image?.contentDescription = image?.context?.getString(R.string.fare_medium_img_content_desc_voonly)
                    progressBar?.visibility = View.VISIBLE
                    // State 2 shows the blocked banner and dims the image to 30% opacity; any
                    // other state hides the banner and restores full opacity.
                    if (fareMedium.state == 2) {
                        parent.context?.let { context ->
                            val sb = SpannableStringBuilder()
                            val alertColor = ContextCompat.getColor(context, R.color.alert_text_color)
                            val alertColorSpan = ForegroundColorSpan(alertColor)
                            // The alert colour spans the whole banner, the bold style only its title
                            val colorStart = sb.length
                            val spanStyle = StyleSpan(Typeface.BOLD)
                            val boldStart = sb.length
                            sb.append(context.getString(R.string.fare_medium_card_blocked))
                            sb.setSpan(spanStyle, boldStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            sb.append('\n')
                            sb.append(context.getString(R.string.fare_medium_card_blocked_message))
                            sb.setSpan(alertColorSpan, colorStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            blockedBannerText?.text = sb
                        }
                        blockedBannerText?.visibility = View.VISIBLE
                        image?.alpha = 0.3f
                    } else {
                        blockedBannerText?.visibility = View.GONE
                        image?.alpha = 1.0f
                    }
                    this.fareMedium = fareMedium
                    generateQRCode(fareMedium)
                }
                "transfer_time" -> {
                    // The online check comes first; offline, the row shows the offline message
                    // whether or not fare contents exist.
                    val hasInternet = metaPassItemHeaderLeft?.context?.isOnline()
                    if (hasInternet!!) {
                        // Null contents leave the row as it was; an empty transfer time shows an
                        // empty value, and an unparseable time shows nothing new.
                        if (fareMediumContents != null) {
                            val timeStr = fareMediumContents.transferTime
                            if (!TextUtils.isEmpty(timeStr)) {
                                val timeCal = ApiUtility.getCalendarFromS(timeStr)
                                timeCal?.time?.let { time ->
                                    val value = "${metaPassItemValueLeft?.context?.getString(R.string.fare_medium_transfer_time_text)} " + "${confHelper.timeDisplayFormat.format(time)}"
                                    setValue(R.string.fare_medium_transfer_time, value)
                                }
                            } else {
                                setValue(R.string.fare_medium_transfer_time, "")
                            }
                        }
                    } else {
                        setValue(R.string.fare_medium_transfer_time, R.string.fare_medium_transfer_time_offline_msg)
                    }
                }
            }

        }
    }

    /**
     * The only overload that writes a sub-value; it sets the sub-value text but not its
     * visibility, so a sub-value hidden by an earlier bind stays hidden.
     */
    private fun setValue(headerRes: Int, valueRes: String, subValueRes: String?) {
        textPassNickname?.visibility = View.GONE
        metaPassItemLeft?.visibility = View.VISIBLE
        metaPassItemHeaderLeft?.setText(headerRes)
        metaPassItemValueLeft?.setLoadedText(valueRes)
        metaPassItemSubValueLeft?.setLoadedText(subValueRes)
    }

    /**
     * Takes the header as a literal string, for labels that come from configuration rather than
     * resources.
     */
    private fun setValue(headerRes: String, value: String) {
        textPassNickname?.visibility = View.GONE
        metaPassItemLeft?.visibility = View.VISIBLE
        metaPassItemHeaderLeft?.text = headerRes
        metaPassItemValueLeft?.setLoadedText(value)
        metaPassItemSubValueLeft?.visibility = View.GONE
    }

    /**
     * Like the other two-value overloads, it hides the nickname, shows the container and hides the
     * sub-value line.
     */
    private fun setValue(headerRes: Int, valueRes: String) {
        textPassNickname?.visibility = View.GONE
        metaPassItemLeft?.visibility = View.VISIBLE
        metaPassItemHeaderLeft?.setText(headerRes)
        metaPassItemValueLeft?.setLoadedText(valueRes)
        metaPassItemSubValueLeft?.visibility = View.GONE
    }

    private fun setValue(headerRes: Int, valueRes: Int) {
        textPassNickname?.visibility = View.GONE
        metaPassItemLeft?.visibility = View.VISIBLE
        metaPassItemHeaderLeft?.setText(headerRes)
        metaPassItemValueLeft?.setLoadedText(valueRes)
        metaPassItemSubValueLeft?.visibility = View.GONE
    }

    /**
     * A valid BarcodeValidationV2 takes precedence over the INIT configuration; with neither, the
     * progress bar is hidden and no image is loaded.
     */
    private fun generateQRCode(fareMedium: FareMedium) {
        if (fareMedium.hasValidBarcodeValidationV2()) {
            val barcodeValidationV2 = fareMedium.getBarcodePayloadV2()!!
            setupQRCode(barcodeValidationV2)
        } else if (isPayloadTypeINIT()) {
            setupQRCode(fareMedium)
        } else {
            this.progressBar.hide()
        }
    }

    /**
     * The comparison ignores case; a null anywhere in the configuration chain yields false, since
     * a null receiver only equals null, and any exception while reading the configuration also
     * gives false.
     */
    private fun isPayloadTypeINIT(): Boolean {
        return try {
            val payloadType = confHelper.organization?.passConfiguration?.barcodeValidation?.payloadType
            return payloadType.equals("INIT Payload", true)
        } catch (ex: Exception) {
            false
        }
    }

    private fun setupQRCode(fareMedium: FareMedium) {
        try {

            // The V2 payload data is used when present, otherwise the plain barcode payload.
            val payload = if (fareMedium.getBarcodePayloadV2() != null) {
                if (fareMedium.getBarcodePayloadV2()!!.payloadData != null) fareMedium.getBarcodePayloadV2()!!.payloadData else fareMedium.getBarcodePayload()
            } else {
                fareMedium.getBarcodePayload()
            }
            val barcodeValidationV2 = fareMedium.getBarcodePayloadV2()

            // A missing or zero expiration falls back to the configured refresh rate
            val expiration = if (barcodeValidationV2 != null) {
                if (barcodeValidationV2.barcodeExpiration == null || barcodeValidationV2.barcodeExpiration == 0L) confHelper.qrCodeRefreshRate else barcodeValidationV2.barcodeExpiration
            } else {
                confHelper.qrCodeRefreshRate
            }
            val encryption = InitPayloadEncryption()
            // A null payload, expiration or context throws inside the callable, so it reaches
            // onError after the retries rather than the outer catch.
            Observable.fromCallable {
                encryption.getEncryptedPayload(image?.context!!,
                        payload!!, expiration!!, identifiersRepository)
            }.retry(3)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ByteArray> {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            progressBar.hide()
                        }

                        override fun onNext(payloadByteArray: ByteArray) {
                            // Memory and disk caches are skipped so each new payload is rendered
                            // fresh instead of reusing an earlier image; returning false from the
                            // listener lets Glide put the drawable into the image view.
                            Glide.with(image?.context).load(QRCodeImage(payloadByteArray, confHelper.barcodeValidation)).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(object : RequestListener<QRCodeImage, GlideDrawable> {
                                override fun onResourceReady(resource: GlideDrawable?, model: QRCodeImage?, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                                    eventBus?.postEvent(UseTicketsEvents.InitQrCodeReady())
                                    progressBar.hide()
                                    return false
                                }


                                override fun onException(e: Exception, model: QRCodeImage?, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
                                    progressBar.hide()
                                    return false
                                }

                            }).into(image)
                        }
                    })
        } catch (ex: Exception) {
            // Only failures raised while choosing the payload and building the stream land here,
            // and this path leaves the progress bar showing.
            ex.printStackTrace()
        }
    }


    private fun setupQRCode(barcodeValidationV2: BarcodeValidationV2) {
        // Posting delays the work until the image view has been laid out, so its width and height
        // are known.
        image?.post(object : Runnable {
            override fun run() {
                // The QR size is the view size less 2dp on each axis, converted to pixels.
                val w = image!!.width - Utils.dpToPx(2.0)
                val h = image!!.height - Utils.dpToPx(2.0)
                val v = barcodeValidationV2
                // The bitmap is built off the main thread; onNext then hides the progress bar,
                // posts the ready event and sets the bitmap on the main thread.
                Observable.fromCallable { QrBitmapFactory.createQR(v.payloadData, w, h, v.mediaScheme, v.mediaType) }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Bitmap> {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                progressBar.hide()
                            }

                            override fun onNext(bitmap: Bitmap) {
                                progressBar.hide()
                                eventBus?.postEvent(UseTicketsEvents.InitQrCodeReady())
                                image?.setImageBitmap(bitmap)
                            }
                        })
            }
        })
    }

    companion object {

        /**
         * One builder held by the companion and shared by every holder instance, so changes made
         * through one holder are seen by all of them.
         */
        @JvmField
        var accessibilityText = StringBuilder()
    }
}
