/*
 * Keeps an encrypted SQLCipher cache of passes and of everything a pass refers to, so passes can
 * be rebuilt and shown without the network. One shared instance opens the database with the
 * current auth token as passphrase, and reads and writes, except getData, go through getSafeDb,
 * which deletes and reopens the file when opening fails. Server JSON enters through the
 * parseJsonResponseAndSave methods: each opens a transaction, builds Pass objects and hands them
 * to save(Pass), which writes one row per related object into its own table and links the rows by
 * uuid lists stored as comma-separated text. Readers such as getPass, getAllCachedPasses and
 * getActivePasses undo that by following those uuid lists back through the per-table getters. When
 * a template row is stored, the matching visual pass template and its JavaScript libraries are
 * fetched in the background, and a local broadcast then names the pass whose templates are ready.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.common.Customer;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.model.subscriptions.InputFields;
import co.tallato.sdk.passcache.PassCacheManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * This class manages everything pertaining to the core of the DB.
 * It keeps an encrypted SQLite cache of passes and their related data.
 */
public final class PassCacheDatabaseManager extends SQLiteOpenHelper {

    /**
     * Action of the local broadcast sent by notifyVPTCompleted after a visual pass template
     * download chain finishes; receivers read the pass from EXTRA_KEY_PASS and its uuid from
     * EXTRA_KEY_PASS_UUID.
     */
    public final static String ACTION_VPT_DOWNLOAD_COMPLETE = "ACTION_VPT_DOWNLOAD_COMPLETE";
    /**
     * Carries the Pass as getPass rebuilds it when the broadcast is built, so the value reflects
     * the cache at that moment; it is null when the pass row no longer exists.
     */
    public final static String EXTRA_KEY_PASS = "EXTRA_KEY_PASS";
    /**
     * Carries the pass uuid on its own, so a receiver still has the uuid when the pass extra is
     * null.
     */
    public final static String EXTRA_KEY_PASS_UUID = "EXTRA_KEY_PASS_UUID";

    /**
     * Static, and overwritten on every getInstance call, so every handle opened after a login
     * change uses the new token. It is read by getSafeDb and getData when opening, and by the
     * parse methods and getV3template, which return empty results when it is null.
     */
    private static String oauthToken;                                                            // used as the passphrase of the encrypted database
    /**
     * The application context, set once when the singleton is created. It gives the database file
     * path for deletion, the LocalBroadcastManager for notifications and the context for the user
     * account repository.
     */
    private Context context;


    /* START OF DB-SPECIFIC STATIC STRINGS */

    // NAME
    private static final String DATABASE_NAME = ".d";

    /**
     * Version number of the database
     * any database migration requires a bump of the dbVersion
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();

    //  RECENT PASSES   RECENT PASSES   RECENT PASSES   RECENT PASSES   RECENT PASSES   RECENT PASSES   RECENT PASSES   RECENT PASSES

    private static final String RECENT_PASSES_TABLE = "RecentPasses";
    /**
     * Recent passes hold only the pass uuid; the full pass is rebuilt from CachedPasses when the
     * list is read.
     */
    private static final String RECENT_PASS_UUID = "uuid";

    /**
     * getRecentPasses rebuilds each entry through getPass, so an entry whose pass row has been
     * deleted is skipped there rather than returned.
     */
    private static final String CREATE_RECENT_PASSES_TABLE = "create table if not exists " + RECENT_PASSES_TABLE
                + " (" + RECENT_PASS_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + "UNIQUE (" + RECENT_PASS_UUID + ") ON CONFLICT REPLACE);";

    //  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3
    private static final String CACHED_V3_TABLE = "CachedV3s";
    private static final String V3_UUID = "uuid";
    private static final String V3_TIME_START = "time_start";
    private static final String V3_TIME_END = "time_end";
    /**
     * Image uuids joined with commas; each names a row in CachedImages that holds the frame as
     * base64 text.
     */
    private static final String V3_ANIMATION_IMAGE_UUIDS_CSV = "animation_image_uuids_csv";
    /**
     * Directions are integers joined with commas and parsed back one by one with Integer.parseInt
     * in getV3.
     */
    private static final String V3_ANIMATION_DIRECTIONS_CSV = "animation_directions_csv";
    /**
     * Colors are stored as comma-joined strings and split back into a list of strings without
     * further parsing.
     */
    private static final String V3_COLORS_CSV = "colors_csv";
    /**
     * Added by the upgrade step for version 319; holds the Gson JSON of the V3's text colors.
     */
    private static final String V3_TEXT_COLORS = "text_colors";

    /**
     * The trailing UNIQUE ... ON CONFLICT REPLACE clause, repeated on each table, declares that a
     * new row repeating an existing key replaces the old row instead of failing. The insert
     * methods throughout this class rely on that clause and never delete a row before writing it
     * again.
     */
    private static final String CREATE_CACHED_V3_TABLE = "create table if not exists " + CACHED_V3_TABLE
                + " (" + V3_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + V3_TIME_START + " TEXT,"
                + V3_TIME_END + " TEXT,"
                + V3_ANIMATION_IMAGE_UUIDS_CSV + " TEXT,"
                + V3_ANIMATION_DIRECTIONS_CSV + " TEXT,"
                + V3_COLORS_CSV + " TEXT,"
                + V3_TEXT_COLORS + " TEXT,"
                + "UNIQUE (" + V3_UUID + ") ON CONFLICT REPLACE);";

    //  V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE     V3 TEMPLATE

    private static final String CACHED_HTML5_V3TEMPLATE_TABLE = "CachedTemplates";
    private static final String V3_TEMPLATE_UUID = "uuid";
    /**
     * Despite its name, this column receives the event uuid; insert(V3Template) puts eventUuid
     * here and every reader queries it with an event uuid.
     */
    private static final String V3_TEMPLATE_PASS_UUID = "pass_uuid";
    private static final String V3_TEMPLATE_TIME_START = "time_start";
    private static final String V3_TEMPLATE_TIME_END = "time_end";

    /**
     * Keyed by the pass_uuid column rather than by the template uuid, so each key holds at most
     * one template row and getV3template can return at most one template.
     */
    private static final String CREATE_V3_TEMPLATE_TABLE = "create table if not exists " + CACHED_HTML5_V3TEMPLATE_TABLE
                + " (" + V3_TEMPLATE_UUID + " TEXT,"
                + V3_TEMPLATE_PASS_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + V3_TEMPLATE_TIME_START + " TEXT,"
                + V3_TEMPLATE_TIME_END + " TEXT,"
                + "UNIQUE (" + V3_TEMPLATE_PASS_UUID + ") ON CONFLICT REPLACE);";

    //  PASS USE    PASS USE    PASS USE    PASS USE    PASS USE    PASS USE    PASS USE    PASS USE    PASS USE    PASS USE

    private static final String CACHED_PASS_USES_TABLE = "CachedPassUses";
    private static final String USES_UUID = "uuid";
    private static final String USES_PASS_UUID = "pass_uuid";
    private static final String USES_EVENT_UUID = "event_uuid";
    private static final String USES_TIME_USED = "time_used";
    private static final String USES_EXPIRATION = "expiration";

    /**
     * One row per use. The pass and event uuids are plain columns, so getPassUses can select the
     * uses of one event within one pass with a two-column WHERE clause.
     */
    private static final String CREATE_CACHED_PASS_USES_TABLE = "create table if not exists " + CACHED_PASS_USES_TABLE
                + " (" + USES_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + USES_PASS_UUID + " TEXT,"
                + USES_EVENT_UUID + " TEXT,"
                + USES_TIME_USED + " TEXT,"
                + USES_EXPIRATION + " TEXT,"
                + "UNIQUE (" + USES_UUID + ") ON CONFLICT REPLACE);";

    //  EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT

    private static final String CACHED_EVENTS_TABLE = "CachedEvents";
    private static final String EVENT_UUID = "uuid";
    private static final String EVENT_PASS_UUID = "pass_uuid";
    private static final String EVENT_NAME = "name";
    private static final String EVENT_SHORT_NAME = "short_name";
    private static final String EVENT_TYPE = "type";
    private static final String EVENT_DESCRIPTION = "description";
    private static final String EVENT_IMAGE_URL = "image_url";
    private static final String EVENT_START_DATE = "start_date";
    private static final String EVENT_END_DATE = "end_date";
    private static final String EVENT_ORGANIZATION_FULL_NAME = "organization_full_name";
    private static final String EVENT_VENUE_NAME = "venue_name";
    private static final String EVENT_VENUE_URL = "venue_url";
    private static final String EVENT_V3_ENABLED = "v3_enabled";
    /**
     * Comma-joined uuids of the event's V3 rows; getEvent splits this text and calls getV3 for
     * each part.
     */
    private static final String EVENT_V3_UUID_CSV = "v3_uuid_csv";
    /**
     * Added by the upgrade step for versions below 326, so events cached before that hold NULL
     * here.
     */
    private static final String EVENT_DEFAULT_ACTIVE_TICKET_SCREEN = "default_active_ticket_screen";

    /**
     * Keyed by event uuid and pass uuid together: the same event cached for two passes gets two
     * rows, and getEvent must be given both uuids to find one.
     */
    private static final String CREATE_CACHED_EVENTS_TABLE = "create table if not exists " + CACHED_EVENTS_TABLE
                + " (" + EVENT_UUID + " TEXT NOT NULL,"
                + EVENT_PASS_UUID + " TEXT NOT NULL,"
                + EVENT_NAME + " TEXT,"
                + EVENT_SHORT_NAME + " TEXT,"
                + EVENT_TYPE + " TEXT,"
                + EVENT_DESCRIPTION + " TEXT,"
                + EVENT_IMAGE_URL + " TEXT,"
                + EVENT_START_DATE + " TEXT,"
                + EVENT_END_DATE + " TEXT,"
                + EVENT_ORGANIZATION_FULL_NAME + " TEXT,"
                + EVENT_VENUE_NAME + " TEXT,"
                + EVENT_VENUE_URL + " TEXT,"
                + EVENT_V3_ENABLED + " TEXT,"
                + EVENT_V3_UUID_CSV + " TEXT,"
                + EVENT_DEFAULT_ACTIVE_TICKET_SCREEN + " TEXT,"
                + "PRIMARY KEY (" + EVENT_UUID + "," + EVENT_PASS_UUID + "),"
                + "UNIQUE (" + EVENT_UUID + "," + EVENT_PASS_UUID + ") ON CONFLICT REPLACE);";

    // PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT   PASS EVENT

    private static final String CACHED_PASS_EVENTS_TABLE = "CachedPassEvents";
    private static final String PASS_EVENT_UUID = "uuid";
    private static final String PASS_EVENT_EXPIRATION = "expiration";
    private static final String PASS_EVENT_DURATION_EXPIRATION = "duration_expiration";
    private static final String PASS_EVENT_EXPIRATION_RULE_UUID = "expiration_rule_uuid";
    /**
     * Declared INTEGER, the only numeric column of this table; getPassEvent reads it with getInt.
     */
    private static final String PASS_EVENT_WEIGHT = "weight";
    private static final String PASS_EVENT_DURATION_RULE_UUID = "duration_rule_uuid";
    private static final String PASS_EVENT_EVENT_UUID = "event_uuid";
    /**
     * Added by the upgrade step for version 312. parseAndSavePasses compares this value, through
     * the cached PassEvent, with the server's value to decide which copy of a pass event to keep.
     */
    private static final String PASS_EVENT_TIME_MODIFIED = "time_modified";

    /**
     * A pass event row refers to its expiration rule, duration rule and event only by uuid;
     * getPassEvent resolves those uuids through CachedRules and CachedEvents.
     */
    private static final String CREATE_CACHED_PASS_EVENTS_TABLE = "create table if not exists " + CACHED_PASS_EVENTS_TABLE
                + " (" + PASS_EVENT_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + PASS_EVENT_EXPIRATION + " TEXT,"
                + PASS_EVENT_DURATION_EXPIRATION + " TEXT,"
                + PASS_EVENT_EXPIRATION_RULE_UUID + " TEXT,"
                + PASS_EVENT_WEIGHT + " INTEGER,"
                + PASS_EVENT_DURATION_RULE_UUID + " TEXT,"
                + PASS_EVENT_EVENT_UUID + " TEXT,"
                + PASS_EVENT_TIME_MODIFIED + " TEXT,"
                + "UNIQUE (" + PASS_EVENT_UUID + ") ON CONFLICT REPLACE);";

    // PASS EVENT ATTRIBUTES    PASS EVENT ATTRIBUTES    PASS EVENT ATTRIBUTES    PASS EVENT ATTRIBUTES    PASS EVENT ATTRIBUTES

    private static final String CACHED_PASS_EVENT_ATTRIBUTES_TABLE = "CachedPassEventsAttributes";
    private static final String ATTRIBUTE_PASS_EVENT_KEY = "key";
    private static final String ATTRIBUTE_PASS_EVENT_VALUE = "value";
    /**
     * Links each attribute row to its pass event; getPassEvent selects all attributes by this
     * column.
     */
    private static final String ATTRIBUTE_PASS_EVENT_UUID = "pass_event_uuid";
    private static final String ATTRIBUTE_PASS_EVENT_ATTR_UUID = "uuid";

    /**
     * Keyed by pass event uuid plus attribute key, so a pass event keeps one value per key, and a
     * second attribute with the same key for the same pass event is declared to replace the first.
     */
    private static final String CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE = "create table if not exists " + CACHED_PASS_EVENT_ATTRIBUTES_TABLE
                + " (" + ATTRIBUTE_PASS_EVENT_KEY + " TEXT,"
                + ATTRIBUTE_PASS_EVENT_VALUE + " TEXT,"
                + ATTRIBUTE_PASS_EVENT_UUID + " TEXT,"
                + ATTRIBUTE_PASS_EVENT_ATTR_UUID + " TEXT,"
                + "PRIMARY KEY (" + ATTRIBUTE_PASS_EVENT_UUID + "," + ATTRIBUTE_PASS_EVENT_KEY + "),"
                + "UNIQUE (" + ATTRIBUTE_PASS_EVENT_UUID + "," + ATTRIBUTE_PASS_EVENT_KEY + ") ON CONFLICT REPLACE);";

    //  CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER

    private static final String CACHED_CUSTOMER_TABLE = "CachedCustomerTable";
    private static final String CUSTOMER_USER_UUID = "user_uuid";
    private static final String CUSTOMER_FULL_NAME = "full_name";
    private static final String CUSTOMER_EMAIL = "email";
    private static final String CUSTOMER_PHONE = "phone";

    /**
     * Issuers and customers share this table, keyed only by user uuid; save(Pass) writes both and
     * the pass readers find each back through the pass row's issuer and customer columns.
     */
    private static final String CREATE_CACHED_CUSTOMER_TABLE = "create table if not exists " + CACHED_CUSTOMER_TABLE
                + " (" + CUSTOMER_USER_UUID + " TEXT,"
                + CUSTOMER_FULL_NAME + " TEXT,"
                + CUSTOMER_EMAIL + " TEXT,"
                + CUSTOMER_PHONE + " TEXT,"
                + "PRIMARY KEY (" + CUSTOMER_USER_UUID + "),"
                + "UNIQUE (" + CUSTOMER_USER_UUID + ") ON CONFLICT REPLACE);";

    //  THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME

    private static final String CACHED_THEME_TABLE = "CachedThemeTable";
    /**
     * The key that CachedPasses refers to through its theme column.
     */
    private static final String THEME_UUID = "theme_uuid";
    private static final String THEME_ACCENT_COLOR = "accent_color";
    private static final String THEME_BACKGROUND_COLOR = "background_color";
    private static final String THEME_PRIMARY_TEXT_COLOR = "primary_text_color";
    private static final String THEME_SECONDARY_TEXT_COLOR = "secondary_text_color";

    /**
     * Colors are stored as the text the Theme returns, with no parsing or validation here.
     */
    private static final String CREATE_CACHED_THEME_TABLE = "create table if not exists " + CACHED_THEME_TABLE
         + " (" + THEME_UUID + " TEXT,"
         + THEME_BACKGROUND_COLOR + " TEXT,"
         + THEME_ACCENT_COLOR + " TEXT,"
         + THEME_PRIMARY_TEXT_COLOR + " TEXT,"
         + THEME_SECONDARY_TEXT_COLOR + " TEXT,"
         + "PRIMARY KEY (" + THEME_UUID + "),"
         + "UNIQUE (" + THEME_UUID + ") ON CONFLICT REPLACE);";

    //  RTIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE

    private final static String CACHED_RULES_TABLE = "CachedRules";
    private final static String RULE_UUID = "uuid";
    private final static String RULE_NAME = "name";
    private final static String RULE_AFTER_VALUE = "after_value";
    private final static String RULE_AFTER_UNIT = "after_unit";
    /**
     * The fixed time of a rule is split into year, month, day, hour, minute and second integer
     * columns, written and read back unchanged.
     */
    private final static String RULE_AT_YEAR = "at_year";
    private final static String RULE_AT_MONTH = "at_month";
    private final static String RULE_AT_DAY = "at_day";
    private final static String RULE_AT_HOUR = "at_hour";
    private final static String RULE_AT_MINUTE = "at_minute";
    private final static String RULE_AT_SECOND = "at_second";
    /**
     * The timezone is stored as its ID string and rebuilt with TimeZone.getTimeZone.
     */
    private final static String RULE_AT_TIMEZONE = "at_timezone";

    /**
     * Shared by the pass expiration rule and by each pass event's duration and expiration rules;
     * rules are looked up only by uuid.
     */
    private final static String CREATE_CACHED_RULES_TABLE = "create table if not exists " + CACHED_RULES_TABLE
                + " (" + RULE_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + RULE_NAME + " TEXT,"
                + RULE_AFTER_VALUE + " INTEGER,"
                + RULE_AFTER_UNIT + " INTEGER,"
                + RULE_AT_YEAR + " INTEGER,"
                + RULE_AT_MONTH + " INTEGER,"
                + RULE_AT_DAY + " INTEGER,"
                + RULE_AT_HOUR + " INTEGER,"
                + RULE_AT_MINUTE + " INTEGER,"
                + RULE_AT_SECOND + " INTEGER,"
                + RULE_AT_TIMEZONE + " TEXT,"
                + "UNIQUE (" + RULE_UUID + ") ON CONFLICT REPLACE);";

    //  PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS
    private static final String CACHED_PASSES_TABLE = "CachedPasses";
    private static final String PASS_UUID = "uuid";
    private static final String PASS_TOKEN = "token";
    private static final String PASS_SERIAL = "serial";
    private static final String PASS_STATUS = "status";
    private static final String PASS_TYPE = "type";
    private static final String PRODUCT_IMAGE_PATH = "product_image_path";
    private static final String PASS_LOCKED_TO_DEVICE = "locked_to_device";
    private static final String PASS_LOCKED_TO_DEVICE_MODEL = "locked_to_device_model";
    private static final String PASS_LOCKED_TO_DEVICE_NICKNAME = "locked_to_device_nickname";
    private static final String PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME = "locked_to_device_expiration_time";
    private static final String PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID = "locked_to_device_app_installation_uuid";
    private static final String PASS_LOCKED_FOR_STATUS_USING = "locked_for_status_using";
    /**
     * Booleans in this table, such as this one, locked_for_status_using,
     * product_repurchase_enabled and send_to_other_user_enabled, are written as 1 or 0 in TEXT
     * columns and read back by comparing getInt with 1.
     */
    private static final String PASS_UNLIMITED_IS_ACTIVATED = "is_activated";
    private static final String PASS_LABEL_ID = "label_id";
    private static final String PASS_LABEL_SHORT_NAME = "label_short_name";
    private static final String PASS_LABEL_NAME = "label_name";
    private static final String PASS_PARENT_LABEL_ID = "parent_label_id";
    private static final String PASS_PARENT_LABEL_SHORT_NAME = "parent_label_short_name";
    private static final String PASS_PARENT_LABEL_NAME = "parent_label_name";
    private static final String PASS_USES_COUNT = "uses_count";
    private static final String PASS_ALLOWED_USES = "allowed_uses";
    private static final String PASS_FIRST_USE = "first_use";
    private static final String PASS_EXPIRATION = "expiration";
    /**
     * Read back into the cached Pass and compared in parseAndSavePasses with the server's time to
     * decide whether the cached copy of the pass is kept.
     */
    private static final String PASS_TIME_MODIFIED = "time_modified";
    /**
     * Added by the upgrade step for version 315, so older rows hold NULL here.
     */
    private static final String PASS_TIME_CREATED = "time_created";
    /**
     * Holds the uuid of the pass's expiration rule in CachedRules, or an empty string when the
     * pass has no rule.
     */
    private static final String PASS_EXPIRATION_RULE_UUID = "expiration_rule";
    private static final String PASS_PRODUCT_UUID = "product_uuid";
    private static final String PASS_PRODUCT_LABEL_NAME = "product_label_name";
    /**
     * Columns whose constants end in CSV hold comma-separated values; the readers split them with
     * TextUtils.split and look each uuid up in its own table.
     */
    private static final String PASS_PRODUCT_ENABLERS_CSV = "product_enablers";
    private static final String PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV = "product_activation_restrictions";
    private static final String PASS_ACTIVATION_RESTRICTIONS_UUID_CSV = "activation_restrictions";
    private static final String PASS_INVENTORY_ITEM_STATUS = "inventory_item_status";
    /**
     * Issuer and customer are stored as the user uuids of rows in CachedCustomerTable.
     */
    private static final String PASS_ISSUER_UUID = "issuer";
    private static final String PASS_CUSTOMER_UUID = "customer";
    /**
     * Comma-joined pass event uuids in the pass's order; the readers rebuild the pass event list
     * in that same order.
     */
    private static final String PASS_PASS_EVENTS_UUID_CSV = "pass_events";
    private static final String PASS_ENCRYPTED_PAYLOAD = "encrypted_payload";
    /**
     * Added by the upgrade step for versions below 327.
     */
    private static final String PASS_BARCODE_PAYLOAD_PREFIX = "barcode_payload_prefix";
    private static final String PASS_IATA_PAYLOAD = "iata_payload";
    /**
     * The constant's name and the column name differ; only the string value reaches SQL. The
     * column is filled from the pass's translated parent label name.
     */
    private static final String PASS_FRENCH_LABEL = "translated_label_names";
    /**
     * Holds a JSON array of strings written with org.json and parsed back into a list of strings
     * by the readers.
     */
    private static final String PASS_ALLOWED_PHOTO_STATUSES = "product_requires_photo_status";
    /**
     * The column that links a pass to its row in CachedThemeTable; it is left NULL when the pass
     * has no theme.
     */
    private static final String PASS_PRODUCT_THEME_UUID = "theme";
    /**
     * Added by the upgrade step for version 316 and stored as received, with no parsing here.
     */
    private static final String PASS_UIC_NL_PAYLOAD = "uic_nl_payload";
    /**
     * Added by the upgrade step for version 317; stored and returned as a single text value.
     */
    private static final String PASS_FILTER_ATTRIBUTES = "filter_attributes";
    /**
     * Holds the Gson JSON of the pass's InputFields; it stays NULL when the pass has none.
     */
    private static final String PASS_INPUT_FILEDS = "input_fileds";
    private static final String PRODUCT_REPURCHASE_ENABLED = "product_repurchase_enabled";
    /**
     * Holds the Gson JSON of the pass's BarcodeValidation.
     */
    private static final String PASS_BARCODE_VALIDATION = "barcode_validation";
    private static final String SEND_TO_OTHER_USER_ENABLED = "send_to_other_user_enabled";
    /**
     * Read together with send_to_other_user_enabled into one ProductConfig by the pass readers.
     */
    private static final String PRODUCT_TYPE = "product_type";

    /**
     * Each column added by onUpgrade must also appear in this statement, since fresh installs run
     * onCreate only and never replay the ALTER steps.
     */
    private static final String CREATE_CACHED_PASSES_TABLE = "create table if not exists " + CACHED_PASSES_TABLE
                + " (" + PASS_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + PASS_TOKEN + " TEXT,"
                + PASS_SERIAL + " TEXT,"
                + PASS_STATUS + " TEXT,"
                + PASS_TYPE + " TEXT,"
                + PRODUCT_IMAGE_PATH + " TEXT,"
                + PASS_LOCKED_TO_DEVICE + " TEXT,"
                + PASS_LOCKED_TO_DEVICE_MODEL + " TEXT,"
                + PASS_LOCKED_TO_DEVICE_NICKNAME + " TEXT,"
                + PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME + " TEXT,"
                + PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID + " TEXT,"
                + PASS_LOCKED_FOR_STATUS_USING + " TEXT,"
                + PASS_UNLIMITED_IS_ACTIVATED + " TEXT,"
                + PASS_LABEL_ID + " INTEGER,"
                + PASS_LABEL_SHORT_NAME + " TEXT,"
                + PASS_LABEL_NAME + " TEXT,"
                + PASS_PARENT_LABEL_ID + " TEXT,"
                + PASS_PARENT_LABEL_SHORT_NAME + " TEXT,"
                + PASS_PARENT_LABEL_NAME + " TEXT,"
                + PASS_USES_COUNT + " INTEGER,"
                + PASS_ALLOWED_USES + " INTEGER,"
                + PASS_FIRST_USE + " TEXT,"
                + PASS_EXPIRATION + " TEXT,"
                + PASS_TIME_MODIFIED + " TEXT,"
                + PASS_TIME_CREATED + " TEXT,"
                + PASS_EXPIRATION_RULE_UUID + " TEXT,"
                + PASS_PRODUCT_UUID + " TEXT,"
                + PASS_PRODUCT_LABEL_NAME + " TEXT,"
                + PASS_PRODUCT_ENABLERS_CSV + " TEXT,"
                + PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV + " TEXT,"
                + PASS_ACTIVATION_RESTRICTIONS_UUID_CSV + " TEXT,"
                + PASS_INVENTORY_ITEM_STATUS + " TEXT,"
                + PASS_ISSUER_UUID + " TEXT,"
                + PASS_CUSTOMER_UUID + " TEXT,"
                + PASS_PASS_EVENTS_UUID_CSV + " TEXT,"
                + PASS_ENCRYPTED_PAYLOAD + " TEXT,"
                + PASS_BARCODE_PAYLOAD_PREFIX + " TEXT,"
                + PASS_IATA_PAYLOAD + " TEXT,"
                + PASS_FRENCH_LABEL + " TEXT,"
                + PASS_ALLOWED_PHOTO_STATUSES + " TEXT,"
                + PASS_PRODUCT_THEME_UUID + " TEXT,"
                + PASS_UIC_NL_PAYLOAD + " TEXT,"
                + PASS_FILTER_ATTRIBUTES + " TEXT,"
                + PASS_INPUT_FILEDS + " TEXT,"
                + PRODUCT_REPURCHASE_ENABLED + " TEXT,"
                + PASS_BARCODE_VALIDATION + " TEXT,"
                + SEND_TO_OTHER_USER_ENABLED + " TEXT,"
                + PRODUCT_TYPE + " TEXT,"
                + "UNIQUE (" + PASS_UUID + ") ON CONFLICT REPLACE);";

    // PASS ATTRIBUTES  PASS ATTRIBUTES     PASS ATTRIBUTES     PASS ATTRIBUTES     PASS ATTRIBUTES     PASS ATTRIBUTES

    private static final String CACHED_PASS_ATTRIBUTES_TABLE = "CachedPassAttributes";
    private static final String ATTRIBUTE_PASS_KEY = "key";
    private static final String ATTRIBUTE_PASS_VALUE = "value";
    private static final String ATTRIBUTE_UUID = "uuid";
    private static final String ATTRIBUTE_PASS_UUID = "pass_uuid";

    /**
     * Same composite-key layout as the pass event attribute table, keyed here by pass uuid and
     * attribute key.
     */
    private static final String CREATE_CACHED_PASS_ATTRIBUTES_TABLE = "create table if not exists " + CACHED_PASS_ATTRIBUTES_TABLE
                + " (" + ATTRIBUTE_PASS_KEY + " TEXT,"
                + ATTRIBUTE_PASS_VALUE + " TEXT,"
                + ATTRIBUTE_UUID + " TEXT,"
                + ATTRIBUTE_PASS_UUID + " TEXT,"
                + "PRIMARY KEY (" + ATTRIBUTE_PASS_UUID + "," + ATTRIBUTE_PASS_KEY + "),"
                + "UNIQUE (" + ATTRIBUTE_PASS_UUID + "," + ATTRIBUTE_PASS_KEY + ") ON CONFLICT REPLACE);";

    // ACTIVATIONRESTRICTION  ACTIVATIONRESTRICTION  ACTIVATIONRESTRICTION  ACTIVATIONRESTRICTION  ACTIVATIONRESTRICTION

    private static final String ACTIVATION_RESTRICTION_UUID = "uuid";
    private static final String ACTIVATION_RESTRICTION_TYPE = "type";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_YEAR = "cutoff_year";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MONTH = "cutoff_month";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_DAY = "cutoff_day";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_HOUR = "cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MINUTE = "cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_SECOND = "cutoff_second";
    /**
     * The cutoff timezone is stored as its ID string; insert(ActivationRestriction) reads it from
     * a non-null TimeZone.
     */
    private static final String ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE = "cutoff_timezone";

    private static final String CACHED_ACTIVATION_RESTRICTIONS_TABLE = "CachedActivationRestrictions";
    /**
     * Version one restrictions store one cutoff instant as separate date and time integers plus a
     * timezone ID; the type is a boolean written as 1 or 0.
     */
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE = "create table if not exists " + CACHED_ACTIVATION_RESTRICTIONS_TABLE
                + " (" + ACTIVATION_RESTRICTION_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + ACTIVATION_RESTRICTION_TYPE + " TEXT,"
                + ACTIVATION_RESTRICTION_CUTOFF_YEAR + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_MONTH + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_DAY + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_HOUR + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_MINUTE + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_SECOND + " INTEGER,"
                + ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE + " TEXT,"
                + "UNIQUE (" + ACTIVATION_RESTRICTION_UUID + ") ON CONFLICT REPLACE);";

    // ACTIVATIONRESTRICTIONS V2 ACTIVATIONRESTRICTIONS V2 ACTIVATIONRESTRICTIONS V2 ACTIVATIONRESTRICTIONS V2 ACTIVATIONRESTRICTIONS V2
    private static final String ACTIVATION_RESTRICTION_V2_UUID = "uuid";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR = "start_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH = "start_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY = "start_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK = "start_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR = "start_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE = "start_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND = "start_cutoff_second";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR = "stop_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH = "stop_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY = "stop_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK = "stop_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR = "stop_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE = "stop_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND = "stop_cutoff_second";
    /**
     * One timezone ID covers both the start and the stop cutoff of a version two restriction or
     * exception.
     */
    private static final String ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE = "cutoff_timezone";
    /**
     * Written as 1 or 0 and read back as true only when the integer value is 1.
     */
    private static final String ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY = "first_activation_only";
    /**
     * Comma-joined uuids of rows in the exceptions table; an empty string when the restriction has
     * no exception list.
     */
    private static final String ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV = "activation_exception_restrictions";

    private static final String CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE = "CachedActivationRestrictionsV2";
    /**
     * Version two restrictions carry a start and a stop cutoff, each as date parts with a day of
     * week, sharing one timezone, plus the exception uuid list resolved through
     * getActivationRestrictionException.
     */
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE = "create table if not exists " + CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE
                + " (" + ACTIVATION_RESTRICTION_V2_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE + " TEXT,"
                + ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY + " TEXT,"
                + ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV + " TEXT,"
                + "UNIQUE (" + ACTIVATION_RESTRICTION_V2_UUID + ") ON CONFLICT REPLACE);";

    // ACTIVATIONRESTRICTION EXCEPTION  ACTIVATIONRESTRICTION EXCEPTION  ACTIVATIONRESTRICTION EXCEPTION  ACTIVATIONRESTRICTION EXCEPTION
    private static final String ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID = "activation_restriction_uuid";

    /**
     * Exception rows reuse the version two column names, so they have the same shape as a version
     * two restriction, except that the exception list is replaced by the uuid of the restriction
     * they belong to.
     */
    private static final String CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE = "CachedActivationRestrictionExceptions";
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE = "create table if not exists " + CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE
                + " (" + ACTIVATION_RESTRICTION_V2_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND + " INTEGER,"
                + ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE + " TEXT,"
                + ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY + " TEXT,"
                + ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID + " TEXT,"
                + "UNIQUE (" + ACTIVATION_RESTRICTION_V2_UUID + ") ON CONFLICT REPLACE);";

    // CACHED IMAGES    CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES

    private static final String IMAGE_UUID = "uuid";
    private static final String IMAGE_BASE64 = "base64";

    private static final String CACHED_IMAGES_TABLE = "CachedImages";
    /**
     * Animation frames arrive in the server response as base64 text keyed by image uuid and stay
     * in that form; getBase64AnimationImage looks them up by the uuids a V3 lists.
     */
    private static final String CREATE_CACHED_IMAGES_TABLE = "create table if not exists " + CACHED_IMAGES_TABLE
                + " (" + IMAGE_UUID + " TEXT PRIMARY KEY NOT NULL,"
                + IMAGE_BASE64 + " TEXT,"
                + "UNIQUE (" + IMAGE_UUID + ") ON CONFLICT REPLACE);";

    //  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE
    //  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE  CACHED VISUAL PASS TEMPLATE

    private static final String CACHED_VISUAL_PASS_TEMPLATES_TABLE = "CachedVisualTemplates";
    private static final String VISUAL_PASS_UUID = "uuid";
    private static final String VISUAL_PASS_TITLE = "title";
    private static final String VISUAL_PASS_DESCRIPTION = "ddescription";
    /**
     * Full HTML source of the template, stored as one text value.
     */
    private static final String VISUAL_PASS_HTML_SOURCE = "html_source";
    private static final String VISUAL_PASS_VERSION = "version";
    /**
     * Written as received and read back as true only when its integer value is 1.
     */
    private static final String VISUAL_PASS_PREACTIVATION_REQUIRED = "preactivation_required";
    private static final String VISUAL_PASS_JS_LIBRARIES = "js_libraries";

    /**
     * js_libraries holds a JSON array of library uuids; the library bodies live in
     * CachedJSLibraryTable and are joined back by getVisualPassTemplate.
     */
    private static final String CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE = "create table if not exists " + CACHED_VISUAL_PASS_TEMPLATES_TABLE
                                                                + " (" + VISUAL_PASS_UUID + " TEXT PRIMARY KEY NOT NULL,"
                                                                + VISUAL_PASS_TITLE + " TEXT,"
                                                                + VISUAL_PASS_DESCRIPTION + " TEXT,"
                                                                + VISUAL_PASS_HTML_SOURCE + " TEXT,"
                                                                + VISUAL_PASS_VERSION + " TEXT,"
                                                                + VISUAL_PASS_PREACTIVATION_REQUIRED + " TEXT,"
                                                                + VISUAL_PASS_JS_LIBRARIES + " TEXT,"
                                                                + "UNIQUE (" + VISUAL_PASS_UUID + ") ON CONFLICT REPLACE);";

    //  CACHED JAVASCRIPT    CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT
    //  CACHED JAVASCRIPT    CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT   CACHED JAVASCRIPT

    private static final String CACHED_JS_LIBRARY_TABLE = "CachedJSLibraryTable";
    private static final String JS_UUID = "uuid";
    private static final String JS_FILENAME = "filename";
    private static final String JS_URL = "url";
    /**
     * Script body; it may be NULL when the library was stored before its body was fetched, which
     * getJavascriptLibrary treats as not yet available.
     */
    private static final String JS_SOURCE = "source";

    /**
     * One row per library uuid, whether the library was saved with a template or after its
     * download.
     */
    private static final String CREATE_CACHED_JS_LIBRARY_TABLE = "create table if not exists " + CACHED_JS_LIBRARY_TABLE
                                                                + " (" + JS_UUID + " TEXT PRIMARY KEY NOT NULL,"
                                                                + JS_FILENAME +  " TEXT,"
                                                                + JS_URL + " TEXT,"
                                                                + JS_SOURCE + " TEXT,"
                                                                + "UNIQUE (" + JS_UUID + ") ON CONFLICT REPLACE);";

    //  CACHED ORDERITEM    CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM
    //  CACHED ORDERITEM    CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM   CACHED ORDERITEM
    private static final String CACHED_ORDER_ITEMS_TABLE = "CachedOrderItemsTable";

    /**
     * Holds the order item uuid with the pass uuid appended, as built in insert(OrderItem,
     * String), not the order item uuid alone.
     */
    private static final String ORDER_ITEM_UUID = "uuid";
    private static final String ORDER_PASS_UUID = "pass_uuid";
    private static final String ORDER_UUID = "order_uuid";
    private static final String ORDER_REFERENCE_NUMBER = "order_reference_number";
    /**
     * Price and split are stored as the integers the OrderItem returns and read back with getInt.
     */
    private static final String PRICE = "price";
    private static final String SPLIT = "split";
    private static final String ORDER_CARD = "order_card";
    private static final String ORDER_TIME_PURCHASED = "order_time_purchased";

    /**
     * Keyed by the combined order-item-and-pass value, so one order item copied onto several
     * passes gets one row per pass.
     */
    private static final String CREATE_CACHED_ORDER_ITEMS_TABLE = "create table if not exists " + CACHED_ORDER_ITEMS_TABLE
            + " (" + ORDER_ITEM_UUID + " TEXT PRIMARY KEY NOT NULL,"
            + ORDER_PASS_UUID + " TEXT,"
            + ORDER_UUID + " TEXT,"
            + ORDER_REFERENCE_NUMBER + " TEXT,"
            + PRICE + " INTEGER,"
            + SPLIT + " INTEGER,"
            + ORDER_CARD + " TEXT,"
            + ORDER_TIME_PURCHASED + " TEXT,"
            + "UNIQUE (" + ORDER_ITEM_UUID + ") ON CONFLICT REPLACE);";

    //UIC payload
    interface UicTable {
        /**
         * Constants in an interface are implicitly public, static and final. The table holds one
         * payload per pass, keyed by the outer class's PASS_UUID column name.
         */
        String TABLE_NAME = "UicPayload";

        String FARE_DATA = "fare_data";
        String FARE_DATA_RECORD_ID = "fare_data_record_id";
        String FARE_DATA_RECORD_VERSION = "fare_data_record_version";
        String FARE_DATA_RECORD_LENGTH = "fare_data_record_length";
        /**
         * Holds the fare data list as Gson JSON; record id, version and length of the fare data
         * stay in separate text columns.
         */
        String FARE_DATA_DATA = "fare_data_data";
        String ACTIVATION_TIMESTAMPS_DATA = "activation_timestamps_data";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_ID = "activation_timestamps_data_record_id";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION = "activation_timestamps_data_record_version";
        String QR_CODE_DATA = "qr_code_data";
        String QR_CODE_DATA_UNIQUE_MESSAGE_ID = "qr_code_data_unique_message_id";
        String QR_CODE_DATA_MESSAGE_TYPE_VERSION = "qr_code_data_message_type_version";
        /**
         * The constant's name and the column string spell the code differently; SQL uses only the
         * string.
         */
        String QR_CODE_DATA_RCIS_CODE = "qr_code_data_rics_code";
        String QR_CODE_DATA_SIGNATURE_ID = "qr_code_data_signature_id";

        String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PASS_UUID + " TEXT PRIMARY KEY NOT NULL,"
            + FARE_DATA_RECORD_ID + " TEXT,"
            + FARE_DATA_RECORD_VERSION + " TEXT,"
            + FARE_DATA_RECORD_LENGTH + " TEXT,"
            + FARE_DATA_DATA + " TEXT,"
            + ACTIVATION_TIMESTAMPS_DATA_RECORD_ID + " TEXT,"
            + ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION + " TEXT,"
            + QR_CODE_DATA_UNIQUE_MESSAGE_ID + " TEXT,"
            + QR_CODE_DATA_MESSAGE_TYPE_VERSION + " TEXT,"
            + QR_CODE_DATA_RCIS_CODE + " TEXT,"
            + QR_CODE_DATA_SIGNATURE_ID + " TEXT,"
            + "UNIQUE (" + PASS_UUID + ") ON CONFLICT REPLACE);";
    }

    // END OF DB-SPECIFIC STATIC STRINGS

    private static final String TAG = "PassCacheDatabaseManager";

    /**
     * Static and replaced each time an instance is constructed, so after getSafeDb rebuilds the
     * singleton, later work runs on the new pool. It carries the template and library saves in
     * downloadVPTFromServer and the deletes in deletePasses.
     */
    private static Scheduler THREAD_POOL_SCHEDULER;

    /**
     * The single live instance. getSafeDb replaces it and deleteDb clears it, and the save methods
     * call through it, so a method running on an older object still writes through the current
     * helper.
     */
    private static PassCacheDatabaseManager INSTANCE;
    /**
     * Holds each template download subscription, so cancelTemplateDownloading can stop them all
     * together before a clearing refresh. Being static, it outlives a rebuilt instance.
     */
    private static final CompositeSubscription templatesDownloadSubscriptions = new CompositeSubscription();

    /**
     * Private, so instances come only from getInstance. The application context is handed to the
     * helper so no activity is retained. The helper opens the file lazily, on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    private PassCacheDatabaseManager(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        THREAD_POOL_SCHEDULER = getThreadPoolScheduler();
    }

    /**
     * Synchronized so two threads cannot both find a null instance and build two helpers. The
     * native SQLCipher libraries are loaded before the first helper is created. The auth token is
     * read again on every call, even when the instance already exists, so callers that fetch the
     * instance after a login pass the new passphrase to later opens.
     */
    public static synchronized PassCacheDatabaseManager getInstance(Context context){
        if (INSTANCE == null) {
            SQLiteDatabase.loadLibs(context);
            INSTANCE = new PassCacheDatabaseManager(context.getApplicationContext());
            INSTANCE.context = context.getApplicationContext();
        }
        // A new repository chain is built on each call and the token may come back null, which the
        // parse methods and getV3template check before touching the database.
        oauthToken = getUserAccountRepo(context).getAuthToken();

       return INSTANCE;
    }

    /**
     * Sizes a pool from the processor count: with 4 processors the core size (BACKLOG_SIZE) is 5,
     * the maximum is 9, and threads above the core size end after one idle minute. Because the
     * queue is an unbounded LinkedBlockingQueue, the executor does not start threads beyond the
     * core size; extra work waits in the queue.
     */
    private static Scheduler getThreadPoolScheduler() {

        final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        final int KEEP_ALIVE = 1;
        final int BACKLOG_SIZE = CPU_COUNT + 1;
        final int poolSize = 2 * CPU_COUNT + 1;

        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                BACKLOG_SIZE, poolSize, KEEP_ALIVE,
                TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        Timber.tag(TAG).d("Custom Thread Pool Size:  " + poolSize);

        // Schedulers.from wraps the executor so the Rx chains can observeOn it.
        return Schedulers.from(threadPoolExecutor);
    }

    /**
     * Wires an identifiers DAO, entity store and repository into a user account repository from
     * scratch on every call; nothing is cached, so each call constructs new database helpers for
     * those stores. It is used to read the auth token and to set the API sync flag.
     */
    private static UserAccountRepository getUserAccountRepo(Context context) {
        IdentifiersDaoImpl identifiersDao = new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext());
        IdentifiersLocalEntityStoreImpl identifiersEntityStore = new IdentifiersLocalEntityStoreImpl(identifiersDao, context.getApplicationContext());
        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(identifiersEntityStore);
        UserAccountDaoImpl userAccountDao = new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepository);
        UserAccountLocalEntityStoreImpl userAccountLocalEntityStore = new UserAccountLocalEntityStoreImpl(userAccountDao, context.getApplicationContext());
        return new UserAccountRepositoryImpl(userAccountLocalEntityStore);
    }

    /**
     * Runs only when the database file has no schema yet, and again from onUpgrade's failure path;
     * it creates every table at the latest schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_RECENT_PASSES_TABLE);

        //V3
        db.execSQL(CREATE_CACHED_V3_TABLE);
        db.execSQL(CREATE_CACHED_PASS_USES_TABLE);
        db.execSQL(CREATE_CACHED_EVENTS_TABLE);
        db.execSQL(CREATE_CACHED_PASS_EVENTS_TABLE);
        db.execSQL(CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE);
        db.execSQL(CREATE_CACHED_CUSTOMER_TABLE);
        db.execSQL(CREATE_CACHED_THEME_TABLE);
        db.execSQL(CREATE_CACHED_RULES_TABLE);
        db.execSQL(CREATE_CACHED_PASSES_TABLE);
        db.execSQL(CREATE_CACHED_PASS_ATTRIBUTES_TABLE);
        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE);
        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE);
        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE);
        db.execSQL(CREATE_CACHED_IMAGES_TABLE);
        db.execSQL(CREATE_V3_TEMPLATE_TABLE);
        db.execSQL(CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE);
        db.execSQL(CREATE_CACHED_JS_LIBRARY_TABLE);
        db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);
        // The order of these statements does not matter, since no table declares a foreign key to
        // another.
        db.execSQL(UicTable.CREATE_STATEMENT);
    }

    /**
     * Applies schema steps in ascending order, each guarded by the old and new version, so an
     * upgrade from 313 to 320 runs every step from 314 through 320 in one call. Any exception in
     * any step drops all tables and recreates them, which loses the cache but leaves a usable
     * schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing runs when newVersion is not greater than oldVersion.
        if (newVersion > oldVersion){
            try{
                // Steps use an inclusive upper bound on the old version: any old version of 311 or
                // less gets the column once the new version reaches 312.
                if (oldVersion <= 311 && newVersion >= 312) {
                    db.execSQL("ALTER TABLE " + CACHED_PASS_EVENTS_TABLE + " ADD COLUMN " + PASS_EVENT_TIME_MODIFIED + " TEXT");
                }
                if(oldVersion <= 313 && newVersion >=314){
                    // CREATE TABLE IF NOT EXISTS, so running this step on a database that already
                    // has the table changes nothing.
                    db.execSQL(UicTable.CREATE_STATEMENT);
                }

                // This step both adds time_created to CachedPasses and creates the order items
                // table.
                if(oldVersion <= 314 && newVersion >= 315){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_CREATED + " TEXT");
                    db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);
                }
                if(oldVersion <= 315 && newVersion >= 316){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_UIC_NL_PAYLOAD + " TEXT");
                }

                if(oldVersion <= 316 && newVersion >= 317){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_FILTER_ATTRIBUTES + " TEXT");
                }

                if(oldVersion <= 317 && newVersion >= 318){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PRODUCT_IMAGE_PATH + " TEXT");
                }

                if(oldVersion <= 318 && newVersion >= 319){
                    db.execSQL("ALTER TABLE " + CACHED_V3_TABLE + " ADD COLUMN " + V3_TEXT_COLORS + " TEXT");
                }
                if(oldVersion <= 319 && newVersion >= 320){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_UNLIMITED_IS_ACTIVATED + " TEXT");
                }

                if(oldVersion <= 320 && newVersion >= 321) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_INPUT_FILEDS + " TEXT");
                }

                if(oldVersion <= 321 && newVersion >= 322) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PRODUCT_REPURCHASE_ENABLED + " TEXT");
                }

                if (oldVersion <= 322 && newVersion >= 323) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_BARCODE_VALIDATION + " TEXT");
                }

                if (oldVersion <= 323 && newVersion >= 324) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + SEND_TO_OTHER_USER_ENABLED + " TEXT");
                }

                // From here the steps test only oldVersion, so each runs for any upgrade that
                // starts below its threshold, whatever newVersion is; an upgrade from 324 to any
                // higher version adds product_type.
                if(oldVersion < 325){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PRODUCT_TYPE + " TEXT");
                }
                if (oldVersion < 326) {
                    db.execSQL("ALTER TABLE " + CACHED_EVENTS_TABLE + " ADD COLUMN " + EVENT_DEFAULT_ACTIVE_TICKET_SCREEN + " TEXT");
                }
                if (oldVersion < 327){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_BARCODE_PAYLOAD_PREFIX + " TEXT");
                }
                //Add changes here and bump the version
            } catch (Exception e){
                // SQLite rejects ADD COLUMN for a column that already exists, so a schema that is
                // ahead of oldVersion also ends up here.
                e.printStackTrace();
                // deleteDb evicts the in-memory pass cache, deletes the database file and clears
                // the singleton; its own failures are caught inside it. The drops below then run
                // on the handle this upgrade was given.
                deleteDb();
                // Lists each table onCreate makes, so recreating leaves no stale schema; a new
                // table must be added both here and in onCreate.
                for (String table : new String[] { RECENT_PASSES_TABLE, CACHED_V3_TABLE, CACHED_PASS_USES_TABLE, CACHED_EVENTS_TABLE, CACHED_PASS_EVENTS_TABLE, CACHED_PASS_EVENT_ATTRIBUTES_TABLE, CACHED_CUSTOMER_TABLE, CACHED_THEME_TABLE, CACHED_RULES_TABLE, CACHED_PASSES_TABLE, CACHED_PASS_ATTRIBUTES_TABLE, CACHED_ACTIVATION_RESTRICTIONS_TABLE, CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE, CACHED_IMAGES_TABLE, CACHED_HTML5_V3TEMPLATE_TABLE, CACHED_VISUAL_PASS_TEMPLATES_TABLE, CACHED_JS_LIBRARY_TABLE, CACHED_ORDER_ITEMS_TABLE, UicTable.TABLE_NAME }) {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                }
                // Recreates all tables at the current schema on the same handle.
                onCreate(db);
            }
        }
    }

    /**
     * Empties the recent list; save(Passes) calls it inside its own transaction before writing the
     * new entries.
     */
    private void deleteRecentPasses() { getSafeDb(true).delete(RECENT_PASSES_TABLE, null, null); }

    /**
     * Reads every recent uuid and rebuilds each through getPass, one full pass load per uuid,
     * skipping uuids whose pass row is missing. The second argument of the returned Passes, the
     * locked list, is null.
     */
    protected Passes getRecentPasses() {
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(RECENT_PASSES_TABLE, null, null, null, null, null, null);

        ArrayList<Pass> passes = new ArrayList<>();
        Pass pass;

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String passUuid = cursor.getString(cursor.getColumnIndex(RECENT_PASS_UUID));
                if ((pass = getPass(passUuid)) != null) passes.add(pass);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return new Passes(passes, null);
    }

    /**
     * Returns false only when SQLite reports -1 for the insert; callers combine this with their
     * own success flag.
     */
    private boolean insertRecentPassEntry(String pass_uuid) {
        SQLiteDatabase db = getSafeDb(true);
        ContentValues contentValues = new ContentValues();
        contentValues.put(RECENT_PASS_UUID, pass_uuid);

        long result = -1;
        result = db.insert(RECENT_PASSES_TABLE, null, contentValues);

        if (result == -1) {
            Timber.tag(TAG).e(".insertRecentPassEntry(String) failed writing RecentPass entry: " + pass_uuid);
        }

        return (result != -1);
    }


    /**
     * Replaces the recent list in one transaction. If any insert fails, the transaction is not
     * marked successful, so endTransaction rolls it back, including the delete, and the previous
     * list stays as it was.
     */
    protected boolean save(Passes passes) {
        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();

        boolean overallSuccess = true;

        // delete the oldRecentPasses records
        deleteRecentPasses();

        // create the new RecentPasses records
        for (Pass pass : passes.getPasses()) {
            // keep track of whether all insertions are successful
            overallSuccess = (overallSuccess && INSTANCE.insertRecentPassEntry(pass.getUuid()));
        }

        if (overallSuccess) db.setTransactionSuccessful();
        db.endTransaction();
        return overallSuccess;
    }

    /**
     * Adds one uuid without clearing the existing list; a null pass returns false without opening
     * the database.
     */
    protected boolean saveRecentPass(Pass pass) {

        if (pass == null) return false;

        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();

        boolean overallSuccess = INSTANCE.insertRecentPassEntry(pass.getUuid());

        if (overallSuccess) db.setTransactionSuccessful();
        db.endTransaction();
        return overallSuccess;
    }

    //  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3  V3

    private void deleteAllV3Data() {
        getSafeDb(true).delete(CACHED_V3_TABLE, null, null);
    }

    /**
     * Reads one V3 row and splits its three CSV columns back into lists; an
     * animation_directions_csv of "0,2,1" becomes [0, 2, 1]. A missing row returns null.
     */
    private V3 getV3(String v3_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor c = db.query(CACHED_V3_TABLE,
                new String[] { V3_UUID, V3_TIME_START, V3_TIME_END, V3_ANIMATION_IMAGE_UUIDS_CSV, V3_ANIMATION_DIRECTIONS_CSV, V3_COLORS_CSV, V3_TEXT_COLORS },
                V3_UUID + "=?", new String[] { v3_uuid },
                null, null, null);

        V3 v3 = null;
        if (c.moveToFirst()) {
            String uuid = c.getString(c.getColumnIndex(V3_UUID));
            Calendar time_start = ApiUtility.getCalendarFromS(c.getString(c.getColumnIndex(V3_TIME_START)));
            Calendar time_end = ApiUtility.getCalendarFromS(c.getString(c.getColumnIndex(V3_TIME_END)));
            String csv = c.getString(c.getColumnIndex(V3_ANIMATION_IMAGE_UUIDS_CSV));
            // TextUtils.split on an empty string returns no elements, so a V3 with no images gets
            // an empty list.
            String[] array = TextUtils.split(csv, ",");
            ArrayList<String> animation_imageUuids = new ArrayList<>();
            Collections.addAll(animation_imageUuids, array);

            String csv2 = c.getString(c.getColumnIndex(V3_ANIMATION_DIRECTIONS_CSV));
            String[] array2 = TextUtils.split(csv2, ",");
            ArrayList<Integer> animation_directions = new ArrayList<>();
            // Each direction must be a decimal integer; Integer.parseInt throws
            // NumberFormatException on anything else and nothing here catches it.
            for (String s : array2) animation_directions.add(Integer.parseInt(s));

            String csv3 = c.getString(c.getColumnIndex(V3_COLORS_CSV));
            String[] array3 = TextUtils.split(csv3, ",");
            ArrayList<String> colors = new ArrayList<>();
            Collections.addAll(colors, array3);

            String colorsJson = c.getString(c.getColumnIndex(V3_TEXT_COLORS));
            // Text colors are stored as Gson JSON of V3TextColor; Gson returns null for a null
            // string, so a row without text colors yields null here.
            V3TextColor textColors = new Gson().fromJson(colorsJson, V3TextColor.class);

            // The first two constructor arguments are empty strings; only the fields stored in the
            // row are restored.
            v3 = new V3("", "", uuid, time_start, time_end, animation_imageUuids, animation_directions, colors,textColors);
        }

        c.close();
        return v3;
    }

    /**
     * Flattens a V3 as the exact inverse of getV3: times through ApiUtility's calendar-to-string
     * form, lists through V3's CSV helpers and text colors as Gson JSON.
     */
    private boolean insert(V3 v3) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(V3_UUID, v3.getUuid());
        contentValues.put(V3_TIME_START, ApiUtility.getSFromCalendar(v3.getTimeStartCalendarObj()));
        contentValues.put(V3_TIME_END, ApiUtility.getSFromCalendar(v3.getTimeEndCalendarObj()));
        contentValues.put(V3_ANIMATION_IMAGE_UUIDS_CSV, V3.getAnimationImageUuidsCsv(v3));
        contentValues.put(V3_ANIMATION_DIRECTIONS_CSV, V3.getAnimationDirectionsCsv(v3));
        contentValues.put(V3_COLORS_CSV, V3.getColorsCsv(v3));
        contentValues.put(V3_TEXT_COLORS,new Gson().toJson(v3.getV3TextColor()));


        long result = -1;
        result = db.insert(CACHED_V3_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(V3)").e("failed writing V3: " + v3.getUuid());

        return (result != -1);
    }

    /**
     * Calls through INSTANCE, like the other save methods, so the write lands on the current
     * singleton even when invoked on an older object.
     */
    protected boolean save(V3 v3) {
        return INSTANCE.insert(v3);
    }

    //  PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE    PASS_USE

    private void deleteAllPassUseData() {
        getSafeDb(true).delete(CACHED_PASS_USES_TABLE, null, null);
    }

    /**
     * Returns every use recorded for this pass and event pair, or an empty list when there are
     * none. Only uuid, time used and expiration are restored; the other constructor arguments are
     * empty strings.
     */
    private ArrayList<PassUse> getPassUses(String pass_uuid, String event_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASS_USES_TABLE,
                            new String[] { USES_UUID, USES_PASS_UUID, USES_EVENT_UUID, USES_TIME_USED, USES_EXPIRATION },
                            USES_PASS_UUID + "=? AND " + USES_EVENT_UUID + "=?", new String[] { pass_uuid, event_uuid },
                            null, null, null);

        ArrayList<PassUse> passUses = new ArrayList<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String uuid = cursor.getString(cursor.getColumnIndex(USES_UUID));
                Calendar time_used = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_TIME_USED)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_EXPIRATION)));

                passUses.add(new PassUse(uuid, "", time_used, "", expiration));
                cursor.moveToNext();
            }
        }

        cursor.close();
        return passUses;
    }

    /**
     * The pass and event uuids come from the caller rather than from the PassUse, so save(Event)
     * can tag each use with the pass and event it was saved under.
     */
    private boolean insert(PassUse passUse, String pass_uuid, String event_uuid) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(USES_UUID, passUse.getUuid());
        contentValues.put(USES_PASS_UUID, pass_uuid);
        contentValues.put(USES_EVENT_UUID, event_uuid);
        contentValues.put(USES_TIME_USED, ApiUtility.getSFromCalendar(passUse.getTimeUsedCalendarObj()));
        contentValues.put(USES_EXPIRATION, ApiUtility.getSFromCalendar(passUse.getExpirationCalendarObj()));

        long result = -1;
        result = db.insert(CACHED_PASS_USES_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e(".insert(PassUse, String, String) failed writing PassUse: " + passUse.getUuid());


        return (result != -1);
    }

    protected boolean save(PassUse passUse, String pass_uuid, String event_uuid) {
        return INSTANCE.insert(passUse, pass_uuid, event_uuid);
    }

    //  EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT   EVENT

    private void deleteAllEventData() {
        getSafeDb(true).delete(CACHED_EVENTS_TABLE, null, null);
    }

    /**
     * Loads the event row cached for this pass, then its V3s from the CSV column, its template
     * from CachedTemplates by event uuid, and its uses for this pass and event. Returns null when
     * the pair has no row.
     */
    private Event getEvent(String uuid, String pass_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_EVENTS_TABLE,
                new String[] { EVENT_UUID, EVENT_PASS_UUID, EVENT_NAME, EVENT_SHORT_NAME, EVENT_TYPE, EVENT_DESCRIPTION, EVENT_IMAGE_URL, EVENT_START_DATE, EVENT_END_DATE, EVENT_ORGANIZATION_FULL_NAME, EVENT_VENUE_NAME, EVENT_VENUE_URL, EVENT_V3_ENABLED, EVENT_V3_UUID_CSV ,EVENT_DEFAULT_ACTIVE_TICKET_SCREEN},
                EVENT_UUID + "=? AND " + EVENT_PASS_UUID + "=?", new String[] { uuid, pass_uuid },
                null, null, null);

        Event event = null;
        if (cursor.moveToFirst()) {
            String base_uuid = cursor.getString(cursor.getColumnIndex(EVENT_UUID));
            String base_name = cursor.getString(cursor.getColumnIndex(EVENT_NAME));
            String base_shortName = cursor.getString(cursor.getColumnIndex(EVENT_SHORT_NAME));
            String base_type = cursor.getString(cursor.getColumnIndex(EVENT_TYPE));
            String base_description = cursor.getString(cursor.getColumnIndex(EVENT_DESCRIPTION));
            String base_imageUrl = cursor.getString(cursor.getColumnIndex(EVENT_IMAGE_URL));
            Calendar base_startDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_START_DATE)));
            Calendar base_endDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_END_DATE)));
            String base_organizationFullName = cursor.getString(cursor.getColumnIndex(EVENT_ORGANIZATION_FULL_NAME));
            String base_venueName = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_NAME));
            String base_venueUrl = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_URL));
            // The V3-enabled flag is read as an integer and counts as true only when it equals 1.
            boolean base_v3Enabled = (cursor.getInt(cursor.getColumnIndex(EVENT_V3_ENABLED)) == 1);
            String base_v3UuidCsv = cursor.getString(cursor.getColumnIndex(EVENT_V3_UUID_CSV));
            String base_defaultActiveTicketScreen = cursor.getString(cursor.getColumnIndex(EVENT_DEFAULT_ACTIVE_TICKET_SCREEN));

            ArrayList<V3> v3s = new ArrayList<>();
            String[] split = TextUtils.split(base_v3UuidCsv, ",");
            for (String s : split) {
                v3s.add(getV3(s));
            }

            // Looks the template up by event uuid, matching insert(V3Template), which stores the
            // event uuid in the template table's key column; with no auth token the list is empty.
            ArrayList<V3Template> v3Templates = getV3template(base_uuid);

            ArrayList<PassUse> passUses = getPassUses(pass_uuid, base_uuid);

            // The uuid passed in is used for the event; it equals base_uuid because the query
            // matched on it.
            event = new Event("", "", uuid, base_name, base_shortName, base_type, base_description, base_imageUrl, base_startDate, base_endDate, base_organizationFullName, base_venueName, base_venueUrl, base_v3Enabled, v3s, v3Templates, passUses, base_defaultActiveTicketScreen);
        }

        cursor.close();
        return event;
    }

    /**
     * Returns at most one template, read from the row keyed by the given uuid, which callers pass
     * as an event uuid. With no auth token it returns an empty list without touching the database.
     */
    public ArrayList<V3Template> getV3template(String pass_uuid){

        ArrayList<V3Template> v3Templates = new ArrayList<>();

        if (oauthToken == null){
            return v3Templates;
        }else {

            SQLiteDatabase db = getSafeDb(false);
            Cursor cursor = db.query(CACHED_HTML5_V3TEMPLATE_TABLE,
                    new String[]{V3_TEMPLATE_PASS_UUID, V3_TEMPLATE_UUID, V3_TEMPLATE_TIME_START, V3_TEMPLATE_TIME_END},
                    V3_TEMPLATE_PASS_UUID + "=?", new String[]{pass_uuid},
                    null, null, null);

            // only the first matching template is read
            if (cursor.moveToNext()) {
                String uuid = cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_UUID));
                Calendar time_start = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_START)));
                Calendar time_end = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_END)));


                V3Template v3Template = new V3Template(time_start, time_end, uuid);
                v3Templates.add(v3Template);

            }
            cursor.close();
        }

        return v3Templates;
    }

    /**
     * Downloads the source of the javascript library from its url and caches it in the DB
     *
     * @param javascriptLibrary
     * @return
     */
    protected JavascriptLibrary downloadJavascripts(JavascriptLibrary javascriptLibrary) {

        // Runs the request synchronously on the calling thread, so it belongs off the main thread;
        // getJavascriptLibrary calls it from a new thread. An IOException leaves response null and
        // nothing is saved, other exceptions are printed, and the same object is returned whether
        // or not the fetch worked.
        try {
            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder()
                    .url(javascriptLibrary.getUrl())
                    .build();

            Response response = null;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null) {
                // The whole body is read into memory as one string and saved under the library's
                // uuid.
                javascriptLibrary.setSource(response.body().string());
                INSTANCE.save(javascriptLibrary);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return javascriptLibrary;
    }

    /**
     * Reads every cached library, including those whose source is still null;
     * downloadVPTFromServer calls this for each library it checks.
     */
    protected ArrayList<JavascriptLibrary> getJavascriptLibraries(){

        ArrayList<JavascriptLibrary> javascriptLibraries = new ArrayList<>();

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE,
                new String[] {JS_UUID, JS_FILENAME, JS_URL, JS_SOURCE},
                null, null,
                null, null, null);
        // moveToNext on a fresh cursor moves to the first row, so this loop visits each row and
        // exits at once on an empty table.
        while (cursor.moveToNext()) {

            String javaScriptUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
            String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));

            JavascriptLibrary javascriptLibrary = new JavascriptLibrary();
            javascriptLibrary.setUuid(javaScriptUuid);
            javascriptLibrary.setFilename(filename);
            javascriptLibrary.setUrl(url);
            javascriptLibrary.setSource(source);

            javascriptLibraries.add(javascriptLibrary);

        }
        cursor.close();

        return javascriptLibraries;
    }

    /**
     * Writes one event row per event and pass pair. The V3 list is reduced to a CSV of uuids,
     * empty when the event has none; the V3s themselves are written by save(Event).
     */
    private boolean insert(Event event, String pass_uuid) {

        String v3UuidCsv = (event.getV3() != null) ? V3.getUuidCsvFromArray(event.getV3()) : "";

        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(EVENT_UUID, event.getUuid());
        contentValues.put(EVENT_PASS_UUID, pass_uuid);
        contentValues.put(EVENT_NAME, event.getName());
        contentValues.put(EVENT_SHORT_NAME, event.getShortName());
        contentValues.put(EVENT_TYPE, event.getType());
        contentValues.put(EVENT_DESCRIPTION, event.getDescription());
        contentValues.put(EVENT_IMAGE_URL, event.getImageUrl());
        contentValues.put(EVENT_START_DATE, ApiUtility.getSFromCalendar(event.getStartDateCalendarObj()));
        contentValues.put(EVENT_END_DATE, ApiUtility.getSFromCalendar(event.getEndDateCalendarObj()));
        contentValues.put(EVENT_ORGANIZATION_FULL_NAME, event.getOrganizationFullName());
        contentValues.put(EVENT_VENUE_NAME, event.getVenueName());
        contentValues.put(EVENT_VENUE_URL, event.getVenueUrl());
        contentValues.put(EVENT_V3_ENABLED, event.getV3Enabled());
        contentValues.put(EVENT_V3_UUID_CSV, v3UuidCsv);
        contentValues.put(EVENT_DEFAULT_ACTIVE_TICKET_SCREEN,event.getDefaultActiveTicketScreen());

        long result = db.insert(CACHED_EVENTS_TABLE, null, contentValues);
        if (result == -1) Timber.tag(TAG + ".insert(Event)").e("failed writing Event: " + event.getUuid());

        return (result != -1);
    }

    /**
     * Writes the pass row and then what it references, in order: pass events with their events,
     * the expiration rule, issuer, customer, theme, version one and two activation restrictions
     * with exceptions, and the UIC payload. success stays true only while every step succeeds;
     * once it is false, the && short-circuits and later saves are skipped. It opens no transaction
     * itself; the parse methods wrap it in theirs.
     */
    public boolean save(Pass pass) {
        Timber.tag("GETPASSES").d("Called save with pass");
        boolean success = true;

        // The pass row goes first, and insert(Pass) also writes its attributes and order item.
        success = INSTANCE.insert(pass);

        for (PassEvent passEvent : pass.getPassEvents()) {
            if (success && INSTANCE.save(passEvent, pass.getUuid())) { success = true; } else { success = false; }
        }

        TimeBasedRule expirationRule = pass.getExpirationRule();

        // A pass without an expiration rule skips this step without changing success.
        if (expirationRule != null) {
            if (success && INSTANCE.save(expirationRule)) { success = true; } else { success = false; }
        }

        if (success && INSTANCE.save(pass.getIssuer())) { success = true; } else { success = false; }
        if (success && INSTANCE.save(pass.getCustomer())) { success = true; } else { success = false; }
        // Issuer, customer and theme are passed to save as returned; insert(Theme) counts a null
        // theme as success.
        if (success && INSTANCE.save(pass.getTheme())) { success = true; } else { success = false; }

        for (ActivationRestriction activationRestriction : pass.getProductActivationRestrictions()){
            if (success && INSTANCE.save(activationRestriction)) {success = true;} else {success = false;}
        }

        // Version two restrictions are written before their exceptions, and the exception loop is
        // skipped when the list is null.
        for (ActivationRestrictionV2 v2 : pass.getActivationRestrictions()){
            if (success && INSTANCE.save(v2)) {success = true;} else {success = false;}

            if (v2.getActivationRestrictionExceptions() != null){
                for (ActivationRestrictionException activationRestrictionException : v2.getActivationRestrictionExceptions()){
                    if (success && INSTANCE.save(activationRestrictionException)) {success = true;} else {success = false;}
                }
            }
        }

        //save kapsch payload
        success = INSTANCE.save(pass.getUuid(), pass.getKapschPayload()) & success;

        // The payload was written with a non-short-circuit &, so it is attempted even after an
        // earlier failure, and its own result still counts towards the returned flag.
        return success;
    }

    /**
     * Writes the pass event row with its attributes, then its event for this pass, then its
     * duration and expiration rules when present. After the first failure further parts are not
     * written and false is returned.
     */
    protected boolean save(PassEvent passEvent, String pass_uuid) {
        boolean success = true;

        success = INSTANCE.insert(passEvent);

        if (success && INSTANCE.save(passEvent.getEvent(), pass_uuid)) { success = true; } else { success = false; }
        if (passEvent.getDurationRule() != null) {
            if (success && INSTANCE.save(passEvent.getDurationRule())) { success = true; } else { success = false; }
        }
        if (passEvent.getExpirationRule() != null) {
            // This negated form has the same effect as the if-else form above: once success is
            // false, save is not called.
            if (!success || !INSTANCE.save(passEvent.getExpirationRule())) success = false;
        }

        return success;
    }

    /**
     * Writes the event row for this pass, then its V3s, its templates and its uses. When the event
     * arrives without templates, the cached templates found for this event uuid are deleted
     * instead, so the cache follows an event that no longer lists any.
     */
    protected boolean save(Event event, String pass_uuid) {
        Timber.tag("GETPASSES").d("Called save with event and pass uuid");
        boolean success = true;

        success = INSTANCE.insert(event, pass_uuid);

        if (event.getV3() != null) {
            for (V3 v3 : event.getV3()) {
                if (success && INSTANCE.save(v3)) { success = true; } else { success = false; }
            }
        }


        // Each template is written keyed by the event uuid; insert(V3Template) may also start a
        // download of the visual pass template.
        if (event.getV3Templates() != null && !event.getV3Templates().isEmpty()){
            for (V3Template v3Template : event.getV3Templates()){
                if (success && INSTANCE.save(v3Template,pass_uuid, event.getUuid())) {success = true;} else {success = false;}
            }
        }else {
            // getV3template returns an empty list when there is no auth token, in which case
            // nothing is deleted.
            List<V3Template> v3Templates = getV3template(event.getUuid());
            if (v3Templates != null && !v3Templates.isEmpty()) {
                for (V3Template v3Template : v3Templates) {
                    // Deletes by the template uuid column, not by the key column, so the template
                    // is removed for every event that lists it.
                    INSTANCE.deleteV3Templetes(v3Template.getUuid());
                }
            }
        }


        // getPassUses() is iterated without a null check, so an Event reaching this method must
        // carry a list, even an empty one.
        for (PassUse passUse : event.getPassUses()) {
            if (success && INSTANCE.save(passUse, pass_uuid, event.getUuid())) { success = true; } else { success = false; }
        }

        return success;
    }

        /**
         * Removes every CachedTemplates row whose template uuid matches, across all events.
         */
        private void deleteV3Templetes(String v3PassUuid){
            getSafeDb(true).delete(CACHED_HTML5_V3TEMPLATE_TABLE, V3_TEMPLATE_UUID + "=?", new String[] { v3PassUuid });
        }

        protected boolean save(V3Template v3Template,String passUuid,String eventUuid){
            return INSTANCE.insert(v3Template, passUuid, eventUuid);
        }

    /**
     * Writes the template row keyed by the event uuid. If no visual pass template with the same
     * uuid is cached, it starts downloadVPTFromServer with the pass uuid so the completion
     * broadcast names that pass. The download runs asynchronously, so this returns before it
     * finishes, and the check runs even when the row insert failed.
     */
    private boolean insert(V3Template v3Template, String passUuid,String eventUuid) {

        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();

        // eventUuid goes into the column named pass_uuid; each reader of this table queries with
        // an event uuid to match.
        contentValues.put(V3_TEMPLATE_PASS_UUID,eventUuid);
        contentValues.put(V3_TEMPLATE_UUID, v3Template.getUuid());
        contentValues.put(V3_TEMPLATE_TIME_START, ApiUtility.getSFromCalendar(v3Template.getTime_start()));
        contentValues.put(V3_TEMPLATE_TIME_END,ApiUtility.getSFromCalendar(v3Template.getTime_end()));

        long result = db.insert(CACHED_HTML5_V3TEMPLATE_TABLE, null, contentValues);
        if (result != -1){
            Timber.tag(TAG + ".insert(V3Template").d("wrote v3template: " + v3Template.getUuid());
        } else {
            Timber.tag(TAG + ".insert(V3Template)").d("failed writing V3Template: " + v3Template.getUuid());
        }

        // Once a template is stored, later saves of any event that uses it skip the download.
        if (!isVisualTemplateInDb(v3Template.getUuid())) {
            Timber.tag(TAG).d("Calling rest client to gload templates");
            downloadVPTFromServer(v3Template.getUuid(), passUuid);
        }else {
            Timber.tag(TAG).d("VPT download skipped for "+v3Template.getUuid());
        }

        return (result != -1);
    }

    /**
     * Fetches the visual pass template on the IO scheduler, saves it and then each of its
     * JavaScript libraries on the shared pool, and when the whole chain completes broadcasts
     * ACTION_VPT_DOWNLOAD_COMPLETE for passUuid from the main thread. The subscription is kept in
     * templatesDownloadSubscriptions so a clearing refresh can cancel it. Errors end the chain
     * with a log line and no broadcast.
     */
    public void downloadVPTFromServer(final String templateUuid, final String passUuid) {
        // The request is subscribed on Schedulers.io, and the results move to
        // THREAD_POOL_SCHEDULER before anything is written to the database.
        Subscription templateDownloadSubscription = RestClientImpl.getRestClient(true).getVisualPassTemplates(templateUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(THREAD_POOL_SCHEDULER)
                .map(new Func1<co.tallato.sdk.model.common.Response, VisualPassTemplate>() {
                    @Override
                    public VisualPassTemplate call(co.tallato.sdk.model.common.Response response) {
                        // A failure reading or saving the template is rethrown as a
                        // RuntimeException, which Rx delivers to onError below.
                        try {
                            VisualPassTemplate visualPassTemplate = response.getData().visualPassTemplate;
                            INSTANCE.save(visualPassTemplate);
                            return visualPassTemplate;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .filter(new Func1<VisualPassTemplate, Boolean>() {
                    @Override
                    public Boolean call(VisualPassTemplate visualPassTemplate) {
                        return visualPassTemplate != null;
                    }
                })
                .flatMap(new Func1<VisualPassTemplate, Observable<JavascriptLibrary>>() {
                    @Override
                    public Observable<JavascriptLibrary> call(final VisualPassTemplate visualPassTemplate) {
                        // Each library of the template becomes one item, and null entries are
                        // dropped before any download is tried.
                        return Observable.from(visualPassTemplate.getJsLibraries())
                                .filter(new Func1<JavascriptLibrary, Boolean>() {
                                    @Override
                                    public Boolean call(JavascriptLibrary javascriptLibrary) {
                                        return javascriptLibrary != null;
                                    }
                                })
                                .observeOn(THREAD_POOL_SCHEDULER)
                                .doOnNext(new Action1<JavascriptLibrary>() {
                                    @Override
                                    public void call(final JavascriptLibrary javascriptLibrary) {
                                        // A library is fetched only when shouldDownloadJs finds it
                                        // neither in the list of cached libraries nor by uuid; the
                                        // body is then saved under its uuid.
                                        if (shouldDownloadJs(javascriptLibrary)) {
                                            // A failed download leaves the library unsaved, and
                                            // the chain goes on to the next library.
                                            try {
                                                OkHttpClient client = new OkHttpClient();
                                                Request request = new Request.Builder()
                                                        .url(javascriptLibrary.getUrl())
                                                        .build();
                                                // A synchronous OkHttp call that blocks the pool
                                                // thread until the body arrives.
                                                Response response = client.newCall(request).execute();
                                                javascriptLibrary.setSource(response.body().string());
                                                INSTANCE.save(javascriptLibrary);
                                            } catch (Exception e) {
                                                Observable.error(e);
                                            }
                                        }

                                    }

                                    // Combines a list membership test, which uses
                                    // JavascriptLibrary.equals, with a direct uuid lookup; a
                                    // download happens only when both miss. getJavascriptLibraries
                                    // reads the whole table, sources included, for every library
                                    // checked.
                                    private boolean shouldDownloadJs(final JavascriptLibrary javascriptLibrary) {
                                        return !getJavascriptLibraries().contains(javascriptLibrary)
                                                && !isJavaScriptLibraryAlreadyInDb(javascriptLibrary.getUuid());
                                    }

                                });


                    }
                })
                .toList()
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<JavascriptLibrary>>() {
                    @Override
                    public void onSuccess(List<JavascriptLibrary> value) {
                        // Runs on the main thread after toList has collected every processed
                        // library; it also broadcasts when the template had no libraries, since
                        // toList then emits an empty list.
                        Timber.tag(TAG).i("VPT downloading done");
                        notifyVPTCompleted(passUuid);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures only log; receivers waiting for the broadcast get none for this
                        // pass.
                        Timber.tag(TAG).i("VPT Download :"+error.toString());
                    }
                });
        // cancelTemplateDownloading uses clear, which unsubscribes the current entries but keeps
        // the composite open, so later downloads can still be added and run.
        templatesDownloadSubscriptions.add(templateDownloadSubscription);

    }

    /**
     * Reloads the pass from the cache, so receivers get it with the newly saved template data,
     * then sends the broadcast within the app process through LocalBroadcastManager.
     */
    private void notifyVPTCompleted(String passUUID) {
        Pass pass = getPass(passUUID);
        Intent intent = new Intent(ACTION_VPT_DOWNLOAD_COMPLETE);
        intent.putExtra(EXTRA_KEY_PASS, pass);
        intent.putExtra(EXTRA_KEY_PASS_UUID, passUUID);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    //  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT  PASS EVENT

    private void deleteAllPassEventData() {
        getSafeDb(true).delete(CACHED_PASS_EVENTS_TABLE, null, null);
    }

    /**
     * Loads one pass event by uuid with its attributes, both rules and its event for this pass;
     * returns null when there is no row. The first three constructor arguments are empty strings;
     * the rest come from the row and its related tables.
     */
    private PassEvent getPassEvent(String pass_event_uuid, String pass_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASS_EVENTS_TABLE,
                new String[] { PASS_EVENT_UUID, PASS_EVENT_EXPIRATION, PASS_EVENT_DURATION_EXPIRATION, PASS_EVENT_EXPIRATION_RULE_UUID, PASS_EVENT_WEIGHT, PASS_EVENT_DURATION_RULE_UUID, PASS_EVENT_EVENT_UUID, PASS_EVENT_TIME_MODIFIED },
                PASS_EVENT_UUID + "=?", new String[] { pass_event_uuid },
                null, null, null);

        PassEvent passEvent = null;
        if (cursor.moveToFirst()) {
            Calendar base_expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION)));
            Calendar base_duration_expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_EXPIRATION)));
            String base_expiration_rule_uuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION_RULE_UUID));
            int base_weight = cursor.getInt(cursor.getColumnIndex(PASS_EVENT_WEIGHT));
            String base_duration_rule_uuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_RULE_UUID));
            String base_event_uuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EVENT_UUID));
            // Rows written before the time_modified column was added hold NULL in it.
            Calendar base_time_modified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_TIME_MODIFIED)));

            // attributes
            String[] event_attribute_columns = { ATTRIBUTE_PASS_EVENT_KEY, ATTRIBUTE_PASS_EVENT_VALUE, ATTRIBUTE_PASS_EVENT_ATTR_UUID };
            String[] event_attribute_selection_args = new String[] { pass_event_uuid };
            String event_attribute_selection_clause = ATTRIBUTE_PASS_EVENT_UUID + "=?";

            SQLiteDatabase db2 = getSafeDb(false);
            Cursor event_attribute_cursor = db2.query(CACHED_PASS_EVENT_ATTRIBUTES_TABLE, event_attribute_columns, event_attribute_selection_clause, event_attribute_selection_args, null, null, null);

            ArrayList<Attribute> attributes = new ArrayList<>();

            // Attributes of this pass event are collected in the order the query returns them.
            if (event_attribute_cursor.moveToFirst()) {
                while (!event_attribute_cursor.isAfterLast()) {
                    String base_key = event_attribute_cursor.getString(event_attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_KEY));
                    String base_value = event_attribute_cursor.getString(event_attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_VALUE));
                    String attr_uuid = event_attribute_cursor.getString(event_attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_EVENT_ATTR_UUID));

                    attributes.add(new Attribute(attr_uuid, base_key, base_value));

                    event_attribute_cursor.moveToNext();
                }
            }
            event_attribute_cursor.close();

            // Both rules come from the shared CachedRules table; a null result means no rule row
            // has that uuid.
            TimeBasedRule base_expirationRule = getTimeBasedRule(base_expiration_rule_uuid);
            TimeBasedRule base_durationRule = getTimeBasedRule(base_duration_rule_uuid);

            // getEvent needs the pass uuid as well, because events are keyed per pass.
            Event base_event = getEvent(base_event_uuid, pass_uuid);

            passEvent = new PassEvent("", "", "", pass_event_uuid, attributes, base_expirationRule, base_expiration, base_durationRule, base_weight, base_duration_expiration, base_event, base_time_modified);
        }

        cursor.close();
        return passEvent;
    }

    /**
     * Writes the attributes first, without checking each attribute insert's result, then the pass
     * event row; only the row insert decides the return value. A missing rule or event is stored
     * as an empty string in place of its uuid.
     */
    private boolean insert(PassEvent passEvent) {
        Timber.tag("GETPASSES").d("Called insert with passevent");
        SQLiteDatabase db = getSafeDb(true);

        // take the attributes out and put them in a different database
        for (Attribute attribute : passEvent.getAttributes()) {

            ContentValues attributeValues = new ContentValues();
            attributeValues.put(ATTRIBUTE_PASS_EVENT_UUID, passEvent.getUuid());
            attributeValues.put(ATTRIBUTE_PASS_EVENT_KEY, attribute.getKey());
            attributeValues.put(ATTRIBUTE_PASS_EVENT_VALUE, attribute.getValue());
            attributeValues.put(ATTRIBUTE_PASS_EVENT_ATTR_UUID, attribute.getUuid());

            db.insert(CACHED_PASS_EVENT_ATTRIBUTES_TABLE, null, attributeValues);
        }

        // These three uuids are what getPassEvent later uses to find the rules and the event
        // again.
        String base_duration_rule_uuid = (passEvent.getDurationRule() != null) ? passEvent.getDurationRule().getUuid() : "";
        String base_expiration_rule_uuid = (passEvent.getExpirationRule() != null) ? passEvent.getExpirationRule().getUuid() : "";
        String base_event_uuid = (passEvent.getEvent() != null) ? passEvent.getEvent().getUuid() : "";

        ContentValues contentValues = new ContentValues();
        contentValues.put(PASS_EVENT_UUID, passEvent.getUuid());
        contentValues.put(PASS_EVENT_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getExpirationCalendarObj()));
        contentValues.put(PASS_EVENT_DURATION_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getDurationExpirationCalendarObj()));
        contentValues.put(PASS_EVENT_EXPIRATION_RULE_UUID, base_expiration_rule_uuid);
        contentValues.put(PASS_EVENT_WEIGHT, passEvent.getWeight());
        contentValues.put(PASS_EVENT_DURATION_RULE_UUID, base_duration_rule_uuid);
        contentValues.put(PASS_EVENT_EVENT_UUID, base_event_uuid);
        contentValues.put(PASS_EVENT_TIME_MODIFIED, ApiUtility.getSFromCalendar(passEvent.getTimeModifiedCalendarObj()));

        long result = -1;
        result = db.insert(CACHED_PASS_EVENTS_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(PassEvent)").e("failed writing PassEvent: " + passEvent.getUuid());

        return (result != -1);
    }

    //  CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER    CUSTOMER

    private void deleteAllCustomerData() {
        getSafeDb(true).delete(CACHED_CUSTOMER_TABLE, null, null);
    }

    /**
     * Returns null when no row has this user uuid; issuer and customer lookups both use it.
     */
    private Customer getCustomer(String customer_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor c = db.query(CACHED_CUSTOMER_TABLE,
                new String[] { CUSTOMER_USER_UUID, CUSTOMER_FULL_NAME, CUSTOMER_EMAIL, CUSTOMER_PHONE },
                CUSTOMER_USER_UUID + "=?", new String[] { customer_uuid },
                null, null, null);

        Customer customer = null;
        if (c.moveToFirst()) {
            String user_uuid = c.getString(c.getColumnIndex(CUSTOMER_USER_UUID));
            String full_name = c.getString(c.getColumnIndex(CUSTOMER_FULL_NAME));
            String email = c.getString(c.getColumnIndex(CUSTOMER_EMAIL));
            String phone = c.getString(c.getColumnIndex(CUSTOMER_PHONE));

            customer = new Customer(user_uuid, full_name, email, phone);
        }

        c.close();
        return customer;
    }

    //  THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME   THEME

    private Theme getTheme(String theme_uuid) {

        // A null uuid, which the pass row holds when the pass had no theme, returns null before
        // any query. Query errors are logged and also give null.
        Theme theme = null;
        if (theme_uuid == null) return theme;

        try {
            SQLiteDatabase db = getSafeDb(false);
            Cursor c = db.query(CACHED_THEME_TABLE,
                    new String[] { THEME_UUID, THEME_ACCENT_COLOR, THEME_BACKGROUND_COLOR, THEME_PRIMARY_TEXT_COLOR, THEME_SECONDARY_TEXT_COLOR },
                    THEME_UUID + "=?", new String[] { theme_uuid },
                    null, null, null);

            if (c.moveToFirst()) {
                String uuid = c.getString(c.getColumnIndex(THEME_UUID));
                String accent_color = c.getString(c.getColumnIndex(THEME_ACCENT_COLOR));
                String background_color = c.getString(c.getColumnIndex(THEME_BACKGROUND_COLOR));
                String primary_text_color = c.getString(c.getColumnIndex(THEME_PRIMARY_TEXT_COLOR));
                String secondary_text_color = c.getString(c.getColumnIndex(THEME_SECONDARY_TEXT_COLOR));

                theme = new Theme(uuid, accent_color, background_color, primary_text_color, secondary_text_color);
            }

            c.close();
        } catch (Exception e){
            Timber.tag(TAG).e(e.toString());
        }

        return theme;
    }

    //UIC payload
    private KapschPayload getUicPayload(String pass_uuid) {

        // Returns null for a null uuid, for a pass without a payload row, and when reading the row
        // throws.
        if (pass_uuid == null) return null;

        SQLiteDatabase db = getSafeDb(false);
        Cursor c =
                db.query(UicTable.TABLE_NAME,
                    new String[] { UicTable.FARE_DATA_RECORD_ID,
                                   UicTable.FARE_DATA_RECORD_VERSION,
                                   UicTable.FARE_DATA_RECORD_LENGTH,
                                   UicTable.FARE_DATA_DATA,
                                   UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID,
                                   UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION,
                                   UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID,
                                   UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION,
                                   UicTable.QR_CODE_DATA_RCIS_CODE,
                                   UicTable.QR_CODE_DATA_SIGNATURE_ID },
                    PASS_UUID + "=?", new String[] { pass_uuid },
                    null, null, null);

        FareData fareData = null;
        ActivationTimestampsData activationTimestampsData = null;
        QrCodeData qrCodeData = null;

        List<Data> fareDataArrayList = new ArrayList<>();

        try {
            if (c.moveToFirst()) {

                String fareDatarecordId = c.getString(c.getColumnIndex(UicTable.FARE_DATA_RECORD_ID));
                String fareDatarecordVersions = c.getString(c.getColumnIndex(UicTable.FARE_DATA_RECORD_VERSION));
                String fareDatarecordLength = c.getString(c.getColumnIndex(UicTable.FARE_DATA_RECORD_LENGTH));
                String fareDatafareData = c.getString(c.getColumnIndex(UicTable.FARE_DATA_DATA));

                // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
                // Data objects instead of generic maps for the list elements.
                Type fareDataArrayListType = new TypeToken<List<Data>>() {}.getType();
                fareDataArrayList = new ArrayList<>();
                fareDataArrayList = new Gson().fromJson(fareDatafareData, fareDataArrayListType);

                // The fare data is rebuilt from its three text columns plus the parsed list, which
                // is null when the stored JSON is NULL.
                fareData = new FareData(fareDatarecordId, fareDatarecordVersions, fareDatarecordLength, fareDataArrayList);

                String activationTimestampRecordId = c.getString(c.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID));
                String activationTimestampRecordVersion = c.getString(c.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION));

                activationTimestampsData = new ActivationTimestampsData(activationTimestampRecordId, activationTimestampRecordVersion);

                String uniqueMessageId = c.getString(c.getColumnIndex(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID));
                String messageTypeVersion = c.getString(c.getColumnIndex(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION));
                String ricsCode = c.getString(c.getColumnIndex(UicTable.QR_CODE_DATA_RCIS_CODE));
                String signatureId = c.getString(c.getColumnIndex(UicTable.QR_CODE_DATA_SIGNATURE_ID));

                qrCodeData = new QrCodeData(uniqueMessageId, messageTypeVersion, ricsCode, signatureId);
                c.close();

                // All three parts are built even when their columns are NULL, since the row
                // exists; their fields are then null.
                return new KapschPayload(fareData, activationTimestampsData, qrCodeData);
            } else {
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Writes issuers and customers alike; the row is keyed by user uuid only, so the same person
     * as issuer and customer shares one row.
     */
    private boolean insert(Customer customer) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(CUSTOMER_USER_UUID, customer.getUserUuid());
        contentValues.put(CUSTOMER_FULL_NAME, customer.getFullName());
        contentValues.put(CUSTOMER_EMAIL, customer.getEmail());
        contentValues.put(CUSTOMER_PHONE, customer.getPhone());

        long result = -1;
        result = db.insert(CACHED_CUSTOMER_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(Customer)").e("failed writing Customer: " + customer.getUserUuid());

        return (result != -1);
    }

    /**
     * A null theme counts as success, so passes without a theme do not make save(Pass) fail.
     */
    private boolean insert(Theme theme) {

        if (theme == null) return true;

        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(THEME_UUID, theme.getUuid());
        contentValues.put(THEME_ACCENT_COLOR, theme.getAccentColor());
        contentValues.put(THEME_BACKGROUND_COLOR, theme.getBackgroundColor());
        contentValues.put(THEME_PRIMARY_TEXT_COLOR, theme.getPrimaryTextColor());
        contentValues.put(THEME_SECONDARY_TEXT_COLOR, theme.getSecondaryTextColor());

        long result = -1;
        result = db.insert(CACHED_THEME_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(theme)").e("failed writing theme: " + theme.getUuid());

        return (result != -1);
    }

    /**
     * Delegates to insert, which also counts a missing payload or pass uuid as success.
     */
    public boolean save(String passUuid, KapschPayload kapschPayload){

        return INSTANCE.insert(passUuid, kapschPayload);
    }

    /**
     * Writes one payload row keyed by pass uuid. Each of the three payload parts is optional, and
     * its columns stay NULL when the part is null. A null payload or pass uuid writes nothing and
     * returns true.
     */
    public boolean insert(String passUuid, KapschPayload kapschPayload){

        if (kapschPayload != null && passUuid != null) {
            SQLiteDatabase db = getSafeDb(true);

            ContentValues contentValues = new ContentValues();
            contentValues.put(PASS_UUID, passUuid);

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            FareData fareData = kapschPayload.getFareData();

            if (fareData != null) {
                contentValues.put(UicTable.FARE_DATA_RECORD_ID, fareData.getRecordId());
                contentValues.put(UicTable.FARE_DATA_RECORD_VERSION, fareData.getRecordVersion());
                // Record length is put only when non-null; the other fare data fields are put even
                // when null.
                if (fareData.getRecordLength() != null) {
                    contentValues.put(UicTable.FARE_DATA_RECORD_LENGTH, fareData.getRecordLength());
                }
                // The data list is stored as a Gson JSON array that getUicPayload parses back with
                // a TypeToken.
                contentValues.put(UicTable.FARE_DATA_DATA, gson.toJson(fareData.getDataList()).toString());
            }

            ActivationTimestampsData activationTimestampsData = kapschPayload.getActivationTimestampsData();

            if (activationTimestampsData != null) {
                contentValues.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID, activationTimestampsData.getRecordId());
                contentValues.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION, activationTimestampsData.getRecordVersion());
            }

            QrCodeData qrCodeData = kapschPayload.getQrCodeData();

            if (qrCodeData != null) {
                contentValues.put(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID, qrCodeData.getUniqueMessageId());
                contentValues.put(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION, qrCodeData.getMessageTypeVersion());
                contentValues.put(UicTable.QR_CODE_DATA_RCIS_CODE, qrCodeData.getRicsCode());
                contentValues.put(UicTable.QR_CODE_DATA_SIGNATURE_ID, qrCodeData.getSignatureId());
            }

            long result = -1;
            result = db.insert(UicTable.TABLE_NAME, null, contentValues);

            if (result == -1) Timber.tag(TAG + ".insert(uicPayload)").e("failed writing uicPayload: " + passUuid);
            return (result != -1);
        } else {
            return true;
        }
    }

    /**
     * Writes one customer or issuer row through the current singleton.
     */
    protected boolean save(Customer customer) {
        return INSTANCE.insert(customer);
    }

    private boolean save(Theme theme) {
        return INSTANCE.insert(theme);
    }


    //  TIME BASED RULE  TIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE    TIME BASED RULE

    private void deleteAllTimeBasedRuleData() {
        getSafeDb(true).delete(CACHED_RULES_TABLE, null, null);
    }

    /**
     * Returns null when no rule has this uuid. A timezone ID that Java does not recognise comes
     * back as GMT, which is what TimeZone.getTimeZone returns for such an ID.
     */
    private TimeBasedRule getTimeBasedRule(String rule_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_RULES_TABLE,
                new String[] {RULE_UUID, RULE_NAME, RULE_AFTER_VALUE, RULE_AFTER_UNIT, RULE_AT_YEAR, RULE_AT_MONTH, RULE_AT_DAY, RULE_AT_HOUR, RULE_AT_MINUTE, RULE_AT_SECOND, RULE_AT_TIMEZONE },
                RULE_UUID + "=?", new String[] { rule_uuid },
                null, null, null);

        TimeBasedRule tbr = null;

        if (cursor.moveToFirst()) {
            String base_uuid = cursor.getString(cursor.getColumnIndex(RULE_UUID));
            String base_name = cursor.getString(cursor.getColumnIndex(RULE_NAME));
            int base_after_value = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_VALUE));
            int base_after_unit = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_UNIT));
            int base_at_year = cursor.getInt(cursor.getColumnIndex(RULE_AT_YEAR));
            int base_at_month = cursor.getInt(cursor.getColumnIndex(RULE_AT_MONTH));
            int base_at_day = cursor.getInt(cursor.getColumnIndex(RULE_AT_DAY));
            int base_at_hour = cursor.getInt(cursor.getColumnIndex(RULE_AT_HOUR));
            int base_at_minute = cursor.getInt(cursor.getColumnIndex(RULE_AT_MINUTE));
            int base_at_second = cursor.getInt(cursor.getColumnIndex(RULE_AT_SECOND));
            TimeZone base_at_timezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(RULE_AT_TIMEZONE)));

            tbr = new TimeBasedRule(base_uuid, base_name, base_after_value, base_after_unit, base_at_year, base_at_month, base_at_day, base_at_hour, base_at_minute, base_at_second, base_at_timezone);
        }

        cursor.close();
        return tbr;
    }

    /**
     * Writes every rule part as given and stores the timezone as its ID; a rule without a timezone
     * stores an empty string.
     */
    private boolean insert(TimeBasedRule timeBasedRule) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(RULE_UUID, timeBasedRule.getUuid());
        contentValues.put(RULE_NAME, timeBasedRule.getName());
        contentValues.put(RULE_AFTER_VALUE, timeBasedRule.getAfterValue());
        contentValues.put(RULE_AFTER_UNIT, timeBasedRule.getAfterUnit());
        contentValues.put(RULE_AT_YEAR, timeBasedRule.getAtYear());
        contentValues.put(RULE_AT_MONTH, timeBasedRule.getAtMonth());
        contentValues.put(RULE_AT_DAY, timeBasedRule.getAtDay());
        contentValues.put(RULE_AT_HOUR, timeBasedRule.getAtHour());
        contentValues.put(RULE_AT_MINUTE, timeBasedRule.getAtMinute());
        contentValues.put(RULE_AT_SECOND, timeBasedRule.getAtSecond());

        contentValues.put(RULE_AT_TIMEZONE, (timeBasedRule.getAtTimezone() != null) ? timeBasedRule.getAtTimezone().getID() : "");

        long result = -1;
        result = db.insert(CACHED_RULES_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(TimeBasedRule").e("failed writing TimeBasedRule: " + timeBasedRule.getUuid());

        return (result != -1);
    }

    protected boolean save(TimeBasedRule timeBasedRule) {
        return INSTANCE.insert(timeBasedRule);
    }

    //  PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS    PASS

    protected void deleteAllPassData() {
        // Empties CachedPasses plus the theme and UIC tables, checking first that those two exist.
        // Events, rules, attributes and the other related tables are left as they are.
        SQLiteDatabase db = getSafeDb(true);
        db.delete(CACHED_PASSES_TABLE, null, null);
        if(checkForTableExists(db,CACHED_THEME_TABLE)){
            db.delete(CACHED_THEME_TABLE, null, null);
        }
        if (checkForTableExists(db,UicTable.TABLE_NAME)) {
            db.delete(UicTable.TABLE_NAME, null, null);
        }
    }

    /**
     * defer postpones the database read until subscription and subscribeOn moves it to the IO
     * scheduler; the time for the offline check is taken at subscription, and each usable cached
     * pass is emitted on its own.
     */
    public Observable<Pass> getOfflinePassObservable(){
        return Observable.defer(() -> Observable.from(getAllCachedPasses(new GregorianCalendar())))
                .filter(pass -> pass != null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Asks sqlite_master for a table of this name. The name is concatenated into the SQL, so it
     * must be one of this class's table constants.
     */
    private boolean checkForTableExists(SQLiteDatabase db, String table) {

        String sql = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + table+"'";

        Cursor c = db.rawQuery(sql,null);

        if (c.getCount() > 0) {
            c.close();
            return true;
        }

        c.close();

        return false;
    }

    /**
     * Rebuilds every cached pass with its related rows, returns those usable offline at timeToUse,
     * and queues the rest for deletion. For each row it follows the CSV columns to activation
     * restrictions and pass events, looks up issuer, customer, theme, rule, attributes, UIC
     * payload and order item, and parses the JSON columns. The deletion is subscribed after the
     * cursor closes and runs on the pool, so this returns before those rows are gone.
     */
    public ArrayList<Pass> getAllCachedPasses(Calendar timeToUse){
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASSES_TABLE, null, null, null, null, null, null);

        ArrayList<Pass> passes = new ArrayList<>();
        List<String> deletePasses = new ArrayList<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String base_uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String base_token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String base_serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String base_status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String base_type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String base_product_image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String base_locked_to_device = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String base_locked_to_device_model = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String base_locked_to_device_nickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                Calendar base_locked_to_device_expiration_time = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String base_locked_to_device_app_installation_uuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                // Flags are stored as 1 or 0, and any other value reads as false.
                boolean base_locked_for_status_using = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
                boolean base_unlimited_is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
                int base_label_id = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String base_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String base_label_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String base_parent_label_id = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String base_parent_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                String base_parent_label_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                int base_uses_count = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int base_allowed_uses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar base_first_use = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar base_expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));
                // Adds the time_modified column when this cursor's result has none and the SDK's
                // configured database version is above 310.
                if(TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1){
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
                }

                Calendar base_time_modified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar time_created = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                TimeBasedRule base_expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
                String base_product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String base_product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));

                // TextUtils.split of an empty column gives no elements, so a pass with no enablers
                // gets an empty list.
                String csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                String[] array = TextUtils.split(csv, ",");
                ArrayList<String> product_enablers = new ArrayList<>();
                Collections.addAll(product_enablers, array);

                String csv2 = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] array2 = TextUtils.split(csv2, ",");
                ArrayList<ActivationRestriction> product_activationRestrictions = new ArrayList<>();
                for (String s : array2) {
                    // Restriction uuids with no matching row are left out of the list rather than
                    // added as null.
                    ActivationRestriction activationRestriction = getActivationRestriction(s);
                    if (activationRestriction != null) product_activationRestrictions.add(activationRestriction);
                }

                String csv3 = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] array3 = TextUtils.split(csv3, ",");
                ArrayList<ActivationRestrictionV2> activationRestrictions = new ArrayList<>();
                for (String s : array3) {
                    ActivationRestrictionV2 activationRestriction = getActivationRestrictionV2(s);
                    if (activationRestriction != null) activationRestrictions.add(activationRestriction);
                }

                String base_inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                Customer base_issuer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID)));
                Customer base_customer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID)));

                String csv4 = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] array4 = TextUtils.split(csv4, ",");
                ArrayList<PassEvent> passEvents = new ArrayList<>();
                for (String s : array4) {
                    // Each pass event is loaded with its own attributes, rules and event, so one
                    // pass costs several queries per pass event.
                    PassEvent passEvent = getPassEvent(s, base_uuid);
                    if (passEvent != null) passEvents.add(passEvent);
                }

                String base_encrypted_payload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String base_barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
                String base_iata_payload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String base_french_label = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                Theme theme = getTheme(cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID)));

                String uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));

                String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
                JSONArray allowedPhotoStatusesJsonArray;
                ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
                try {
                    // A malformed photo status column is logged and leaves the list empty.
                    allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                    for(int j = 0; j < allowedPhotoStatusesJsonArray.length(); j++){
                        allowedPhotoStatuses.add((String)allowedPhotoStatusesJsonArray.get(j));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.tag(TAG).e("getAllCachedPasses: Line 1628 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }

                String base_filter_attributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
                String jsonString = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                Gson gson = new Gson();
                Type type = new TypeToken<InputFields>() {
                }.getType();
                // InputFields and, below, BarcodeValidation are parsed from Gson JSON; a NULL
                // column gives null, because Gson returns null for a null string.
                InputFields inputFields = gson.fromJson(jsonString, type);

                // attributes
                String[] attribute_columns = { ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID };
                String[] attribute_selection_args = new String[] { base_uuid };
                String attribute_selection_clause = ATTRIBUTE_PASS_UUID + "=?";

                SQLiteDatabase db2 = db = getSafeDb(false);
                Cursor attribute_cursor = db2.query(CACHED_PASS_ATTRIBUTES_TABLE, attribute_columns, attribute_selection_clause, attribute_selection_args, null, null, null);

                ArrayList<Attribute> base_attributes = new ArrayList<>();

                if (attribute_cursor.moveToFirst()) {
                    while (!attribute_cursor.isAfterLast()) {
                        String base_key = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String base_value = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String attr_uuid = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_UUID));

                        base_attributes.add(new Attribute(attr_uuid, base_key, base_value));

                        attribute_cursor.moveToNext();
                    }
                }
                attribute_cursor.close();
                KapschPayload uicPayload = getUicPayload(base_uuid);
                OrderItem orderItem = getOrderItem(base_uuid);

                // Read as an integer and true only when it equals 1.
                boolean base_product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1);

                String barcodeValidationJsonString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
                gson = new Gson();
                type = new TypeToken<BarcodeValidation>() {
                }.getType();
                BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationJsonString, type);

                boolean base_send_ticket_to_other_user_enabled = (cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1);
                String base_product_type = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
                ProductConfig  base_product_config = new ProductConfig(base_send_ticket_to_other_user_enabled,base_product_type);

                // The same argument list is built in getPass and getActivePasses; a new column
                // must be read and passed in all three methods.
                Pass pass = new Pass(base_uuid, base_token, base_serial, base_status, base_type, base_product_image_path, base_locked_to_device, base_locked_to_device_model, base_locked_to_device_nickname, base_locked_to_device_expiration_time, base_locked_to_device_app_installation_uuid, base_locked_for_status_using, base_unlimited_is_activated, base_label_id, base_label_short_name, base_label_name, base_parent_label_id, base_parent_label_short_name, base_parent_label_name, base_uses_count, base_allowed_uses, base_first_use, base_expiration, base_time_modified, time_created, base_expiration_rule, base_product_uuid, base_product_label_name,
                                         product_enablers, product_activationRestrictions, activationRestrictions, base_attributes, base_inventory_item_status, null, base_issuer, base_customer, passEvents, base_encrypted_payload, base_barcodePayloadPrefix, base_iata_payload, base_french_label, allowedPhotoStatuses, theme, uicPayload, orderItem, uic_nl_payload,base_filter_attributes,inputFields,base_product_repurchase_enabled,barcodeValidation,base_product_config);
                // isUsableOffline, evaluated at timeToUse, decides whether the pass is returned or
                // its uuid is queued for deletion.
                if(pass.isUsableOffline(timeToUse)){
                    passes.add(pass);
                }else{
                    deletePasses.add(base_uuid);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();


        // Subscribing starts the deletion on THREAD_POOL_SCHEDULER. Only the pass rows are
        // deleted, and the outcome is only logged.
        deletePasses(deletePasses).subscribe(new SingleSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> value) {
                Timber.tag(TAG).d("Passes deletion successful");
            }

            @Override
            public void onError(Throwable error) {
                Timber.tag(TAG).e("Error while deleting passes " + error.toString());
            }
        });

        return passes;

    }

    /**
     * Rebuilds one pass by uuid with the same steps as getAllCachedPasses but without the offline
     * check or any deletion; returns null when the row is missing.
     */
    private Pass getPass(String pass_uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASSES_TABLE, null, PASS_UUID + "=?", new String[] { pass_uuid }, null, null, null);

        Pass pass = null;

        if (cursor.moveToFirst()) {
            // The uuid is taken from the argument, which equals the matched row's uuid.
            String base_uuid = pass_uuid;
            String base_token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
            String base_serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
            String base_status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
            String base_type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
            String base_product_image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
            String base_locked_to_device = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
            String base_locked_to_device_model = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
            String base_locked_to_device_nickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
            Calendar base_locked_to_device_expiration_time = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
            String base_locked_to_device_app_installation_uuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
            boolean base_locked_for_status_using = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
            boolean base_unlimited_is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
            int base_label_id = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
            String base_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
            String base_label_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
            String base_parent_label_id = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
            String base_parent_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
            String base_parent_label_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
            int base_uses_count = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
            int base_allowed_uses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
            Calendar base_first_use = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
            Calendar base_expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));
            if(TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1){
                db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
            }
            Calendar base_time_modified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
            Calendar time_created = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
            TimeBasedRule base_expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
            String base_product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
            String base_product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));

            String csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
            String[] array = TextUtils.split(csv, ",");
            ArrayList<String> product_enablers = new ArrayList<>();
            Collections.addAll(product_enablers, array);

            String csv2 = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] array2 = TextUtils.split(csv2, ",");
            ArrayList<ActivationRestriction> product_activationRestrictions = new ArrayList<>();
            for (String s : array2) {
                ActivationRestriction activationRestriction = getActivationRestriction(s);
                if (activationRestriction != null) product_activationRestrictions.add(activationRestriction);
            }

            String csv3 = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] array3 = TextUtils.split(csv3, ",");
            ArrayList<ActivationRestrictionV2> activationRestrictions = new ArrayList<>();
            for (String s : array3) {
                ActivationRestrictionV2 activationRestriction = getActivationRestrictionV2(s);
                if (activationRestriction != null) activationRestrictions.add(activationRestriction);
            }

            String base_inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
            Customer base_issuer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID)));
            Customer base_customer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID)));

            String csv4 = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
            String[] array4 = TextUtils.split(csv4, ",");
            ArrayList<PassEvent> passEvents = new ArrayList<>();
            for (String s : array4) {
                PassEvent passEvent = getPassEvent(s, pass_uuid);
                if (passEvent != null) passEvents.add(passEvent);
            }

            String base_encrypted_payload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
            String base_barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
            String base_iata_payload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
            String base_french_label = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
            Theme theme = getTheme(cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID)));

            String uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));

            String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
            JSONArray allowedPhotoStatusesJsonArray;
            ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
            try {
                allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                for(int j = 0; j < allowedPhotoStatusesJsonArray.length(); j++){
                    allowedPhotoStatuses.add((String)allowedPhotoStatusesJsonArray.get(j));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Timber.tag(TAG).e("getAllCachedPasses: Line 1787 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
            }

            String base_filter_attributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));

            // attributes
            String[] attribute_columns = { ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID };
            String[] attribute_selection_args = new String[] { base_uuid };
            String attribute_selection_clause = ATTRIBUTE_PASS_UUID + "=?";

            Cursor attribute_cursor = getSafeDb(false).query(CACHED_PASS_ATTRIBUTES_TABLE, attribute_columns, attribute_selection_clause, attribute_selection_args, null, null, null);

            ArrayList<Attribute> base_attributes = new ArrayList<>();

            if (attribute_cursor.moveToFirst()) {
                while (!attribute_cursor.isAfterLast()) {
                    String base_key = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                    String base_value = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                    String attr_uuid = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_UUID));

                    base_attributes.add(new Attribute(attr_uuid, base_key, base_value));

                    attribute_cursor.moveToNext();
                }
            }
            attribute_cursor.close();

            // The payload is looked up by the same uuid; null when the pass has none.
            KapschPayload uicPayload = getUicPayload(pass_uuid);

            //inventoryItem attributes
            String jsonString = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
            Gson gson = new Gson();
            Type type  = new TypeToken<InputFields>() {}.getType();
            InputFields inputFields = gson.fromJson(jsonString, type);
            OrderItem orderItem = getOrderItem(pass_uuid);

            boolean base_product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1);

            String barcodeValidationJsonString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
            gson = new Gson();
            type = new TypeToken<BarcodeValidation>() {
            }.getType();
            BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationJsonString, type);

            boolean base_send_ticket_to_other_user_enabled = (cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1);
            String base_product_type = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
            ProductConfig  base_product_config = new ProductConfig(base_send_ticket_to_other_user_enabled,base_product_type);

            pass = new Pass(base_uuid, base_token, base_serial, base_status, base_type, base_product_image_path, base_locked_to_device, base_locked_to_device_model, base_locked_to_device_nickname, base_locked_to_device_expiration_time, base_locked_to_device_app_installation_uuid, base_locked_for_status_using, base_unlimited_is_activated, base_label_id, base_label_short_name, base_label_name, base_parent_label_id, base_parent_label_short_name, base_parent_label_name, base_uses_count, base_allowed_uses, base_first_use, base_expiration, base_time_modified, time_created, base_expiration_rule, base_product_uuid, base_product_label_name,
                    product_enablers, product_activationRestrictions, activationRestrictions, base_attributes, base_inventory_item_status, null, base_issuer, base_customer, passEvents, base_encrypted_payload, base_barcodePayloadPrefix, base_iata_payload, base_french_label, allowedPhotoStatuses, theme, uicPayload, orderItem,uic_nl_payload,base_filter_attributes,inputFields, base_product_repurchase_enabled,barcodeValidation,base_product_config);
        }

        cursor.close();
        return pass;
    }

    /**
     * Loads every cached pass and keeps those whose status at curTime is USING. Returns null when
     * the table is empty, and also returns null, after setting the API sync flag, as soon as any
     * kept pass has no V3 expiration at curTime; an empty list means rows exist but none is in
     * use.
     */
    protected ArrayList<Pass> getActivePasses(Calendar curTime) {
        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_PASSES_TABLE, null, null, null, null, null, null);

        ArrayList<Pass> passes = null;
        if (cursor.moveToFirst()) {
            passes = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                String base_uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String base_token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String base_serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String base_status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String base_type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String base_product_image_path = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String base_locked_to_device = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String base_locked_to_device_model = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String base_locked_to_device_nickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                Calendar base_locked_to_device_expiration_time = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String base_locked_to_device_app_installation_uuid = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                boolean base_locked_for_status_using = (cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1);
                boolean base_unlimited_is_activated = (cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1);
                int base_label_id = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String base_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String base_label_name = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String base_parent_label_id = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String base_parent_label_short_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                String base_parent_label_name = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                int base_uses_count = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int base_allowed_uses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar base_first_use = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar base_expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));
                if (TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
                }
                Calendar base_time_modified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar time_created = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                TimeBasedRule base_expiration_rule = getTimeBasedRule(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID)));
                String base_product_uuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String base_product_label_name = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));

                String csv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                String[] array = TextUtils.split(csv, ",");
                ArrayList<String> product_enablers = new ArrayList<>();
                Collections.addAll(product_enablers, array);

                String csv2 = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] array2 = TextUtils.split(csv2, ",");
                ArrayList<ActivationRestriction> product_activationRestrictions = new ArrayList<>();
                for (String s : array2) {
                    ActivationRestriction activationRestriction = getActivationRestriction(s);
                    if (activationRestriction != null) product_activationRestrictions.add(activationRestriction);
                }

                String csv3 = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] array3 = TextUtils.split(csv3, ",");
                ArrayList<ActivationRestrictionV2> activationRestrictions = new ArrayList<>();
                for (String s : array3) {
                    ActivationRestrictionV2 activationRestriction = getActivationRestrictionV2(s);
                    if (activationRestriction != null) activationRestrictions.add(activationRestriction);
                }

                String base_inventory_item_status = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                Customer base_issuer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID)));
                Customer base_customer = getCustomer(cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID)));

                String csv4 = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] array4 = TextUtils.split(csv4, ",");
                ArrayList<PassEvent> passEvents = new ArrayList<>();
                for (String s : array4) {
                    PassEvent passEvent = getPassEvent(s, base_uuid);
                    if (passEvent != null) passEvents.add(passEvent);
                }

                String base_encrypted_payload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String base_barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
                String base_iata_payload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String base_french_label = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                Theme theme = getTheme(cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID)));

                String uic_nl_payload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));

                String allowedPhotoStatusJsonArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));
                JSONArray allowedPhotoStatusesJsonArray;
                ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
                try {
                    allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJsonArrayString);
                    for(int j = 0; j < allowedPhotoStatusesJsonArray.length(); j++){
                        allowedPhotoStatuses.add((String)allowedPhotoStatusesJsonArray.get(j));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.tag(TAG).e("getAllCachedPasses: Line 1918 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }

                String base_filter_attributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));

                // attributes
                String[] attribute_columns = {ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID};
                String[] attribute_selection_args = new String[]{base_uuid};
                String attribute_selection_clause = ATTRIBUTE_PASS_UUID + "=?";

                // The attribute query uses a fresh readable handle; the outer cursor keeps working
                // on its own handle.
                SQLiteDatabase db2 = db = getSafeDb(false);
                Cursor attribute_cursor = db2.query(CACHED_PASS_ATTRIBUTES_TABLE, attribute_columns, attribute_selection_clause, attribute_selection_args, null, null, null);

                ArrayList<Attribute> base_attributes = new ArrayList<>();

                if (attribute_cursor.moveToFirst()) {
                    while (!attribute_cursor.isAfterLast()) {
                        String base_key = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String base_value = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String attr_uuid = attribute_cursor.getString(attribute_cursor.getColumnIndex(ATTRIBUTE_UUID));

                        base_attributes.add(new Attribute(attr_uuid, base_key, base_value));

                        attribute_cursor.moveToNext();
                    }
                }
                attribute_cursor.close();
                //inventoryItem attributes
                String jsonString = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                Gson gson = new Gson();
                Type type = new TypeToken<InputFields>() {
                }.getType();
                InputFields inputFields = gson.fromJson(jsonString, type);

                boolean base_product_repurchase_enabled = (cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1);

                String barcodeValidationJsonString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
                gson = new Gson();
                type = new TypeToken<BarcodeValidation>() {
                }.getType();
                BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationJsonString, type);

                boolean base_send_ticket_to_other_user_enabled = (cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1);
                String base_product_type = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
                ProductConfig  base_product_config = new ProductConfig(base_send_ticket_to_other_user_enabled,base_product_type);

                Pass pass = new Pass(base_uuid, base_token, base_serial, base_status, base_type, base_product_image_path, base_locked_to_device, base_locked_to_device_model, base_locked_to_device_nickname, base_locked_to_device_expiration_time, base_locked_to_device_app_installation_uuid, base_locked_for_status_using, base_unlimited_is_activated, base_label_id, base_label_short_name, base_label_name, base_parent_label_id, base_parent_label_short_name, base_parent_label_name, base_uses_count, base_allowed_uses, base_first_use, base_expiration, base_time_modified, time_created, base_expiration_rule, base_product_uuid, base_product_label_name,
                        product_enablers, product_activationRestrictions, activationRestrictions, base_attributes, base_inventory_item_status, null, base_issuer, base_customer, passEvents, base_encrypted_payload, base_barcodePayloadPrefix, base_iata_payload, base_french_label, allowedPhotoStatuses, theme, getUicPayload(base_uuid),getOrderItem(base_uuid),uic_nl_payload,base_filter_attributes,inputFields,base_product_repurchase_enabled,barcodeValidation,base_product_config);
                String passStatus = pass.getStatus(curTime);
                // Only passes whose status at curTime equals the exact string USING are kept.
                if (passStatus.equals("USING")) {
                    passes.add(pass);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();

        if (passes != null){
            for (Pass pass : passes){
                // One kept pass without a V3 expiration discards the whole result and marks an API
                // sync as required.
                if (pass.getLatestV3Expiration(curTime) == null){
                    getUserAccountRepo(context).insertApiSyncRequired(true);
                    return null;
                }
            }
        }

        return passes;
    }

    /**
     * Writes the attributes and the order item first, without using their results, then the pass
     * row; only the pass row decides the return value. The stored status comes from getStatus at
     * the moment of saving, so it is a snapshot.
     */
    private boolean insert(Pass pass) {
        SQLiteDatabase db = getSafeDb(true);

        // take the attributes out and put them in a different database
        for (Attribute attribute : pass.getAttributes()) {

            ContentValues attributeValues = new ContentValues();
            attributeValues.put(ATTRIBUTE_PASS_UUID, pass.getUuid());
            attributeValues.put(ATTRIBUTE_PASS_KEY, attribute.getKey());
            attributeValues.put(ATTRIBUTE_PASS_VALUE, attribute.getValue());
            attributeValues.put(ATTRIBUTE_UUID, attribute.getUuid());

            db.insert(CACHED_PASS_ATTRIBUTES_TABLE, null, attributeValues);
        }

        OrderItem orderItem = pass.getOrderItem();
        if(orderItem != null){
            insert(orderItem, pass.getUuid());
        }

        String base_expiration_rule_uuid = (pass.getExpirationRule() != null) ? pass.getExpirationRule().getUuid() : "";
        // The status written below is taken at this instant.
        GregorianCalendar curTime = new GregorianCalendar();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PASS_UUID, pass.getUuid());
        contentValues.put(PASS_TOKEN, pass.getToken());
        contentValues.put(PASS_SERIAL, pass.getSerial());
        contentValues.put(PASS_STATUS, pass.getStatus(curTime));
        contentValues.put(PASS_TYPE, pass.getType());
        contentValues.put(PRODUCT_IMAGE_PATH,pass.getProductImagePath());
        contentValues.put(PASS_LOCKED_TO_DEVICE, pass.getLockedToDevice());
        contentValues.put(PASS_LOCKED_TO_DEVICE_MODEL, pass.getLockedToDeviceModel());
        contentValues.put(PASS_LOCKED_TO_DEVICE_NICKNAME, pass.getLockedToDeviceNickname());
        contentValues.put(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME, ApiUtility.getSFromCalendar(pass.getLockedToDeviceExpirationTime()));
        contentValues.put(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID, pass.getLockedToDeviceAppInstallationId());
        contentValues.put(PASS_LOCKED_FOR_STATUS_USING, (pass.getLockedForStatusUsing() ? 1 : 0));
        contentValues.put(PASS_UNLIMITED_IS_ACTIVATED, (pass.isUnlimitedPassActivated() ? 1 : 0));
        contentValues.put(PASS_LABEL_ID, pass.getLabelId());
        contentValues.put(PASS_LABEL_SHORT_NAME, pass.getLabelShortName());
        contentValues.put(PASS_LABEL_NAME, pass.getLabelName());
        contentValues.put(PASS_PARENT_LABEL_ID, pass.getParentLabelId());
        contentValues.put(PASS_PARENT_LABEL_SHORT_NAME, pass.getParentLabelShortName());
        contentValues.put(PASS_PARENT_LABEL_NAME, pass.getParentLabelName());
        contentValues.put(PASS_USES_COUNT, pass.getUsesCount());
        contentValues.put(PASS_ALLOWED_USES, pass.getAllowedUses());
        contentValues.put(PASS_FIRST_USE, ApiUtility.getSFromCalendar(pass.getFirstUse()));
        contentValues.put(PASS_EXPIRATION, ApiUtility.getSFromCalendar(pass.getExpiration()));
        contentValues.put(PASS_TIME_MODIFIED, ApiUtility.getSFromCalendar(pass.getTimeModified()));
        contentValues.put(PASS_TIME_CREATED, ApiUtility.getSFromCalendar(pass.getTimeCreated()));
        contentValues.put(PASS_EXPIRATION_RULE_UUID, base_expiration_rule_uuid);
        contentValues.put(PASS_PRODUCT_UUID, pass.getProductUuid());
        contentValues.put(PASS_PRODUCT_LABEL_NAME, pass.getProductLabelName());

        String product_enablers = "";
        // Joins enablers with commas and no leading comma: ["a", "b", "c"] gives "a,b,c", and an
        // empty list gives an empty string.
        for (String s : pass.getProductEnablers()) product_enablers += (product_enablers.length() == 0) ? s : "," + s;
        contentValues.put(PASS_PRODUCT_ENABLERS_CSV, product_enablers);
        // Version one and version two restriction uuids are joined by their own model helpers into
        // separate columns.
        contentValues.put(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV, ActivationRestriction.getUuidCsvFromArray(pass.getProductActivationRestrictions()));
        contentValues.put(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV, ActivationRestrictionV2.getUuidCsvFromArray(pass.getActivationRestrictions()));
        contentValues.put(PASS_INVENTORY_ITEM_STATUS, pass.getInventoryItemStatus());
        // Issuer and customer are dereferenced here, so both must be present; their user uuids are
        // the keys getCustomer follows back.
        contentValues.put(PASS_ISSUER_UUID, pass.getIssuer().getUserUuid());
        contentValues.put(PASS_CUSTOMER_UUID, pass.getCustomer().getUserUuid());
        contentValues.put(PASS_PASS_EVENTS_UUID_CSV, PassEvent.getUuidCsvFromArray(pass.getPassEvents()));
        contentValues.put(PASS_ENCRYPTED_PAYLOAD, pass.getEncryptedPayload());
        contentValues.put(PASS_BARCODE_PAYLOAD_PREFIX, pass.getBarcodePayloadPrefix());
        contentValues.put(PASS_IATA_PAYLOAD, pass.getIataPayload());
        contentValues.put(PASS_FRENCH_LABEL, pass.getFrenchParentLabelName());
        // Without a theme the column stays NULL, which getTheme reads back as no theme.
        if (pass.getTheme() != null) contentValues.put(PASS_PRODUCT_THEME_UUID, pass.getTheme().getUuid());
        // new JSONArray over the status list produces JSON array text, which the readers parse
        // back into strings.
        contentValues.put(PASS_ALLOWED_PHOTO_STATUSES, new JSONArray(pass.getAllowedPhotoStatuses()).toString());
        contentValues.put(PASS_UIC_NL_PAYLOAD, pass.getUicNlPayload());
        contentValues.put(PASS_FILTER_ATTRIBUTES, pass.getFilterAttributes());
        // InputFields is stored only when present; otherwise the column stays NULL.
        if (pass.getInputFields() != null) {
            contentValues.put(PASS_INPUT_FILEDS, new Gson().toJson(pass.getInputFields()).toString());
        }
        contentValues.put(PRODUCT_REPURCHASE_ENABLED, (pass.isProductRepurchaseEnabled() ? 1 : 0));
        // BarcodeValidation is always serialised; Gson writes null as the text "null", which
        // parses back to null.
        contentValues.put(PASS_BARCODE_VALIDATION, new Gson().toJson(pass.getBarcodeValidation()).toString());
        contentValues.put(SEND_TO_OTHER_USER_ENABLED, (pass.isSendTicketToUserEnabled() ? 1 : 0));
        contentValues.put(PRODUCT_TYPE, pass.getProductType());

        long result = -1;
        result = db.insert(CACHED_PASSES_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG + ".insert(Pass)").e("failed writing Pass: " + pass.getUuid());

        return (result != -1);
    }

    /**
     * Like the one-argument overload, but merges with cachedPasses: for a pass the server has not
     * modified since the cached copy, the cached copy is kept and only newer pass events are taken
     * from the response. It opens a transaction that parseAndSavePasses ends; if anything throws
     * first, the catch ends it without marking it successful, so it rolls back, and rethrows.
     */
    protected Passes parseJsonResponseAndSaveWithDBClear(JsonResponse jsonResponse, ArrayList<Pass> cachedPasses) throws JSONException, IOException {
        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");

        // Without an auth token nothing is read or written, and a Passes with two empty lists is
        // returned.
        if (oauthToken == null){
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        try {
        // Running template downloads started from earlier data are stopped before new data is
        // written.
        cancelTemplateDownloading();
        Passes passes = null;

        JSONObject json_data_obj = jsonResponse.getData();
        if (json_data_obj.has("passes")) {
            // A full list response empties passes, themes and UIC payloads first; this delete is
            // inside the transaction and rolls back with it.
            INSTANCE.deleteAllPassData();
            passes = new Passes(json_data_obj);
        } else if (json_data_obj.has("pass")) {
            // A single pass with pass_set_passes is expanded into every pass of the set; otherwise
            // the one pass is wrapped in a list.
            if (json_data_obj.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> pass = Pass.createListFromJson(json_data_obj.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(pass, null);
            } else {
                Pass pass = new Pass(json_data_obj.getJSONObject("pass"));
                ArrayList<Pass> passArrayList = new ArrayList<>();
                passArrayList.add(pass);
                passes = new Passes(passArrayList, null);
            }
        }
        // A response with neither passes nor pass leaves passes null; parseAndSavePasses then
        // throws, and the catch ends the transaction and rethrows.
        return parseAndSavePasses(db, passes, json_data_obj,cachedPasses);
        } catch (Exception e) {
            db.endTransaction();
            throw e;
        }
    }


    /**
     * Parses a server response and saves each pass it contains in one transaction. A response with
     * a passes list replaces the cached passes; a single pass or a pass set is added to what is
     * cached. parseAndSavePasses ends the transaction, or the catch ends it with a rollback when
     * parsing or saving throws.
     */
    public Passes parseJsonResponseAndSaveWithDBClear(JsonResponse jsonResponse) throws JSONException, IOException {
        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");

        if (oauthToken == null){
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        try {
        cancelTemplateDownloading();
        Passes passes = null;

        JSONObject json_data_obj = jsonResponse.getData();
        if (json_data_obj.has("passes")) {
            INSTANCE.deleteAllPassData();
            passes = new Passes(json_data_obj);
        } else if (json_data_obj.has("pass")) {
            if (json_data_obj.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> pass = Pass.createListFromJson(json_data_obj.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(pass, null);
            } else {
                Pass pass = new Pass(json_data_obj.getJSONObject("pass"));
                ArrayList<Pass> passArrayList = new ArrayList<>();
                passArrayList.add(pass);
                passes = new Passes(passArrayList, null);
            }
        }
        return parseAndSavePasses(db, passes, json_data_obj);
        } catch (Exception e) {
            db.endTransaction();
            throw e;
        }
    }

    /**
     * Clears the subscriptions on a new thread, so this returns at once and the unsubscribes
     * happen shortly after; clear keeps the composite usable for new downloads.
     */
    private void cancelTemplateDownloading() {

        Timber.tag(TAG).d("Cancelling current VPT download tasks");
        new Thread(new Runnable() {
            @Override
            public void run() {
                templatesDownloadSubscriptions.clear();
            }
        }).start();
    }

    /**
     * Like the clearing variant, but never deletes existing pass data and leaves running template
     * downloads alone; passes in the response are written over their cached rows by key.
     */
    protected Passes parseJsonResponseAndSaveWithoutDBClear(JsonResponse jsonResponse) throws JSONException, IOException {
        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithoutDBClear(JsonResponse) Parsing JSON response & saving..");

        if (oauthToken == null){
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = getSafeDb(true);
        db.beginTransaction();
        try {
        Passes passes = null;

        JSONObject json_data_obj = jsonResponse.getData();
        if (json_data_obj.has("passes")) {
            passes = new Passes(json_data_obj);
        } else if (json_data_obj.has("pass")) {
            if (json_data_obj.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> pass = Pass.createListFromJson(json_data_obj.getJSONObject("pass").getJSONArray("pass_set_passes"));
                passes = new Passes(pass, null);
            } else {
                Pass pass = new Pass(json_data_obj.getJSONObject("pass"));
                ArrayList<Pass> passArrayList = new ArrayList<>();
                passArrayList.add(pass);
                passes = new Passes(passArrayList, null);
            }
        }

        return parseAndSavePasses(db, passes, json_data_obj);
        } catch (Exception e) {
            db.endTransaction();
            throw e;
        }
    }

    /**
     * Stores the base64 animation images keyed by uuid, then saves each pass, sets the API sync
     * flag to false and ends the transaction its caller opened, marking it successful only if
     * every write succeeded. The sync flag is set before the transaction ends, whatever its
     * outcome.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject json_data_obj) throws JSONException {
        boolean success = true;

        // first, parse & save all images (if they exist)
        JSONObject v3_animation_images_obj = (json_data_obj.has("v3_animation_images")) ? json_data_obj.getJSONObject("v3_animation_images") : null;
        if (v3_animation_images_obj != null) {

            // names() returns null for an object with no keys, hence the check.
            JSONArray images_uuids = v3_animation_images_obj.names();

            if (images_uuids != null) {
                for (int i = 0; i < images_uuids.length(); i++) {

                    String image_uuid = images_uuids.getString(i);
                    String image_base64 = v3_animation_images_obj.getString(image_uuid);

                    if (success && INSTANCE.insertImage(image_uuid, image_base64)) { success = true; } else { success = false; }
                }
            }
        }
        ArrayList<Pass> passArrayList = passes.getPasses();
        Timber.tag("GETPASSES").d("calling save passes from passcachedatabasemanager parseAndSavePasses");
        // After the first failure the && skips the remaining saves, so later passes are not
        // written at all.
        for(Pass pass: passArrayList){
            if (success && INSTANCE.save(pass)){
                success = true;
            }else{
                success = false;
            }
        }
        getUserAccountRepo(context).insertApiSyncRequired(false);
        if (success) db.setTransactionSuccessful();
        db.endTransaction();
        return passes;

    }
    /**
     * Same flow as the three-argument version, with a merge step between storing the images and
     * saving the passes.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject json_data_obj,ArrayList<Pass> cachedPassesList) throws JSONException {
        boolean success = true;

        // first, parse & save all images
        JSONObject v3_animation_images_obj = json_data_obj.optJSONObject("v3_animation_images");

        JSONArray images_uuids = (v3_animation_images_obj != null) ? v3_animation_images_obj.names() : null;

        if (images_uuids != null) {
            for (int i = 0; i < images_uuids.length(); i++) {

                String image_uuid = images_uuids.getString(i);
                String image_base64 = v3_animation_images_obj.getString(image_uuid);

                if (success && INSTANCE.insertImage(image_uuid, image_base64)) { success = true; } else { success = false; }
            }
        }
        // keep the cached copy of passes that the server has not modified since, taking newer pass events from the server
        for (int i = 0; i < passes.getPasses().size(); i++) {
            // Compares every response pass with every cached pass. A match needs equal uuids, both
            // modified times set, and the response's time not after the cached one: a response
            // modified at 10:00 matches a cached copy from 10:00 or 10:05, while one from 10:06
            // keeps the response pass.
            for (int j = 0; j < cachedPassesList.size(); j++) {
                Pass pass = passes.getPasses().get(i);
                Pass cachedPass = cachedPassesList.get(j);
                if (pass.getUuid().equals(cachedPass.getUuid())
                        && pass.getTimeModified() != null && cachedPass.getTimeModified() != null
                        && !pass.getTimeModified().after(cachedPass.getTimeModified())) {
                    // Within a matched pass, a response pass event replaces the cached one with
                    // the same uuid only when it has a modified time and the cached one has none
                    // or an earlier one.
                    for (int k = 0; k < pass.getPassEvents().size(); k++) {
                        for (int l = 0; l < cachedPass.getPassEvents().size(); l++) {
                            PassEvent passEvent = pass.getPassEvents().get(k);
                            PassEvent cachedPassEvent = cachedPass.getPassEvents().get(l);
                            if (passEvent.getUuid().equals(cachedPassEvent.getUuid())) {
                                if (passEvent.getTimeModifiedCalendarObj() != null
                                        && (cachedPassEvent.getTimeModifiedCalendarObj() == null
                                        || passEvent.getTimeModifiedCalendarObj().after(cachedPassEvent.getTimeModifiedCalendarObj()))){
                                    // Removing and then adding at index l keeps the pass event in
                                    // the same position in the cached list.
                                    cachedPass.getPassEvents().remove(cachedPassEvent);
                                    cachedPass.getPassEvents().add(l,passEvent);
                                }
                                // The event object from the response is set on cachedPassEvent for
                                // every uuid match, whether or not the pass event itself was
                                // swapped.
                                cachedPassEvent.setEvent(passEvent.getEvent());
                            }
                        }
                    }
                    // The repurchase flag is always taken from the response, even when the cached
                    // pass is kept.
                    cachedPass.setProductRepurchaseEnabled(pass.isProductRepurchaseEnabled());
                    // The cached pass takes the response pass's place at index i, and this list is
                    // what gets saved and returned.
                    passes.getPasses().remove(i);
                    passes.getPasses().add(i,cachedPass);
                }
            }
        }

        Timber.tag("GETPASSES").d("calling save pass from databasemanager");
        for(Pass pass: passes.getPasses()){
            if (success && INSTANCE.save(pass)){
                success = true;
            }else{
                success = false;
            }
        }
        getUserAccountRepo(context).insertApiSyncRequired(false);
        if (success) db.setTransactionSuccessful();
        db.endTransaction();
        return passes;

    }
    //  ACTIVATIONRESTRICTION   ACTIVATIONRESTRICTION   ACTIVATIONRESTRICTION   ACTIVATIONRESTRICTION   ACTIVATIONRESTRICTION

    private void deleteAllActivationRestrictionData() {
        getSafeDb(true).delete(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, null);
    }

    /**
     * Restores a version one restriction; the type column holds 1 for true. Returns null when no
     * row matches.
     */
    private ActivationRestriction getActivationRestriction(String uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTIONS_TABLE,
                new String[] {ACTIVATION_RESTRICTION_UUID, ACTIVATION_RESTRICTION_TYPE, ACTIVATION_RESTRICTION_CUTOFF_YEAR, ACTIVATION_RESTRICTION_CUTOFF_MONTH, ACTIVATION_RESTRICTION_CUTOFF_DAY, ACTIVATION_RESTRICTION_CUTOFF_HOUR, ACTIVATION_RESTRICTION_CUTOFF_MINUTE, ACTIVATION_RESTRICTION_CUTOFF_SECOND, ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE },
                ACTIVATION_RESTRICTION_UUID + "=?", new String[] { uuid },
                null, null, null);

        ActivationRestriction ar = null;

        if (cursor.moveToFirst()) {
            boolean base_type = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_TYPE)) == 1);
            int base_cutoff_year = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_YEAR));
            int base_cutoff_month = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MONTH));
            int base_cutoff_day = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_DAY));
            int base_cutoff_hour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_HOUR));
            int base_cutoff_minute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MINUTE));
            int base_cutoff_second = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_SECOND));
            TimeZone base_cutoff_timezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE)));

            ar = new ActivationRestriction(uuid, base_type, base_cutoff_year, base_cutoff_month, base_cutoff_day, base_cutoff_hour, base_cutoff_minute, base_cutoff_second, base_cutoff_timezone);
        }

        cursor.close();
        return ar;
    }

    /**
     * The cutoff timezone is dereferenced for its ID, so a restriction reaching this method must
     * have one.
     */
    private boolean insert(ActivationRestriction ar) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(ACTIVATION_RESTRICTION_UUID, ar.getUuid());
        contentValues.put(ACTIVATION_RESTRICTION_TYPE, (ar.getType()) ? 1 : 0);
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_YEAR, ar.getCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_MONTH, ar.getCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_DAY, ar.getCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_HOUR, ar.getCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_MINUTE, ar.getCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_SECOND, ar.getCutoffSecond());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE, ar.getCutoffTimezone().getID());

        long result = -1;
        result = db.insert(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e(".insert(ActivationRestriction) failed writing ActivationRestriction: " + ar.getUuid());

        return (result != -1);
    }

    protected boolean save(ActivationRestriction activationRestriction) {
        return INSTANCE.insert(activationRestriction);
    }

    //  ACTIVATIONRESTRICTION V2   ACTIVATIONRESTRICTION  V2   ACTIVATIONRESTRICTION V2   ACTIVATIONRESTRICTION V2   ACTIVATIONRESTRICTION V2

    private void deleteAllActivationRestrictionV2Data() {
        getSafeDb(true).delete(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, null);
    }

    /**
     * Restores a version two restriction with both cutoffs and its exceptions, which are read from
     * their own table by the uuids in the CSV column. Returns null when no row matches.
     */
    private ActivationRestrictionV2 getActivationRestrictionV2(String uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE,
                new String[] {ACTIVATION_RESTRICTION_V2_UUID,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                              ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                              ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                              ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV },
                ACTIVATION_RESTRICTION_V2_UUID + "=?", new String[] { uuid },
                null, null, null);

        ActivationRestrictionV2 ar = null;

        if (cursor.moveToFirst()) {
            int startCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int startCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int startCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int startCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int startCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int startCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int startCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));

            int stopCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int stopCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int stopCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int stopCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int stopCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int stopCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int stopCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));

            TimeZone base_cutoff_timezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE)));

            boolean first_activation_only = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1);

            String csv = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV));
            String[] array = TextUtils.split(csv, ",");
            ArrayList<ActivationRestrictionException> activationRestrictionExceptions = new ArrayList<>();
            for (String s : array) {
                ActivationRestrictionException ae = INSTANCE.getActivationRestrictionException(s);
                activationRestrictionExceptions.add(ae);
            }

            ar = new ActivationRestrictionV2(uuid, startCutoffYear, startCutoffMonth, startCutoffDay, startCutoffDayOfWeek, startCutoffHour, startCutoffMinute, startCutoffSecond, stopCutoffYear, stopCutoffMonth, stopCutoffDay, stopCutoffDayOfWeek, stopCutoffHour, stopCutoffMinute, stopCutoffSecond ,null, base_cutoff_timezone, first_activation_only, activationRestrictionExceptions);
        }

        cursor.close();
        return ar;
    }

    /**
     * Stores the exception uuids as CSV, or an empty string when the list is null; the exception
     * rows themselves are written separately by save(Pass).
     */
    private boolean insert(ActivationRestrictionV2 ar) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(ACTIVATION_RESTRICTION_V2_UUID, ar.getUuid());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, ar.getStartCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, ar.getStartCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, ar.getStartCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, ar.getStartCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, ar.getStartCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, ar.getStartCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, ar.getStartCutoffSecond());

        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, ar.getStopCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, ar.getStopCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, ar.getStopCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, ar.getStopCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, ar.getStopCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, ar.getStopCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, ar.getStopCutoffSecond());


        contentValues.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, ar.getCutoffTimezoneObj().getID());
        contentValues.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, (ar.getFirstActivationOnly()) ? 1 : 0);
        if (ar.getActivationRestrictionExceptions() != null) {
            contentValues.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV, ActivationRestrictionException.getUuidCsvFromArray(ar.getActivationRestrictionExceptions()));
        } else {
            contentValues.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV, "");
        }

        long result = -1;
        result = db.insert(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e(".insert(ActivationRestrictionV2) failed writing ActivationRestrictionV2: " + ar.getUuid());

        return (result != -1);
    }

    protected boolean save(ActivationRestrictionV2 activationRestriction) {
        return INSTANCE.insert(activationRestriction);
    }

    //  ACTIVATIONRESTRICTION EXCEPTION ACTIVATIONRESTRICTION EXCEPTION  ACTIVATIONRESTRICTION EXCEPTION  ACTIVATIONRESTRICTION EXCEPTION
    private ActivationRestrictionException getActivationRestrictionException(String uuid) {

        SQLiteDatabase db = getSafeDb(false);
        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE,
                new String[] {ACTIVATION_RESTRICTION_V2_UUID,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                              ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                              ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                              ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                              ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                              ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID},
                ACTIVATION_RESTRICTION_V2_UUID + "=?", new String[] { uuid },
                null, null, null);

        ActivationRestrictionException ar = null;

        if (cursor.moveToFirst()) {
            int startCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int startCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int startCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int startCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int startCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int startCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int startCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));

            int stopCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int stopCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int stopCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int stopCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int stopCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int stopCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int stopCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));

            TimeZone base_cutoff_timezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE)));

            boolean first_activation_only = (cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1);

            String activationRestrictionUuid = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID));

            ar = new ActivationRestrictionException(uuid,
                                                    startCutoffYear,
                                                    startCutoffMonth,
                                                    startCutoffDay,
                                                    startCutoffDayOfWeek,
                                                    startCutoffHour,
                                                    startCutoffMinute,
                                                    startCutoffSecond,
                                                    stopCutoffYear,
                                                    stopCutoffMonth,
                                                    stopCutoffDay,
                                                    stopCutoffDayOfWeek,
                                                    stopCutoffHour,
                                                    stopCutoffMinute,
                                                    stopCutoffSecond,
                                                    base_cutoff_timezone,
                                                    first_activation_only,
                                                    activationRestrictionUuid);
        }

        cursor.close();
        return ar;
    }

    /**
     * Unlike the other inserts, a failure here is not logged, but the result still feeds
     * save(Pass)'s success flag.
     */
    private boolean insert(ActivationRestrictionException ar) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(ACTIVATION_RESTRICTION_V2_UUID, ar.getUuid());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, ar.getStartCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, ar.getStartCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, ar.getStartCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, ar.getStartCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, ar.getStartCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, ar.getStartCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, ar.getStartCutoffSecond());

        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, ar.getStopCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, ar.getStopCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, ar.getStopCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, ar.getStopCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, ar.getStopCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, ar.getStopCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, ar.getStopCutoffSecond());


        contentValues.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, ar.getCutoffTimezoneObj().getID());
        contentValues.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, (ar.getFirstActivationOnly()) ? 1 : 0);
        contentValues.put(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID, ar.getActivationRestrictionUuid());

        long result = -1;
        result = db.insert(CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE, null, contentValues);

        return (result != -1);
    }

    protected boolean save(ActivationRestrictionException activationRestrictionException) {
        return INSTANCE.insert(activationRestrictionException);
    }

    /**
     * Stores the template with its library list reduced to a JSON array of uuids, then saves each
     * library row, whose source may still be null at this point. Only the template row decides the
     * result.
     */
    private boolean insert(VisualPassTemplate visualPassTemplate){
        SQLiteDatabase db = getSafeDb(true);
        long result = -1;

        ContentValues contentValues = new ContentValues();
        contentValues.put(VISUAL_PASS_UUID, visualPassTemplate.getUuid());
        contentValues.put(VISUAL_PASS_TITLE, visualPassTemplate.getTitle());
        contentValues.put(VISUAL_PASS_DESCRIPTION, visualPassTemplate.getDescription());
        contentValues.put(VISUAL_PASS_HTML_SOURCE, visualPassTemplate.getHtmlSource());
        contentValues.put(VISUAL_PASS_VERSION, visualPassTemplate.getVersion());
        contentValues.put(VISUAL_PASS_PREACTIVATION_REQUIRED, visualPassTemplate.getPreactivationRequired());

        ArrayList<String> javaScriptUuids = new ArrayList<>();
        for(JavascriptLibrary javascriptLibrary: visualPassTemplate.getJsLibraries()){
            javaScriptUuids.add(javascriptLibrary.getUuid());
        }
        // The uuid list becomes JSON array text, which getVisualPassTemplate parses to look each
        // library up.
        contentValues.put(VISUAL_PASS_JS_LIBRARIES, new JSONArray(javaScriptUuids).toString());

        result = db.insert(CACHED_VISUAL_PASS_TEMPLATES_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e("failed writing visual pass template");

        for(JavascriptLibrary javascriptLibrary: visualPassTemplate.getJsLibraries()){
            save(javascriptLibrary);
        }

        return (result != -1);
    }

    public boolean save(VisualPassTemplate visualPassTemplate){
        return insert(visualPassTemplate);
    }

    /**
     * Keys the row by order item uuid followed by pass uuid: order item "o1" on pass "p1" gets the
     * key "o1p1", so the same order item on two passes gives two rows.
     */
    private boolean insert(OrderItem orderItem, String passUuid){
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();

        contentValues.put(ORDER_ITEM_UUID, orderItem.getUuid() + passUuid);
        contentValues.put(ORDER_PASS_UUID, passUuid);
        contentValues.put(ORDER_UUID, orderItem.getOrderUuid());
        contentValues.put(ORDER_REFERENCE_NUMBER, orderItem.getOrderReferenceNumber());
        contentValues.put(PRICE, orderItem.getPrice());
        contentValues.put(SPLIT, orderItem.getSplit());
        contentValues.put(ORDER_CARD, orderItem.getOrderCard());
        contentValues.put(ORDER_TIME_PURCHASED, orderItem.getOrderTimePurchased());

        long result = db.insert(CACHED_ORDER_ITEMS_TABLE, null, contentValues);
        return (result != -1);
    }

    public boolean save(OrderItem orderItem, String passUuid) {
        return insert(orderItem, passUuid);
    }

    /**
     * Returns the first order item row for the pass, or null. The uuid set on the result is the
     * combined key stored in the row, not the original order item uuid.
     */
    public OrderItem getOrderItem(String passuuid) {

        SQLiteDatabase db = getSafeDb(true);
        String selectQuery =  "SELECT * FROM " + CACHED_ORDER_ITEMS_TABLE + " WHERE "
                + ORDER_PASS_UUID + "=?";

        // String.valueOf turns a null uuid into the text "null", which is then used as the
        // selection value.
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(passuuid) });
        if (c.moveToFirst()) {
            OrderItem orderItem = new OrderItem();
            orderItem.setUuid(c.getString(c.getColumnIndex(ORDER_ITEM_UUID)));
            orderItem.setOrderUuid(c.getString(c.getColumnIndex(ORDER_UUID)));
            orderItem.setOrderReferenceNumber(c.getString(c.getColumnIndex(ORDER_REFERENCE_NUMBER)));
            orderItem.setPrice(c.getInt(c.getColumnIndex(PRICE)));
            orderItem.setSplit(c.getInt(c.getColumnIndex(SPLIT)));
            orderItem.setOrderCard(c.getString(c.getColumnIndex(ORDER_CARD)));
            orderItem.setOrderTimePurchased(c.getString(c.getColumnIndex(ORDER_TIME_PURCHASED)));
            c.close();

            return orderItem;
        }else{
            c.close();
            return null;
        }
    }

    /**
     * Returns the template rows for this uuid, at most one given the key, with their libraries
     * resolved from the JSON uuid list. A library whose source is not cached comes back as a null
     * entry while getJavascriptLibrary starts a background thread.
     */
    public ArrayList<VisualPassTemplate> getVisualPassTemplate(String vp_uuid) throws JSONException {
        SQLiteDatabase db = getSafeDb(true);

        ArrayList<VisualPassTemplate> visualPassTemplates = new ArrayList<>();
        ArrayList<JavascriptLibrary> javaScriptLibraries = new ArrayList<>();

        Cursor cursor = db.query(CACHED_VISUAL_PASS_TEMPLATES_TABLE,
                new String[] {VISUAL_PASS_UUID, VISUAL_PASS_TITLE, VISUAL_PASS_DESCRIPTION, VISUAL_PASS_HTML_SOURCE, VISUAL_PASS_VERSION, VISUAL_PASS_PREACTIVATION_REQUIRED, VISUAL_PASS_JS_LIBRARIES},
                VISUAL_PASS_UUID + "=?", new String[] { vp_uuid },
                null, null, null);

        while (cursor.moveToNext()) {

            String uuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
            String title = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_TITLE));
            String description = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_DESCRIPTION));
            String htmlSource = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_HTML_SOURCE));
            String version = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_VERSION));
            // Adds the preactivation column when this cursor's result lacks it and the SDK's
            // configured database version is above 310.
            if(TallatoSDK.getDbVersion() > 310 && cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED) == -1){
                db.execSQL("ALTER TABLE " + CACHED_VISUAL_PASS_TEMPLATES_TABLE + " ADD COLUMN " + VISUAL_PASS_PREACTIVATION_REQUIRED + " TEXT");
            }
            boolean preactivationRequired = cursor.getInt(cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED)) == 1;
            String javascriptArrayString = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_JS_LIBRARIES));

            // A malformed library column throws JSONException to the caller, which this method
            // declares.
            JSONArray jsonArray = new JSONArray(javascriptArrayString);

            for(int i = 0; i < jsonArray.length(); i++){
                String javascriptUuid = jsonArray.getString(i);
                JavascriptLibrary javascriptLibrary = getJavascriptLibrary(javascriptUuid);
                javaScriptLibraries.add(javascriptLibrary);
            }

            VisualPassTemplate visualPassTemplate = new VisualPassTemplate(uuid,title,description,htmlSource,version,preactivationRequired,javaScriptLibraries);
            visualPassTemplates.add(visualPassTemplate);

        }
        cursor.close();
        return visualPassTemplates;
    }

    /**
     * Checks for a cached template row with this uuid, reading only the uuid column;
     * insert(V3Template) uses it to decide whether to download.
     */
    public boolean isVisualTemplateInDb(String uuid){

        SQLiteDatabase db = getSafeDb(true);

        Cursor cursor = db.query(CACHED_VISUAL_PASS_TEMPLATES_TABLE,
                new String[]{VISUAL_PASS_UUID},
                VISUAL_PASS_UUID + "=?", new String[]{uuid},
                null, null, null);

        String cachedUuid = "";

        while (cursor.moveToNext()) {
            cachedUuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
        }

        cursor.close();

        return cachedUuid.equals(uuid);

    }

    /**
     * Checks for a library row with this uuid, whether or not its source has been fetched yet.
     */
    public boolean isJavaScriptLibraryAlreadyInDb(String uuid){
        SQLiteDatabase db = getSafeDb(true);

        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE,
                new String[]{JS_UUID},
                JS_UUID + "=?", new String[]{uuid},
                null, null, null);

        String cachedUuid = "";
        while (cursor.moveToNext()){

            cachedUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
        }

        cursor.close();

        return cachedUuid.equals(uuid);

    }

    /**
     * Returns the cached library only when its source is present. When the row exists but its
     * source is null, it returns null and starts a thread that may fetch the body.
     */
    public JavascriptLibrary getJavascriptLibrary(String uuid) {

        JavascriptLibrary javascriptLibrary = null;
        SQLiteDatabase db = getSafeDb(true);
        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE,
                new String[]{JS_UUID,JS_SOURCE,JS_URL,JS_FILENAME},
                JS_UUID + "=?", new String[]{uuid},
                null, null, null);

        while (cursor.moveToNext()) {

            String javScriptUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
            String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));

            // A null source marks a library that was saved before its body was fetched.
            if (source == null){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread downloads only when isJavaScriptLibraryAlreadyInDb finds no
                        // row for the uuid at that point.
                        if (!isJavaScriptLibraryAlreadyInDb(javScriptUuid)) {
                            JavascriptLibrary javascriptLibrary = new JavascriptLibrary();
                            javascriptLibrary.setUuid(javScriptUuid);
                            javascriptLibrary.setFilename(filename);
                            javascriptLibrary.setUrl(url);
                            // The source is null on this path; downloadJavascripts fills it from
                            // the URL and saves the library.
                            javascriptLibrary.setSource(source);
                            downloadJavascripts(javascriptLibrary);
                        }
                    }
                }).start();
            }else{
                javascriptLibrary = new JavascriptLibrary();
                javascriptLibrary.setUuid(javScriptUuid);
                javascriptLibrary.setFilename(filename);
                javascriptLibrary.setUrl(url);
                javascriptLibrary.setSource(source);
            }

        }

        cursor.close();

        return javascriptLibrary;
    }

    public boolean save(JavascriptLibrary javascriptLibrary){
        return insert(javascriptLibrary);
    }

    /**
     * Writes uuid, file name, URL and source; a null source is stored as NULL, which
     * getJavascriptLibrary reads as not yet fetched.
     */
    private boolean insert(JavascriptLibrary javascriptLibrary){
        SQLiteDatabase db  = getSafeDb(true);

        ContentValues contentValues = new ContentValues();

        contentValues.put(JS_UUID, javascriptLibrary.getUuid());
        contentValues.put(JS_FILENAME, javascriptLibrary.getFilename());
        contentValues.put(JS_URL, javascriptLibrary.getUrl());
        contentValues.put(JS_SOURCE, javascriptLibrary.getSource());

        long result = -1;
        result = db.insert(CACHED_JS_LIBRARY_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e("failed writing javascript library");

        return (result != -1);
    }


    //  CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES   CACHED IMAGES

    private void deleteAllImageData() {
        getSafeDb(true).delete(CACHED_IMAGES_TABLE, null, null);
    }

    /**
     * Returns the stored base64 text, or null when no image has this uuid.
     */
    private String getBase64Image(String uuid) {

        SQLiteDatabase db = getSafeDb(true);
        Cursor c = db.query(CACHED_IMAGES_TABLE,
                new String[] { IMAGE_BASE64 },
                IMAGE_UUID + "=?", new String[] { uuid },
                null, null, null);

        String base64 = null;
        if (c.moveToFirst()) {
            base64 = c.getString(c.getColumnIndex(IMAGE_BASE64));
        }

        c.close();
        return base64;
    }

    /**
     * Images are written inside the parse transaction, so a rollback removes them along with the
     * passes.
     */
    private boolean insertImage(String uuid, String base64) {
        SQLiteDatabase db = getSafeDb(true);

        ContentValues contentValues = new ContentValues();
        contentValues.put(IMAGE_UUID, uuid);
        contentValues.put(IMAGE_BASE64, base64);

        long result = -1;
        result = db.insert(CACHED_IMAGES_TABLE, null, contentValues);

        if (result == -1) Timber.tag(TAG).e(".insertImage(String, String) failed writing Image: " + uuid);

        return (result != -1);
    }

    /**
     * position indexes the V3's image uuid list; a null list or a position at or past its size
     * returns null without a query. With 3 uuids, positions 0 to 2 query the table and 3 returns
     * null.
     */
    protected String getBase64AnimationImage(V3 v3, int position) {
        if (v3.getAnimationImageUuids() != null && v3.getAnimationImageUuids().size() > position) {
            String uuid = v3.getAnimationImageUuids().get(position);
            return INSTANCE.getBase64Image(uuid);
        } else {
            return null;
        }
    }

    /**
     * Replaces each pass with its cached copy by uuid, keeping the order and the locked list; a
     * pass missing from the cache becomes a null entry.
     */
    protected Passes updatePassesFromCache(Passes passes) {
        ArrayList<Pass> updatedPasses = new ArrayList<>();
        for (Pass pass : passes.getPasses()) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return new Passes(updatedPasses, passes.getLockedPasses());
    }

    /**
     * Same for a plain list; the locked list of the result is a new empty list.
     */
    protected Passes updatePassesFromCache(ArrayList<Pass> passes) {
        ArrayList<Pass> updatedPasses = new ArrayList<>();
        ArrayList<Pass> lockedPasses = new ArrayList<>();
        for (Pass pass : passes) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return new Passes(updatedPasses, lockedPasses);
    }


    /**
     * List form that returns only the reloaded passes, with null for any uuid that is not cached.
     */
    protected List<Pass> updatePassesFromCache(List<Pass> passes) {
        List<Pass> updatedPasses = new ArrayList<>();
        for (Pass pass : passes) {
            Pass updatedPass = getPass(pass.getUuid());
            updatedPasses.add(updatedPass);
        }
        return updatedPasses;
    }


    /**
     * Evicts the in-memory pass cache, deletes the database file and drops the singleton, so the
     * next getInstance builds a fresh helper. Exceptions are printed and swallowed, so callers
     * cannot tell whether the file was removed.
     */
    protected void deleteDb() {
        try {
            PassCacheManager.get().evictAll();
            getSafeDb(true);
            context.getDatabasePath(DATABASE_NAME).delete();
            if (INSTANCE != null) {
                INSTANCE = null;
            }
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Returns a cold Single: nothing is deleted until it is subscribed. On subscription each
     * uuid's pass row is deleted on THREAD_POOL_SCHEDULER, and the Single emits the list of uuids,
     * empty for empty input. Only CachedPasses rows are removed; related rows stay.
     */
    Single<List<String>> deletePasses(final List<String> UUIDList) {
        // The handle is fetched now, on the calling thread, and used later by the deletes on the
        // pool.
        SQLiteDatabase db = getSafeDb(true);
        return Observable.from(UUIDList)
                .observeOn(THREAD_POOL_SCHEDULER)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        db.delete(CACHED_PASSES_TABLE, PASS_UUID + "=?", new String[] { s });
                    }
                })
                .toList().toSingle();
    }

    /**
     * Deletes one pass row synchronously and returns true when a row was removed; related tables
     * are untouched.
     */
    public boolean deletePass(final String passUuid) {
        SQLiteDatabase db = getSafeDb(true);
        int deletedRows = db.delete(CACHED_PASSES_TABLE, PASS_UUID + "=?", new String[] { passUuid });

        return deletedRows > 0;
    }

    /**
     * Runs an SQL string and returns two cursors: index 0 holds the result when it has rows, and
     * index 1 a one-column message cursor with Success or the error text. Index 0 stays null for
     * an empty result or an error. It opens the database directly with the token rather than
     * through getSafeDb, so a failure to open is thrown to the caller.
     */
    public ArrayList<Cursor> getData(String Query){

        //get writable database
        SQLiteDatabase db = getWritableDatabase(oauthToken);

        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor messageCursor= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try{
            //execute the query results will be save in Cursor c
            Cursor c = db.rawQuery(Query, null);


            //add value to messageCursor
            messageCursor.addRow(new Object[] { "Success" });

            alc.set(1,messageCursor);
            if (null != c && c.getCount() > 0) {


                // The result cursor is moved to its first row and left open for the caller to
                // close.
                alc.set(0,c);
                c.moveToFirst();

                messageCursor.close();
                return alc ;
            }
            if (c != null) c.close();
            messageCursor.close();
            return alc;
        } catch(SQLException sqlEx){
            Timber.tag("printing exception").d(sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            messageCursor.addRow(new Object[] { ""+sqlEx.getMessage()  });
            alc.set(1,messageCursor);
            messageCursor.close();
            return alc;
        } catch(Exception ex){
            Timber.tag("printing exception").d(ex.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            messageCursor.addRow(new Object[] { ""+ex.getMessage()  });
            alc.set(1,messageCursor);
            messageCursor.close();

            return alc;
        }
    }


    /**
     * Opens the singleton's database with the current token, writable or readable. If SQLCipher
     * throws SQLiteException, the file is deleted, the singleton rebuilt and the open tried once
     * more; a second failure propagates. Recovery discards the whole cache.
     */
    private SQLiteDatabase getSafeDb(boolean writeDb){
        try{
            // Uses INSTANCE rather than this, so an older object still reaches the current helper.
            return (writeDb) ? INSTANCE.getWritableDatabase(oauthToken) : INSTANCE.getReadableDatabase(oauthToken);
        } catch (SQLiteException e){
            // the database file cannot be opened: delete it and start over with a fresh instance
            context.getDatabasePath(DATABASE_NAME).delete();
            INSTANCE = null;
            // getInstance also reads the token again, so the retry uses the latest one.
            INSTANCE = getInstance(context);
            return (writeDb) ? INSTANCE.getWritableDatabase(oauthToken) : INSTANCE.getReadableDatabase(oauthToken);
        }

    }
}
