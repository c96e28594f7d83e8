package com.zenlafen.plume.data.source.local;

import android.os.Build;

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

/**
 * Room database implementation for AppDatabase. It owns the schema of 13 tables and hands out one
 * lazily built DAO instance of each type, shared by all callers of this database object.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the getters read it outside the lock. Without volatile,
   * another thread could see the reference before the DAO constructor's writes are visible. Each
   * field stays null until its getter is first called.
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
  public q1.c_2 h(final androidx.room.a_2 config) {
    final androidx.room.h_2 _openCallback = new androidx.room.h_2(config, new androidx.room.h_2.a_2(63) {
      @Override
      public void a(final q1.b_2 db) {
        // Device is created before Person even though it references Person(id). SQLite resolves a
        // foreign key's parent table when rows change, not at CREATE time, so this order works.
        // personId must stay nullable: ON DELETE SET NULL writes NULL into it when the referenced
        // Person row is deleted. Every column here needs a matching entry, with the same type and
        // nullness, in the validation map for Device below.
        db.F("CREATE TABLE IF NOT EXISTS `Device` (`mac` TEXT NOT NULL, `hostName` TEXT, `icon` TEXT, `ip` TEXT, `nickname` TEXT, `connectionStateChangeAt` INTEGER, `channel` INTEGER NOT NULL, `freqBand` TEXT, `roomId` TEXT, `device_name` TEXT NOT NULL, `connectionState` INTEGER, `vapType` TEXT, `networkId` TEXT, `leafToRoot` TEXT, `alerts` TEXT, `accessZoneType` INTEGER, `keyId` INTEGER, `medium` INTEGER, `personId` TEXT, `locallyAdministeredMac` INTEGER, `category` TEXT, `brand` TEXT, `model` TEXT, `plumeTypeIdentified` INTEGER, `customerTypeIdentified` INTEGER, `score` REAL, `status` INTEGER, `daily_download` REAL, `daily_downloadUnits` INTEGER, `daily_upload` REAL, `daily_uploadUnits` INTEGER, `weekly_download` REAL, `weekly_downloadUnits` INTEGER, `weekly_upload` REAL, `weekly_uploadUnits` INTEGER, `monthly_download` REAL, `monthly_downloadUnits` INTEGER, `monthly_upload` REAL, `monthly_uploadUnits` INTEGER, `isFrozen` INTEGER, `timeTemplates` TEXT, `templateType_id` INTEGER, `enable` INTEGER, `schedules` TEXT, `customSchedules` TEXT, `deleteAllExceptSuspend` INTEGER, `templateType_name` TEXT, `auto_expire_id` TEXT, `name` TEXT, `auto_expire_enabled` INTEGER, `expiresAt` TEXT, `access_zone_id` INTEGER, `type` INTEGER, `description` TEXT, `keys` TEXT, `accessibleDevicesDecorated` TEXT, `accessibleDevices` TEXT, `device_kind_category` TEXT, `device_kind_brand` TEXT, `device_kind_model` TEXT, `source` TEXT, `confidence` REAL, `stationary` INTEGER, `custom_type_category` TEXT, `custom_type_brand` TEXT, `custom_type_model` TEXT, `custom_type_type_identified` INTEGER, `quarantine_enable` INTEGER, `enableAt` INTEGER, `anomalyBlacklist` TEXT, `anomalyWhitelist` TEXT, PRIMARY KEY(`mac`), FOREIGN KEY(`personId`) REFERENCES `Person`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // Index on the child column of the foreign key. Without it, each Person delete or id
        // change would scan all of Device to apply SET NULL. Its name and non-unique form must
        // match the index entry built for the Device check below.
        db.F("CREATE INDEX IF NOT EXISTS `index_Device_personId` ON `Device` (`personId`)");
        // DashboardResponse has no foreign keys or indexes, so its check below uses two empty
        // sets.
        db.F("CREATE TABLE IF NOT EXISTS `DashboardResponse` (`primaryKey` INTEGER NOT NULL, `modificationTimeStamp` INTEGER NOT NULL, `isp` TEXT, `hasBeenOptimized` INTEGER, `enable` INTEGER, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, `download` REAL, `upload` REAL, `timestamp` INTEGER, `speedLevel` INTEGER, `daychart` TEXT, `dayhasData` INTEGER, `dayminIndexDownload` INTEGER, `daymaxIndexDownload` INTEGER, `dayminIndexUpload` INTEGER, `daymaxIndexUpload` INTEGER, `dayperiodChart_download` REAL, `dayperiodChart_upload` REAL, `dayperiodChart_downloadUnits` INTEGER, `dayperiodChart_uploadUnits` INTEGER, `daymostActive` TEXT, `daydownload` REAL, `dayupload` REAL, `daydownloadUnits` INTEGER, `dayuploadUnits` INTEGER, `weekchart` TEXT, `weekhasData` INTEGER, `weekminIndexDownload` INTEGER, `weekmaxIndexDownload` INTEGER, `weekminIndexUpload` INTEGER, `weekmaxIndexUpload` INTEGER, `weekperiodChart_download` REAL, `weekperiodChart_upload` REAL, `weekperiodChart_downloadUnits` INTEGER, `weekperiodChart_uploadUnits` INTEGER, `weekmostActive` TEXT, `weekdownload` REAL, `weekupload` REAL, `weekdownloadUnits` INTEGER, `weekuploadUnits` INTEGER, `monthchart` TEXT, `monthhasData` INTEGER, `monthminIndexDownload` INTEGER, `monthmaxIndexDownload` INTEGER, `monthminIndexUpload` INTEGER, `monthmaxIndexUpload` INTEGER, `monthperiodChart_download` REAL, `monthperiodChart_upload` REAL, `monthperiodChart_downloadUnits` INTEGER, `monthperiodChart_uploadUnits` INTEGER, `monthmostActive` TEXT, `monthdownload` REAL, `monthupload` REAL, `monthdownloadUnits` INTEGER, `monthuploadUnits` INTEGER, PRIMARY KEY(`primaryKey`))");
        db.F("CREATE TABLE IF NOT EXISTS `Subscription` (`keyLocationid` TEXT NOT NULL, `status` INTEGER, `term` INTEGER NOT NULL, `effectiveAt` INTEGER, `expiresAt` INTEGER, `ratePlanChargeId` TEXT, PRIMARY KEY(`keyLocationid`))");
        db.F("CREATE TABLE IF NOT EXISTS `Node` (`id` TEXT NOT NULL, `mac` TEXT, `ip` TEXT, `wanIp` TEXT, `ethernet1Mac` TEXT, `nickname` TEXT, `defaultName` TEXT, `firmwareVersion` TEXT, `channel` TEXT, `model` INTEGER, `platformVersion` TEXT, `connectionState` INTEGER, `connectionStateChangeAt` INTEGER, `channel2g` INTEGER, `channel5g` INTEGER, `backhaulType` INTEGER, `connectedDeviceCount` REAL NOT NULL, `leafToRoot` TEXT, `alerts` TEXT NOT NULL, `claimedAt` INTEGER, `radioMac24` TEXT, `radioMac50` TEXT, `radioMac50L` TEXT, `radioMac50U` TEXT, `isResidentialGateway` INTEGER NOT NULL, `score` REAL, `status` INTEGER, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `ForceGraph` (`primaryKey` INTEGER NOT NULL, `edges` TEXT, `vertices` TEXT, PRIMARY KEY(`primaryKey`))");
        // In Location the key is id. The column called primaryKey here is an ordinary nullable
        // INTEGER.
        db.F("CREATE TABLE IF NOT EXISTS `Location` (`id` TEXT NOT NULL, `name` TEXT, `customerId` TEXT, `serviceLevel` TEXT, `primaryKey` INTEGER, `wifiNetworkProvisioned` INTEGER, `onboardingStatus` INTEGER, `nodeConnectedCount` INTEGER, `nodeClaimedCount` INTEGER, `gatewayConnectionState` INTEGER, `networkModeProvisioned` INTEGER, `networkModeRealized` INTEGER, `connectedDeviceCount` INTEGER, `gatewayConnectionStateChangeAt` INTEGER, `onboardedAt` INTEGER, `monitorMode` INTEGER, `hasResidentialGateway` INTEGER, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `Person` (`id` TEXT NOT NULL, `nickname` TEXT, `imageId` TEXT, `primaryDevice` TEXT, `assignedDevices` TEXT, `homeAwayNotification` INTEGER, `secureAndProtect` INTEGER, `iotProtect` INTEGER, `quarantine_enable` INTEGER, `enableAt` INTEGER, `anomalyBlacklist` TEXT, `anomalyWhitelist` TEXT, `isFrozen` INTEGER, `timeTemplates` TEXT, `templateType_id` INTEGER, `enable` INTEGER, `schedules` TEXT, `customSchedules` TEXT, `deleteAllExceptSuspend` INTEGER, `templateType_name` TEXT, `auto_expire_id` TEXT, `name` TEXT, `auto_expire_enabled` INTEGER, `expiresAt` TEXT, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `SummaryResponse` (`primaryKey` INTEGER NOT NULL, `wifiNetworkProvisioned` INTEGER, `onboardingStatus` INTEGER, `nodeConnectedCount` INTEGER NOT NULL, `nodeClaimedCount` INTEGER NOT NULL, `gatewayConnectionState` INTEGER, `networkModeProvisioned` INTEGER, `networkModeRealized` INTEGER, `connectedDeviceCount` INTEGER NOT NULL, `gatewayConnectionStateChangeAt` INTEGER, `onboardedAt` INTEGER, `monitorMode` INTEGER NOT NULL, `hasResidentialGateway` INTEGER NOT NULL, `uuid` TEXT, `_version` TEXT, `stateChangedAt` INTEGER, `state` INTEGER, PRIMARY KEY(`primaryKey`))");
        db.F("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `accountId` TEXT, `partnerId` TEXT, `emailVerified` INTEGER NOT NULL, `samsungAccountLinked` INTEGER NOT NULL, `userIdentificationVO` TEXT, PRIMARY KEY(`id`))");
        // name uses COLLATE NOCASE, so = and ORDER BY on it ignore ASCII letter case: 'Kitchen'
        // compares equal to 'kitchen'. devices and nodes are NOT NULL, so every Room row must
        // supply both.
        db.F("CREATE TABLE IF NOT EXISTS `Room` (`id` TEXT NOT NULL, `name` TEXT COLLATE NOCASE, `createdAt` TEXT, `locationId` TEXT, `devices` TEXT NOT NULL, `nodes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.F("CREATE TABLE IF NOT EXISTS `PrimaryDeviceFirstTimeUserDatabaseModel` (`personId` TEXT NOT NULL, `dismissed` INTEGER NOT NULL, PRIMARY KEY(`personId`))");
        // Composite key: each (category, brand, model) triple can be stored once. A second insert
        // of the same triple violates the primary key unless the statement names a conflict
        // resolution.
        db.F("CREATE TABLE IF NOT EXISTS `UserDefinedCatalogDatabaseModel` (`category` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`category`, `brand`, `model`))");
        // This table name is lowercase with an underscore, unlike the others. The DROP, DELETE,
        // check and table list below all repeat this exact spelling.
        db.F("CREATE TABLE IF NOT EXISTS `device_table` (`macAddress` TEXT NOT NULL, `networkId` TEXT NOT NULL, `icon` TEXT NOT NULL, `hostName` TEXT, `ip` TEXT, `name` TEXT, `nickname` TEXT, `channel` INTEGER NOT NULL, `frequencyBand` TEXT, `roomId` TEXT, `keyId` INTEGER, `personId` TEXT, `locallyAdministeredMac` INTEGER, `locallyAdministeredShifty` INTEGER, `locallyAdministeredShiftyExpired` INTEGER, `category` TEXT, `brand` TEXT, `model` TEXT, `groupMode` TEXT NOT NULL, `lastConnectedAt` INTEGER NOT NULL, `firstConnectedAt` INTEGER NOT NULL, `operatingSystemName` TEXT, `lastConnectedLocationName` TEXT, `connectionStrengthType` TEXT, `connectionStrengthScore` REAL, `freezeState` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is always 42 and the statement is INSERT OR REPLACE, so running it again still
        // leaves exactly one row. The hash text must equal the first string passed after this
        // callback at the end of the constructor call. Any schema edit changes both together.
        db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49c06c7d50ce0cb602e400b7655a0bd8')");
      }

      @Override
      public void b(final q1.b_2 db) {
        db.F("DROP TABLE IF EXISTS `Device`");
        db.F("DROP TABLE IF EXISTS `DashboardResponse`");
        db.F("DROP TABLE IF EXISTS `Subscription`");
        db.F("DROP TABLE IF EXISTS `Node`");
        db.F("DROP TABLE IF EXISTS `ForceGraph`");
        db.F("DROP TABLE IF EXISTS `Location`");
        db.F("DROP TABLE IF EXISTS `Person`");
        db.F("DROP TABLE IF EXISTS `SummaryResponse`");
        db.F("DROP TABLE IF EXISTS `Customer`");
        db.F("DROP TABLE IF EXISTS `Room`");
        db.F("DROP TABLE IF EXISTS `PrimaryDeviceFirstTimeUserDatabaseModel`");
        db.F("DROP TABLE IF EXISTS `UserDefinedCatalogDatabaseModel`");
        db.F("DROP TABLE IF EXISTS `device_table`");
        // When h is null the drop simply ends and no entry is called.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final q1.b_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final q1.b_2 db) {
        AppDatabase_Impl.this.a = db;
        db.F("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.r(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void f(final q1.b_2 db) {
        p1.c_2.a(db);
      }

      @Override
      public androidx.room.h_2.b_2 g(final q1.b_2 db) {
        // The map is sized to the column count, 71 for Device. The size is only a capacity hint,
        // but each put must mirror one column of the Device CREATE. The boolean is true exactly
        // where the SQL says NOT NULL. The int is 1 for the single key column mac and 0 for every
        // other column.
        final HashMap<String, p1.f_2.a_2> _columnsDevice = new HashMap<String, p1.f_2.a_2>(71);
        _columnsDevice.put("mac", new p1.f_2.a_2("mac", "TEXT", true, 1, null, 1));
        _columnsDevice.put("hostName", new p1.f_2.a_2("hostName", "TEXT", false, 0, null, 1));
        _columnsDevice.put("icon", new p1.f_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsDevice.put("ip", new p1.f_2.a_2("ip", "TEXT", false, 0, null, 1));
        _columnsDevice.put("nickname", new p1.f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsDevice.put("connectionStateChangeAt", new p1.f_2.a_2("connectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("channel", new p1.f_2.a_2("channel", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("freqBand", new p1.f_2.a_2("freqBand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("roomId", new p1.f_2.a_2("roomId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_name", new p1.f_2.a_2("device_name", "TEXT", true, 0, null, 1));
        _columnsDevice.put("connectionState", new p1.f_2.a_2("connectionState", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("vapType", new p1.f_2.a_2("vapType", "TEXT", false, 0, null, 1));
        _columnsDevice.put("networkId", new p1.f_2.a_2("networkId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("leafToRoot", new p1.f_2.a_2("leafToRoot", "TEXT", false, 0, null, 1));
        _columnsDevice.put("alerts", new p1.f_2.a_2("alerts", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessZoneType", new p1.f_2.a_2("accessZoneType", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("keyId", new p1.f_2.a_2("keyId", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("medium", new p1.f_2.a_2("medium", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("personId", new p1.f_2.a_2("personId", "TEXT", false, 0, null, 1));
        _columnsDevice.put("locallyAdministeredMac", new p1.f_2.a_2("locallyAdministeredMac", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("category", new p1.f_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("brand", new p1.f_2.a_2("brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("model", new p1.f_2.a_2("model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("plumeTypeIdentified", new p1.f_2.a_2("plumeTypeIdentified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("customerTypeIdentified", new p1.f_2.a_2("customerTypeIdentified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("score", new p1.f_2.a_2("score", "REAL", false, 0, null, 1));
        _columnsDevice.put("status", new p1.f_2.a_2("status", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("daily_download", new p1.f_2.a_2("daily_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("daily_downloadUnits", new p1.f_2.a_2("daily_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("daily_upload", new p1.f_2.a_2("daily_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("daily_uploadUnits", new p1.f_2.a_2("daily_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("weekly_download", new p1.f_2.a_2("weekly_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("weekly_downloadUnits", new p1.f_2.a_2("weekly_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("weekly_upload", new p1.f_2.a_2("weekly_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("weekly_uploadUnits", new p1.f_2.a_2("weekly_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("monthly_download", new p1.f_2.a_2("monthly_download", "REAL", false, 0, null, 1));
        _columnsDevice.put("monthly_downloadUnits", new p1.f_2.a_2("monthly_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("monthly_upload", new p1.f_2.a_2("monthly_upload", "REAL", false, 0, null, 1));
        _columnsDevice.put("monthly_uploadUnits", new p1.f_2.a_2("monthly_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("isFrozen", new p1.f_2.a_2("isFrozen", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("timeTemplates", new p1.f_2.a_2("timeTemplates", "TEXT", false, 0, null, 1));
        _columnsDevice.put("templateType_id", new p1.f_2.a_2("templateType_id", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("enable", new p1.f_2.a_2("enable", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("schedules", new p1.f_2.a_2("schedules", "TEXT", false, 0, null, 1));
        _columnsDevice.put("customSchedules", new p1.f_2.a_2("customSchedules", "TEXT", false, 0, null, 1));
        _columnsDevice.put("deleteAllExceptSuspend", new p1.f_2.a_2("deleteAllExceptSuspend", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("templateType_name", new p1.f_2.a_2("templateType_name", "TEXT", false, 0, null, 1));
        _columnsDevice.put("auto_expire_id", new p1.f_2.a_2("auto_expire_id", "TEXT", false, 0, null, 1));
        _columnsDevice.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDevice.put("auto_expire_enabled", new p1.f_2.a_2("auto_expire_enabled", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("expiresAt", new p1.f_2.a_2("expiresAt", "TEXT", false, 0, null, 1));
        _columnsDevice.put("access_zone_id", new p1.f_2.a_2("access_zone_id", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("type", new p1.f_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("description", new p1.f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsDevice.put("keys", new p1.f_2.a_2("keys", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessibleDevicesDecorated", new p1.f_2.a_2("accessibleDevicesDecorated", "TEXT", false, 0, null, 1));
        _columnsDevice.put("accessibleDevices", new p1.f_2.a_2("accessibleDevices", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_category", new p1.f_2.a_2("device_kind_category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_brand", new p1.f_2.a_2("device_kind_brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("device_kind_model", new p1.f_2.a_2("device_kind_model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("source", new p1.f_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsDevice.put("confidence", new p1.f_2.a_2("confidence", "REAL", false, 0, null, 1));
        _columnsDevice.put("stationary", new p1.f_2.a_2("stationary", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("custom_type_category", new p1.f_2.a_2("custom_type_category", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_brand", new p1.f_2.a_2("custom_type_brand", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_model", new p1.f_2.a_2("custom_type_model", "TEXT", false, 0, null, 1));
        _columnsDevice.put("custom_type_type_identified", new p1.f_2.a_2("custom_type_type_identified", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("quarantine_enable", new p1.f_2.a_2("quarantine_enable", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("enableAt", new p1.f_2.a_2("enableAt", "INTEGER", false, 0, null, 1));
        _columnsDevice.put("anomalyBlacklist", new p1.f_2.a_2("anomalyBlacklist", "TEXT", false, 0, null, 1));
        _columnsDevice.put("anomalyWhitelist", new p1.f_2.a_2("anomalyWhitelist", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysDevice = new HashSet<p1.f_2.b_2>(1);
        // The delete action ("SET NULL") is given before the update action ("NO ACTION"), the
        // reverse of their order in the CREATE text. Child column personId pairs with parent
        // column id by list position.
        _foreignKeysDevice.add(new p1.f_2.b_2("Person", "SET NULL", "NO ACTION", Arrays.asList("personId"), Arrays.asList("id")));
        final HashSet<p1.f_2.d_2> _indicesDevice = new HashSet<p1.f_2.d_2>(1);
        // false matches the plain, non-UNIQUE CREATE INDEX above.
        _indicesDevice.add(new p1.f_2.d_2("index_Device_personId", false, Arrays.asList("personId")));
        final p1.f_2 _infoDevice = new p1.f_2("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final p1.f_2 _existingDevice = p1.f_2.a(db, "Device");
        // Any drift between this expected shape and the Device CREATE, such as a changed type,
        // nullness, key position, foreign key or index, ends the check here.
        if (!_infoDevice.equals(_existingDevice)) {
          return new androidx.room.h_2.b_2(false, "Device(com.zenlafen.plume.domain.entity.device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // 58 columns, as in the DashboardResponse CREATE. The day, week and month groups repeat
        // the same column names with different prefixes.
        final HashMap<String, p1.f_2.a_2> _columnsDashboardResponse = new HashMap<String, p1.f_2.a_2>(58);
        _columnsDashboardResponse.put("primaryKey", new p1.f_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsDashboardResponse.put("modificationTimeStamp", new p1.f_2.a_2("modificationTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsDashboardResponse.put("isp", new p1.f_2.a_2("isp", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("hasBeenOptimized", new p1.f_2.a_2("hasBeenOptimized", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("enable", new p1.f_2.a_2("enable", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("uuid", new p1.f_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("_version", new p1.f_2.a_2("_version", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("stateChangedAt", new p1.f_2.a_2("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("state", new p1.f_2.a_2("state", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("download", new p1.f_2.a_2("download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("upload", new p1.f_2.a_2("upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("timestamp", new p1.f_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("speedLevel", new p1.f_2.a_2("speedLevel", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daychart", new p1.f_2.a_2("daychart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("dayhasData", new p1.f_2.a_2("dayhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayminIndexDownload", new p1.f_2.a_2("dayminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymaxIndexDownload", new p1.f_2.a_2("daymaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayminIndexUpload", new p1.f_2.a_2("dayminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymaxIndexUpload", new p1.f_2.a_2("daymaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_download", new p1.f_2.a_2("dayperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_upload", new p1.f_2.a_2("dayperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_downloadUnits", new p1.f_2.a_2("dayperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayperiodChart_uploadUnits", new p1.f_2.a_2("dayperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("daymostActive", new p1.f_2.a_2("daymostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("daydownload", new p1.f_2.a_2("daydownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("dayupload", new p1.f_2.a_2("dayupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("daydownloadUnits", new p1.f_2.a_2("daydownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("dayuploadUnits", new p1.f_2.a_2("dayuploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekchart", new p1.f_2.a_2("weekchart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("weekhasData", new p1.f_2.a_2("weekhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekminIndexDownload", new p1.f_2.a_2("weekminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmaxIndexDownload", new p1.f_2.a_2("weekmaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekminIndexUpload", new p1.f_2.a_2("weekminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmaxIndexUpload", new p1.f_2.a_2("weekmaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_download", new p1.f_2.a_2("weekperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_upload", new p1.f_2.a_2("weekperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_downloadUnits", new p1.f_2.a_2("weekperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekperiodChart_uploadUnits", new p1.f_2.a_2("weekperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekmostActive", new p1.f_2.a_2("weekmostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("weekdownload", new p1.f_2.a_2("weekdownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekupload", new p1.f_2.a_2("weekupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("weekdownloadUnits", new p1.f_2.a_2("weekdownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("weekuploadUnits", new p1.f_2.a_2("weekuploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthchart", new p1.f_2.a_2("monthchart", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("monthhasData", new p1.f_2.a_2("monthhasData", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthminIndexDownload", new p1.f_2.a_2("monthminIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmaxIndexDownload", new p1.f_2.a_2("monthmaxIndexDownload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthminIndexUpload", new p1.f_2.a_2("monthminIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmaxIndexUpload", new p1.f_2.a_2("monthmaxIndexUpload", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_download", new p1.f_2.a_2("monthperiodChart_download", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_upload", new p1.f_2.a_2("monthperiodChart_upload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_downloadUnits", new p1.f_2.a_2("monthperiodChart_downloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthperiodChart_uploadUnits", new p1.f_2.a_2("monthperiodChart_uploadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthmostActive", new p1.f_2.a_2("monthmostActive", "TEXT", false, 0, null, 1));
        _columnsDashboardResponse.put("monthdownload", new p1.f_2.a_2("monthdownload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthupload", new p1.f_2.a_2("monthupload", "REAL", false, 0, null, 1));
        _columnsDashboardResponse.put("monthdownloadUnits", new p1.f_2.a_2("monthdownloadUnits", "INTEGER", false, 0, null, 1));
        _columnsDashboardResponse.put("monthuploadUnits", new p1.f_2.a_2("monthuploadUnits", "INTEGER", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysDashboardResponse = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesDashboardResponse = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoDashboardResponse = new p1.f_2("DashboardResponse", _columnsDashboardResponse, _foreignKeysDashboardResponse, _indicesDashboardResponse);
        final p1.f_2 _existingDashboardResponse = p1.f_2.a(db, "DashboardResponse");
        if (!_infoDashboardResponse.equals(_existingDashboardResponse)) {
          return new androidx.room.h_2.b_2(false, "DashboardResponse(com.zenlafen.plume.data.model.entity.DashboardResponse).\n"
                  + " Expected:\n" + _infoDashboardResponse + "\n"
                  + " Found:\n" + _existingDashboardResponse);
        }
        // term is the only NOT NULL column apart from the key, so it is the only other entry
        // flagged true.
        final HashMap<String, p1.f_2.a_2> _columnsSubscription = new HashMap<String, p1.f_2.a_2>(6);
        _columnsSubscription.put("keyLocationid", new p1.f_2.a_2("keyLocationid", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("status", new p1.f_2.a_2("status", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("term", new p1.f_2.a_2("term", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("effectiveAt", new p1.f_2.a_2("effectiveAt", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("expiresAt", new p1.f_2.a_2("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsSubscription.put("ratePlanChargeId", new p1.f_2.a_2("ratePlanChargeId", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysSubscription = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesSubscription = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoSubscription = new p1.f_2("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final p1.f_2 _existingSubscription = p1.f_2.a(db, "Subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new androidx.room.h_2.b_2(false, "Subscription(com.zenlafen.plume.domain.entity.subscription.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // In Node, connectedDeviceCount is REAL and NOT NULL, and alerts is NOT NULL. These flags
        // follow the Node CREATE, not the same-named columns in other tables.
        final HashMap<String, p1.f_2.a_2> _columnsNode = new HashMap<String, p1.f_2.a_2>(27);
        _columnsNode.put("id", new p1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsNode.put("mac", new p1.f_2.a_2("mac", "TEXT", false, 0, null, 1));
        _columnsNode.put("ip", new p1.f_2.a_2("ip", "TEXT", false, 0, null, 1));
        _columnsNode.put("wanIp", new p1.f_2.a_2("wanIp", "TEXT", false, 0, null, 1));
        _columnsNode.put("ethernet1Mac", new p1.f_2.a_2("ethernet1Mac", "TEXT", false, 0, null, 1));
        _columnsNode.put("nickname", new p1.f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsNode.put("defaultName", new p1.f_2.a_2("defaultName", "TEXT", false, 0, null, 1));
        _columnsNode.put("firmwareVersion", new p1.f_2.a_2("firmwareVersion", "TEXT", false, 0, null, 1));
        _columnsNode.put("channel", new p1.f_2.a_2("channel", "TEXT", false, 0, null, 1));
        _columnsNode.put("model", new p1.f_2.a_2("model", "INTEGER", false, 0, null, 1));
        _columnsNode.put("platformVersion", new p1.f_2.a_2("platformVersion", "TEXT", false, 0, null, 1));
        _columnsNode.put("connectionState", new p1.f_2.a_2("connectionState", "INTEGER", false, 0, null, 1));
        _columnsNode.put("connectionStateChangeAt", new p1.f_2.a_2("connectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("channel2g", new p1.f_2.a_2("channel2g", "INTEGER", false, 0, null, 1));
        _columnsNode.put("channel5g", new p1.f_2.a_2("channel5g", "INTEGER", false, 0, null, 1));
        _columnsNode.put("backhaulType", new p1.f_2.a_2("backhaulType", "INTEGER", false, 0, null, 1));
        _columnsNode.put("connectedDeviceCount", new p1.f_2.a_2("connectedDeviceCount", "REAL", true, 0, null, 1));
        _columnsNode.put("leafToRoot", new p1.f_2.a_2("leafToRoot", "TEXT", false, 0, null, 1));
        _columnsNode.put("alerts", new p1.f_2.a_2("alerts", "TEXT", true, 0, null, 1));
        _columnsNode.put("claimedAt", new p1.f_2.a_2("claimedAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("radioMac24", new p1.f_2.a_2("radioMac24", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50", new p1.f_2.a_2("radioMac50", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50L", new p1.f_2.a_2("radioMac50L", "TEXT", false, 0, null, 1));
        _columnsNode.put("radioMac50U", new p1.f_2.a_2("radioMac50U", "TEXT", false, 0, null, 1));
        _columnsNode.put("isResidentialGateway", new p1.f_2.a_2("isResidentialGateway", "INTEGER", true, 0, null, 1));
        _columnsNode.put("score", new p1.f_2.a_2("score", "REAL", false, 0, null, 1));
        _columnsNode.put("status", new p1.f_2.a_2("status", "INTEGER", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysNode = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesNode = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoNode = new p1.f_2("Node", _columnsNode, _foreignKeysNode, _indicesNode);
        final p1.f_2 _existingNode = p1.f_2.a(db, "Node");
        if (!_infoNode.equals(_existingNode)) {
          return new androidx.room.h_2.b_2(false, "Node(com.zenlafen.plume.domain.entity.node.Node).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        final HashMap<String, p1.f_2.a_2> _columnsForceGraph = new HashMap<String, p1.f_2.a_2>(3);
        _columnsForceGraph.put("primaryKey", new p1.f_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsForceGraph.put("edges", new p1.f_2.a_2("edges", "TEXT", false, 0, null, 1));
        _columnsForceGraph.put("vertices", new p1.f_2.a_2("vertices", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysForceGraph = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesForceGraph = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoForceGraph = new p1.f_2("ForceGraph", _columnsForceGraph, _foreignKeysForceGraph, _indicesForceGraph);
        final p1.f_2 _existingForceGraph = p1.f_2.a(db, "ForceGraph");
        if (!_infoForceGraph.equals(_existingForceGraph)) {
          return new androidx.room.h_2.b_2(false, "ForceGraph(com.zenlafen.plume.domain.entity.homefacade.ForceGraph).\n"
                  + " Expected:\n" + _infoForceGraph + "\n"
                  + " Found:\n" + _existingForceGraph);
        }
        // The entry named primaryKey has key position 0 and is nullable. id holds key position 1.
        final HashMap<String, p1.f_2.a_2> _columnsLocation = new HashMap<String, p1.f_2.a_2>(21);
        _columnsLocation.put("id", new p1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsLocation.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLocation.put("customerId", new p1.f_2.a_2("customerId", "TEXT", false, 0, null, 1));
        _columnsLocation.put("serviceLevel", new p1.f_2.a_2("serviceLevel", "TEXT", false, 0, null, 1));
        _columnsLocation.put("primaryKey", new p1.f_2.a_2("primaryKey", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("wifiNetworkProvisioned", new p1.f_2.a_2("wifiNetworkProvisioned", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("onboardingStatus", new p1.f_2.a_2("onboardingStatus", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("nodeConnectedCount", new p1.f_2.a_2("nodeConnectedCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("nodeClaimedCount", new p1.f_2.a_2("nodeClaimedCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("gatewayConnectionState", new p1.f_2.a_2("gatewayConnectionState", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("networkModeProvisioned", new p1.f_2.a_2("networkModeProvisioned", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("networkModeRealized", new p1.f_2.a_2("networkModeRealized", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("connectedDeviceCount", new p1.f_2.a_2("connectedDeviceCount", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("gatewayConnectionStateChangeAt", new p1.f_2.a_2("gatewayConnectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("onboardedAt", new p1.f_2.a_2("onboardedAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("monitorMode", new p1.f_2.a_2("monitorMode", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("hasResidentialGateway", new p1.f_2.a_2("hasResidentialGateway", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("uuid", new p1.f_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsLocation.put("_version", new p1.f_2.a_2("_version", "TEXT", false, 0, null, 1));
        _columnsLocation.put("stateChangedAt", new p1.f_2.a_2("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsLocation.put("state", new p1.f_2.a_2("state", "INTEGER", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysLocation = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesLocation = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoLocation = new p1.f_2("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final p1.f_2 _existingLocation = p1.f_2.a(db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new androidx.room.h_2.b_2(false, "Location(com.zenlafen.plume.domain.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, p1.f_2.a_2> _columnsPerson = new HashMap<String, p1.f_2.a_2>(24);
        _columnsPerson.put("id", new p1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPerson.put("nickname", new p1.f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsPerson.put("imageId", new p1.f_2.a_2("imageId", "TEXT", false, 0, null, 1));
        _columnsPerson.put("primaryDevice", new p1.f_2.a_2("primaryDevice", "TEXT", false, 0, null, 1));
        _columnsPerson.put("assignedDevices", new p1.f_2.a_2("assignedDevices", "TEXT", false, 0, null, 1));
        _columnsPerson.put("homeAwayNotification", new p1.f_2.a_2("homeAwayNotification", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("secureAndProtect", new p1.f_2.a_2("secureAndProtect", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("iotProtect", new p1.f_2.a_2("iotProtect", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("quarantine_enable", new p1.f_2.a_2("quarantine_enable", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("enableAt", new p1.f_2.a_2("enableAt", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("anomalyBlacklist", new p1.f_2.a_2("anomalyBlacklist", "TEXT", false, 0, null, 1));
        _columnsPerson.put("anomalyWhitelist", new p1.f_2.a_2("anomalyWhitelist", "TEXT", false, 0, null, 1));
        _columnsPerson.put("isFrozen", new p1.f_2.a_2("isFrozen", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("timeTemplates", new p1.f_2.a_2("timeTemplates", "TEXT", false, 0, null, 1));
        _columnsPerson.put("templateType_id", new p1.f_2.a_2("templateType_id", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("enable", new p1.f_2.a_2("enable", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("schedules", new p1.f_2.a_2("schedules", "TEXT", false, 0, null, 1));
        _columnsPerson.put("customSchedules", new p1.f_2.a_2("customSchedules", "TEXT", false, 0, null, 1));
        _columnsPerson.put("deleteAllExceptSuspend", new p1.f_2.a_2("deleteAllExceptSuspend", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("templateType_name", new p1.f_2.a_2("templateType_name", "TEXT", false, 0, null, 1));
        _columnsPerson.put("auto_expire_id", new p1.f_2.a_2("auto_expire_id", "TEXT", false, 0, null, 1));
        _columnsPerson.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPerson.put("auto_expire_enabled", new p1.f_2.a_2("auto_expire_enabled", "INTEGER", false, 0, null, 1));
        _columnsPerson.put("expiresAt", new p1.f_2.a_2("expiresAt", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysPerson = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesPerson = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoPerson = new p1.f_2("Person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final p1.f_2 _existingPerson = p1.f_2.a(db, "Person");
        if (!_infoPerson.equals(_existingPerson)) {
          return new androidx.room.h_2.b_2(false, "Person(com.zenlafen.plume.domain.entity.person.Person).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        // Five columns here (nodeConnectedCount, nodeClaimedCount, connectedDeviceCount,
        // monitorMode, hasResidentialGateway) are NOT NULL, though the same names are nullable in
        // Location. Each table's map follows its own CREATE.
        final HashMap<String, p1.f_2.a_2> _columnsSummaryResponse = new HashMap<String, p1.f_2.a_2>(17);
        _columnsSummaryResponse.put("primaryKey", new p1.f_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSummaryResponse.put("wifiNetworkProvisioned", new p1.f_2.a_2("wifiNetworkProvisioned", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("onboardingStatus", new p1.f_2.a_2("onboardingStatus", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("nodeConnectedCount", new p1.f_2.a_2("nodeConnectedCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("nodeClaimedCount", new p1.f_2.a_2("nodeClaimedCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("gatewayConnectionState", new p1.f_2.a_2("gatewayConnectionState", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("networkModeProvisioned", new p1.f_2.a_2("networkModeProvisioned", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("networkModeRealized", new p1.f_2.a_2("networkModeRealized", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("connectedDeviceCount", new p1.f_2.a_2("connectedDeviceCount", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("gatewayConnectionStateChangeAt", new p1.f_2.a_2("gatewayConnectionStateChangeAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("onboardedAt", new p1.f_2.a_2("onboardedAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("monitorMode", new p1.f_2.a_2("monitorMode", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("hasResidentialGateway", new p1.f_2.a_2("hasResidentialGateway", "INTEGER", true, 0, null, 1));
        _columnsSummaryResponse.put("uuid", new p1.f_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsSummaryResponse.put("_version", new p1.f_2.a_2("_version", "TEXT", false, 0, null, 1));
        _columnsSummaryResponse.put("stateChangedAt", new p1.f_2.a_2("stateChangedAt", "INTEGER", false, 0, null, 1));
        _columnsSummaryResponse.put("state", new p1.f_2.a_2("state", "INTEGER", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysSummaryResponse = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesSummaryResponse = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoSummaryResponse = new p1.f_2("SummaryResponse", _columnsSummaryResponse, _foreignKeysSummaryResponse, _indicesSummaryResponse);
        final p1.f_2 _existingSummaryResponse = p1.f_2.a(db, "SummaryResponse");
        if (!_infoSummaryResponse.equals(_existingSummaryResponse)) {
          return new androidx.room.h_2.b_2(false, "SummaryResponse(com.zenlafen.plume.domain.entity.summary.SummaryResponse).\n"
                  + " Expected:\n" + _infoSummaryResponse + "\n"
                  + " Found:\n" + _existingSummaryResponse);
        }
        final HashMap<String, p1.f_2.a_2> _columnsCustomer = new HashMap<String, p1.f_2.a_2>(8);
        _columnsCustomer.put("id", new p1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCustomer.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("email", new p1.f_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("accountId", new p1.f_2.a_2("accountId", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("partnerId", new p1.f_2.a_2("partnerId", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("emailVerified", new p1.f_2.a_2("emailVerified", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("samsungAccountLinked", new p1.f_2.a_2("samsungAccountLinked", "INTEGER", true, 0, null, 1));
        _columnsCustomer.put("userIdentificationVO", new p1.f_2.a_2("userIdentificationVO", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysCustomer = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesCustomer = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoCustomer = new p1.f_2("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final p1.f_2 _existingCustomer = p1.f_2.a(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new androidx.room.h_2.b_2(false, "Customer(com.zenlafen.plume.domain.entity.customer.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // The entries carry no collation, so NOCASE on name appears only in the CREATE text.
        // devices and nodes are flagged true to match their NOT NULL.
        final HashMap<String, p1.f_2.a_2> _columnsRoom = new HashMap<String, p1.f_2.a_2>(6);
        _columnsRoom.put("id", new p1.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRoom.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRoom.put("createdAt", new p1.f_2.a_2("createdAt", "TEXT", false, 0, null, 1));
        _columnsRoom.put("locationId", new p1.f_2.a_2("locationId", "TEXT", false, 0, null, 1));
        _columnsRoom.put("devices", new p1.f_2.a_2("devices", "TEXT", true, 0, null, 1));
        _columnsRoom.put("nodes", new p1.f_2.a_2("nodes", "TEXT", true, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysRoom = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesRoom = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoRoom = new p1.f_2("Room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final p1.f_2 _existingRoom = p1.f_2.a(db, "Room");
        if (!_infoRoom.equals(_existingRoom)) {
          return new androidx.room.h_2.b_2(false, "Room(com.zenlafen.plume.domain.entity.room.Room).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // personId is both the key and NOT NULL. No foreign key to Person is declared here, unlike
        // in Device.
        final HashMap<String, p1.f_2.a_2> _columnsPrimaryDeviceFirstTimeUserDatabaseModel = new HashMap<String, p1.f_2.a_2>(2);
        _columnsPrimaryDeviceFirstTimeUserDatabaseModel.put("personId", new p1.f_2.a_2("personId", "TEXT", true, 1, null, 1));
        _columnsPrimaryDeviceFirstTimeUserDatabaseModel.put("dismissed", new p1.f_2.a_2("dismissed", "INTEGER", true, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysPrimaryDeviceFirstTimeUserDatabaseModel = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesPrimaryDeviceFirstTimeUserDatabaseModel = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoPrimaryDeviceFirstTimeUserDatabaseModel = new p1.f_2("PrimaryDeviceFirstTimeUserDatabaseModel", _columnsPrimaryDeviceFirstTimeUserDatabaseModel, _foreignKeysPrimaryDeviceFirstTimeUserDatabaseModel, _indicesPrimaryDeviceFirstTimeUserDatabaseModel);
        final p1.f_2 _existingPrimaryDeviceFirstTimeUserDatabaseModel = p1.f_2.a(db, "PrimaryDeviceFirstTimeUserDatabaseModel");
        if (!_infoPrimaryDeviceFirstTimeUserDatabaseModel.equals(_existingPrimaryDeviceFirstTimeUserDatabaseModel)) {
          return new androidx.room.h_2.b_2(false, "PrimaryDeviceFirstTimeUserDatabaseModel(com.galdenix.residential.data.primarydevice.datasource.local.model.PrimaryDeviceFirstTimeUserDatabaseModel).\n"
                  + " Expected:\n" + _infoPrimaryDeviceFirstTimeUserDatabaseModel + "\n"
                  + " Found:\n" + _existingPrimaryDeviceFirstTimeUserDatabaseModel);
        }
        // Key positions 1, 2 and 3 follow the order in PRIMARY KEY(category, brand, model).
        // Reordering the key in the CREATE means renumbering these entries.
        final HashMap<String, p1.f_2.a_2> _columnsUserDefinedCatalogDatabaseModel = new HashMap<String, p1.f_2.a_2>(3);
        _columnsUserDefinedCatalogDatabaseModel.put("category", new p1.f_2.a_2("category", "TEXT", true, 1, null, 1));
        _columnsUserDefinedCatalogDatabaseModel.put("brand", new p1.f_2.a_2("brand", "TEXT", true, 2, null, 1));
        _columnsUserDefinedCatalogDatabaseModel.put("model", new p1.f_2.a_2("model", "TEXT", true, 3, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysUserDefinedCatalogDatabaseModel = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesUserDefinedCatalogDatabaseModel = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoUserDefinedCatalogDatabaseModel = new p1.f_2("UserDefinedCatalogDatabaseModel", _columnsUserDefinedCatalogDatabaseModel, _foreignKeysUserDefinedCatalogDatabaseModel, _indicesUserDefinedCatalogDatabaseModel);
        final p1.f_2 _existingUserDefinedCatalogDatabaseModel = p1.f_2.a(db, "UserDefinedCatalogDatabaseModel");
        if (!_infoUserDefinedCatalogDatabaseModel.equals(_existingUserDefinedCatalogDatabaseModel)) {
          return new androidx.room.h_2.b_2(false, "UserDefinedCatalogDatabaseModel(com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel).\n"
                  + " Expected:\n" + _infoUserDefinedCatalogDatabaseModel + "\n"
                  + " Found:\n" + _existingUserDefinedCatalogDatabaseModel);
        }
        // 26 columns. networkId, icon, groupMode, lastConnectedAt, firstConnectedAt and
        // freezeState are NOT NULL besides the key, and each is flagged true here.
        final HashMap<String, p1.f_2.a_2> _columnsDeviceTable = new HashMap<String, p1.f_2.a_2>(26);
        _columnsDeviceTable.put("macAddress", new p1.f_2.a_2("macAddress", "TEXT", true, 1, null, 1));
        _columnsDeviceTable.put("networkId", new p1.f_2.a_2("networkId", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("icon", new p1.f_2.a_2("icon", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("hostName", new p1.f_2.a_2("hostName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("ip", new p1.f_2.a_2("ip", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("name", new p1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("nickname", new p1.f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("channel", new p1.f_2.a_2("channel", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("frequencyBand", new p1.f_2.a_2("frequencyBand", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("roomId", new p1.f_2.a_2("roomId", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("keyId", new p1.f_2.a_2("keyId", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("personId", new p1.f_2.a_2("personId", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredMac", new p1.f_2.a_2("locallyAdministeredMac", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredShifty", new p1.f_2.a_2("locallyAdministeredShifty", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("locallyAdministeredShiftyExpired", new p1.f_2.a_2("locallyAdministeredShiftyExpired", "INTEGER", false, 0, null, 1));
        _columnsDeviceTable.put("category", new p1.f_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("brand", new p1.f_2.a_2("brand", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("model", new p1.f_2.a_2("model", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("groupMode", new p1.f_2.a_2("groupMode", "TEXT", true, 0, null, 1));
        _columnsDeviceTable.put("lastConnectedAt", new p1.f_2.a_2("lastConnectedAt", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("firstConnectedAt", new p1.f_2.a_2("firstConnectedAt", "INTEGER", true, 0, null, 1));
        _columnsDeviceTable.put("operatingSystemName", new p1.f_2.a_2("operatingSystemName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("lastConnectedLocationName", new p1.f_2.a_2("lastConnectedLocationName", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("connectionStrengthType", new p1.f_2.a_2("connectionStrengthType", "TEXT", false, 0, null, 1));
        _columnsDeviceTable.put("connectionStrengthScore", new p1.f_2.a_2("connectionStrengthScore", "REAL", false, 0, null, 1));
        _columnsDeviceTable.put("freezeState", new p1.f_2.a_2("freezeState", "TEXT", true, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysDeviceTable = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesDeviceTable = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoDeviceTable = new p1.f_2("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
        final p1.f_2 _existingDeviceTable = p1.f_2.a(db, "device_table");
        if (!_infoDeviceTable.equals(_existingDeviceTable)) {
          return new androidx.room.h_2.b_2(false, "device_table(com.galdenix.common.data.devicelegacy.model.DeviceDatabaseModel).\n"
                  + " Expected:\n" + _infoDeviceTable + "\n"
                  + " Found:\n" + _existingDeviceTable);
        }
        // Reached only when all 13 tables compared equal.
        return new androidx.room.h_2.b_2(true, null);
      }

      @Override
      public void e(final q1.b_2 db) {
      }
    }, "49c06c7d50ce0cb602e400b7655a0bd8", "a5e6612a1c80381e4c4576bc0a5f175e");
    final q1.c_2.b_2 _sqliteConfig = q1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final q1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.d_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "Device","DashboardResponse","Subscription","Node","ForceGraph","Location","Person","SummaryResponse","Customer","Room","PrimaryDeviceFirstTimeUserDatabaseModel","UserDefinedCatalogDatabaseModel","device_table");
  }

  @Override
  public void e() {
    super.b();
    final q1.b_2 _db = super.m().J0();
    // Deferred foreign key checks need API 21; older versions switch them off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.F("PRAGMA foreign_keys = FALSE");
      }
      super.d();
      if (_supportsDeferForeignKeys) {
        // Foreign key checks wait until the transaction ends, so the deletes below cannot fail
        // partway because of row order. SQLite clears this setting by itself at commit or
        // rollback, so the finally block does not undo it.
        _db.F("PRAGMA defer_foreign_keys = TRUE");
      }
      // Device goes first. Its rows reference Person, so clearing them first also keeps SET NULL
      // from rewriting rows that are about to be deleted anyway.
      _db.F("DELETE FROM `Device`");
      _db.F("DELETE FROM `DashboardResponse`");
      _db.F("DELETE FROM `Subscription`");
      _db.F("DELETE FROM `Node`");
      _db.F("DELETE FROM `ForceGraph`");
      _db.F("DELETE FROM `Location`");
      _db.F("DELETE FROM `Person`");
      _db.F("DELETE FROM `SummaryResponse`");
      _db.F("DELETE FROM `Customer`");
      _db.F("DELETE FROM `Room`");
      _db.F("DELETE FROM `PrimaryDeviceFirstTimeUserDatabaseModel`");
      _db.F("DELETE FROM `UserDefinedCatalogDatabaseModel`");
      _db.F("DELETE FROM `device_table`");
      // Reached only if all 13 deletes succeeded. An exception skips super.w() and goes straight
      // to the finally block.
      super.w();
    } finally {
      // The finally block runs on both success and failure, so on old versions foreign keys are
      // always switched back on.
      super.i();
      if (!_supportsDeferForeignKeys) {
        _db.F("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint result is never read, and the returned object is closed at once. A FULL
      // checkpoint copies the write-ahead log into the main file before the file is compacted.
      _db.K0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. It runs only when _db.p1() is false,
      // after super.i() above.
      if (!_db.p1()) {
        _db.F("VACUUM");
      }
    }
  }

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
