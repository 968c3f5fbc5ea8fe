/*
 * Models one pass and works out its live state from server data. A pass is built from a server
 * JSON object (directly or through createListFromJson), from a Parcel, or through the long
 * constructor. writeToParcel and the Parcel constructor must keep the same field order. Status
 * queries combine the stored expiration, the pass event duration windows and the use counts, while
 * activate changes first use, expiration, duration windows and the use count in place.
 * applyLockedReasonForDataAndActivationError and setLockedReason turn that state into a lock code
 * and a string resource, which isUnavailable then reads.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.common.Customer;
import co.tallato.sdk.model.common.FilterAttributes;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.subscriptions.InputFields;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Representation of a "Pass" entity.
 */

public class Pass implements Parcelable {
    /**
     * Used as the Timber tag, and as the prefix of the tag in activate's log lines.
     */
    private static final String TAG = Pass.class.getSimpleName();
    /**
     * UI selection flag held only in memory; it is neither parceled nor read from JSON, so a
     * restored or newly parsed pass starts unselected.
     */
    private boolean isSelected = false;
    /**
     * Lock reason codes kept in lockedReason. setLockedReason maps each one to a string resource.
     * NONE (-1) is also the default of lockedReason, so a new pass counts as not locked by reason
     * until a code is set.
     */
    public static final int NONE = -1;
    public static final int LOCKED_TO_OTHER_DEVICE = 1;
    public static final int VPT_DOWNLOAD_PENDING = 2;
    public static final int V3_NOT_CONFIGURED = 3;
    public static final int TIME_BASED_RESTRICTION = 4;
    public static final int V3_INVALID = 5;
    public static final int PHOTO_REQUIRED = 6;

    /**
     * Paging flag set by callers; like isSelected, it is not carried through a parcel.
     */
    private boolean isNextPageAvailable = false;

    /**
     * String forms bound by Gson names; the JSON constructor fills the Calendar fields
     * (timeCreatedCalenderObj and others) instead of these.
     */
    @SerializedName("time_created")
    private String timeCreatedData;
    @SerializedName("time_modified")
    private String timeModifiedData;

    public StringBuilder accessibilityText = new StringBuilder();

    // Necessary parts for Parcelable
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {

        @Override
        public Pass createFromParcel(Parcel source) {
            // Delegates to the private Parcel constructor, which must read fields in the same
            // order writeToParcel writes them.
            return new Pass(source);
        }

        @Override
        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving one
     * on either side shifts every later read. Calendars are rebuilt by ApiUtility.getCalendarFromS
     * from the strings written by getSFromCalendar. Only the fields read here survive a parcel;
     * others, such as iata_payload, riderTypeList and the translated names, come back null or at
     * their defaults.
     */
    private Pass(Parcel in) {
        uuid = in.readString();
        token = in.readString();
        serial = in.readString();
        status = in.readString();
        type = in.readString();
        productImagePath = in.readString();
        locked_to_device = in.readString();
        locked_to_device_model = in.readString();
        locked_to_device_nickname = in.readString();
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(in.readString());
        locked_to_device_app_installation_uuid = in.readString();
        // Booleans travel as ints, and only the value 1 reads back as true, matching the 1/0
        // written by writeToParcel.
        locked_for_status_using = in.readInt() == 1;
        isUnlimitedPassActivated = in.readInt() == 1;
        label_id = in.readInt();
        label_short_name = in.readString();
        label_name = in.readString();
        parent_label_id = in.readString();
        parent_label_short_name = in.readString();
        parent_label_name = in.readString();
        uses_count = in.readInt();
        allowed_uses = in.readInt();
        firstUseCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        expirationCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        timeModifiedCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        timeCreatedCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        expiration_rule = in.readParcelable(TimeBasedRule.class.getClassLoader());
        product_uuid = in.readString();
        product_label_name = in.readString();
        // A new list is created before each readList because readList appends into the list it is
        // given.
        product_enablers = new ArrayList<>();
        in.readList(product_enablers, String.class.getClassLoader());
        product_activation_restrictions = new ArrayList<>();
        in.readList(product_activation_restrictions, ActivationRestriction.class.getClassLoader());
        activation_restrictions = new ArrayList<>();
        in.readList(activation_restrictions, ActivationRestrictionV2.class.getClassLoader());
        attributes = new ArrayList<>();
        in.readList(attributes, Attribute.class.getClassLoader());
        inventory_item_status = in.readString();
        order_item = in.readParcelable(OrderItem.class.getClassLoader());
        issuer = in.readParcelable(Customer.class.getClassLoader());
        customer = in.readParcelable(Customer.class.getClassLoader());
        pass_events = new ArrayList<PassEvent>();
        in.readList(pass_events, PassEvent.class.getClassLoader());
        encrypted_payload = in.readString();
        barcodePayloadPrefix = in.readString();
        frenchParentLabelName = in.readString();
        allowedPhotoStatuses = new ArrayList<>();
        in.readList(allowedPhotoStatuses, String.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        // The lock code and resource id are read back directly, not through setLockedReason, so
        // the resource id written by the sender is kept unchanged.
        lockedReason = in.readInt();
        lockedDescriptionRes = in.readInt();
        uicNlPayload = in.readString();
        filterAttributesJsonObj = in.readString();
        inputFields = in.readParcelable(InputFields.class.getClassLoader());
        productRepurchaseEnabled = in.readInt() == 1;
        firstUseDate = in.readString();
        barcodeValidation = in.readParcelable(BarcodeValidation.class.getClassLoader());
        productConfig = in.readParcelable(ProductConfig.class.getClassLoader());
    }

    public boolean isUnlimitedPassActivated() {
        return isUnlimitedPassActivated;
    }

    public void setUnlimitedPassActivated(boolean unlimitedPassActivated) {
        isUnlimitedPassActivated = unlimitedPassActivated;
    }

    public boolean isNextPageAvailable() {
        return isNextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        isNextPageAvailable = nextPageAvailable;
    }

    /**
     * Leaves every field unset except the declared defaults: allowedPhotoStatuses empty,
     * lockedReason and lockedDescriptionRes -1. Methods that loop over pass_events or attributes
     * without a null check need those lists set first.
     */
    public Pass(){

    }

    /**
     * Stores every argument by reference. The lists are not copied, so later changes to a caller's
     * list show up in this pass. iata_payload and the payload object given here are kept only in
     * memory, because writeToParcel does not write them.
     */
    public Pass(String uuid,
                String token,
                String serial,
                String status,
                String type,
                String productImagePath,
                String locked_to_device,
                String locked_to_device_model,
                String locked_to_device_nickname,
                Calendar locked_to_device_expiration_time,
                String locked_to_device_app_installation_uuid,
                boolean locked_for_status_using,
                boolean is_activated,
                int label_id,
                String label_short_name,
                String label_name,
                String parent_label_id,
                String parent_label_short_name,
                String parent_label_name,
                int uses_count,
                int allowed_uses,
                Calendar first_use,
                Calendar expiration,
                Calendar time_modified,
                Calendar time_created,
                TimeBasedRule expiration_rule,
                // Product
                String product_uuid,
                String product_label_name,
                // Product Configuration
                ArrayList<String> product_enablers,
                // Restrictions
                ArrayList<ActivationRestriction> product_activation_restrictions,
                ArrayList<ActivationRestrictionV2> activation_restrictions,
                // Attributes
                ArrayList<Attribute> attributes,
                // Inventory item
                String inventory_item_status,
                // Order item
                OrderItem order_item,
                // People
                Customer issuer,
                Customer customer,
                // Events, with Event Mappings
                ArrayList<PassEvent> pass_events,
                String encrypted_payload,
                String barcodePayloadPrefix,
                String iata_payload,
                String french_parent_label_name,
                ArrayList<String> allowedPhotoStatuses,
                Theme theme,
                KapschPayload kapschPayload,
                OrderItem orderItem,
                String uicNlPayLoad,
                String filterAttributes,
                InputFields inputFields,
                boolean productRepurchaseEnabled,
                BarcodeValidation barcodeValidation,
                ProductConfig productConfig) {
        this.uuid = uuid;
        this.token = token;
        this.serial = serial;
        this.status = status;
        this.type = type;
        this.productImagePath = productImagePath;
        this.locked_to_device = locked_to_device;
        this.locked_to_device_model = locked_to_device_model;
        this.locked_to_device_nickname = locked_to_device_nickname;
        this.locked_to_device_expiration_time = locked_to_device_expiration_time;
        this.locked_to_device_app_installation_uuid = locked_to_device_app_installation_uuid;
        this.locked_for_status_using = locked_for_status_using;
        // The is_activated argument fills isUnlimitedPassActivated, the same flag the JSON
        // constructor reads from "isActivated".
        this.isUnlimitedPassActivated = is_activated;
        this.label_id = label_id;
        this.label_short_name = label_short_name;
        this.label_name = label_name;
        this.parent_label_id = parent_label_id;
        this.parent_label_short_name = parent_label_short_name;
        this.parent_label_name = parent_label_name;
        this.uses_count = uses_count;
        this.allowed_uses = allowed_uses;
        this.firstUseCalenderObj = first_use;
        this.expirationCalenderObj = expiration;
        this.timeModifiedCalenderObj = time_modified;
        this.timeCreatedCalenderObj = time_created;
        this.expiration_rule = expiration_rule;
        this.product_uuid = product_uuid;
        this.product_label_name = product_label_name;
        this.product_enablers = product_enablers;
        this.product_activation_restrictions = product_activation_restrictions;
        this.activation_restrictions = activation_restrictions;
        this.attributes = attributes;
        this.inventory_item_status = inventory_item_status;
        this.order_item = order_item;
        this.issuer = issuer;
        this.customer = customer;
        this.pass_events = pass_events;
        this.encrypted_payload = encrypted_payload;
        this.barcodePayloadPrefix =barcodePayloadPrefix;
        this.iata_payload = iata_payload;
        this.frenchParentLabelName = french_parent_label_name;
        this.allowedPhotoStatuses = allowedPhotoStatuses;
        this.theme = theme;
        this.kapschPayload = kapschPayload;
        // The second order item argument wins when it is non-null and replaces the assignment
        // above; for example, passing null here keeps order_item, and passing an object here
        // replaces it.
        this.order_item = orderItem != null ? orderItem : order_item;
        this.uicNlPayload = uicNlPayLoad;
        this.filterAttributesJsonObj = filterAttributes;
        this.inputFields = inputFields;
        this.productRepurchaseEnabled = productRepurchaseEnabled;
        this.barcodeValidation = barcodeValidation;
        this.productConfig=productConfig;
    }

    /**
     * Keys read with getString, getInt, getBoolean, getJSONObject or getJSONArray are required: a
     * missing or wrongly typed value throws JSONException and no pass is built. Keys read with
     * opt*, or behind has(), are optional and fall back to "", false, null or an empty list.
     */
    protected Pass(JSONObject jsonObject) throws JSONException, IOException {
        // Pass
        uuid = jsonObject.getString("uuid");
        token = jsonObject.getString("token");
        serial = jsonObject.getString("serial");
        status = jsonObject.getString("status");
        // "type" is optional and becomes "" when absent, so toString and getType never see null
        // from this path.
        type = jsonObject.has("type") ? jsonObject.getString("type") : "";
        productImagePath = jsonObject.getString("product_image_path");
        locked_to_device = jsonObject.getString("locked_to_device");
        locked_to_device_model = jsonObject.getString("locked_to_device_model");
        locked_to_device_nickname = jsonObject.getString("locked_to_device_nickname");
        // optString yields "" for a missing key, so getCalendarFromS must cope with an empty
        // string for every optional date.
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(jsonObject.optString("locked_to_device_expiration_time"));
        locked_to_device_app_installation_uuid = jsonObject.has("locked_to_device_app_installation_uuid") ? jsonObject.getString("locked_to_device_app_installation_uuid") : "";
        locked_for_status_using = jsonObject.getBoolean("locked_for_status_using");
        label_id = jsonObject.getInt("label_id");
        label_short_name = jsonObject.optString("label_short_name");
        label_name = jsonObject.getString("label_name");
        parent_label_id = jsonObject.getString("parent_label_id");
        parent_label_short_name = jsonObject.getString("parent_label_short_name");
        parent_label_name = jsonObject.getString("parent_label_name");
        uses_count = jsonObject.getInt("uses_count");
        allowed_uses = jsonObject.getInt("allowed_uses");
        firstUseCalenderObj = ApiUtility.getCalendarFromS(jsonObject.optString("first_use"));
        expirationCalenderObj = ApiUtility.getCalendarFromS(jsonObject.optString("expiration"));
        timeModifiedCalenderObj = ApiUtility.getCalendarFromS(jsonObject.optString("time_modified"));
        timeCreatedCalenderObj = ApiUtility.getCalendarFromS(jsonObject.optString("time_created"));
        // The "expiration_rule" key must exist as an object. An empty {} gives a null rule, and
        // then activate sets first use but leaves expirationCalenderObj untouched.
        if (jsonObject.getJSONObject("expiration_rule").length() > 0) {
            expiration_rule = new TimeBasedRule(jsonObject.getJSONObject("expiration_rule"));
        } else {
            expiration_rule = null;
        }
        product_uuid = jsonObject.getString("product_uuid");
        product_label_name = jsonObject.getString("product_label_name");
        // Missing "isActivated" gives false through optBoolean.
        isUnlimitedPassActivated = jsonObject.optBoolean("isActivated");


        // Product configuration
        JSONArray JSONProductEnablers = jsonObject.getJSONArray("product_enablers");
        product_enablers = new ArrayList<>();
        for (int i = 0; i < JSONProductEnablers.length(); i++) {
            product_enablers.add(JSONProductEnablers.getString(i));
        }

        // Activation Restriction V1
        product_activation_restrictions = ActivationRestriction.createListFromJson(jsonObject.getJSONArray("product_activation_restrictions"));

        // Pass activation restriction V2
        activation_restrictions = ActivationRestrictionV2.createListFromJson(jsonObject.getJSONArray("activation_restrictions"));

        // Attributes
        attributes = new ArrayList<>();

         // Attributes are decoded by Gson from the array's JSON text into Attribute objects,
         // replacing the empty list created just above.
         JSONArray mArrAttributes = jsonObject.getJSONArray("attributes");

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Attribute>>() {
        }.getType();
        attributes = gson.fromJson(mArrAttributes.toString(), type);

        // Inventory Item
        inventory_item_status = jsonObject.getString("inventory_item_status");

        // Order Item
        order_item = new OrderItem(jsonObject.getJSONObject("order_item"));

        // Issuer and Customer
        issuer = new Customer(jsonObject.getJSONObject("issuer"));
        // Issuer, customer and pass events are required; each nested object or array must be
        // present or the whole pass fails with JSONException.
        customer = new Customer(jsonObject.getJSONObject("customer"));
        pass_events = PassEvent.createListFromJson(jsonObject.getJSONArray("pass_events"));

        // Encrypted payload
        encrypted_payload = jsonObject.optString("encrypted_payload");

        // Optional payload strings become "" rather than null when their keys are absent.
        barcodePayloadPrefix = jsonObject.optString("barcode_payload_prefix");
        iata_payload = jsonObject.optString("iata_payload");

        //translated_product_label_names
        translated_product_label_names = new ArrayList<>();
        if (jsonObject.has("translated_label_names")) {
            JSONArray mProduct = jsonObject.getJSONArray("translated_label_names");
            Gson gsonTranslatedNames = new Gson();
            Type translatedNamesType = new TypeToken<ArrayList<TranslatedProductLabelNames>>() {
            }.getType();
            translated_product_label_names = gsonTranslatedNames.fromJson(mProduct.toString(), translatedNamesType);
        }

        //RiderTypes
        riderTypeList = new ArrayList<>();
        // Rider types follow the same rule: decoded by Gson when present, an empty list when not.
        if (jsonObject.has("rider_types")) {
            JSONArray mRiderTypes = jsonObject.getJSONArray("rider_types");
            Gson gsonRiderTypes = new Gson();
            Type riderTypesType = new TypeToken<ArrayList<RiderType>>() {
            }.getType();
            riderTypeList = gsonRiderTypes.fromJson(mRiderTypes.toString(), riderTypesType);
        }

        // The translated name list is kept as one JSON string in frenchParentLabelName, so it
        // travels through a parcel as a single string; getLabelName(String) parses it back on each
        // call.
        Gson gsonLabelNames = new GsonBuilder().create();
        frenchParentLabelName = gsonLabelNames.toJson(translated_product_label_names).toString();


        // Photo statuses are appended to the list created by the field initializer, which already
        // exists when the constructor body runs, so an absent key leaves it empty rather than
        // null.
        JSONArray array = jsonObject.optJSONArray("product_requires_photo_status");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Timber.tag(TAG).d("Pass: Found photo status: " + array.get(i));
                allowedPhotoStatuses.add((String) array.get(i));
            }
        }

        // The theme needs all four color keys. If the object or any key is missing, the exception
        // is swallowed and theme stays null, so callers of getTheme must handle null.
        try {
            JSONObject o = jsonObject.getJSONObject("theme");
            theme = new Theme(uuid, o.getString("accent_color"), o.getString("background_color"), o.getString("primary_text_color"), o.getString("secondary_text_color"));
        } catch (Exception e) {
            // ignore
        }

        // The optional payload is decoded only when the key holds a JSON object; a missing key or
        // a non-object value leaves the field null.
        if (jsonObject.has("kapsch_payload")) {
            JSONObject kapschPayloadObject = jsonObject.optJSONObject("kapsch_payload");
            if(kapschPayloadObject!=null){
                Gson gsonKapsch = new Gson();
                Type typeKapsch = new TypeToken<KapschPayload>() {
                }.getType();
                kapschPayload = gsonKapsch.fromJson(kapschPayloadObject.toString(), typeKapsch);
            }
        }
        // Missing "uic_nl_payload" gives "".
        uicNlPayload = jsonObject.optString("uic_nl_payload");

        // Filter attributes are kept as raw JSON text, and getFilterAttribute and getFilterUUID
        // parse it again on each call. When the key is absent, the text stays null and both
        // lookups return null.
        JSONObject filterAttributesObject = jsonObject.optJSONObject("filter_attributes");
        if(filterAttributesObject!=null){
         filterAttributesJsonObj = filterAttributesObject.toString();
        }

        // Input fields and barcode validation are decoded by Gson only when their keys hold
        // objects; otherwise they stay null.
        JSONObject inputFieldsObject = jsonObject.optJSONObject("input_fields");
        if(inputFieldsObject!=null){
            Gson gsonInputFields = new Gson();
            Type inputFieldsType = new TypeToken<InputFields>() {
            }.getType();
            inputFields = gsonInputFields.fromJson(inputFieldsObject.toString(), inputFieldsType);
        }

        // A missing flag gives false through optBoolean.
        productRepurchaseEnabled = jsonObject.optBoolean("product_repurchase_enabled");

        JSONObject barcodeValidationObject = jsonObject.optJSONObject("barcode_validation");
        if (barcodeValidationObject != null) {
            Gson gsonBarcodeValidation = new Gson();
            Type typeBarcodeValidation = new TypeToken<BarcodeValidation>() {
            }.getType();
            barcodeValidation = gsonBarcodeValidation.fromJson(barcodeValidationObject.toString(), typeBarcodeValidation);
        }
        // "product_config" is required: getJSONObject throws JSONException when it is absent,
        // unlike the optional objects above.
        productConfig = new Gson().fromJson(jsonObject.getJSONObject("product_config").toString(), ProductConfig.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; a change here needs the
     * same change there. Calendars are written as strings through ApiUtility.getSFromCalendar, and
     * booleans as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(token);
        out.writeString(serial);
        out.writeString(status);
        out.writeString(type);
        out.writeString(productImagePath);
        out.writeString(locked_to_device);
        out.writeString(locked_to_device_model);
        out.writeString(locked_to_device_nickname);
        out.writeString(ApiUtility.getSFromCalendar(locked_to_device_expiration_time));
        out.writeString(locked_to_device_app_installation_uuid);
        out.writeInt(locked_for_status_using ? 1 : 0);
        out.writeInt(isUnlimitedPassActivated ? 1 : 0);
        out.writeInt(label_id);
        out.writeString(label_short_name);
        out.writeString(label_name);
        out.writeString(parent_label_id);
        out.writeString(parent_label_short_name);
        out.writeString(parent_label_name);
        out.writeInt(uses_count);
        out.writeInt(allowed_uses);
        out.writeString(ApiUtility.getSFromCalendar(firstUseCalenderObj));
        out.writeString(ApiUtility.getSFromCalendar(expirationCalenderObj));
        out.writeString(ApiUtility.getSFromCalendar(timeModifiedCalenderObj));
        out.writeString(ApiUtility.getSFromCalendar(timeCreatedCalenderObj));
        out.writeParcelable(expiration_rule, flags);
        out.writeString(product_uuid);
        out.writeString(product_label_name);
        out.writeList(product_enablers);
        out.writeList(product_activation_restrictions);
        out.writeList(activation_restrictions);
        out.writeList(attributes);
        out.writeString(inventory_item_status);
        out.writeParcelable(order_item, flags);
        out.writeParcelable(issuer, flags);
        out.writeParcelable(customer, flags);
        out.writeList(pass_events);
        out.writeString(encrypted_payload);
        out.writeString(barcodePayloadPrefix);
        out.writeString(frenchParentLabelName);
        out.writeList(allowedPhotoStatuses);
        out.writeParcelable(theme, flags);
        // The lock code and its resource id are written as plain ints, so a receiver keeps both
        // without recomputing them.
        out.writeInt(lockedReason);
        out.writeInt(lockedDescriptionRes);
        out.writeString(uicNlPayload);
        out.writeString(filterAttributesJsonObj);
        out.writeParcelable(inputFields,flags);
        out.writeInt(productRepurchaseEnabled ? 1 : 0);
        out.writeString(firstUseDate);
        out.writeParcelable(barcodeValidation,flags);
        out.writeParcelable(productConfig,flags);
    }

    /**
     * Builds passes from the "passes" array inside the response data, in array order. Any element
     * that fails the JSON constructor throws, and no partial list is returned.
     */
    protected static ArrayList<Pass> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        JSONArray jsonArray = jsonResponse.getData().getJSONArray("passes");
        ArrayList<Pass> tempList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            tempList.add(new Pass(jsonArray.getJSONObject(i)));
        }
        return tempList;
    }

    /**
     * Same as the overload above but takes the array directly; an empty array gives an empty list.
     */
    protected static ArrayList<Pass> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<Pass> tempList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            tempList.add(new Pass(jsonArray.getJSONObject(i)));
        }
        return tempList;
    }

    // Pass data.
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("serial")
    private String serial;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("product_image_path")
    private String productImagePath;
    @Expose
    @SerializedName("locked_to_device")
    private String locked_to_device;
    private String locked_to_device_model;
    private String locked_to_device_nickname;
    private Calendar locked_to_device_expiration_time;
    private String locked_to_device_app_installation_uuid;
    private boolean locked_for_status_using;
    // Pass label.
    private int label_id;
    private String label_short_name;
    private String label_name;
    private String parent_label_id;
    private String parent_label_short_name;
    private String parent_label_name;
    // Pass Uses
    private int uses_count;
    private int allowed_uses;
    /**
     * Parsed Calendar forms of the dates. The status, activation and parcel code read these, not
     * the Gson-bound strings.
     */
    private Calendar firstUseCalenderObj;
    private Calendar expirationCalenderObj;
    private Calendar timeModifiedCalenderObj;
    private Calendar timeCreatedCalenderObj;
    /**
     * String form of first use bound by Gson; getFirstUseDate parses it only when
     * firstUseCalenderObj is null.
     */
    @SerializedName("first_use")
    private String firstUseDate;
    @SerializedName("barcode_validation")
    private BarcodeValidation barcodeValidation;
    private TimeBasedRule expiration_rule;
    private String product_uuid;
    private String product_label_name;
    private boolean isUnlimitedPassActivated;
    // Product Config Section
    private ArrayList<String> product_enablers;
    @SerializedName("product_config")
    private ProductConfig productConfig;
    // Pass Activation Restriction Section
    private ArrayList<ActivationRestriction> product_activation_restrictions;
    /**
     * Wildcard list type; only the long constructor, the JSON constructor and the Parcel
     * constructor fill it, and it is read as ActivationRestrictionV2.
     */
    private ArrayList<? extends ActivationRestrictionV2> activation_restrictions;
    // Pass Attributes Section
    private ArrayList<Attribute> attributes;
    private String inventory_item_status;
    private OrderItem order_item;
    private Customer issuer;
    private Customer customer;
    private ArrayList<PassEvent> pass_events;
    private String encrypted_payload;
    @SerializedName("barcode_payload_prefix")
    private String barcodePayloadPrefix;
    private String iata_payload;
    // List of statuses that need to be applied to the pass active for photo check
    private ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
    /**
     * Holds the translated name list as JSON text, set by the JSON constructor or
     * setFrenchParentLabelName, and parsed by getLabelName(String).
     */
    private String frenchParentLabelName;
    private ArrayList<TranslatedProductLabelNames> translated_product_label_names;
    private Theme theme;
    /**
     * String resource id for the current lock reason; it stays -1 until setLockedReason maps a
     * listed code.
     */
    private int lockedDescriptionRes = -1;

    @LockedReason
    private int lockedReason = -1;

    private KapschPayload kapschPayload;
    private String uicNlPayload;

    @SerializedName("rider_types")
    private ArrayList<RiderType> riderTypeList;

    /**
     * filterAttributesJsonObj is the text every filter lookup parses; filter_attributes is the
     * Gson-bound object that setFilterAttributesObj turns into that text.
     */
    private String filterAttributesJsonObj;
    @SerializedName("filter_attributes")
    private FilterAttributes filter_attributes;
    @SerializedName("expiration")
    private String expirationDate;

    private InputFields inputFields;
    private boolean productRepurchaseEnabled;

    /**
     * Returns the Gson-bound expiration string. setExpirationDate below writes the Calendar field
     * instead, so the setter does not change what this getter returns.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Calendar expirationCalenderObj) {
        this.expirationCalenderObj = expirationCalenderObj;
    }

    /**
     * Rebuilds the JSON text that getLabelName(String) reads from the translated name list. It
     * must run after that list is filled, and it does nothing when the list is null.
     */
    public void setFrenchParentLabelName() {
        if (translated_product_label_names == null) {
            return;
        }
        Gson gson = new GsonBuilder().create();
        frenchParentLabelName = gson.toJson(translated_product_label_names);
    }

    /**
     * Prefers the parsed Calendar and falls back to parsing the Gson-bound string, so it still
     * gives a value when only the string was filled.
     */
    public Calendar getFirstUseDate() {
        return firstUseCalenderObj != null ? firstUseCalenderObj : ApiUtility.getCalendarFromS(this.firstUseDate);
    }

    /**
     * Serializes the Gson-bound filter object into the text used by getFilterAttribute and
     * getFilterUUID, and always returns "". A null filter_attributes serializes to the text
     * "null", which those lookups then fail to parse as an object, so they return null.
     */
    public String setFilterAttributesObj() {
        Gson gson = new GsonBuilder().create();
        filterAttributesJsonObj = gson.toJson(filter_attributes).toString();
        return "";
    }

    // Get the values
    public final String getUuid() {
        return uuid;
    }

    public final String getToken() {
        return token;
    }

    public final String getSerial() {
        return serial;
    }

    /**
     * Returns the raw server status. getStatus instead computes one from dates, windows and
     * counts.
     */
    public final String getStaticStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getLockedToDevice() {
        return locked_to_device;
    }

    public final String getLockedToDeviceModel() {
        return locked_to_device_model;
    }

    public final String getLockedToDeviceNickname() {
        return locked_to_device_nickname;
    }

    public final Calendar getLockedToDeviceExpirationTime() {
        return locked_to_device_expiration_time;
    }

    public final String getLockedToDeviceAppInstallationId() {
        return locked_to_device_app_installation_uuid;
    }

    public final boolean getLockedForStatusUsing() {
        return locked_for_status_using;
    }

    public final int getLabelId() {
        return label_id;
    }
    public final String getLabelShortName() {
        return label_short_name;
    }

    public final String getLabelName() {
        return label_name;
    }
    /**
     * Parses the translated names and returns the name whose language matches languageCode,
     * ignoring case. While scanning, each "en" entry met before a match overwrites label_name for
     * good. For example, with [en:"Day", fr:"Jour"] and "fr", label_name becomes "Day" and "Jour"
     * is returned; with "de", "Day" is returned and kept.
     */
    public final String getLabelName(String languageCode) {
        if (frenchParentLabelName != null) {
            Type listType = new TypeToken<List<TranslatedProductLabelNames>>() {
            }.getType();
            List<TranslatedProductLabelNames> arrListNames = new ArrayList<>();
            arrListNames = new Gson().fromJson(frenchParentLabelName, listType);
            if (arrListNames != null) {
                for (TranslatedProductLabelNames l : arrListNames) {
                    if (l.getLanguage().equalsIgnoreCase(languageCode)) {
                        return l.getName();
                    } else {
                        if (l.getLanguage().equalsIgnoreCase("en")) {
                            label_name = l.getName();
                        }
                    }
                }
            }
        }
        return label_name;
    }

    public final String getParentLabelId() {
        return parent_label_id;
    }
    public final String getParentLabelShortName() {
        return parent_label_short_name;
    }

    public final String getParentLabelName() {
        return parent_label_name;
    }

    public final int getUsesCount() {
        return uses_count;
    }

    public final int getAllowedUses() {
        return allowed_uses;
    }

    public final Calendar getFirstUse() {
        return firstUseCalenderObj;
    }

    public final Calendar getExpiration() {
        return expirationCalenderObj;
    }

    public final Calendar getTimeModified() {
        return timeModifiedCalenderObj;
    }

    public final Calendar getTimeCreated() {
        return timeCreatedCalenderObj;
    }

    public final TimeBasedRule getExpirationRule() {
        return expiration_rule;
    }

    public String getProductUuid() {
        return product_uuid;
    }

    public final String getProductLabelName() {
        return product_label_name;
    }

    public ArrayList<String> getProductEnablers() {
        return product_enablers;
    }

    public ArrayList<RiderType> getRiderTypes() {
        return riderTypeList;
    }

    public final ArrayList<ActivationRestriction> getProductActivationRestrictions() {
        return product_activation_restrictions;
    }

    public final ArrayList<? extends ActivationRestrictionV2> getActivationRestrictions() {
        return activation_restrictions;
    }

    public final ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public final String getInventoryItemStatus() {
        return inventory_item_status;
    }

    public final OrderItem getOrderItem() {
        return order_item;
    }

    public final Customer getIssuer() {
        return issuer;
    }

    public final Customer getCustomer() {
        return customer;
    }

    public ArrayList<PassEvent> getPassEvents() {
        return pass_events;
    }

    public final String getEncryptedPayload() {
        return encrypted_payload;
    }

    public final String getBarcodePayloadPrefix() {
        return barcodePayloadPrefix;
    }

    public final String getIataPayload() {
        return iata_payload;
    }

    public final String getFrenchParentLabelName() {
        return frenchParentLabelName;
    }

    public final ArrayList<String> getAllowedPhotoStatuses() {
        return allowedPhotoStatuses;
    }

    // Functions

    /**
     * Get the value associated with the given key. If the key is not present, returns null.
     *
     * @param key the key to search for
     * @return the value associated with the given key
     */
    public final String getAttribute(String key) {
        // Scans in list order and returns the first attribute whose key matches exactly
        // (case-sensitive); a later duplicate key is never reached.
        for (Attribute a : attributes) {
            if (a.getKey().equals(key)) {
                return a.getValue();
            }
        }
        return null;
    }

    public String getUicNlPayload() {
        return uicNlPayload;
    }

    public void setUicNlPayload(String uicNlPayload) {
        this.uicNlPayload = uicNlPayload;
    }

    /**
     * Parse parent_label_name to extract list of parent label names
     * @return ArrayList of String representing parent labels
     */
    public final ArrayList<String> getParentLabelNames() {
        // Splits the comma-separated parent label names without trimming; for example, "A, B"
        // gives "A" and " B", and an empty string gives an empty list.
        String[] split = TextUtils.split(this.parent_label_name, ",");
        ArrayList<String> parentLabelListData = new ArrayList<String>();
        Collections.addAll(parentLabelListData, split);
        return parentLabelListData;
    }

    /**
     * @return the earliest Calendar instance for a given pass end date
     */
    public final Calendar getEarliestPassUseEnd() {
        // Uses the current time from a new GregorianCalendar.
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    /**
     * @param currentTime the time to check if a pass is being used
     * @return the earliest Calendar instance past the currentTime, for a given pass end date
     */
    public final Calendar getEarliestPassUseEnd(Calendar currentTime) {
        // Keeps the minimum of the pass event duration ends that lie strictly after currentTime.
        // For example, ends at 10:00, 12:00 and 09:00 with currentTime 09:30 give 10:00. It
        // returns null when no end is in the future.
        Calendar used_end = null;

        for (PassEvent passEvent : pass_events) {
            // if the end date is present...
            Calendar endDate = passEvent.getDurationExpirationCalendarObj();
            if (endDate != null && endDate.getTime().after(currentTime.getTime())) {
                // and the currentTime is before the end date...
                // and we don't have a used end date...
                // or the end date is earlier than the used end date...
                if (used_end == null || endDate.getTime().before(used_end.getTime())) {
                    // we have the earliest end date.
                    used_end = endDate;
                }
            }
        }
        return used_end;
    }

    /**
     * @return the latest Calendar instance for a given pass end date
     */
    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    /**
     * @param currentTime the time to check if a pass is being used
     * @return the latest Calendar instance past the currentTime, for a given pass end date
     */
    public final Calendar getLatestPassUseEnd(Calendar currentTime) {
        // Same scan as getEarliestPassUseEnd but keeps the maximum; with the same example it
        // returns 12:00.
        Calendar used_end = null;

        for (PassEvent passEvent : pass_events) {
            // if the end date is not in the past...
            Calendar endDate = passEvent.getDurationExpirationCalendarObj();
            if (endDate != null && endDate.getTime().after(currentTime.getTime())) {
                // and the currentTime is before the end date...
                // and we don't have a used end date...
                // or the end date is later than the used end date...
                if (used_end == null || endDate.getTime().after(used_end.getTime())) {
                    // we have the latest end date.
                    used_end = endDate;
                }
            }
        }

        return used_end;
    }

    /**
     * Sets the necessary items to start the duration expiration time and, if an expiration
     * rule exists, the pass expiration time
     *
     * @param currentTime calendar instance of current epoch time
     * @param event       event associated with the passEvent
     */
    protected final void activate(Calendar currentTime, Event event) {
        // First use and the pass-level expiration are set only on the first activation; the
        // expiration comes from the rule's window end computed from currentTime. This happens even
        // when the early return below is taken.
        if (firstUseCalenderObj == null) {
            firstUseCalenderObj = currentTime;

            if (expiration_rule != null) {
                expirationCalenderObj = expiration_rule.getWindowEnd(currentTime);
            }
        }
        // Collects the uses of every event across all pass events, not only the event being
        // activated.
        ArrayList<PassUse> uses = getPassUses();
        Timber.tag(TAG + ".activate()").d("pass UUID: " + uuid + ", pass_uses length: " + uses.size());

        // if passuses have been activated, their expirations should occur in the future..
        for (PassUse passUse : uses) {
            Calendar expirationDate = passUse.getExpirationCalendarObj();
            // Any use that still runs after currentTime, together with a duration already present
            // for this event, means the pass is in use, so nothing more is changed and the count
            // is not raised.
            if (expirationDate.getTime().after(currentTime.getTime()) && isDurationIsThere(event)) {
                Timber.tag(TAG + ".activate()").d("PassUse uuid: " + passUse.getUuid() + " (" + ApiUtility.getSFromCalendar(passUse.getExpirationCalendarObj()) + ") expires after the current time, leaving pass as-is");
                return;
            }
        }

        // skip incrementing usage, we are already activated
        boolean incrementUse = true;
        // getStatus runs after first use and expiration were set above, so it sees the updated
        // dates. USING means this activation does not consume a use; if this event's duration
        // already exists there is nothing left to do.
        if (getStatus().equals("USING")) {
            incrementUse = false;
            // if the duration expiration date exists, we do not need to create a new PassUse object.
            if (isDurationIsThere(event)) return;
        }
        // Also stores the new duration end on the matching pass event, even when no PassUse is
        // added below; the result is null when every matching event already has an end.
        Calendar durationExpiration = getDurationEndForPass(currentTime, event);
        String passUseUuid = UUID.randomUUID().toString();
        // A new PassUse with a random UUID is attached to the event only when no use exists on any
        // event of this pass.
        if (uses.isEmpty()) {
            event.addPassUse(new PassUse(passUseUuid, "", currentTime, "", durationExpiration));
        }
        // If we need to increment the usage count, do so
        if (incrementUse) {
            // For example, with allowed_uses 3, uses_count 1 and status USABLE, one activation
            // raises uses_count to 2, so getRemainingUses returns 1.
            uses_count++;
        }
    }

    /**
     * Return if the pass Event with required eventuuid has duration end
     *
     * @param event event instance
     * @return true is passevent has duration exp , or false
     */
    private boolean isDurationIsThere(Event event) {
        // Returns false as soon as a pass event for the same event UUID has no duration end. It
        // returns true when each matching event has one, and also when no pass event matches.
        for(PassEvent passEvent: pass_events){
            if (passEvent.getEvent().getUuid().equals(event.getUuid())) {
                if (passEvent.getDurationExpirationCalendarObj() == null || passEvent.getDurationExpirationCalendarObj().equals("")) {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     *
     * @param currentTime calendar instance of current epoch time
     * @param event       event associated with the passEvent
     * @return duration expiration time
     */
    private Calendar getDurationEndForPass(Calendar currentTime, Event event) {
        Calendar durationEnd = null;
        for (PassEvent passEvent : pass_events) {
            // Only the first matching pass event without an end is changed: its duration rule's
            // window end from currentTime is stored on it and returned.
            if (passEvent.getEvent().getUuid().equals(event.getUuid())) {
                if (passEvent.getDurationExpirationCalendarObj() == null || passEvent.getDurationExpirationCalendarObj().equals("")) {
                    // set passEvent duration expiration time and return it
                    durationEnd = passEvent.getDurationRule().getWindowEnd(currentTime);
                    passEvent.setDurationExpirationCalendarObj(durationEnd);
                    break;
                }
            }
        }
        return durationEnd;
    }

    /**
     * Aggregate list of all eventMapping uses, for noting usage
     *
     * @return list of all event mapping uses.
     */
    public final ArrayList<PassUse> getPassUses() {
        // Flattens uses in pass event order, then in each event's use order; the list is new, but
        // the PassUse objects are shared.
        ArrayList<PassUse> tempArray = new ArrayList<>();
        for (PassEvent passEvent : pass_events) {
            for (PassUse mapUse : passEvent.getEvent().getPassUses()) {
                tempArray.add(mapUse);
            }
        }
        return tempArray;
    }

    /**
     * @return the number of uses remaining for the pass
     */
    public final int getRemainingUses() {
        // Can be zero or negative. getStatus reports USES_GONE only when allowed_uses is above 0,
        // so a zero limit is never treated as used up.
        return allowed_uses - uses_count;
    }

    public final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    public final boolean isUsable(Calendar currentTime) {
        // Reads the stored server status, matching "USING" or "USABLE" exactly; the currentTime
        // argument is not consulted.
        String status = getStaticStatus();
        return status.equals("USING") || status.equals("USABLE");
    }

    public final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    public final boolean isUsableOffline(Calendar currentTime) {
        if (!isUsable(currentTime)) {
            return false;
        }
        // Offline use also needs a non-empty device lock value; null or "" gives false.
        if (locked_to_device == null) {
            return false;
        } else {
            return locked_to_device.length() != 0;
        }
    }

    public final String getStatus() {
        return getStatus(new GregorianCalendar());
    }

    /**
     * Maps the computed status to a display word; any status text that matches none of the four
     * cases exactly gives null.
     */
    public final String getPassStatusToDisplay() {
        String status = getStatus();
        String accessibilityPassStatus = null;
        switch (status) {
            case "EXPIRED":
                accessibilityPassStatus = "Expired";
                break;
            case "USES_GONE":
                accessibilityPassStatus = "Uses Gone";
                break;
            case "USING":
                accessibilityPassStatus = "Using";
                break;
            case "USABLE":
                accessibilityPassStatus = "Usable";
                break;
        }
        return accessibilityPassStatus;
    }

    public final String getStatus(Calendar currentTime) {
        // The checks run in a fixed order: expiration strictly before currentTime wins over
        // everything, then an open duration window, then the use count, and USABLE is the
        // fallback.
        if (expirationCalenderObj != null && currentTime.getTime().after(expirationCalenderObj.getTime())) {
            return "EXPIRED";
        }
        // Any pass event whose duration end is still in the future makes the pass USING, whatever
        // the counts say.
        if (pass_events != null && pass_events.size() > 0) {
            for (PassEvent passEvent : pass_events) {
                Calendar expiration = passEvent.getDurationExpirationCalendarObj();
                // there is a pass use active...
                if (expiration != null && expiration.getTime().after(currentTime.getTime())) {
                    return "USING";
                }
            }
        }
        // Counts apply only when allowed_uses is above 0. For example, allowed 5 and used 5 gives
        // USES_GONE. A stored server status of "USING" is returned as stored only while uses
        // remain.
        if (allowed_uses > 0) {
            if (getRemainingUses() < 1) {
                return "USES_GONE";
            }
            if (status.equalsIgnoreCase("USING")) {
                return status;
            }
        }
        return "USABLE";
    }

    public final Calendar getLatestV3Expiration() {
        return getLatestV3Expiration(new GregorianCalendar());
    }

    /**
     * Among V3 entries whose start is strictly before currentTime, returns the latest end, whether
     * or not that end has passed. Events with a null V3 list and null entries are skipped, and the
     * result is null when nothing qualifies.
     */
    public final Calendar getLatestV3Expiration(Calendar currentTime) {
        Calendar v3Expiration = null;
        for (PassEvent passEvent : pass_events) {
            ArrayList<V3> v3s = passEvent.getEvent().getV3();
            if (v3s != null) {
                for (V3 v3 : v3s) {
                    if (v3 != null && v3.getTimeStartCalendarObj().getTime().before(currentTime.getTime())) {
                        Calendar timeEnd = v3.getTimeEndCalendarObj();
                        if (v3Expiration == null || timeEnd.getTime().after(v3Expiration.getTime())) {
                            v3Expiration = timeEnd;
                        }
                    }
                }
            }
        }
        return v3Expiration;
    }

    public boolean isPassActivationRestricted() {
        return isPassActivationRestricted(Calendar.getInstance());
    }

    /**
     * A restriction marked first-activation-only is skipped once first use is set. The first
     * remaining restriction that PassActivationRestrictionCalculator reports as active makes the
     * result true.
     */
    private boolean isPassActivationRestricted(Calendar currentDate) {
        if (activation_restrictions != null && !activation_restrictions.isEmpty()) {
            for (ActivationRestrictionV2 restriction : activation_restrictions) {
                if (firstUseCalenderObj != null && restriction.getFirstActivationOnly()) continue;
                if (PassActivationRestrictionCalculator.isActivationRestricted(currentDate, restriction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A data error is a USABLE pass that can be used offline, or a USING pass, that has no V3
     * entries on any event; every other status gives false.
     */
    public final boolean isDataError() {
        boolean usableOffline = isUsableOffline();
        if (getStatus().equalsIgnoreCase("USABLE")) {
            if (usableOffline) {
                return !hasV3();
            }
        } else if (getStatus().equalsIgnoreCase("USING")) {
            return !hasV3();
        }
        return false;
    }

    /**
     * Only the first pass event with a non-null event decides; later events are not consulted, and
     * no events gives false.
     */
    public final boolean v3Enabled() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null) {
                return event.getV3Enabled();
            }
        }
        return false;
    }

    /**
     * True as soon as any pass event's event has a non-empty template list.
     */
    public final boolean hasV3Templates() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null && event.getV3Templates() != null && !event.getV3Templates().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any pass event's event has a non-empty V3 list; isDataError depends on this.
     */
    public final boolean hasV3() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null && event.getV3() != null && !event.getV3().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always overwrites the current lock reason, with a data error taking priority over an
     * activation restriction. Any earlier code, such as LOCKED_TO_OTHER_DEVICE, is replaced by
     * NONE when neither applies.
     */
    public static void applyLockedReasonForDataAndActivationError(Pass passInfo) {
        if (passInfo.isDataError()) {
            passInfo.setLockedReason(V3_NOT_CONFIGURED);
        } else if (passInfo.isPassActivationRestricted()) {
            passInfo.setLockedReason(TIME_BASED_RESTRICTION);
        } else {
            passInfo.setLockedReason(NONE);
        }
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public KapschPayload getKapschPayload() {
        return kapschPayload;
    }

    public void setKapschPayload(KapschPayload kapschPayload) {
        this.kapschPayload = kapschPayload;
    }

    @Override
    public String toString() {
        // Short debug text built from the label name, type, stored status and device lock value.
        return "Pass: " + " label:" + label_name + "--type: " + type + "--status: " + status + "--lockedToDevice:" + locked_to_device;
    }

    /**
     * Keeps the first event with the strictly greatest weight, so ties go to the earlier event; an
     * empty list gives null.
     */
    public PassEvent getHighestWeightedEvent() {
        PassEvent comparisonEvent = null;
        for (PassEvent passEvent : pass_events) {
            if (comparisonEvent == null || comparisonEvent.getWeight() < passEvent.getWeight()) {
                comparisonEvent = passEvent;
            }
        }
        return comparisonEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Pass pass = (Pass) o;

        // Equality and hashCode rest only on uuid, so two passes with the same uuid count as equal
        // even when their other fields differ. Both require uuid to be non-null.
        return uuid.equals(pass.uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    public int getLockedDescriptionRes() {
        return lockedDescriptionRes;
    }

    public int getLockedReason() {
        return lockedReason;
    }

    /**
     * Stores the code and picks its string resource; NONE resets the resource to -1. A value
     * outside the listed codes changes lockedReason but leaves the previous resource id in place.
     */
    public void setLockedReason(@LockedReason int lockedReason) {
        this.lockedReason = lockedReason;
        switch (lockedReason) {
            case NONE:
                lockedDescriptionRes = NONE;
                break;
            case LOCKED_TO_OTHER_DEVICE:
                lockedDescriptionRes = R.string.unavailable_saved_to_another_device;
                break;
            case VPT_DOWNLOAD_PENDING:
                lockedDescriptionRes = R.string.unavailable_ticket_data_not_downloaded;
                break;
            case V3_NOT_CONFIGURED:
                lockedDescriptionRes = R.string.unavailable_please_contact_customer_support;
                break;
            case TIME_BASED_RESTRICTION:
                lockedDescriptionRes = R.string.unavailable_time_based_restriction;
                break;
            case V3_INVALID:
                lockedDescriptionRes = R.string.unavailable_please_invalid_v3;
                break;
            case PHOTO_REQUIRED:
                lockedDescriptionRes = R.string.unavailable_account_photo_required;
                break;
        }
    }

    /**
     * A pass is unavailable when any lock code is set or the raw server status is "LOCKED",
     * ignoring case.
     */
    public boolean isUnavailable() {
        return getLockedReason() != NONE || "LOCKED".equalsIgnoreCase(getStaticStatus());
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getFilterAttributes()
    {
        return filterAttributesJsonObj;
    }

    public void setFilterAttributes(String filters)
    {
        filterAttributesJsonObj = filters;
    }

    /**
     * Parses the stored text and reads itinerary, then the object named by type, then long_name or
     * short_name keyed by the device language, with "en" as the fallback. For example, locale fr
     * with {"itinerary":{"zone":{"long_name":{"en":"X","fr":"Y"}}}} and type "zone" gives "Y". A
     * missing key throws JSONException, which is caught and gives null.
     */
    public String getFilterAttribute(String type, Boolean longName) {
        try {
            if(filterAttributesJsonObj != null && !filterAttributesJsonObj.equals("")) {
                JSONObject filterAttributes = new JSONObject(filterAttributesJsonObj);
                filterAttributes = filterAttributes.getJSONObject("itinerary");
                if(filterAttributes != null && filterAttributes.getJSONObject(type) != null) {
                    if(longName){
                        if(filterAttributes.getJSONObject(type).getJSONObject("long_name").has(Locale.getDefault().getLanguage())
                                && filterAttributes.getJSONObject(type).getJSONObject("long_name").getString(Locale.getDefault().getLanguage()) != null){
                            return filterAttributes.getJSONObject(type).getJSONObject("long_name").getString(Locale.getDefault().getLanguage());
                        }else {
                            return filterAttributes.getJSONObject(type).getJSONObject("long_name").getString("en");
                        }
                    }
                    else{
                        if(filterAttributes.getJSONObject(type).getJSONObject("short_name").has(Locale.getDefault().getLanguage())
                                && filterAttributes.getJSONObject(type).getJSONObject("short_name").getString(Locale.getDefault().getLanguage()) != null) {
                            return filterAttributes.getJSONObject(type).getJSONObject("short_name").getString(Locale.getDefault().getLanguage());
                        }else {
                            return filterAttributes.getJSONObject(type).getJSONObject("short_name").getString("en");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the uuid of the itinerary entry named by type. It gives null when the text is empty,
     * the entry lacks "uuid", or a lookup throws JSONException.
     */
    public String getFilterUUID(String type) {
        try {
            if(filterAttributesJsonObj != null && !filterAttributesJsonObj.equals("")){
                JSONObject filterAttributes = new JSONObject(filterAttributesJsonObj);
                filterAttributes = filterAttributes.getJSONObject("itinerary");
                if(filterAttributes != null && filterAttributes.getJSONObject(type) != null && filterAttributes.getJSONObject(type).has("uuid")){
                    return filterAttributes.getJSONObject(type).getString("uuid");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * False when no product config is present.
     */
    public boolean isSendTicketToUserEnabled() {
        return productConfig != null && productConfig.getSendTicketToUserEnabled();
    }

    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes=attributes;
    }


    public InputFields getInputFields() {
        return inputFields;
    }

    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }

    public boolean isProductRepurchaseEnabled() {
        return productRepurchaseEnabled;
    }

    public void setProductRepurchaseEnabled(boolean productRepurchaseEnabled) {
        this.productRepurchaseEnabled = productRepurchaseEnabled;
    }

    /**
     * Source-only marker for lock code values; it is dropped at compile time and lists no allowed
     * values, so it checks nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LockedReason {

    }

    public BarcodeValidation getBarcodeValidation()
    {
        return barcodeValidation;
    }

    /**
     * Enabled only when barcode validation exists and its type, refresh rate, payload data and
     * payload type are all non-empty.
     */
    public boolean hasBarcodeValidationEnabled()
    {
        boolean result = false;
        if(barcodeValidation != null){
            if(!TextUtils.isEmpty(barcodeValidation.getBarcodeType()) && !TextUtils.isEmpty(barcodeValidation.getRefreshRate())
                    && !TextUtils.isEmpty(barcodeValidation.getPayloadData()) && !TextUtils.isEmpty(barcodeValidation.getPayloadType())){
                result = true;
            }
        }
        return result;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    /**
     * Null when there is no product config, or when the config has no product type.
     */
    public String getProductType() {
        if (productConfig!=null&&productConfig.getProductType()!=null) {
            return productConfig.getProductType();
        }
        return  null;
    }
}
