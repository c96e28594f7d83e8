/*
 * The DAOs call the bind overloads while filling an insert or update. Each overload turns a
 * nullable value into the matching typed bind, or into NULL. They call the cursor readers while
 * rebuilding a row; each reader looks its column up by name and answers null for NULL.
 * bindFreeze/freeze and bindQuarantine/quarantine work in pairs over the FREEZE and QUARANTINE
 * column lists. The writer binds the group in list order from a starting index, and the reader
 * takes a NULL in the group's leading flag column to mean the whole object is absent.
 */
package dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.zenlafen.plume.domain.entity.device.Freeze;
import com.zenlafen.plume.domain.entity.device.Quarantine;
import com.zenlafen.plume.domain.entity.device.QuarantineRequest;
import com.zenlafen.plume.domain.entity.device.Schedule;
import com.zenlafen.plume.domain.entity.device.TimeTemplate;
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The column conversions the hand-written DAOs share, as Room's type converters and embedded
 * fields would make them: enums as their ordinal, dates as epoch milliseconds, lists as JSON text,
 * and the freeze and quarantine that Device and Person rows embed in their own columns.
 */
public final class Columns {
  /**
   * Public so other DAOs can read string-list columns; the private tokens serve only this class's
   * freeze and quarantine readers.
   */
  public static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();
  private static final Type TEMPLATES = new TypeToken<ArrayList<TimeTemplate>>() {}.getType();
  private static final Type SCHEDULES = new TypeToken<List<Schedule>>() {}.getType();
  private static final Type QUARANTINE_REQUESTS = new TypeToken<ArrayList<QuarantineRequest>>() {}.getType();

  /** The freeze columns, in the order bindFreeze binds them. */
  public static final String FREEZE = "`isFrozen`,`timeTemplates`,`templateType_id`,`enable`,`schedules`,`customSchedules`,`deleteAllExceptSuspend`,`templateType_name`,`auto_expire_id`,`name`,`auto_expire_enabled`,`expiresAt`";

  /** The quarantine columns, in the order bindQuarantine binds them. */
  public static final String QUARANTINE = "`quarantine_enable`,`enableAt`,`anomalyBlacklist`,`anomalyWhitelist`";

  private Columns() {
  }

  /** count question marks, comma-separated, for an INSERT's VALUES. */
  public static String placeholders(int count) {
    // For a count of 3 this builds "?,?,?", one mark per column of the INSERT.
    StringBuilder marks = new StringBuilder();
    for (int i = 0; i < count; i++) {
      marks.append(i == 0 ? "?" : ",?");
    }
    return marks.toString();
  }

  public static void bind(SupportSQLiteStatement stmt, int index, String value) {
    // Each boxed overload binds SQL NULL for null, so the column stays NULL rather than taking a
    // default.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static void bind(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  public static void bind(SupportSQLiteStatement stmt, int index, Double value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  public static void bind(SupportSQLiteStatement stmt, int index, Boolean value) {
    // true binds 1 and false binds 0, through the Long overload.
    bind(stmt, index, value == null ? null : (value ? 1L : 0L));
  }

  public static void bind(SupportSQLiteStatement stmt, int index, Enum<?> value) {
    // Stored as the ordinal, so reordering or inserting constants changes what existing rows read
    // back as in enumOf.
    bind(stmt, index, value == null ? null : (long) value.ordinal());
  }

  public static void bind(SupportSQLiteStatement stmt, int index, Date value) {
    // Stored as milliseconds since the epoch, as Date.getTime gives them.
    bind(stmt, index, value == null ? null : value.getTime());
  }

  public static void bindJson(SupportSQLiteStatement stmt, int index, Object value) {
    bind(stmt, index, RoomRx.toJson(value));
  }

  /**
   * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such column, so a
   * renamed column fails instead of reading as null.
   */
  private static int at(Cursor cursor, String column) {
    return cursor.getColumnIndexOrThrow(column);
  }

  public static String string(Cursor cursor, String column) {
    int i = at(cursor, column);
    return cursor.isNull(i) ? null : cursor.getString(i);
  }

  public static Long number(Cursor cursor, String column) {
    int i = at(cursor, column);
    return cursor.isNull(i) ? null : cursor.getLong(i);
  }

  public static Integer integer(Cursor cursor, String column) {
    // Reads through number and narrows to int with intValue, which drops the high bits of values
    // outside the int range.
    Long value = number(cursor, column);
    return value == null ? null : value.intValue();
  }

  public static Double real(Cursor cursor, String column) {
    int i = at(cursor, column);
    return cursor.isNull(i) ? null : cursor.getDouble(i);
  }

  public static Boolean flag(Cursor cursor, String column) {
    Long value = number(cursor, column);
    // Any non-zero value, such as 1 or 2, reads as true; NULL stays null.
    return value == null ? null : value != 0;
  }

  public static boolean isTrue(Cursor cursor, String column) {
    // Unlike flag, NULL reads as false here.
    return Boolean.TRUE.equals(flag(cursor, column));
  }

  public static Date date(Cursor cursor, String column) {
    Long value = number(cursor, column);
    return value == null ? null : new Date(value);
  }

  public static <E extends Enum<E>> E enumOf(Class<E> type, Cursor cursor, String column) {
    Integer ordinal = integer(cursor, column);
    // The stored ordinal indexes the constants in declaration order, so 2 gives the third
    // constant.
    return ordinal == null ? null : type.getEnumConstants()[ordinal];
  }

  public static <T> T json(Cursor cursor, String column, Type type) {
    return RoomRx.fromJson(string(cursor, column), type);
  }

  /** Binds the 12 freeze columns from index on; a missing freeze leaves them all NULL. */
  public static void bindFreeze(SupportSQLiteStatement stmt, int index, Freeze freeze) {
    // Both nested parts are pulled out first, so each column below binds NULL when either the
    // freeze or that part is missing.
    TimeTemplate suspended = freeze == null ? null : freeze.getSuspended();
    TimeoutAutoExpire autoExpire = freeze == null ? null : freeze.getAutoExpire();
    bind(stmt, index, freeze == null ? null : freeze.isFrozen());
    bindJson(stmt, index + 1, freeze == null ? null : freeze.getTimeTemplates());
    bind(stmt, index + 2, suspended == null ? null : suspended.getId());
    bind(stmt, index + 3, suspended == null ? null : suspended.getEnable());
    bindJson(stmt, index + 4, suspended == null ? null : suspended.getSchedules());
    bindJson(stmt, index + 5, suspended == null ? null : suspended.getCustomSchedules());
    bind(stmt, index + 6, suspended == null ? null : suspended.getDeleteAllExceptSuspend());
    bind(stmt, index + 7, suspended == null ? null : suspended.getName());
    bind(stmt, index + 8, autoExpire == null ? null : autoExpire.getId());
    bind(stmt, index + 9, autoExpire == null ? null : autoExpire.getName());
    bind(stmt, index + 10, autoExpire == null ? null : autoExpire.getEnable());
    bind(stmt, index + 11, autoExpire == null ? null : autoExpire.getExpiresAt());
  }

  public static Freeze freeze(Cursor cursor) {
    // A NULL isFrozen, which bindFreeze writes for a null freeze, means the row has no freeze.
    if (flag(cursor, "isFrozen") == null) {
      return null;
    }
    Freeze freeze = new Freeze();
    freeze.setFrozen(isTrue(cursor, "isFrozen"));
    freeze.setTimeTemplates(json(cursor, "timeTemplates", TEMPLATES));
    // The suspended template is rebuilt only when its enable column is not NULL. bindFreeze writes
    // NULL there when there was no template.
    if (flag(cursor, "enable") != null) {
      TimeTemplate suspended = new TimeTemplate();
      suspended.setId(enumOf(TimeTemplate.TemplateType.class, cursor, "templateType_id"));
      suspended.setEnable(isTrue(cursor, "enable"));
      suspended.setSchedules(json(cursor, "schedules", SCHEDULES));
      suspended.setCustomSchedules(json(cursor, "customSchedules", SCHEDULES));
      suspended.setDeleteAllExceptSuspend(isTrue(cursor, "deleteAllExceptSuspend"));
      suspended.setName(string(cursor, "templateType_name"));
      freeze.setSuspended(suspended);
    }
    // In the same way, the auto-expire part is rebuilt only when auto_expire_enabled is not NULL.
    // Its name comes from the plain name column, the tenth in FREEZE.
    if (flag(cursor, "auto_expire_enabled") != null) {
      TimeoutAutoExpire autoExpire = new TimeoutAutoExpire();
      autoExpire.setId(string(cursor, "auto_expire_id"));
      autoExpire.setName(string(cursor, "name"));
      autoExpire.setEnable(isTrue(cursor, "auto_expire_enabled"));
      autoExpire.setExpiresAt(string(cursor, "expiresAt"));
      freeze.setAutoExpire(autoExpire);
    }
    return freeze;
  }

  /** Binds the 4 quarantine columns from index on; a missing quarantine leaves them NULL. */
  public static void bindQuarantine(SupportSQLiteStatement stmt, int index, Quarantine quarantine) {
    // quarantine_enable goes first because quarantine() takes its NULL to mean there is no
    // quarantine.
    bind(stmt, index, quarantine == null ? null : quarantine.getEnable());
    bind(stmt, index + 1, quarantine == null ? null : quarantine.getEnableAt());
    bindJson(stmt, index + 2, quarantine == null ? null : quarantine.getAnomalyBlacklist());
    bindJson(stmt, index + 3, quarantine == null ? null : quarantine.getAnomalyWhitelist());
  }

  public static Quarantine quarantine(Cursor cursor) {
    // A NULL here, which bindQuarantine writes for a null quarantine, reads back as no quarantine,
    // and the other three columns are then ignored.
    if (flag(cursor, "quarantine_enable") == null) {
      return null;
    }
    Quarantine quarantine = new Quarantine();
    quarantine.setEnable(isTrue(cursor, "quarantine_enable"));
    quarantine.setEnableAt(date(cursor, "enableAt"));
    quarantine.setAnomalyBlacklist(json(cursor, "anomalyBlacklist", QUARANTINE_REQUESTS));
    quarantine.setAnomalyWhitelist(json(cursor, "anomalyWhitelist", QUARANTINE_REQUESTS));
    return quarantine;
  }
}
