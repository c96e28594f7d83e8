/*
 * Implements the app's Room database: it builds the SQLite open helper that creates, drops and
 * checks thirteen tables, sets up change tracking for them, empties them on demand and hands out
 * DAO objects. createOpenHelper wraps a RoomOpenHelper delegate whose methods run on first
 * creation, on destructive migration, around migrations and on every open. onOpen stores the
 * connection in mDatabase, turns on foreign keys and starts the invalidation tracker before
 * registered callbacks see the connection. onValidateSchema compares each table's expected shape
 * with what is on disk and stops at the first difference. Each DAO accessor builds its
 * implementation once per database instance and passes it this, so every DAO shares the same
 * helper and tracker.
 */
package com.zenlafen.plume.data.source.local;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DeviceDao;
import dao.DeviceDaoImpl;
import dao.LocationDao;
import dao.LocationDaoImpl;
import dao.PersonDao;
import dao.PersonDaoImpl;
import dao.RoomDao;
import dao.RoomDaoImpl;
import dao.SummaryDao;
import dao.SummaryDaoImpl;
import dao.CustomerDao;
import dao.CustomerDaoImpl;
import dao.SubscriptionDao;
import dao.SubscriptionDaoImpl;
import dao.DashboardDao;
import dao.DashboardDaoImpl;
import dao.ForceGraphDao;
import dao.ForceGraphDaoImpl;
import node.NodeDao;
import node.NodeDaoImpl;
import valvador.ValvaDorDao;
import valvador.ValvaDorDaoImpl;
import primarydevice.PrimaryDeviceDao;
import primarydevice.PrimaryDeviceDaoImpl;
import devicelegacy.DeviceLegacyDao;
import devicelegacy.DeviceLegacyDaoImpl;
import devicetable.DeviceTableDao;
import devicetable.DeviceTableDaoImpl;
import connection.ConnectionDao;
import connection.ConnectionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its accessor below first runs. Being volatile, a DAO written
   * under the lock by one thread is seen fully built by another thread's unlocked null check. The
   * fields are public, so a direct read that finds null only means that accessor has not been
   * called yet.
   */
  public volatile DeviceDao _deviceDao;

  public volatile DashboardDao _dashboardDao;

  public volatile CustomerDao _customerDao;

  public volatile PersonDao _personDao;

  public volatile ForceGraphDao _forceGraphDao;

  public volatile LocationDao _locationDao;

  public volatile RoomDao _roomDao;

  public volatile SummaryDao _summaryDao;

  public volatile SubscriptionDao _subscriptionDao;

  public volatile NodeDao _nodeDao;

  public volatile ValvaDorDao _valvaDorDao;

  public volatile PrimaryDeviceDao _primaryDeviceDao;

  public volatile DeviceLegacyDao _deviceLegacyDao;

  public volatile DeviceTableDao _deviceTableDao;

  public volatile ConnectionDao _connectionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is given schema version 63, which RoomOpenHelper compares with the version
    // stored in the file to choose between creating, migrating or simply opening. The first string
    // passed after the delegate equals the literal inserted into room_master_table at the end of
    // createAllTables, so the two must be changed together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(63) {
      // createAllTables runs on a brand-new file, and after dropAllTables when a destructive
      // migration is taken. IF NOT EXISTS makes each statement do nothing for a table that is
      // already present, so an existing table with an older shape is left as it is and is caught
      // only later by onValidateSchema.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Device rows are keyed by mac, and personId points at Person.id. ON DELETE SET NULL means
        // deleting Person "p1" sets personId to NULL in every Device row that pointed at "p1"
        // instead of deleting those devices. ON UPDATE NO ACTION means changing a Person id that
        // devices still point at fails the foreign key check. Person is created further down;
        // SQLite accepts this because foreign keys are checked when rows change, not when a table
        // is defined.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`mac` TEXT NOT NULL, `hostName` TEXT, `icon` TEXT, `ip` TEXT, `nickname` TEXT, `connectionStateChangeAt` INTEGER, `channel` INTEGER NOT NULL, `freqBand` TEXT, `roomId` TEXT, `device_name` TEXT NOT NULL, `connectionState` INTEGER, `vapType` TEXT, `networkId` TEXT, `leafToRoot` TEXT, `alerts` TEXT, `accessZoneType` INTEGER, `keyId` INTEGER, `medium` INTEGER, `personId` TEXT, `locallyAdministeredMac` INTEGER, `category` TEXT, `brand` TEXT, `model` TEXT, `plumeTypeIdentified` INTEGER, `customerTypeIdentified` INTEGER, `score` REAL, `status` INTEGER, `daily_download` REAL, `daily_downloadUnits` INTEGER, `daily_upload` REAL, `daily_uploadUnits` INTEGER, `weekly_download` REAL, `weekly_downloadUnits` INTEGER, `weekly_upload` REAL, `weekly_uploadUnits` INTEGER, `monthly_download` REAL, `monthly_downloadUnits` INTEGER, `monthly_upload` REAL, `monthly_uploadUnits` INTEGER, `isFrozen` INTEGER, `timeTemplates` TEXT, `templateType_id` INTEGER, `enable` INTEGER, `schedules` TEXT, `customSchedules` TEXT, `deleteAllExceptSuspend` INTEGER, `templateType_name` TEXT, `auto_expire_id` TEXT, `name` TEXT, `auto_expire_enabled` INTEGER, `expiresAt` TEXT, `access_zone_id` INTEGER, `type` INTEGER, `description` TEXT, `keys` TEXT, `accessibleDevicesDecorated` TEXT, `accessibleDevices` TEXT, `device_kind_category` TEXT, `device_kind_brand` TEXT, `device_kind_model` TEXT, `source` TEXT, `confidence` REAL, `stationary` INTEGER, `custom_type_category` TEXT, `custom_type_brand` TEXT, `custom_type_model` TEXT, `custom_type_type_identified` INTEGER, `quarantine_enable` INTEGER, `enableAt` INTEGER, `anomalyBlacklist` TEXT, `anomalyWhitelist` TEXT, PRIMARY KEY(`mac`), FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // The index on personId lets SQLite find the Device rows it must set to NULL when a Person
        // row is deleted; without it each such delete scans all of Device. onValidateSchema
        // expects an index with exactly this name and column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_personId` ON `Device` (`personId`)");
        // DashboardResponse has a head of thirteen columns, then the same fifteen columns repeated
        // for each of three periods with the prefixes day, week and month, for example
        // daydownload, weekdownload and monthdownload. Only primaryKey and modificationTimeStamp
        // are NOT NULL; every other column may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardResponse` (`primaryKey` INTEGER NOT NULL, `modificationTimeStamp` INTEGER NOT NULL, `isp` TEXT, `hasBeenOptimized` INTEGER, `enable` INTEGER, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, `download` REAL, `upload` REAL, `timestamp` INTEGER, `speedLevel` INTEGER, `daychart` TEXT, `dayhasData` INTEGER, `dayminIndexDownload` INTEGER, `daymaxIndexDownload` INTEGER, `dayminIndexUpload` INTEGER, `daymaxIndexUpload` INTEGER, `dayperiodChart_download` REAL, `dayperiodChart_upload` REAL, `dayperiodChart_downloadUnits` INTEGER, `dayperiodChart_uploadUnits` INTEGER, `daymostActive` TEXT, `daydownload` REAL, `dayupload` REAL, `daydownloadUnits` INTEGER, `dayuploadUnits` INTEGER, `weekchart` TEXT, `weekhasData` INTEGER, `weekminIndexDownload` INTEGER, `weekmaxIndexDownload` INTEGER, `weekminIndexUpload` INTEGER, `weekmaxIndexUpload` INTEGER, `weekperiodChart_download` REAL, `weekperiodChart_upload` REAL, `weekperiodChart_downloadUnits` INTEGER, `weekperiodChart_uploadUnits` INTEGER, `weekmostActive` TEXT, `weekdownload` REAL, `weekupload` REAL, `weekdownloadUnits` INTEGER, `weekuploadUnits` INTEGER, `monthchart` TEXT, `monthhasData` INTEGER, `monthminIndexDownload` INTEGER, `monthmaxIndexDownload` INTEGER, `monthminIndexUpload` INTEGER, `monthmaxIndexUpload` INTEGER, `monthperiodChart_download` REAL, `monthperiodChart_upload` REAL, `monthperiodChart_downloadUnits` INTEGER, `monthperiodChart_uploadUnits` INTEGER, `monthmostActive` TEXT, `monthdownload` REAL, `monthupload` REAL, `monthdownloadUnits` INTEGER, `monthuploadUnits` INTEGER, PRIMARY KEY(`primaryKey`))");
        // Subscription is keyed by the text column keyLocationid, so a second row with the same
        // value conflicts with the first. Here effectiveAt and expiresAt are INTEGER, while Device
        // and Person store their expiresAt column as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`keyLocationid` TEXT NOT NULL, `status` INTEGER, `term` INTEGER NOT NULL, `effectiveAt` INTEGER, `expiresAt` INTEGER, `ratePlanChargeId` TEXT, PRIMARY KEY(`keyLocationid`))");
        // In Node, channel is TEXT while channel2g and channel5g are INTEGER, and
        // connectedDeviceCount is REAL NOT NULL, whereas Location and SummaryResponse declare a
        // column of the same name as INTEGER. alerts and isResidentialGateway are NOT NULL, so
        // every inserted row must supply both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Node` (`id` TEXT NOT NULL, `mac` TEXT, `ip` TEXT, `wanIp` TEXT, `ethernet1Mac` TEXT, `nickname` TEXT, `defaultName` TEXT, `firmwareVersion` TEXT, `channel` TEXT, `model` INTEGER, `platformVersion` TEXT, `connectionState` INTEGER, `connectionStateChangeAt` INTEGER, `channel2g` INTEGER, `channel5g` INTEGER, `backhaulType` INTEGER, `connectedDeviceCount` REAL NOT NULL, `leafToRoot` TEXT, `alerts` TEXT NOT NULL, `claimedAt` INTEGER, `radioMac24` TEXT, `radioMac50` TEXT, `radioMac50L` TEXT, `radioMac50U` TEXT, `isResidentialGateway` INTEGER NOT NULL, `score` REAL, `status` INTEGER, PRIMARY KEY(`id`))");
        // ForceGraph stores edges and vertices as TEXT beside an INTEGER key, and no other table
        // refers to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ForceGraph` (`primaryKey` INTEGER NOT NULL, `edges` TEXT, `vertices` TEXT, PRIMARY KEY(`primaryKey`))");
        // Location is keyed by its text id; its primaryKey column is an ordinary nullable INTEGER,
        // not part of the key. Its status columns share names with SummaryResponse's, but here
        // every one of them may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `name` TEXT, `customerId` TEXT, `serviceLevel` TEXT, `primaryKey` INTEGER, `wifiNetworkProvisioned` INTEGER, `onboardingStatus` INTEGER, `nodeConnectedCount` INTEGER, `nodeClaimedCount` INTEGER, `gatewayConnectionState` INTEGER, `networkModeProvisioned` INTEGER, `networkModeRealized` INTEGER, `connectedDeviceCount` INTEGER, `gatewayConnectionStateChangeAt` INTEGER, `onboardedAt` INTEGER, `monitorMode` INTEGER, `hasResidentialGateway` INTEGER, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))");
        // Person is the parent table of Device.personId. Its schedule and quarantine columns, from
        // isFrozen through expiresAt and quarantine_enable through anomalyWhitelist, have the same
        // names and types as the matching columns in Device.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Person` (`id` TEXT NOT NULL, `nickname` TEXT, `imageId` TEXT, `primaryDevice` TEXT, `assignedDevices` TEXT, `homeAwayNotification` INTEGER, `secureAndProtect` INTEGER, `iotProtect` INTEGER, `quarantine_enable` INTEGER, `enableAt` INTEGER, `anomalyBlacklist` TEXT, `anomalyWhitelist` TEXT, `isFrozen` INTEGER, `timeTemplates` TEXT, `templateType_id` INTEGER, `enable` INTEGER, `schedules` TEXT, `customSchedules` TEXT, `deleteAllExceptSuspend` INTEGER, `templateType_name` TEXT, `auto_expire_id` TEXT, `name` TEXT, `auto_expire_enabled` INTEGER, `expiresAt` TEXT, PRIMARY KEY(`id`))");
        // SummaryResponse marks nodeConnectedCount, nodeClaimedCount, connectedDeviceCount,
        // monitorMode and hasResidentialGateway NOT NULL, while Location lets the same five be
        // NULL; code moving values from a Location row into this table must supply all five.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SummaryResponse` (`primaryKey` INTEGER NOT NULL, `wifiNetworkProvisioned` INTEGER, `onboardingStatus` INTEGER, `nodeConnectedCount` INTEGER NOT NULL, `nodeClaimedCount` INTEGER NOT NULL, `gatewayConnectionState` INTEGER, `networkModeProvisioned` INTEGER, `networkModeRealized` INTEGER, `connectedDeviceCount` INTEGER NOT NULL, `gatewayConnectionStateChangeAt` INTEGER, `onboardedAt` INTEGER, `monitorMode` INTEGER NOT NULL, `hasResidentialGateway` INTEGER NOT NULL, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, PRIMARY KEY(`primaryKey`))");
        // emailVerified and the account-link flag are INTEGER NOT NULL, so each insert needs a
        // value for both; apart from id, the remaining columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `accountId` TEXT, `partnerId` TEXT, `emailVerified` INTEGER NOT NULL, `samsungAccountLinked` INTEGER NOT NULL, `userIdentificationVO` TEXT, PRIMARY KEY(`id`))");
        // name uses COLLATE NOCASE, so equality tests and ORDER BY on it ignore ASCII case:
        // 'Kitchen' = 'kitchen' is true. devices and nodes are TEXT NOT NULL, so each room row
        // must store a non-null value in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `name` TEXT COLLATE NOCASE, `createdAt` TEXT, `locationId` TEXT, `devices` TEXT NOT NULL, `nodes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per personId, since personId alone is the primary key; writing a second row for
        // the same person conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrimaryDeviceFirstTimeUserDatabaseModel` (`personId` TEXT NOT NULL, `dismissed` INTEGER NOT NULL, PRIMARY KEY(`personId`))");
        // The primary key spans category, brand and model in that order, so ('phone', 'A', 'X')
        // can be stored only once, while ('phone', 'A', 'Y') is a separate row. All three parts
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDefinedCatalogDatabaseModel` (`category` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`category`, `brand`, `model`))");
        // device_table is keyed by macAddress and stands apart from Device: its columns are named
        // differently (frequencyBand against freqBand, name against device_name), and its personId
        // has no foreign key to Person.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`macAddress` TEXT NOT NULL, `networkId` TEXT NOT NULL, `icon` TEXT NOT NULL, `hostName` TEXT, `ip` TEXT, `name` TEXT, `nickname` TEXT, `channel` INTEGER NOT NULL, `frequencyBand` TEXT, `roomId` TEXT, `keyId` INTEGER, `personId` TEXT, `locallyAdministeredMac` INTEGER, `locallyAdministeredShifty` INTEGER, `locallyAdministeredShiftyExpired` INTEGER, `category` TEXT, `brand` TEXT, `model` TEXT, `groupMode` TEXT NOT NULL, `lastConnectedAt` INTEGER NOT NULL, `firstConnectedAt` INTEGER NOT NULL, `operatingSystemName` TEXT, `lastConnectedLocationName` TEXT, `connectionStrengthType` TEXT, `connectionStrengthScore` REAL, `freezeState` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        // room_master_table holds the stored identity hash under a fixed id. INSERT OR REPLACE on
        // the next line overwrites the row with that id instead of adding another, so running
        // createAllTables again still leaves a single row for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored string with the identity hash passed to its
        // constructor when the file is opened, which is why the two literals must always be
        // identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49c06c7d50ce0cb602e400b7655a0bd8')");
      }

      // Drops every table that createAllTables builds except room_master_table, then lets the
      // callbacks react. Device is dropped before Person, so when Person goes there are no Device
      // rows left whose personId would have to be set to NULL.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Device`");
        db.execSQL("DROP TABLE IF EXISTS `DashboardResponse`");
        db.execSQL("DROP TABLE IF EXISTS `Subscription`");
        db.execSQL("DROP TABLE IF EXISTS `Node`");
        db.execSQL("DROP TABLE IF EXISTS `ForceGraph`");
        db.execSQL("DROP TABLE IF EXISTS `Location`");
        db.execSQL("DROP TABLE IF EXISTS `Person`");
        db.execSQL("DROP TABLE IF EXISTS `SummaryResponse`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `Room`");
        db.execSQL("DROP TABLE IF EXISTS `PrimaryDeviceFirstTimeUserDatabaseModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserDefinedCatalogDatabaseModel`");
        db.execSQL("DROP TABLE IF EXISTS `device_table`");
        // When mCallbacks is null the drop simply ends and no entry is called.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The size is read once into _size, and callbacks are then visited by index in list
          // order.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // By this point all thirteen tables are gone, so a callback that queries one of them
            // here gets a no-such-table error.
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // onCreate runs after createAllTables on a new file; it only forwards the same db handle to
      // each registered callback in list order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // onOpen runs the steps below in order: mDatabase is assigned first, so from here on the
      // rest of the class works through this connection.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker, before the registered callbacks receive the connection.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // onPreMigrate runs before any migration step; DBUtil.dropFtsSyncTriggers removes the
      // triggers Room keeps for full-text tables. None of the tables created above is a full-text
      // table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // onValidateSchema builds each table's expected TableInfo, reads the actual one with
      // TableInfo.read, and on the first difference returns a failed result naming that table with
      // both descriptions. Tables are checked in creation order, so a mismatch in Device is
      // reported even when a later table also differs, and the later one shows up only once Device
      // matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The initial capacity equals the column count, 71. With HashMap's default load factor of
        // 0.75, 71 rounds up to 128 slots with a resize threshold of 96, so the 71 puts below
        // never trigger a resize.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(71);
        // The TableInfo.Column arguments are the name, the declared type, the not-null flag and
        // the position in the primary key (0 for columns outside it), followed by the default
        // value (null here) and a final flag that is 1 for every column in this method. mac is key
        // position 1, the only key column, matching PRIMARY KEY(`mac`).
        _columnsDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, 1));
        _columnsDevice.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, 1));
        _columnsDevice.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsDevice.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsDevice.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsDevice.put("connectionStateChangeAt", new TableInfo.Column("connectionStateChangeAt", "INTEGER", false, 0, null, 1));
        // channel is the first non-key column with the not-null flag set, mirroring `channel`
        // INTEGER NOT NULL. Removing NOT NULL from the CREATE statement without clearing this flag
        // makes a freshly created file fail validation.
        _columnsDevice.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("freqBand", new TableInfo.Column("freqBand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, 1));
        _columnsDevice.put("connectionState", new TableInfo.Column("connectionState", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("vapType", new TableInfo.Column("vapType", "TEXT", false, 0, null, 1));
        _columnsDevice.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("leafToRoot", new TableInfo.Column("leafToRoot", "TEXT", false, 0, null, 1));
        _columnsDevice.put("alerts", new TableInfo.Column("alerts", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessZoneType", new TableInfo.Column("accessZoneType", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("keyId", new TableInfo.Column("keyId", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("medium", new TableInfo.Column("medium", "INTEGER", false, 0, null, 1));
        // personId must stay nullable here, because the foreign key's SET NULL action writes NULL
        // into it when the referenced Person row is deleted.
        _columnsDevice.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("locallyAdministeredMac", new TableInfo.Column("locallyAdministeredMac", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("plumeTypeIdentified", new TableInfo.Column("plumeTypeIdentified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("customerTypeIdentified", new TableInfo.Column("customerTypeIdentified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("score", new TableInfo.Column("score", "REAL", false, 0, null, 1));
        _columnsDevice.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        // The daily, weekly and monthly usage columns come in groups of four: an amount as REAL
        // and its units as INTEGER, once for download and once for upload, for example
        // daily_download with daily_downloadUnits.
        _columnsDevice.put("daily_download", new TableInfo.Column("daily_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("daily_downloadUnits", new TableInfo.Column("daily_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("daily_upload", new TableInfo.Column("daily_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("daily_uploadUnits", new TableInfo.Column("daily_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("weekly_download", new TableInfo.Column("weekly_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("weekly_downloadUnits", new TableInfo.Column("weekly_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("weekly_upload", new TableInfo.Column("weekly_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("weekly_uploadUnits", new TableInfo.Column("weekly_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("monthly_download", new TableInfo.Column("monthly_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("monthly_downloadUnits", new TableInfo.Column("monthly_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("monthly_upload", new TableInfo.Column("monthly_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("monthly_uploadUnits", new TableInfo.Column("monthly_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("isFrozen", new TableInfo.Column("isFrozen", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("timeTemplates", new TableInfo.Column("timeTemplates", "TEXT", false, 0, null, 1));
        _columnsDevice.put("templateType_id", new TableInfo.Column("templateType_id", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, 1));
        _columnsDevice.put("customSchedules", new TableInfo.Column("customSchedules", "TEXT", false, 0, null, 1));
        _columnsDevice.put("deleteAllExceptSuspend", new TableInfo.Column("deleteAllExceptSuspend", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("templateType_name", new TableInfo.Column("templateType_name", "TEXT", false, 0, null, 1));
        _columnsDevice.put("auto_expire_id", new TableInfo.Column("auto_expire_id", "TEXT", false, 0, null, 1));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDevice.put("auto_expire_enabled", new TableInfo.Column("auto_expire_enabled", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, 1));
        _columnsDevice.put("access_zone_id", new TableInfo.Column("access_zone_id", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsDevice.put("keys", new TableInfo.Column("keys", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessibleDevicesDecorated", new TableInfo.Column("accessibleDevicesDecorated", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessibleDevices", new TableInfo.Column("accessibleDevices", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_category", new TableInfo.Column("device_kind_category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_brand", new TableInfo.Column("device_kind_brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_model", new TableInfo.Column("device_kind_model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsDevice.put("confidence", new TableInfo.Column("confidence", "REAL", false, 0, null, 1));
        _columnsDevice.put("stationary", new TableInfo.Column("stationary", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("custom_type_category", new TableInfo.Column("custom_type_category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_brand", new TableInfo.Column("custom_type_brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_model", new TableInfo.Column("custom_type_model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_type_identified", new TableInfo.Column("custom_type_type_identified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("quarantine_enable", new TableInfo.Column("quarantine_enable", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("enableAt", new TableInfo.Column("enableAt", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("anomalyBlacklist", new TableInfo.Column("anomalyBlacklist", "TEXT", false, 0, null, 1));
        _columnsDevice.put("anomalyWhitelist", new TableInfo.Column("anomalyWhitelist", "TEXT", false, 0, null, 1));
        // The set holds the one foreign key SQLite must report for Device; an extra or missing
        // foreign key on disk makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, so "SET NULL" before "NO ACTION" matches ON
        // DELETE SET NULL ON UPDATE NO ACTION in the CREATE statement.
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Person", "SET NULL", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, as CREATE INDEX without UNIQUE declares it; a
        // unique index of the same name on disk would not match.
        _indicesDevice.add(new TableInfo.Index("index_Device_personId", false, Arrays.asList("personId")));
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // TableInfo.read asks SQLite for the table's current columns, foreign keys and indices. If
        // the table is missing, what comes back does not match the expected description, so the
        // check below fails.
        final TableInfo _existingDevice = TableInfo.read(db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          // The failure text gives the table name, the class it is mapped to, and the expected and
          // found descriptions, so the column, key or index that differs can be seen by comparing
          // the two.
          return new RoomOpenHelper.ValidationResult(false, "Device(com.zenlafen.plume.domain.entity.device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // 58 columns: a head of 13 followed by 15 for each of day, week and month, so 13 + 3 × 15
        // = 58.
        final HashMap<String, TableInfo.Column> _columnsDashboardResponse = new HashMap<String, TableInfo.Column>(58);
        _columnsDashboardResponse.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        // modificationTimeStamp is the only non-key column here with the not-null flag set, so
        // every stored row must carry a value for it.
        _columnsDashboardResponse.put("modificationTimeStamp", new TableInfo.Column("modificationTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsDashboardResponse.put("isp", new TableInfo.Column("isp", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("hasBeenOptimized", new TableInfo.Column("hasBeenOptimized", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("_version", new TableInfo.Column("_version", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("stateChangedAt", new TableInfo.Column("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("download", new TableInfo.Column("download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("upload", new TableInfo.Column("upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("speedLevel", new TableInfo.Column("speedLevel", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daychart", new TableInfo.Column("daychart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("dayhasData", new TableInfo.Column("dayhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayminIndexDownload", new TableInfo.Column("dayminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymaxIndexDownload", new TableInfo.Column("daymaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayminIndexUpload", new TableInfo.Column("dayminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymaxIndexUpload", new TableInfo.Column("daymaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_download", new TableInfo.Column("dayperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_upload", new TableInfo.Column("dayperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_downloadUnits", new TableInfo.Column("dayperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_uploadUnits", new TableInfo.Column("dayperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymostActive", new TableInfo.Column("daymostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("daydownload", new TableInfo.Column("daydownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayupload", new TableInfo.Column("dayupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("daydownloadUnits", new TableInfo.Column("daydownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayuploadUnits", new TableInfo.Column("dayuploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekchart", new TableInfo.Column("weekchart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("weekhasData", new TableInfo.Column("weekhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekminIndexDownload", new TableInfo.Column("weekminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmaxIndexDownload", new TableInfo.Column("weekmaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekminIndexUpload", new TableInfo.Column("weekminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmaxIndexUpload", new TableInfo.Column("weekmaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_download", new TableInfo.Column("weekperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_upload", new TableInfo.Column("weekperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_downloadUnits", new TableInfo.Column("weekperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_uploadUnits", new TableInfo.Column("weekperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmostActive", new TableInfo.Column("weekmostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("weekdownload", new TableInfo.Column("weekdownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekupload", new TableInfo.Column("weekupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekdownloadUnits", new TableInfo.Column("weekdownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekuploadUnits", new TableInfo.Column("weekuploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthchart", new TableInfo.Column("monthchart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("monthhasData", new TableInfo.Column("monthhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthminIndexDownload", new TableInfo.Column("monthminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmaxIndexDownload", new TableInfo.Column("monthmaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthminIndexUpload", new TableInfo.Column("monthminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmaxIndexUpload", new TableInfo.Column("monthmaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_download", new TableInfo.Column("monthperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_upload", new TableInfo.Column("monthperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_downloadUnits", new TableInfo.Column("monthperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_uploadUnits", new TableInfo.Column("monthperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmostActive", new TableInfo.Column("monthmostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("monthdownload", new TableInfo.Column("monthdownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthupload", new TableInfo.Column("monthupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthdownloadUnits", new TableInfo.Column("monthdownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthuploadUnits", new TableInfo.Column("monthuploadUnits", "INTEGER", false, 0, null, 1));
        // Empty foreign key and index sets mean the on-disk table must have none; adding either to
        // the CREATE statement without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardResponse = new TableInfo("DashboardResponse", _columnsDashboardResponse, _foreignKeysDashboardResponse, _indicesDashboardResponse);
        final TableInfo _existingDashboardResponse = TableInfo.read(db, "DashboardResponse");
        if (!_infoDashboardResponse.equals(_existingDashboardResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardResponse(com.zenlafen.plume.data.model.entity.DashboardResponse).\n"
                  + " Expected:\n" + _infoDashboardResponse + "\n"
                  + " Found:\n" + _existingDashboardResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(6);
        _columnsSubscription.put("keyLocationid", new TableInfo.Column("keyLocationid", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        // term carries the not-null flag, while effectiveAt and expiresAt stay nullable, matching
        // their declarations in the CREATE statement.
        _columnsSubscription.put("term", new TableInfo.Column("term", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("effectiveAt", new TableInfo.Column("effectiveAt", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("ratePlanChargeId", new TableInfo.Column("ratePlanChargeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(db, "Subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "Subscription(com.zenlafen.plume.domain.entity.subscription.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        final HashMap<String, TableInfo.Column> _columnsNode = new HashMap<String, TableInfo.Column>(27);
        _columnsNode.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNode.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, 1));
        _columnsNode.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsNode.put("wanIp", new TableInfo.Column("wanIp", "TEXT", false, 0, null, 1));
        _columnsNode.put("ethernet1Mac", new TableInfo.Column("ethernet1Mac", "TEXT", false, 0, null, 1));
        _columnsNode.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsNode.put("defaultName", new TableInfo.Column("defaultName", "TEXT", false, 0, null, 1));
        _columnsNode.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
        _columnsNode.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsNode.put("model", new TableInfo.Column("model", "INTEGER", false, 0, null, 1));
        _columnsNode.put("platformVersion", new TableInfo.Column("platformVersion", "TEXT", false, 0, null, 1));
        _columnsNode.put("connectionState", new TableInfo.Column("connectionState", "INTEGER", false, 0, null, 1));
        _columnsNode.put("connectionStateChangeAt", new TableInfo.Column("connectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("channel2g", new TableInfo.Column("channel2g", "INTEGER", false, 0, null, 1));
        _columnsNode.put("channel5g", new TableInfo.Column("channel5g", "INTEGER", false, 0, null, 1));
        _columnsNode.put("backhaulType", new TableInfo.Column("backhaulType", "INTEGER", false, 0, null, 1));
        _columnsNode.put("connectedDeviceCount", new TableInfo.Column("connectedDeviceCount", "REAL", true, 0, null, 1));
        _columnsNode.put("leafToRoot", new TableInfo.Column("leafToRoot", "TEXT", false, 0, null, 1));
        // alerts has the not-null flag, so storing NULL in it is rejected by SQLite when the row
        // is written, not later during validation.
        _columnsNode.put("alerts", new TableInfo.Column("alerts", "TEXT", true, 0, null, 1));
        _columnsNode.put("claimedAt", new TableInfo.Column("claimedAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("radioMac24", new TableInfo.Column("radioMac24", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50", new TableInfo.Column("radioMac50", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50L", new TableInfo.Column("radioMac50L", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50U", new TableInfo.Column("radioMac50U", "TEXT", false, 0, null, 1));
        // isResidentialGateway is INTEGER with the not-null flag, the same as in the CREATE
        // statement, so a Node row always has a value for it.
        _columnsNode.put("isResidentialGateway", new TableInfo.Column("isResidentialGateway", "INTEGER", true, 0, null, 1));
        _columnsNode.put("score", new TableInfo.Column("score", "REAL", false, 0, null, 1));
        _columnsNode.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNode = new TableInfo("Node", _columnsNode, _foreignKeysNode, _indicesNode);
        final TableInfo _existingNode = TableInfo.read(db, "Node");
        if (!_infoNode.equals(_existingNode)) {
          return new RoomOpenHelper.ValidationResult(false, "Node(com.zenlafen.plume.domain.entity.node.Node).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        final HashMap<String, TableInfo.Column> _columnsForceGraph = new HashMap<String, TableInfo.Column>(3);
        _columnsForceGraph.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsForceGraph.put("edges", new TableInfo.Column("edges", "TEXT", false, 0, null, 1));
        _columnsForceGraph.put("vertices", new TableInfo.Column("vertices", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForceGraph = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForceGraph = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForceGraph = new TableInfo("ForceGraph", _columnsForceGraph, _foreignKeysForceGraph, _indicesForceGraph);
        final TableInfo _existingForceGraph = TableInfo.read(db, "ForceGraph");
        if (!_infoForceGraph.equals(_existingForceGraph)) {
          return new RoomOpenHelper.ValidationResult(false, "ForceGraph(com.zenlafen.plume.domain.entity.homefacade.ForceGraph).\n"
                  + " Expected:\n" + _infoForceGraph + "\n"
                  + " Found:\n" + _existingForceGraph);
        }
        // id is key position 1; primaryKey has position 0 below, confirming it is an ordinary
        // column and not part of Location's key.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(21);
        _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLocation.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        _columnsLocation.put("serviceLevel", new TableInfo.Column("serviceLevel", "TEXT", false, 0, null, 1));
        _columnsLocation.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("wifiNetworkProvisioned", new TableInfo.Column("wifiNetworkProvisioned", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("onboardingStatus", new TableInfo.Column("onboardingStatus", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("nodeConnectedCount", new TableInfo.Column("nodeConnectedCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("nodeClaimedCount", new TableInfo.Column("nodeClaimedCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("gatewayConnectionState", new TableInfo.Column("gatewayConnectionState", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("networkModeProvisioned", new TableInfo.Column("networkModeProvisioned", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("networkModeRealized", new TableInfo.Column("networkModeRealized", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("connectedDeviceCount", new TableInfo.Column("connectedDeviceCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("gatewayConnectionStateChangeAt", new TableInfo.Column("gatewayConnectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("onboardedAt", new TableInfo.Column("onboardedAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("monitorMode", new TableInfo.Column("monitorMode", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("hasResidentialGateway", new TableInfo.Column("hasResidentialGateway", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsLocation.put("_version", new TableInfo.Column("_version", "TEXT", false, 0, null, 1));
        _columnsLocation.put("stateChangedAt", new TableInfo.Column("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.zenlafen.plume.domain.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Person is checked after Device even though Device refers to it; each table is compared
        // on its own, so this order only decides which mismatch is reported first.
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(24);
        _columnsPerson.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPerson.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsPerson.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, 1));
        _columnsPerson.put("primaryDevice", new TableInfo.Column("primaryDevice", "TEXT", false, 0, null, 1));
        _columnsPerson.put("assignedDevices", new TableInfo.Column("assignedDevices", "TEXT", false, 0, null, 1));
        _columnsPerson.put("homeAwayNotification", new TableInfo.Column("homeAwayNotification", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("secureAndProtect", new TableInfo.Column("secureAndProtect", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("iotProtect", new TableInfo.Column("iotProtect", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("quarantine_enable", new TableInfo.Column("quarantine_enable", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("enableAt", new TableInfo.Column("enableAt", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("anomalyBlacklist", new TableInfo.Column("anomalyBlacklist", "TEXT", false, 0, null, 1));
        _columnsPerson.put("anomalyWhitelist", new TableInfo.Column("anomalyWhitelist", "TEXT", false, 0, null, 1));
        _columnsPerson.put("isFrozen", new TableInfo.Column("isFrozen", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("timeTemplates", new TableInfo.Column("timeTemplates", "TEXT", false, 0, null, 1));
        _columnsPerson.put("templateType_id", new TableInfo.Column("templateType_id", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, 1));
        _columnsPerson.put("customSchedules", new TableInfo.Column("customSchedules", "TEXT", false, 0, null, 1));
        _columnsPerson.put("deleteAllExceptSuspend", new TableInfo.Column("deleteAllExceptSuspend", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("templateType_name", new TableInfo.Column("templateType_name", "TEXT", false, 0, null, 1));
        _columnsPerson.put("auto_expire_id", new TableInfo.Column("auto_expire_id", "TEXT", false, 0, null, 1));
        _columnsPerson.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPerson.put("auto_expire_enabled", new TableInfo.Column("auto_expire_enabled", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("Person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(db, "Person");
        if (!_infoPerson.equals(_existingPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "Person(com.zenlafen.plume.domain.entity.person.Person).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        // The five not-null flags here must stay in step with the NOT NULL markers in
        // SummaryResponse's CREATE statement; changing one side alone makes a freshly created file
        // fail validation.
        final HashMap<String, TableInfo.Column> _columnsSummaryResponse = new HashMap<String, TableInfo.Column>(17);
        _columnsSummaryResponse.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSummaryResponse.put("wifiNetworkProvisioned", new TableInfo.Column("wifiNetworkProvisioned", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("onboardingStatus", new TableInfo.Column("onboardingStatus", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("nodeConnectedCount", new TableInfo.Column("nodeConnectedCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("nodeClaimedCount", new TableInfo.Column("nodeClaimedCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("gatewayConnectionState", new TableInfo.Column("gatewayConnectionState", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("networkModeProvisioned", new TableInfo.Column("networkModeProvisioned", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("networkModeRealized", new TableInfo.Column("networkModeRealized", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("connectedDeviceCount", new TableInfo.Column("connectedDeviceCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("gatewayConnectionStateChangeAt", new TableInfo.Column("gatewayConnectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("onboardedAt", new TableInfo.Column("onboardedAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("monitorMode", new TableInfo.Column("monitorMode", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("hasResidentialGateway", new TableInfo.Column("hasResidentialGateway", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsSummaryResponse.put("_version", new TableInfo.Column("_version", "TEXT", false, 0, null, 1));
        _columnsSummaryResponse.put("stateChangedAt", new TableInfo.Column("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryResponse = new TableInfo("SummaryResponse", _columnsSummaryResponse, _foreignKeysSummaryResponse, _indicesSummaryResponse);
        final TableInfo _existingSummaryResponse = TableInfo.read(db, "SummaryResponse");
        if (!_infoSummaryResponse.equals(_existingSummaryResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "SummaryResponse(com.zenlafen.plume.domain.entity.summary.SummaryResponse).\n"
                  + " Expected:\n" + _infoSummaryResponse + "\n"
                  + " Found:\n" + _existingSummaryResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(8);
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("partnerId", new TableInfo.Column("partnerId", "TEXT", false, 0, null, 1));
        // emailVerified and the account-link flag below are the only non-key columns with the
        // not-null flag set.
        _columnsCustomer.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("samsungAccountLinked", new TableInfo.Column("samsungAccountLinked", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("userIdentificationVO", new TableInfo.Column("userIdentificationVO", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.zenlafen.plume.domain.entity.customer.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsRoom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRoom.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsRoom.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, 1));
        // devices and nodes carry the not-null flag, matching TEXT NOT NULL, so a stored room row
        // never has NULL in either.
        _columnsRoom.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, 1));
        _columnsRoom.put("nodes", new TableInfo.Column("nodes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom = new TableInfo("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(db, "Room");
        if (!_infoRoom.equals(_existingRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "Room(com.zenlafen.plume.domain.entity.room.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsPrimaryDeviceFirstTimeUserDatabaseModel = new HashMap<String, TableInfo.Column>(2);
        _columnsPrimaryDeviceFirstTimeUserDatabaseModel.put("personId", new TableInfo.Column("personId", "TEXT", true, 1, null, 1));
        _columnsPrimaryDeviceFirstTimeUserDatabaseModel.put("dismissed", new TableInfo.Column("dismissed", "INTEGER", true, 0, null, 1));
        // With no foreign keys, a row here may name a personId that has no Person row, and
        // deleting a person leaves the row in place.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimaryDeviceFirstTimeUserDatabaseModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimaryDeviceFirstTimeUserDatabaseModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimaryDeviceFirstTimeUserDatabaseModel = new TableInfo("PrimaryDeviceFirstTimeUserDatabaseModel", _columnsPrimaryDeviceFirstTimeUserDatabaseModel, _foreignKeysPrimaryDeviceFirstTimeUserDatabaseModel, _indicesPrimaryDeviceFirstTimeUserDatabaseModel);
        final TableInfo _existingPrimaryDeviceFirstTimeUserDatabaseModel = TableInfo.read(db, "PrimaryDeviceFirstTimeUserDatabaseModel");
        if (!_infoPrimaryDeviceFirstTimeUserDatabaseModel.equals(_existingPrimaryDeviceFirstTimeUserDatabaseModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimaryDeviceFirstTimeUserDatabaseModel(com.galdenix.residential.data.primarydevice.datasource.local.model.PrimaryDeviceFirstTimeUserDatabaseModel).\n"
                  + " Expected:\n" + _infoPrimaryDeviceFirstTimeUserDatabaseModel + "\n"
                  + " Found:\n" + _existingPrimaryDeviceFirstTimeUserDatabaseModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDefinedCatalogDatabaseModel = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1, 2 and 3 give the order of the composite primary key; reordering PRIMARY
        // KEY(`category`, `brand`, `model`) in the CREATE statement without renumbering these
        // makes validation fail.
        _columnsUserDefinedCatalogDatabaseModel.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, 1));
        _columnsUserDefinedCatalogDatabaseModel.put("brand", new TableInfo.Column("brand", "TEXT", true, 2, null, 1));
        _columnsUserDefinedCatalogDatabaseModel.put("model", new TableInfo.Column("model", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDefinedCatalogDatabaseModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDefinedCatalogDatabaseModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDefinedCatalogDatabaseModel = new TableInfo("UserDefinedCatalogDatabaseModel", _columnsUserDefinedCatalogDatabaseModel, _foreignKeysUserDefinedCatalogDatabaseModel, _indicesUserDefinedCatalogDatabaseModel);
        final TableInfo _existingUserDefinedCatalogDatabaseModel = TableInfo.read(db, "UserDefinedCatalogDatabaseModel");
        if (!_infoUserDefinedCatalogDatabaseModel.equals(_existingUserDefinedCatalogDatabaseModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDefinedCatalogDatabaseModel(com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel).\n"
                  + " Expected:\n" + _infoUserDefinedCatalogDatabaseModel + "\n"
                  + " Found:\n" + _existingUserDefinedCatalogDatabaseModel);
        }
        // 26 columns: macAddress as the key, plus seven other columns with the not-null flag:
        // networkId, icon, channel, groupMode, lastConnectedAt, firstConnectedAt and freezeState.
        final HashMap<String, TableInfo.Column> _columnsDeviceTable = new HashMap<String, TableInfo.Column>(26);
        _columnsDeviceTable.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, 1));
        _columnsDeviceTable.put("networkId", new TableInfo.Column("networkId", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("frequencyBand", new TableInfo.Column("frequencyBand", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("keyId", new TableInfo.Column("keyId", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("personId", new TableInfo.Column("personId", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredMac", new TableInfo.Column("locallyAdministeredMac", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredShifty", new TableInfo.Column("locallyAdministeredShifty", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredShiftyExpired", new TableInfo.Column("locallyAdministeredShiftyExpired", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("groupMode", new TableInfo.Column("groupMode", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("lastConnectedAt", new TableInfo.Column("lastConnectedAt", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("firstConnectedAt", new TableInfo.Column("firstConnectedAt", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("operatingSystemName", new TableInfo.Column("operatingSystemName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("lastConnectedLocationName", new TableInfo.Column("lastConnectedLocationName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("connectionStrengthType", new TableInfo.Column("connectionStrengthType", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("connectionStrengthScore", new TableInfo.Column("connectionStrengthScore", "REAL", false, 0, null, 1));
        _columnsDeviceTable.put("freezeState", new TableInfo.Column("freezeState", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTable = new HashSet<TableInfo.Index>(0);
        // The name given here is the literal SQLite table name device_table, and TableInfo.read
        // below must use the same string.
        final TableInfo _infoDeviceTable = new TableInfo("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
        final TableInfo _existingDeviceTable = TableInfo.read(db, "device_table");
        if (!_infoDeviceTable.equals(_existingDeviceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_table(com.galdenix.common.data.devicelegacy.model.DeviceDatabaseModel).\n"
                  + " Expected:\n" + _infoDeviceTable + "\n"
                  + " Found:\n" + _existingDeviceTable);
        }
        // Reached only after all thirteen comparisons succeed; the message is null because there
        // is no difference to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is done after migration; the trigger drop in onPreMigrate has nothing to restore,
      // since no full-text tables are created above.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "49c06c7d50ce0cb602e400b7655a0bd8", "a5e6612a1c80381e4c4576bc0a5f175e");
    // The helper configuration takes the caller's context and database name and sends every open
    // through _openCallback, so the delegate's create, migrate, validate and open steps run
    // whenever the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration chooses the concrete SQLite helper; this method
    // returns that helper as it is.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both maps are empty because the schema has no full-text shadow tables and no views. The
   * thirteen names after them are the tables whose changes the tracker reports to observers; a
   * table added to createAllTables but left out of this list would change without notifying them.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","DashboardResponse","Subscription","Node","ForceGraph","Location","Person","SummaryResponse","Customer","Room","PrimaryDeviceFirstTimeUserDatabaseModel","UserDefinedCatalogDatabaseModel","device_table");
  }

  /**
   * clearAllTables deletes every row from all thirteen tables inside one transaction, then
   * compacts the file; the tables themselves and room_master_table remain. assertNotMainThread
   * throws on the main thread unless the database was built to allow main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign key checks need API 21; older versions switch them off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
    try {
      // foreign_keys cannot be changed while a transaction is open, so on older systems it is
      // switched off before beginTransaction and switched back on only after endTransaction in the
      // finally block.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones foreign key checks to commit time and resets itself when
        // the transaction ends, so nothing in the finally block has to undo it.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Device is emptied before Person, so when Person's rows are deleted no Device row remains
      // whose personId would be set to NULL, and at commit both tables are empty with no reference
      // left to check.
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `DashboardResponse`");
      _db.execSQL("DELETE FROM `Subscription`");
      _db.execSQL("DELETE FROM `Node`");
      _db.execSQL("DELETE FROM `ForceGraph`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Person`");
      _db.execSQL("DELETE FROM `SummaryResponse`");
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `Room`");
      _db.execSQL("DELETE FROM `PrimaryDeviceFirstTimeUserDatabaseModel`");
      _db.execSQL("DELETE FROM `UserDefinedCatalogDatabaseModel`");
      _db.execSQL("DELETE FROM `device_table`");
      // Reached only if all 13 deletes succeeded. An exception skips super.setTransactionSuccessful()
      // and goes straight to the finally block.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back, so a delete that throws leaves all thirteen tables as they were.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Runs even when a delete threw, so on older systems foreign key enforcement is always
        // switched back on for this connection.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // In FULL mode SQLite copies the write-ahead log content back into the main database file,
      // waiting for readers where needed. Only that effect is wanted, so the returned cursor is
      // closed at once without reading it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. It runs only when _db.inTransaction() is false,
      // after super.endTransaction() above.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is given back; on a large
        // file this can take a while, which fits the check at the top that keeps this method off
        // the main thread.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * forceGraphDao reads the volatile field without locking; only the first callers take the lock.
   * The second null check inside it stops two threads that both saw null from each building a
   * ForceGraphDaoImpl.
   */
  @Override
  public ForceGraphDao forceGraphDao() {
    if (_forceGraphDao != null) {
      return _forceGraphDao;
    } else {
      synchronized(this) {
        if(_forceGraphDao == null) {
          _forceGraphDao = new ForceGraphDaoImpl(this);
        }
        return _forceGraphDao;
      }
    }
  }

  /**
   * Every accessor locks on this database object, so a thread building one DAO for the first time
   * briefly blocks first-time builds of any other DAO, but never callers that already see a
   * non-null field.
   */
  @Override
  public ValvaDorDao valvaDorDao() {
    if (_valvaDorDao != null) {
      return _valvaDorDao;
    } else {
      synchronized(this) {
        if(_valvaDorDao == null) {
          _valvaDorDao = new ValvaDorDaoImpl(this);
        }
        return _valvaDorDao;
      }
    }
  }

  /**
   * DeviceDaoImpl receives this database, so it works through the helper built by
   * createOpenHelper; later calls return the same instance.
   */
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * The field is assigned only after the LocationDaoImpl constructor returns, so if the
   * constructor throws the field stays null and the next call tries again.
   */
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * The return inside the lock reads the field after any assignment, so the thread that built the
   * DAO and a thread that waited for the lock both receive the same object.
   */
  @Override
  public PersonDao personDao() {
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDaoImpl(this);
        }
        return _personDao;
      }
    }
  }

  /**
   * Nothing in this class ever resets _roomDao, so once built the instance lives as long as this
   * database object.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Creation is lazy: a caller that never asks for this DAO never causes a SummaryDaoImpl to be
   * constructed.
   */
  @Override
  public SummaryDao summaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDaoImpl(this);
        }
        return _summaryDao;
      }
    }
  }

  /**
   * deviceLegacyDao has its own field, separate from deviceDao, so obtaining one never builds the
   * other.
   */
  @Override
  public DeviceLegacyDao deviceLegacyDao() {
    if (_deviceLegacyDao != null) {
      return _deviceLegacyDao;
    } else {
      synchronized(this) {
        if(_deviceLegacyDao == null) {
          _deviceLegacyDao = new DeviceLegacyDaoImpl(this);
        }
        return _deviceLegacyDao;
      }
    }
  }

  /**
   * Same double-checked pattern: after the first successful call, every later call returns
   * _primaryDeviceDao from the unlocked fast path.
   */
  @Override
  public PrimaryDeviceDao primaryDeviceDao() {
    if (_primaryDeviceDao != null) {
      return _primaryDeviceDao;
    } else {
      synchronized(this) {
        if(_primaryDeviceDao == null) {
          _primaryDeviceDao = new PrimaryDeviceDaoImpl(this);
        }
        return _primaryDeviceDao;
      }
    }
  }

  /**
   * Two threads calling this at once for the first time both end up with the single
   * CustomerDaoImpl that one of them created under the lock.
   */
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDaoImpl(this);
        }
        return _customerDao;
      }
    }
  }

  /**
   * The lock is held only while the field is null; once _subscriptionDao is set, callers never
   * synchronize again.
   */
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  /**
   * The instance is tied to this database object; a second AppDatabase_Impl would build its own
   * DeviceTableDaoImpl.
   */
  @Override
  public DeviceTableDao deviceTableDao() {
    if (_deviceTableDao != null) {
      return _deviceTableDao;
    } else {
      synchronized(this) {
        if(_deviceTableDao == null) {
          _deviceTableDao = new DeviceTableDaoImpl(this);
        }
        return _deviceTableDao;
      }
    }
  }

  /**
   * The inner check repeats the outer one because another thread may have assigned _nodeDao
   * between this thread's unlocked read and its entry into the lock.
   */
  @Override
  public NodeDao nodeDao() {
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      synchronized(this) {
        if(_nodeDao == null) {
          _nodeDao = new NodeDaoImpl(this);
        }
        return _nodeDao;
      }
    }
  }

  /**
   * Returns the cached DashboardDaoImpl after the first call, whichever thread created it.
   */
  @Override
  public DashboardDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDaoImpl(this);
        }
        return _dashboardDao;
      }
    }
  }

  /**
   * connectionDao is the last of fifteen accessors, one for each DAO field declared at the top of
   * the class, and follows the same build-once rule under the shared lock.
   */
  @Override
  public ConnectionDao connectionDao() {
    if (_connectionDao != null) {
      return _connectionDao;
    } else {
      synchronized(this) {
        if(_connectionDao == null) {
          _connectionDao = new ConnectionDaoImpl(this);
        }
        return _connectionDao;
      }
    }
  }
}
