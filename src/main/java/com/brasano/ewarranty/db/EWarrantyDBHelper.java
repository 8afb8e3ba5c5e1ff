/*
 * Defines the app's local SQLite schema and hands out one shared open helper for it.
 * SQLiteOpenHelper calls onCreate when the database is first created and onUpgrade when the stored
 * version is below DATABASE_VERSION. Both run the paired DROP and CREATE strings below, so any
 * table they touch comes back empty. onUpgrade rebuilds only some tables for old versions above 17
 * and falls back to onCreate, which rebuilds all thirteen, for anything older. The public
 * databaseupdate flag tells other code that an upgrade has rebuilt tables.
 */
package com.brasano.ewarranty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Every column but one is declared TEXT, so any structured value has to be turned into a single
 * string before insert.
 */
public class EWarrantyDBHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper opens this file in the app's database directory; a new name starts an empty
	 * database and leaves the old file where it is.
	 */
	private static final String DATABASE_NAME = "EWarrantyData.db";
	/**
	 * Holds one row per _id. A second insert with the same _id breaks the primary key and fails
	 * unless the caller uses a replace conflict strategy.
	 */
	private static final String SQL_CREATE_EWARRANTYUSERRESPONSE =
			"CREATE TABLE IF NOT EXISTS EWarrantyUserReponseData ( "
					+ "_id TEXT PRIMARY KEY, "
					+ "userId TEXT,"
					+ "tcarPictureVideoAllowed TEXT,"
					+ "respCode TEXT,"
					+ "welcomeMessage TEXT,"
					+ "userAuthenticated TEXT,"
					+ "userName TEXT,"
					+ "userEmail TEXT,"
					+ "userCountry TEXT,"
					+ "userIsAnAssociate TEXT,"
					+ "userIsAnOMD TEXT,"
					+ "userNotInl TEXT,"
					+ "stNumber TEXT,"
					+ "stName TEXT,"
					+ "stAddress TEXT,"
					+ "stCity TEXT,"
					+ "stState TEXT,"
					+ "stZip TEXT,"
					+ "storeNumber TEXT,"
					+ "btNumber TEXT,"
					+ "userAcessLevel TEXT,"
					+ "tcarWarrClaimAccess TEXT,"
					+ "bibExpInqAccess TEXT,"
					+ "bibExpOrdAccess TEXT,"
					+ "invoicePriceAccess TEXT,"
					+ "cpnUser TEXT,"
					+ "mandatoryPO TEXT,"
					+ "expOrderDistSTList TEXT,"
					+ "btUserStList TEXT,"
					+ "wdaSTNumber TEXT,"
					+ "wdaZip TEXT,"
					+ "wdaName TEXT,"
					+ "wdaAddress TEXT,"
					+ "wdaCity TEXT,"
					+ "wdaState TEXT,"
					+ "wdaStoreNumber TEXT,"
					+ "asscSTList TEXT,"
					+ "ecUserId TEXT,"
					+ "iMessageAllowed TEXT,"
					+ "iMessagingIds TEXT,"
					+ "faceTimeids TEXT,"
					+ "faceTimeAllowed TEXT,"
					+ "consumerCareWorkingHrs TEXT,"
					+ "tcarClaimTypeHelpPDF TEXT,"
					+ "userCanDoShipment TEXT,"
					+ "isShipToOverrided TEXT,"
					+ "overridedShipTo TEXT,"
					+ "userType TEXT,"
					+ "phoneNumber TEXT,"
					+ "tcarHowSubmitPhotoPdf TEXT"
					+ " ) ";
	private static final String SQL_CREATE_EWARRANTYSTLIST =
			"CREATE TABLE IF NOT EXISTS EWarrantyStListData ( "
					+ "_id TEXT PRIMARY KEY, "
					+ "stNumber TEXT,"
					+ "btNumber TEXT,"
					+ "stName TEXT,"
					+ "stAddress TEXT,"
					+ "stCity TEXT,"
					+ "stState TEXT,"
					+ "stZip TEXT,"
					+ "storeNumber TEXT,"
					+ "mandatoryPO TEXT,"
					+ "expOrderDistStList TEXT,"
					+ "associateList TEXT,"
					+ "userType TEXT,"
					+ "phoneNumber TEXT"
					+ " ) ";

	private static final String SQL_CREATE_EWARRANTYASSOCIATELIST =
			"CREATE TABLE IF NOT EXISTS EWarrantyAssociateDealerData ( "
					+ "_id TEXT PRIMARY KEY, "
					+ "stNumber TEXT,"
					+ "btNumber TEXT,"
					+ "stName TEXT,"
					+ "stAddress TEXT,"
					+ "stCity TEXT,"
					+ "stState TEXT,"
					+ "stZip TEXT,"
					+ "storeNumber TEXT"
					+ " ) ";

	/**
	 * Keyed by offlineUuid, so each offline claim occupies exactly one row.
	 */
	private static final String SQL_CREATE_EWARRANTYCLAIM =
			"CREATE TABLE IF NOT EXISTS EWarrantyClaimTable ( "
					+ "offlineUuid TEXT PRIMARY KEY, "
					+ "claimSource TEXT, "
					+ "claimNumber TEXT, "
					+ "dlrST TEXT, "
					+ "claimDate TEXT, "
					+ "claimStatus TEXT, "
					+ "assocDlrNumber TEXT, "
					+ "custRefNumber TEXT, "
					+ "claimCreatedByAssociate TEXT, "
					+ "color TEXT, "
					+ "originallyObtained TEXT, "
					+ "createDate TEXT "
					+ " ) ";
	/**
	 * One row per claimType; reasonlist holds all reasons for that type in one TEXT value.
	 */
	private static final String SQL_CREATE_EWARRANTYCLAIMTYPE =
			"CREATE TABLE IF NOT EXISTS EWarrantyClaimTypeTable ( "
					+ "claimType TEXT PRIMARY KEY, "
					+ "claimTypeName TEXT, "
					+ "reasonlist TEXT "
					+ " ) ";

	/**
	 * Has no primary key, so inserting the same offlineUuid twice keeps both rows. Code that
	 * refreshes a claim has to delete the old row first, and WCListItem below behaves the same
	 * way.
	 */
	private static final String SQL_CREATE_WCRESPONSE =
			"CREATE TABLE IF NOT EXISTS WCResponseTable ( "
					+ "offlineUuid TEXT, "
					+ "assocDlrNumber TEXT, "
					+ "authNumber TEXT, "
					+ "claimCreatedByAssociate TEXT, "
					+ "claimDate TEXT, "
					+ "claimNumber TEXT, "
					+ "claimStatus TEXT, "
					+ "cnsmrSignInd TEXT, "
					+ "creditMemoWebLink TEXT, "
					+ "custRefNumber TEXT, "
					+ "dlrBT TEXT, "
					+ "dlrSignInd TEXT, "
					+ "dlrST TEXT, "
					+ "dlrSTCity TEXT, "
					+ "dlrSTName TEXT, "
					+ "dlrSTState TEXT, "
					+ "dlrSTStreet1 TEXT, "
					+ "dlrSTStreet2 TEXT, "
					+ "dlrSTZipCode TEXT, "
					+ "dtlList TEXT, "
					+ "installedMspn TEXT, "
					+ "installedMspnDesc TEXT, "
					+ "installedTires TEXT, "
					+ "isClaimAllowedtoEdit TEXT, "
					+ "originallyObtained TEXT, "
					+ "ownerAddress TEXT, "
					+ "ownerCity TEXT, "
					+ "ownerEmail TEXT, "
					+ "ownerFirstName TEXT, "
					+ "ownerHomePhone TEXT, "
					+ "ownerLastName TEXT, "
					+ "ownerStateCode TEXT, "
					+ "ownerWorkPhone TEXT, "
					+ "ownerZipCode TEXT, "
					+ "printBarCodeWebLink TEXT, "
					+ "printClaimFormWebLink TEXT, "
					+ "printPackListWebLink TEXT, "
					+ "purchaseDate TEXT, "
					+ "retailPrice TEXT, "
					+ "retInvNumber TEXT, "
					+ "splitFitment TEXT, "
					+ "uuid TEXT, "
					+ "vehicleMake TEXT, "
					+ "vehicleModel TEXT, "
					+ "vehicleYear TEXT, "
					+ "vinNumber TEXT, "
					+ "workOrderNumber TEXT, "
					+ "consumerAgreeTerms TEXT, "
					+ "dealerAgreeTerms TEXT, "
					+ "dot1 TEXT, "
					+ "dot2 TEXT, "
					+ "dot3 TEXT, "
					+ "dot4 TEXT, "
					+ "dot5 TEXT, "
					+ "dot6 TEXT ,"
					+ "equipmentType TEXT ,"
					+ "equipmentNumber TEXT "

					+ " ) ";

	private static final String SQL_CREATE_WCLISTITEM =
			"CREATE TABLE IF NOT EXISTS WCListItem ("
					+ " offlineUuid TEXT, "
					+ "claimSource TEXT, "
					+ "claimNumber TEXT, "
					+ "dlrST TEXT, "
					+ "claimDate TEXT, "
					+ "claimStatus TEXT, "
					+ "assocDlrNumber TEXT, "
					+ "custRefNumber TEXT, "
					+ "claimCreatedByAssociate TEXT, "
					+ "originallyObtained TEXT, "
					+ "color TEXT, "
					+ "uuid TEXT, "
					+ "offlineUser TEXT, "
					+ "location TEXT, "
					+ "createDate TEXT "
					+ " ) ";

	/**
	 * retreadCount has no declared type, so SQLite gives it no type affinity and stores whatever
	 * value is bound without converting it to text.
	 */
	private static final String SQL_CREATE_REMOVEDTIRERESPONSE =
			"CREATE TABLE IF NOT EXISTS RemovedTireResponseTable ( "
					+ "claimType TEXT , "
					+ "reasonForRemoval TEXT, "
					+ "removedMspn TEXT, "
					+ "dot TEXT, "
					+ "removedTireMileage TEXT, "
					+ "wheelPosition TEXT, "
					+ "remainingTreadDepth TEXT, "
					+ "percentageCargeCustomer TEXT, "
					+ "priceChargeCustomer TEXT, "
					+ "dlrst TEXT, "
					+ "uuid TEXT, "
					+ "isCliamAllowedToEdit TEXT, "
					+ "offlineuuid TEXT, "
					+ "tireCondCode TEXT, "
					+ "lineNumber TEXT, "
					+ "removalArea TEXT, "
					+ "removedTireuuid TEXT PRIMARY KEY,"
					+ "retreadCount"
					+ " ) ";

	/**
	 * Names the same kinds of values differently from RemovedTireResponseTable (mspn against
	 * removedMspn, removedTiredUuid against removedTireuuid), so each query must use its own
	 * table's spelling.
	 */
	private static final String SQL_CREATE_REMOVEDTIRELISTITEM =
			"CREATE TABLE IF NOT EXISTS RemovedTireListItem ("
					+ " claimType TEXT, "
					+ "wheelPosition TEXT, "
					+ "reasonForRemoval TEXT, "
					+ "remainingTreadDepth TEXT, "
					+ "claimNumber TEXT, "
					+ "percentageChargeCustomer TEXT, "
					+ "priceChargeCustomer TEXT, "
					+ "dot TEXT, "
					+ "mspn TEXT, "
					+ "dlrst TEXT, "
					+ "offlineUuid TEXT, "
					+ "uuid TEXT, "
					+ "tireCondCode TEXT, "
					+ "lineNumber TEXT, "
					+ "editable TEXT, "
					+ "retreadCount TEXT, "
					+ "removedTiredUuid TEXT PRIMARY KEY"
					+ " ) ";

	/**
	 * Shares the removedTiredUuid key with the list item table, so each removed tire has at most
	 * one media row, holding up to four photos and one video.
	 */
	private static final String SQL_CREATE_REMOVEDTIREMEDIA =
			"CREATE TABLE IF NOT EXISTS RemovedTireMedia ("
					+ " offlineUuid TEXT, "
					+ "removedTiredUuid TEXT PRIMARY KEY, "
					+ "PHOTO1 TEXT, "
					+ "PHOTO2 TEXT, "
					+ "PHOTO3 TEXT, "
					+ "PHOTO4 TEXT, "
					+ "VIDEO TEXT "
					+ " ) ";
	/**
	 * This and the two wheel position tables have no key, so loading the same code and value pairs
	 * again without clearing them appends duplicates.
	 */
	private static final String SQL_CREATE_REMOVALAREA =
			"CREATE TABLE IF NOT EXISTS RemovalArea ("
					+ " removalAreaValue TEXT, "
					+ "removalAreaCode TEXT "
					+ " ) ";
	private static final String SQL_CREATE_WHEELPOSITION =
			"CREATE TABLE IF NOT EXISTS WheelPosition ("
					+ " wheelPositionValue TEXT, "
					+ "wheelPositionCode TEXT "
					+ " ) ";
	private static final String SQL_CREATE_PLWHEELPOSITION =
			"CREATE TABLE IF NOT EXISTS PlWheelPosition ("
					+ " wheelPositionValue TEXT, "
					+ "wheelPositionCode TEXT "
					+ " ) ";
	/**
	 * IF EXISTS makes each drop a no-op, rather than an error, when the table was never created.
	 */
	private static final String SQL_DELETE_REMOVALAREA =
			"DROP TABLE IF EXISTS RemovalArea";
	private static final String SQL_DELETE_WHEELPOSITION =
			"DROP TABLE IF EXISTS WheelPosition";
	private static final String SQL_DELETE_PLWHEELPOSITION =
			"DROP TABLE IF EXISTS PlWheelPosition";

	private static final String SQL_DELETE_WCLISTITEM =
			"DROP TABLE IF EXISTS WCListItem";
	private static final String SQL_DELETE_WCRESPONSE =
			"DROP TABLE IF EXISTS WCResponseTable";
	private static final String SQL_DELETE_EWARRANTYCLAIM =
			"DROP TABLE IF EXISTS EWarrantyClaimTable";
	private static final String SQL_DELETE_EWARRANTYCLAIMTYPE =
			"DROP TABLE IF EXISTS EWarrantyClaimTypeTable";
	private static final String SQL_DELETE_EWARRANTYASSOCIATELIST =
			"DROP TABLE IF EXISTS EWarrantyAssociateDealerData";
	private static final String SQL_DELETE_EWARRANTYSTLIST =
			"DROP TABLE IF EXISTS EWarrantyStListData";
	private static final String SQL_DELETE_EWARRANTYUSERRESPONSE =
			"DROP TABLE IF EXISTS EWarrantyUserReponseData";
	private static final String SQL_DELETE_REMOVEDTIRERESPONSE =
			"DROP TABLE IF EXISTS RemovedTireResponseTable";
	private static final String SQL_DELETE_REMOVEDTIRELISTITEM =
			"DROP TABLE IF EXISTS RemovedTireListItem";
	private static final String SQL_DELETE_REMOVEDTIREMEDIA =
			"DROP TABLE IF EXISTS RemovedTireMedia";
	/**
	 * SQLiteOpenHelper stores this number in the file. Raising it makes the next open of an
	 * existing database call onUpgrade with the old number, for example onUpgrade(db, 25, 26).
	 */
	private static final int DATABASE_VERSION = 26;
	private static EWarrantyDBHelper instance;
	/**
	 * onUpgrade sets this to true through either branch for versions above 17, and this class
	 * never sets it back to false. It changes only once the database is actually opened, because
	 * that is when onUpgrade runs.
	 */
	public static boolean databaseupdate = false;

	/**
	 * synchronized so two threads arriving at once cannot build two helpers. Only the first
	 * caller's context is kept; later calls ignore their argument and return the same instance.
	 */
	public static synchronized EWarrantyDBHelper getHelper(Context context) {
		if (instance == null) {
			instance = new EWarrantyDBHelper(context);
		}
		return instance;
	}

	/**
	 * Only records the name and version. onCreate or onUpgrade run later, on the first
	 * getReadableDatabase or getWritableDatabase call. Calling this constructor directly bypasses
	 * the shared instance from getHelper.
	 */
	public EWarrantyDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Only delegates to the base class, so opening the database runs no extra setup.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	/**
	 * Each table is dropped before it is created. On a new database the drops do nothing, but
	 * onUpgrade also calls this for versions 17 and below, where the drops throw away every row in
	 * all thirteen tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_DELETE_EWARRANTYUSERRESPONSE);
		db.execSQL(SQL_CREATE_EWARRANTYUSERRESPONSE);

		db.execSQL(SQL_DELETE_EWARRANTYSTLIST);
		db.execSQL(SQL_CREATE_EWARRANTYSTLIST);

		db.execSQL(SQL_DELETE_EWARRANTYASSOCIATELIST);
		db.execSQL(SQL_CREATE_EWARRANTYASSOCIATELIST);

		db.execSQL(SQL_DELETE_EWARRANTYCLAIM);
		db.execSQL(SQL_CREATE_EWARRANTYCLAIM);

		db.execSQL(SQL_DELETE_EWARRANTYCLAIMTYPE);
		db.execSQL(SQL_CREATE_EWARRANTYCLAIMTYPE);

		db.execSQL(SQL_DELETE_WCLISTITEM);
		db.execSQL(SQL_CREATE_WCLISTITEM);

		db.execSQL(SQL_DELETE_WCRESPONSE);
		db.execSQL(SQL_CREATE_WCRESPONSE);

		db.execSQL(SQL_DELETE_REMOVEDTIRERESPONSE);
		db.execSQL(SQL_CREATE_REMOVEDTIRERESPONSE);

		db.execSQL(SQL_DELETE_REMOVEDTIRELISTITEM);
		db.execSQL(SQL_CREATE_REMOVEDTIRELISTITEM);

		db.execSQL(SQL_DELETE_REMOVEDTIREMEDIA);
		db.execSQL(SQL_CREATE_REMOVEDTIREMEDIA);

		db.execSQL(SQL_DELETE_REMOVALAREA);
		db.execSQL(SQL_CREATE_REMOVALAREA);
		db.execSQL(SQL_DELETE_WHEELPOSITION);
		db.execSQL(SQL_CREATE_WHEELPOSITION);

		db.execSQL(SQL_DELETE_PLWHEELPOSITION);
		db.execSQL(SQL_CREATE_PLWHEELPOSITION);
	}

	/**
	 * Chooses a path from oldVersion alone and never reads newVersion. For example, 20 runs both
	 * blocks below, 25 runs only the second, and 15 falls through to onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// For old versions 18 through 21 this drops and recreates the wheel position and removal
		// area lookup tables, so both come back empty, and rebuilds the user response table; the
		// tables rebuilt for version 22 and later are then rebuilt for them too.
		if (oldVersion > 17 && oldVersion < 22) {
			db.execSQL(SQL_DELETE_WHEELPOSITION);
			db.execSQL(SQL_CREATE_WHEELPOSITION);
			db.execSQL(SQL_DELETE_REMOVALAREA);
			db.execSQL(SQL_CREATE_REMOVALAREA);
			db.execSQL(SQL_DELETE_EWARRANTYUSERRESPONSE);
			db.execSQL(SQL_CREATE_EWARRANTYUSERRESPONSE);
			databaseupdate = true;
		}
		// Runs for every version above 17, including 18 to 21 after the block above, so for those
		// versions the user response table is rebuilt twice. Tables not listed here, such as the
		// claim, claim type, associate dealer, WC list item and media tables, keep their rows.
		if (oldVersion > 17) {
			db.execSQL(SQL_DELETE_EWARRANTYUSERRESPONSE);
			db.execSQL(SQL_CREATE_EWARRANTYUSERRESPONSE);
			db.execSQL(SQL_DELETE_EWARRANTYSTLIST);
			db.execSQL(SQL_CREATE_EWARRANTYSTLIST);
			db.execSQL(SQL_DELETE_WCRESPONSE);
			db.execSQL(SQL_CREATE_WCRESPONSE);
			db.execSQL(SQL_DELETE_PLWHEELPOSITION);
			db.execSQL(SQL_CREATE_PLWHEELPOSITION);
			db.execSQL(SQL_DELETE_REMOVEDTIRERESPONSE);
			db.execSQL(SQL_CREATE_REMOVEDTIRERESPONSE);
			db.execSQL(SQL_DELETE_REMOVEDTIRELISTITEM);
			db.execSQL(SQL_CREATE_REMOVEDTIRELISTITEM);
			databaseupdate = true;
		} else {
			// Versions 17 and below get the full rebuild, which empties every table while leaving
			// databaseupdate unchanged.
			onCreate(db);
		}
	}
}
