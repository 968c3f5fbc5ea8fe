/*
 * Data is one flat response payload: Gson fills its fields from the JSON keys named in
 * @SerializedName, and Android's Parcel mechanism carries it between components. writeToParcel
 * flattens every field in one fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order, then passes them positionally to the constructor. Nullable object fields are
 * preceded by a 1/0 presence marker. Nullable lists and the map carry a marker followed by their
 * size. Non-null primitives and the privateKeys list have no marker. Any field added or moved must
 * change the writer, the reader and the constructor call at the same position, or every later read
 * will be misaligned.
 */
package co.tallato.sdk.model.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.PrivateKey
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.DotPay
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Incomm
import co.tallato.sdk.model.payment_methods.Issuer
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.StoredWallets
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.model.purchase_history.Pagination
import co.tallato.sdk.model.user.DeviceAppInstallation
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @JvmField
    @Expose
    @SerializedName("user")
    var user: User? = null,

    @JvmField
    @Expose
    @SerializedName("organization_details")
    var organizationDetails: OrganizationDetails? = null,

    @JvmField
    @Expose
    @SerializedName("device_app_installation")
    var deviceAppInstallation: DeviceAppInstallation? = null,

    @JvmField
    @Expose
    @SerializedName("cards")
    var cards: MutableList<Card>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("braintree_paypal_payment_methods")
    var paypalList: List<BraintreePaypalPaymentMethod>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("ideal")
    var ideal: Ideal? = null,

    @JvmField
    @Expose
    @SerializedName("google_wallet")
    var googlePay:GooglePay? = null,

    @JvmField
    @SerializedName("pay_near_me")
    var payNearMe: PayNearMe? = null,

    @JvmField
    @Expose
    @SerializedName("dotpay")
    var dotPay: DotPay? = null,

    @JvmField
    @Expose
    @SerializedName("stored_wallets")
    var storedWallets: StoredWallets? = null,

    @JvmField
    @Expose
    @SerializedName("incomm")
    var incomm: Incomm? = null,

    @JvmField
    @Expose
    @SerializedName("results")
    var entityResults: MutableList<EntityResult>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("card")
    var card: Card? = null,

    @JvmField
    @Expose
    @SerializedName("success")
    var success: Boolean = false,

    @JvmField
    @Expose
    @SerializedName("passes")
    var passes: MutableList<Pass>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("locked_passes")
    var lockedPasses: MutableList<Pass>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("pass_count")
    var passCount: Int = 0,

    @Expose
    @SerializedName("v3_animation_images")
    private var v3AnimationImages: MutableMap<String, String>? = null,

    @JvmField
    @Expose
    @SerializedName("order")
    var order: Order? = null,

    @JvmField
    @Expose
    @SerializedName("orders")
    var orders: MutableList<Order>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("page_count")
    var pageCount: Int = 0,

    @JvmField
    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0,

    @JvmField
    @Expose
    @SerializedName("pagination")
    var pagination: Pagination? = null,

    @JvmField
    @Expose
    @SerializedName("visual_pass_template")
    var visualPassTemplate: VisualPassTemplate? = null,

    @JvmField
    @Expose
    @SerializedName("private_keys")
    val privateKeys: MutableList<PrivateKey> = ArrayList(),

    @Expose
    @SerializedName("order_uuid")
    private var orderUuid: String? = null,

    @Expose
    @SerializedName("issuers")
    private var issuers: MutableList<Issuer>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("payment_methods")
    var paymentMethods: PaymentMethods? = null,

    @JvmField
    @Expose
    @SerializedName("applied_filters")
    var appliedFilters: MutableList<AppliedFilter>? = ArrayList(),

    @JvmField
    @Expose
    @SerializedName("load_config")
    var walletLoadMoneyConfig: WalletLoadMoneyConfig? = null,

    @JvmField
    @Expose
    @SerializedName("autoload_config")
    var walletAutoLoadConfig: WalletAutoLoadConfig? = null,

    @JvmField
    @Expose
    @SerializedName("autoload_threshold_config")
    var walletAutoLoadThresholdConfig: WalletAutoLoadThresholdConfig? = null
) : Parcelable {
    // Zero reports no special contents flags, so the parcel treats this object as plain data.
    override fun describeContents() = 0
    
    // Each field is written in the order the reader expects. For example, cards = [a, b] writes 1,
    // 2 and then a's and b's own fields. An empty list writes 1, 0. A null list writes only 0. A
    // truncated or reordered stream therefore shifts every later field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends in a call returning Unit, which is non-null, so the ?: branch runs
        // only when the field itself is null.
        user?.let {
            parcel.writeInt(1)
            // Nested objects are written with flags 0 and without a class name, so the reader must
            // call the matching creator directly, as createFromParcel does.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        organizationDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        deviceAppInstallation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        cards?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        // PayPal entries use writeParcelable, which prefixes each element with its class name. The
        // reader must therefore use readParcelable rather than a creator, unlike the bare writes
        // used for cards.
        paypalList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // These elements receive the caller's flags, while every other nested write here
            // passes 0.
            list.forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
        
        ideal?.let {
            parcel.writeInt(1)
            // Ideal is also written with writeParcelable, so it is read back with readParcelable
            // and a class loader.
            parcel.writeParcelable(it, 0)
        } ?: parcel.writeInt(0)
        
        googlePay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        payNearMe?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        dotPay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        storedWallets?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        incomm?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        entityResults?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        card?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        // A non-null Boolean needs no presence marker: it is stored as 1 or 0.
        parcel.writeInt(if (success) 1 else 0)
        
        passes?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        lockedPasses?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        // Plain Int counters are written raw, so the reader takes the next int directly, with no
        // marker.
        parcel.writeInt(passCount)
        
        // Entries are written as alternating key and value strings in the map's iteration order.
        // The reader refills a LinkedHashMap, so that order is kept.
        v3AnimationImages?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)
        
        order?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        orders?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        // pageCount and totalCount are adjacent raw ints, so swapping these two writes would
        // silently swap the values on read.
        parcel.writeInt(pageCount)
        parcel.writeInt(totalCount)
        
        pagination?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        visualPassTemplate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        // privateKeys is non-null, so only its size and elements are written, with no presence
        // marker. createFromParcel likewise reads the size first.
        parcel.writeInt(privateKeys.size)
        privateKeys.forEach { it.writeToParcel(parcel, 0) }
        
        // writeString encodes null itself and readString returns it, so orderUuid needs no
        // separate marker.
        parcel.writeString(orderUuid)
        
        issuers?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        paymentMethods?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        appliedFilters?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        
        walletLoadMoneyConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        walletAutoLoadConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        
        walletAutoLoadThresholdConfig?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
    
    // A companion object named CREATOR compiles to the static CREATOR field that Android looks up
    // when it unparcels a Data.
    companion object CREATOR : Parcelable.Creator<Data> {
        
        // Entries read from the parcel are stored as read, without null checks
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Data {
            // Any nonzero marker means the object follows. This check mirrors the 1/0 markers
            // written by writeToParcel, field for field.
            val user = if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null
            val organizationDetails = if (parcel.readInt() != 0) OrganizationDetails.CREATOR.createFromParcel(parcel) else null
            val deviceAppInstallation = if (parcel.readInt() != 0) DeviceAppInstallation.createFromParcel(parcel) else null
            
            val cards = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // MutableList(size) runs the lambda once per index, in order. For size 2, it reads
                // two consecutive Card bodies in the order they were written.
                MutableList(size) { Card.createFromParcel(parcel) }
            } else null
            
            val paypalList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The class loader is Data's, so BraintreePaypalPaymentMethod must be loadable
                // from it.
                MutableList(size) { parcel.readParcelable<BraintreePaypalPaymentMethod>(Data::class.java.classLoader) }
            } else null
            
            // Unlike the PayPal list, this read uses Ideal's own class loader.
            val ideal = if (parcel.readInt() != 0) parcel.readParcelable<Ideal>(Ideal::class.java.classLoader) else null
            val googlePay = if (parcel.readInt() != 0) GooglePay.createFromParcel(parcel) else null
            val payNearMe = if (parcel.readInt() != 0) PayNearMe.CREATOR.createFromParcel(parcel) else null
            val dotPay = if (parcel.readInt() != 0) DotPay.createFromParcel(parcel) else null
            val storedWallets = if (parcel.readInt() != 0) StoredWallets.CREATOR.createFromParcel(parcel) else null
            val incomm = if (parcel.readInt() != 0) Incomm.createFromParcel(parcel) else null
            
            val entityResults = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) { EntityResult.createFromParcel(parcel) }
            } else null
            
            val card = if (parcel.readInt() != 0) Card.createFromParcel(parcel) else null
            // Any nonzero int becomes true. The writer only ever emits 1 or 0.
            val success = parcel.readInt() != 0
            
            val passes = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // passes and lockedPasses share the same format and type, so only their position
                // in the stream tells them apart.
                MutableList(size) { Pass.CREATOR.createFromParcel(parcel) }
            } else null
            
            val lockedPasses = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) { Pass.CREATOR.createFromParcel(parcel) }
            } else null
            
            val passCount = parcel.readInt()
            
            val v3AnimationImages = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The map is built with nullable types because readString can return null. The
                // initial capacity is the written entry count.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    map[key] = value
                }
                // Generic types are erased at runtime, so this cast performs no check. The
                // @Suppress("UNCHECKED_CAST") on createFromParcel silences the warning it raises.
                map as MutableMap<String, String>
            } else null
            
            // A single order and the orders list are read from separate slots. Either, both or
            // neither may be present.
            val order = if (parcel.readInt() != 0) Order.createFromParcel(parcel) else null
            
            val orders = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) { Order.createFromParcel(parcel) }
            } else null
            
            val pageCount = parcel.readInt()
            val totalCount = parcel.readInt()
            // Pagination is read right after the two raw counters, matching the writer's sequence
            // of pageCount, totalCount, then the pagination marker.
            val pagination = if (parcel.readInt() != 0) Pagination.createFromParcel(parcel) else null
            val visualPassTemplate = if (parcel.readInt() != 0) VisualPassTemplate.CREATOR.createFromParcel(parcel) else null
            
            // There is no presence marker here: the first int is already the element count, so an
            // empty list reads back as size 0.
            val privateKeysSize = parcel.readInt()
            val privateKeys = MutableList(privateKeysSize) { PrivateKey.createFromParcel(parcel) }
            
            // Returns the string written by writeString, including null.
            val orderUuid = parcel.readString()
            
            // issuers is private, but it is still written and read back so the parcel round trip
            // preserves it.
            val issuers = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size) { Issuer.createFromParcel(parcel) }
            } else null
            
            val paymentMethods = if (parcel.readInt() != 0) PaymentMethods.CREATOR.createFromParcel(parcel) else null
            
            val appliedFilters = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // parcelableCreator comes from kotlinx.parcelize and returns AppliedFilter's
                // creator. It reads the bare body that writeToParcel wrote for each filter.
                MutableList(size) { parcelableCreator<AppliedFilter>().createFromParcel(parcel) }
            } else null
            
            val walletLoadMoneyConfig = if (parcel.readInt() != 0) WalletLoadMoneyConfig.CREATOR.createFromParcel(parcel) else null
            val walletAutoLoadConfig = if (parcel.readInt() != 0) WalletAutoLoadConfig.CREATOR.createFromParcel(parcel) else null
            // These three wallet configs are the last fields in the stream. A new field written
            // after them must be read after them as well.
            val walletAutoLoadThresholdConfig = if (parcel.readInt() != 0) WalletAutoLoadThresholdConfig.CREATOR.createFromParcel(parcel) else null
            
            // Arguments are positional and must follow the constructor's parameter order. Several
            // neighbours share a type, such as passes and lockedPasses or pageCount and
            // totalCount, so a swap would compile and quietly exchange their values.
            return Data(user, organizationDetails, deviceAppInstallation, cards, paypalList, ideal,
                googlePay, payNearMe, dotPay, storedWallets, incomm, entityResults, card,
                success, passes, lockedPasses, passCount, v3AnimationImages, order, orders,
                pageCount, totalCount, pagination, visualPassTemplate, privateKeys, orderUuid, issuers,
                paymentMethods, appliedFilters, walletLoadMoneyConfig, walletAutoLoadConfig, walletAutoLoadThresholdConfig)
        }
        
        /**
         * Returns an array of nulls of the requested length, which the Parcel fills when it reads
         * typed Data arrays.
         */
        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
