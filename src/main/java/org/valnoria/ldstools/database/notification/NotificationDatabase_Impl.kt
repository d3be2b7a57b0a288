/*
 * Implements NotificationDatabase: it creates, validates, clears and tracks the Notification,
 * Message and MessageSearchHistory tables and hands out one DAO instance per kind.
 * createOpenHelper wires a version-6 delegate into the helper made by the factory the wrapper
 * configures. Table creation, schema checks and the open hooks then run when that helper opens the
 * file. onValidateSchema compares each table's real layout with the expected one. The invalidation
 * tracker started in onOpen tells observers of the three tables about writes, and clearAllTables
 * empties rows but keeps the schema.
 */
package org.valnoria.ldstools.database.notification

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Lazy
import org.valnoria.ldstools.database.notification.message.MessageDao
import org.valnoria.ldstools.database.notification.message.MessageDao_Impl
import org.valnoria.ldstools.database.notification.message.SearchHistoryDao
import org.valnoria.ldstools.database.notification.message.SearchHistoryDao_Impl
import org.valnoria.ldstools.database.notification.notification.ToolsNotificationDao
import org.valnoria.ldstools.database.notification.notification.ToolsNotificationDao_Impl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class NotificationDatabase_Impl : NotificationDatabase() {
  /**
   * The DAO is created on the first notificationDao() call and reused afterwards. The default
   * locking of lazy keeps it to one instance per database even when first calls are concurrent,
   * and the other two DAO fields work the same way.
   */
  private val _toolsNotificationDao: Lazy<ToolsNotificationDao> = lazy {
    ToolsNotificationDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 6 matches the @Database version. The same hash string is passed as both identity and
    // legacy hash and is what createAllTables writes, so a newly created file matches it. An
    // existing file that stores a different hash fails to open instead of being used with a
    // mismatched schema.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(6) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets these statements run without error on a file that already holds some
        // of the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `message` TEXT NOT NULL, `action` TEXT, `associatedId` TEXT, `associatedType` TEXT, `associatedData` TEXT, `priority` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `shown` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        // The composite key lets one id appear in two rows, for example id "m1" with proxy 0 and
        // again with proxy 1. The same id can never appear twice with the same proxy value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `threadId` TEXT, `root` INTEGER NOT NULL, `subject` TEXT, `body` TEXT NOT NULL, `linkTitle` TEXT, `linkUrl` TEXT, `senderUuid` TEXT, `senderName` TEXT, `action` TEXT, `category` TEXT, `completable` INTEGER NOT NULL, `completed` INTEGER, `actionAboutUuid` TEXT, `actionAboutUnitNumber` INTEGER, `unread` INTEGER NOT NULL, `cleared` INTEGER NOT NULL, `sentDate` TEXT NOT NULL, `dueDate` TEXT, `expirationDate` TEXT NOT NULL, `cachedLatestSentDate` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `inappropriate` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`id`, `proxy`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageSearchHistory` (`term` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`term`))")
        // Both indexes are non-unique, and their names and column order must match the
        // TableInfo.Index entries in onValidateSchema or validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_threadId_root` ON `Message` (`threadId`, `root`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_type` ON `Message` (`type`)")
        // The single row with a fixed id is replaced on every write, so the table only ever holds
        // the latest identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebb69d8d917d4bbbcec2ba36b86dda35')")
      }

      // Runs for a destructive rebuild, such as the fallback versions the wrapper allows. It drops
      // only the three data tables, leaving room_master_table for createAllTables to overwrite. It
      // then tells each registered callback, including the wrapper's LoggingCallback, about the
      // destructive migration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Notification`")
        db.execSQL("DROP TABLE IF EXISTS `Message`")
        db.execSQL("DROP TABLE IF EXISTS `MessageSearchHistory`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // This only forwards the new-file event to each registered callback; the tables already
      // exist through createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that reads or writes through this database finds a ready connection and tracker.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any full-text-search sync triggers before migrations run. onPostMigrate has
        // nothing to restore because none of the three tables created above is a full-text table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected layout of each table and compares it with TableInfo.read of the real
      // file, in the order Notification, Message, MessageSearchHistory. The first mismatch returns
      // false with an Expected/Found message naming the table and entity class, and opening then
      // fails with that message. It returns true only when all three tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsNotification: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin. The key position is 0 for non-key columns and 1 here for uuid. Each value
        // must agree with the CREATE statement above.
        _columnsNotification.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("associatedId", TableInfo.Column("associatedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("associatedType", TableInfo.Column("associatedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("associatedData", TableInfo.Column("associatedData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("silent", TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("shown", TableInfo.Column("shown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotification.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indexes are expected on Notification, so an index added to this table
        // by a migration would make it fail validation.
        val _foreignKeysNotification: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotification: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotification: TableInfo = TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification)
        val _existingNotification: TableInfo = TableInfo.read(db, "Notification")
        // The comparison is by value over name, columns, foreign keys and indexes, so a single
        // differing nullability, type or key position is enough to fail.
        if (!_infoNotification.equals(_existingNotification)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Notification(org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification).
              | Expected:
              |""".trimMargin() + _infoNotification + """
              |
              | Found:
              |""".trimMargin() + _existingNotification)
        }
        // Capacity 27 equals the number of Message columns in the CREATE statement. A column added
        // to the entity has to appear both there and here.
        val _columnsMessage: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(27)
        // id and proxy together form the key (positions 1 and 2), as NotificationMigration6 creates it.
        _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("threadId", TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("root", TableInfo.Column("root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("subject", TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("linkTitle", TableInfo.Column("linkTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("linkUrl", TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("senderUuid", TableInfo.Column("senderUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("senderName", TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("action", TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("completable", TableInfo.Column("completable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("completed", TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("actionAboutUuid", TableInfo.Column("actionAboutUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("actionAboutUnitNumber", TableInfo.Column("actionAboutUnitNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("cleared", TableInfo.Column("cleared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("sentDate", TableInfo.Column("sentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("expirationDate", TableInfo.Column("expirationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("cachedLatestSentDate", TableInfo.Column("cachedLatestSentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("inappropriate", TableInfo.Column("inappropriate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("dirty", TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("syncing", TableInfo.Column("syncing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The two entries match the two CREATE INDEX statements. Index arguments are name, unique
        // flag, columns and per-column order, which is ASC throughout.
        val _indicesMessage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesMessage.add(TableInfo.Index("index_Message_threadId_root", false, listOf("threadId", "root"), listOf("ASC", "ASC")))
        _indicesMessage.add(TableInfo.Index("index_Message_type", false, listOf("type"), listOf("ASC")))
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: TableInfo = TableInfo.read(db, "Message")
        // A mismatch here returns before MessageSearchHistory is read, so the error names only the
        // first failing table.
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Message(org.valnoria.ldstools.database.notification.entities.message.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        val _columnsMessageSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // term alone is the primary key, so each search term is stored at most once, and a plain
        // insert of an existing term hits the key constraint.
        _columnsMessageSearchHistory.put("term", TableInfo.Column("term", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageSearchHistory.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageSearchHistory: TableInfo = TableInfo("MessageSearchHistory", _columnsMessageSearchHistory, _foreignKeysMessageSearchHistory, _indicesMessageSearchHistory)
        val _existingMessageSearchHistory: TableInfo = TableInfo.read(db, "MessageSearchHistory")
        if (!_infoMessageSearchHistory.equals(_existingMessageSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MessageSearchHistory(org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoMessageSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingMessageSearchHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ebb69d8d917d4bbbcec2ba36b86dda35", "ebb69d8d917d4bbbcec2ba36b86dda35")
    // config.sqliteOpenHelperFactory is what the wrapper sets to a
    // SqliteOrgSQLiteOpenHelperFactory built with the database password. The callback above makes
    // creation, migration and validation run when that helper opens the file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables or views, the tracker watches only the three named tables, and a write
    // to any of them notifies observers of that table.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification", "Message", "MessageSearchHistory")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, which
    // the wrapper's builder does not.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All three deletes share one transaction, so either every table is emptied or, on an
      // exception, none is. Rows are removed, but the tables, indexes and room_master_table stay.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Notification`")
      _db.execSQL("DELETE FROM `Message`")
      _db.execSQL("DELETE FROM `MessageSearchHistory`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block runs even when a delete throws. The transaction is ended, which rolls it
      // back if it was not marked successful, and a full WAL checkpoint then moves the changes
      // into the main file. VACUUM runs only outside an enclosing transaction, because SQLite
      // rejects VACUUM inside one.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
    // Maps each DAO interface to the converter classes its implementation needs; SearchHistoryDao
    // needs none, so it gets an empty list.
    val _typeConvertersMap: HashMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out Any?>, List<Class<out Any?>>>()
    _typeConvertersMap.put(ToolsNotificationDao::class.java, ToolsNotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required and getAutoMigrations returns none. Upgrades therefore
   * depend only on NotificationMigration6 and the destructive fallbacks set in the wrapper's
   * builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each DAO getter returns the lazily created instance, so repeated calls return the same object.
   */
  public override fun notificationDao(): ToolsNotificationDao = _toolsNotificationDao.value

  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value
}
