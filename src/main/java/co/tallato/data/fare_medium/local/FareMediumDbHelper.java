/*
 * Defines the SQLCipher-backed SQLite schema for cached fare media and their themes, fares,
 * barcode validation data, stored values and fare categories, and moves older databases forward to
 * it. The helper is a Dagger singleton opened under DATABASE_NAME at DATABASE_VERSION. A fresh
 * database runs onCreate, which executes the six CREATE statements held by the nested table
 * classes, while an existing one at a lower version runs onUpgrade. The upgrade steps add the
 * columns and tables introduced at each version. All table and column names come from
 * FareMediumPersistenceContract through static imports.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import co.tallato.data.fare_medium.local.FareMediumPersistenceContract.FareCategoryEntry;
import co.tallato.data.fare_medium.local.FareMediumPersistenceContract.FareMediumThemeEntry;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import static co.tallato.data.fare_medium.local.FareMediumPersistenceContract.FareMediumBarcodeValidationV2Entry.*;
import static co.tallato.data.fare_medium.local.FareMediumPersistenceContract.FareMediumContentsEntry.*;
import static co.tallato.data.fare_medium.local.FareMediumPersistenceContract.FareMediumEntry.*;

@Singleton
public class FareMediumDbHelper extends SQLiteOpenHelper {

  public static final String DATABASE_NAME = ".i";

  /**
   * Schema version handed to SQLiteOpenHelper; the last onUpgrade step targets databases below
   * 322, so raising this number needs a matching new step there.
   */
  private static final int DATABASE_VERSION = 322;

  /**
   * Type fragments start with a space so they can be appended directly after a column name, e.g.
   * FARE_MEDIUM_STATE + INTEGER yields "state INTEGER".
   */
  private static final String INTEGER = " INTEGER";
  private static final String NOT_NULL = " NOT NULL";
  private static final String TEXT_TYPE = " TEXT";
  private static final String COMMA_SEP = ",";

  /**
   * Single constructor, can be instantiated by Dagger 2 as a {@link Singleton}
   *
   * @param application the {@link Application}
   */
  @Inject
  FareMediumDbHelper(Application application) {
    // Passes the application context and a null cursor factory, so the library's default cursor is
    // used.
    super(application.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * Runs only when the database file does not exist yet and creates all six tables at the current
   * schema, so a new install never goes through the upgrade steps.
   */
  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    sqLiteDatabase.execSQL(FareMediumTable.CREATE_CACHED_FARE_MEDIUM_TABLE);
    sqLiteDatabase.execSQL(FareMediumTable.CREATE_CACHED_THEME_TABLE);
    sqLiteDatabase.execSQL(FareTable.CREATE_CACHED_FARES_TABLE);
    sqLiteDatabase.execSQL(BarcodeValidationV2Table.CREATE_CACHED_BARCODE_VALIDATION_V2_TABLE);
    sqLiteDatabase.execSQL(StoredValueTable.CREATE_CACHED_STORED_VALUE_TABLE);
    sqLiteDatabase.execSQL(FareMediumTable.CREATE_CACHED_FARE_CATEGORY_TABLE);
  }

  /**
   * Each step is an independent if on oldVersion rather than a switch, so a database several
   * versions behind runs every later step in ascending order. For example, one at 316 runs the
   * 317, 318, 319, 320 and 321 steps and skips the final expiration alter.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // When the new version is not above the old one nothing is changed.
    if (newVersion > oldVersion) {
      if (oldVersion < 314) {
        db.execSQL("ALTER TABLE " +
            CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN " + FARE_MEDIUM_STATE + INTEGER);
      }
      if(oldVersion < 315) {
        db.execSQL("ALTER TABLE " + CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN "
            + FARE_MEDIUM_INSTITUTION_ACCOUNT_ID + TEXT_TYPE);
      }

      if (oldVersion < 316) {
        db.execSQL("ALTER TABLE " + CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN "
            + FARE_MEDIUM_IMAGE_PATH + TEXT_TYPE);
        // IF NOT EXISTS in the theme statement makes this a no-op if the table is already present.
        db.execSQL(FareMediumTable.CREATE_CACHED_THEME_TABLE);
      }

      if (oldVersion < 317) {
        db.execSQL("ALTER TABLE " +
            CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN " + FARE_MEDIUM_STORED_VALUE + INTEGER);
      }

      if (oldVersion < 318) {
        db.execSQL(BarcodeValidationV2Table.CREATE_CACHED_BARCODE_VALIDATION_V2_TABLE);
      }

      if (oldVersion < 319) {
        db.execSQL("ALTER TABLE " +
            CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN " + FARE_MEDIUM_PRE_TAX_BALANCE + INTEGER);
        db.execSQL("ALTER TABLE " +
            CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN " + FARE_MEDIUM_POST_TAX_BALANCE + INTEGER);
      }

      if (oldVersion < 320) {
        db.execSQL(FareMediumTable.CREATE_CACHED_FARE_CATEGORY_TABLE);
      }
      if (oldVersion < 321) {
        db.execSQL("ALTER TABLE " +
            CACHED_FARE_MEDIUM_TABLE + " ADD COLUMN " + FARE_MEDIUM_TRANSFER_TIME + TEXT_TYPE);
      }
      // Tables created by the 318 step already contain the expiration column
      if(oldVersion >= 318 && oldVersion < 322) {
        // At 319 the 320 and 321 steps run and then this adds the column to the barcode table that
        // already existed; at 317 the table is built by the 318 step instead and this is skipped.
        db.execSQL("ALTER TABLE " + CACHED_BARCODE_VALIDATION_V2_TABLE + " ADD COLUMN "
                + BARCODE_EXPIRATION + INTEGER);
      }
    }
  }

  static class FareMediumTable {
    /**
     * The fare medium uuid is a non-null primary key, so inserting a second row with the same uuid
     * raises a constraint error unless the insert names a conflict strategy. Download time and
     * state fall back to 0 when omitted.
     */
    static final String CREATE_CACHED_FARE_MEDIUM_TABLE = "CREATE TABLE IF NOT EXISTS "
        + CACHED_FARE_MEDIUM_TABLE
        + " (" + FARE_MEDIUM_UUID + TEXT_TYPE + " PRIMARY KEY NOT NULL,"
        + FARE_MEDIUM_NAME + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_NICKNAME + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_CATEGORY + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_TYPE + INTEGER + COMMA_SEP
        + FARE_MEDIUM_ID + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_PRINTED_CARD_NUMBER + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_BARCODE_PAYLOAD + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_IS_ACTIVE_FARE_MEDIUM + INTEGER + COMMA_SEP
        + FARE_MEDIUM_DOWNLOAD_TIME + INTEGER + " DEFAULT 0" + COMMA_SEP
        + FARE_MEDIUM_STATE + INTEGER + " DEFAULT 0 " + COMMA_SEP
        + FARE_MEDIUM_INSTITUTION_ACCOUNT_ID + " TEXT" + COMMA_SEP
        + FARE_MEDIUM_IMAGE_PATH + TEXT_TYPE + COMMA_SEP
        + FARE_MEDIUM_STORED_VALUE + INTEGER + COMMA_SEP
        + FARE_MEDIUM_PRE_TAX_BALANCE + INTEGER + COMMA_SEP
        + FARE_MEDIUM_POST_TAX_BALANCE + INTEGER + COMMA_SEP
        + FARE_MEDIUM_TRANSFER_TIME + TEXT_TYPE
        + ");";

    /**
     * Theme rows link to a fare medium through a fare_medium_uuid column whose name matches the
     * fare medium table's key. No primary key or uniqueness is declared, so the schema allows
     * several theme rows for one uuid.
     */
    static final String CREATE_CACHED_THEME_TABLE = "create table if not exists " + FareMediumThemeEntry.TABLE_NAME + " ("
        + FareMediumThemeEntry.FARE_MEDIUM_UUID + TEXT_TYPE + COMMA_SEP
        + FareMediumThemeEntry.THEME_UUID + TEXT_TYPE + COMMA_SEP
        + FareMediumThemeEntry.THEME_BACKGROUND_COLOR + TEXT_TYPE + COMMA_SEP
        + FareMediumThemeEntry.THEME_ACCENT_COLOR + TEXT_TYPE + COMMA_SEP
        + FareMediumThemeEntry.THEME_PRIMARY_TEXT_COLOR + TEXT_TYPE + COMMA_SEP
        + FareMediumThemeEntry.THEME_SECONDARY_TEXT_COLOR + TEXT_TYPE
        + " );";

    /**
     * Links to a fare medium the same way as the theme table; the is-default flag is an INTEGER
     * defaulting to 0 because SQLite has no boolean type.
     */
    static final String CREATE_CACHED_FARE_CATEGORY_TABLE = "create table if not exists "
        + FareCategoryEntry.FARE_CATEGORY_TABLE_NAME + " ("
        + FareCategoryEntry.FARE_MEDIUM_UUID + TEXT_TYPE + COMMA_SEP
        + FareCategoryEntry.FARE_CATEGORY_ID + TEXT_TYPE + COMMA_SEP
        + FareCategoryEntry.FARE_CATEGORY_NAME + TEXT_TYPE + COMMA_SEP
        + FareCategoryEntry.FARE_CATEGORY_IS_DEFAULT + INTEGER + " DEFAULT 0"
        + " );";

    /**
     * Lists all seventeen fare medium columns in the order the CREATE statement declares them, so
     * a query using this projection returns every cached field.
     */
    static final String[] FARE_MEDIUM_ALL_ROW_PROJECTION = {
        FARE_MEDIUM_UUID         ,
        FARE_MEDIUM_NAME         ,
        FARE_MEDIUM_NICKNAME     ,
        FARE_MEDIUM_CATEGORY     ,
        FARE_MEDIUM_TYPE         ,
        FARE_MEDIUM_ID           ,
        FARE_MEDIUM_PRINTED_CARD_NUMBER  ,
        FARE_MEDIUM_BARCODE_PAYLOAD   ,
        FARE_MEDIUM_IS_ACTIVE_FARE_MEDIUM ,
        FARE_MEDIUM_DOWNLOAD_TIME,
        FARE_MEDIUM_STATE,
        FARE_MEDIUM_INSTITUTION_ACCOUNT_ID,
        FARE_MEDIUM_IMAGE_PATH,
        FARE_MEDIUM_STORED_VALUE,
        FARE_MEDIUM_PRE_TAX_BALANCE,
        FARE_MEDIUM_POST_TAX_BALANCE,
        FARE_MEDIUM_TRANSFER_TIME
    };
  }

  static class BarcodeValidationV2Table {
    /**
     * Private to this nested class, yet onCreate and onUpgrade can read it because Java lets an
     * enclosing class access private members of its nested classes; the same holds for the fares
     * and stored value statements.
     */
    private static final String CREATE_CACHED_BARCODE_VALIDATION_V2_TABLE = "CREATE TABLE IF NOT EXISTS "
      + CACHED_BARCODE_VALIDATION_V2_TABLE
      + " (" + UUID + TEXT_TYPE + " PRIMARY KEY NOT NULL,"
      + BARCODE_2D_TYPE + TEXT_TYPE + COMMA_SEP
      + BARCODE_PAYLOAD_TYPE + TEXT_TYPE + COMMA_SEP
      + REFRESH_RATE + INTEGER + COMMA_SEP
      + PAYLOAD_DATA + TEXT_TYPE + COMMA_SEP
      + MEDIA_SCHEME + TEXT_TYPE + COMMA_SEP
      + MEDIA_TYPE + TEXT_TYPE + COMMA_SEP
      + BARCODE_EXPIRATION + INTEGER
      + ");";
  }

  /**
   * Each fare row is keyed by its own fare uuid and points to its fare medium through
   * fare_medium_uuid; expiration is stored as TEXT while the active flag is an INTEGER.
   */
  static class FareTable {
    private static final String CREATE_CACHED_FARES_TABLE = "CREATE TABLE IF NOT EXISTS "
        + CACHED_FARES_TABLE
        + " (" + FARE_UUID + TEXT_TYPE + " PRIMARY KEY NOT NULL,"
        + FARE_MEDIUM_UUID + TEXT_TYPE + COMMA_SEP
        + FARE_NAME + TEXT_TYPE + COMMA_SEP
        + FARE_SHORT_DESCRIPTION + TEXT_TYPE + COMMA_SEP
        + FARE_ORG_ID + TEXT_TYPE + COMMA_SEP
        + FARE_IS_ACTIVE + INTEGER + COMMA_SEP
        + FARE_EXPIRATION + TEXT_TYPE
        + ");";

    /**
     * Covers all seven fare columns in declaration order.
     */
    static final String[] FARE_ALL_ROW_PROJECTION = {
        FARE_UUID                    ,
        FARE_MEDIUM_UUID             ,
        FARE_NAME                    ,
        FARE_SHORT_DESCRIPTION       ,
        FARE_ORG_ID                  ,
        FARE_IS_ACTIVE               ,
        FARE_EXPIRATION
    };
  }

  static class StoredValueTable {
    /**
     * Because the fare medium uuid is itself the primary key here, the table holds at most one
     * stored value row per fare medium; the price is kept as TEXT.
     */
    private static final String CREATE_CACHED_STORED_VALUE_TABLE = "CREATE TABLE IF NOT EXISTS "
        + CACHED_STORED_VALUE_TABLE
        + " (" + FARE_MEDIUM_UUID + TEXT_TYPE + " PRIMARY KEY NOT NULL,"
        + STORED_VALUE_PRICE + TEXT_TYPE
        + ");";

      static final String[] STORED_VALUE_PROJECTION = {
          FARE_MEDIUM_UUID,
          STORED_VALUE_PRICE
      };
  }
}
