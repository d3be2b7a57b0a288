package org.valnoria.ldstools.database.finance

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import javax.annotation.processing.Generated
import org.valnoria.ldstools.database.finance.account.FinanceAccountDao
import org.valnoria.ldstools.database.finance.account.FinanceAccountDao_Impl
import org.valnoria.ldstools.database.finance.category.FinanceCategoryDao
import org.valnoria.ldstools.database.finance.category.FinanceCategoryDao_Impl
import org.valnoria.ldstools.database.finance.expense.ExpenseDao
import org.valnoria.ldstools.database.finance.expense.ExpenseDao_Impl
import org.valnoria.ldstools.database.finance.participant.ParticipantDao
import org.valnoria.ldstools.database.finance.participant.ParticipantDao_Impl
import org.valnoria.ldstools.database.finance.paymentmethod.PaymentMethodDao
import org.valnoria.ldstools.database.finance.paymentmethod.PaymentMethodDao_Impl
import org.valnoria.ldstools.database.finance.paymentrequest.PaymentRequestDao
import org.valnoria.ldstools.database.finance.paymentrequest.PaymentRequestDao_Impl
import org.valnoria.ldstools.database.finance.permission.FinancePermissionDao
import org.valnoria.ldstools.database.finance.permission.FinancePermissionDao_Impl
import org.valnoria.ldstools.database.finance.positiongroup.FinancePositionGroupDao
import org.valnoria.ldstools.database.finance.positiongroup.FinancePositionGroupDao_Impl
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationMemberDao
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationMemberDao_Impl
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationStatsDao
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationStatsDao_Impl
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationYearDao
import org.valnoria.ldstools.database.finance.tithingdeclaration.TithingDeclarationYearDao_Impl

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
@OptIn(ExperimentalSubclassOptIn::class)
public class FinanceDatabase_Impl : FinanceDatabase() {
  private val _financeAccountDao: Lazy<FinanceAccountDao> = lazy {
    FinanceAccountDao_Impl(this)
  }

  private val _financeCategoryDao: Lazy<FinanceCategoryDao> = lazy {
    FinanceCategoryDao_Impl(this)
  }

  private val _financePermissionDao: Lazy<FinancePermissionDao> = lazy {
    FinancePermissionDao_Impl(this)
  }

  private val _paymentMethodDao: Lazy<PaymentMethodDao> = lazy {
    PaymentMethodDao_Impl(this)
  }

  private val _financePositionGroupDao: Lazy<FinancePositionGroupDao> = lazy {
    FinancePositionGroupDao_Impl(this)
  }

  private val _paymentRequestDao: Lazy<PaymentRequestDao> = lazy {
    PaymentRequestDao_Impl(this)
  }

  private val _participantDao: Lazy<ParticipantDao> = lazy {
    ParticipantDao_Impl(this)
  }

  private val _expenseDao: Lazy<ExpenseDao> = lazy {
    ExpenseDao_Impl(this)
  }

  private val _tithingDeclarationMemberDao: Lazy<TithingDeclarationMemberDao> = lazy {
    TithingDeclarationMemberDao_Impl(this)
  }

  private val _tithingDeclarationStatsDao: Lazy<TithingDeclarationStatsDao> = lazy {
    TithingDeclarationStatsDao_Impl(this)
  }

  private val _tithingDeclarationYearDao: Lazy<TithingDeclarationYearDao> = lazy {
    TithingDeclarationYearDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(9) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `FinanceAccount` (`id` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `currencyIso` TEXT NOT NULL, `countryIso` TEXT, `supportsAdvancement` INTEGER NOT NULL, `maxTaxPercent` INTEGER NOT NULL, `printsChecks` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`, `unitNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FinanceCategory` (`id` TEXT NOT NULL, `refId` TEXT, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `tax` INTEGER, `taxable` INTEGER NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, `submitReimbursement` INTEGER NOT NULL, `expense` INTEGER NOT NULL, `createSubcategory` INTEGER NOT NULL, `positionGroups` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FinanceCategory_accountId_unitNumber` ON `FinanceCategory` (`accountId`, `unitNumber`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FinancePermission` (`accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `permission` TEXT NOT NULL, PRIMARY KEY(`accountId`, `unitNumber`, `permission`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FinancePositionGroup` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FinancePositionGroup_accountId_unitNumber` ON `FinancePositionGroup` (`accountId`, `unitNumber`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `referenceNumberEditable` INTEGER NOT NULL, `referenceNumberMaxLength` INTEGER NOT NULL, PRIMARY KEY(`id`, `accountId`, `unitNumber`), FOREIGN KEY(`accountId`, `unitNumber`) REFERENCES `FinanceAccount`(`id`, `unitNumber`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentMethod_accountId_unitNumber` ON `PaymentMethod` (`accountId`, `unitNumber`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentRequest` (`id` TEXT NOT NULL, `payeeUuid` TEXT, `payeeUnitNumber` INTEGER, `payeeName` TEXT, `payeeAddress` TEXT, `unitNumber` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `purpose` TEXT, `date` TEXT NOT NULL, `workerId` TEXT, `error` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentRequestReceipt` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `filename` TEXT, `receiptType` TEXT, `receiptUri` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`requestId`) REFERENCES `PaymentRequest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentRequestReceipt_requestId` ON `PaymentRequestReceipt` (`requestId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentRequestCategoryCharge` (`id` TEXT NOT NULL, `requestId` TEXT NOT NULL, `categoryId` TEXT, `categoryUnitNumber` INTEGER, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`requestId`) REFERENCES `PaymentRequest`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentRequestCategoryCharge_requestId` ON `PaymentRequestCategoryCharge` (`requestId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Participant` (`id` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `name` TEXT NOT NULL, `referenceId` TEXT, `memberMrn` TEXT, `memberUuid` TEXT, `active` INTEGER NOT NULL, `countryId` INTEGER, `country` TEXT, `street1` TEXT, `street2` TEXT, `state` TEXT, `stateId` INTEGER, `county` TEXT, `city` TEXT, `postalCode` TEXT, `formatted` TEXT, PRIMARY KEY(`id`, `unitNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEmail` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `email` TEXT NOT NULL, `privacy` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `email`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantPhone` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `number` TEXT NOT NULL, `privacy` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `number`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantPaymentMethod` (`participantId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `paymentMethodId` INTEGER NOT NULL, PRIMARY KEY(`participantId`, `unitNumber`, `paymentMethodId`), FOREIGN KEY(`participantId`, `unitNumber`) REFERENCES `Participant`(`id`, `unitNumber`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Expense` (`id` TEXT NOT NULL, `month` TEXT, `unitNumber` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `nextStatus` TEXT, `accountId` INTEGER NOT NULL, `payeeId` TEXT, `payeeName` TEXT NOT NULL, `paymentMethodId` INTEGER, `advancedPayment` INTEGER, `distribution` INTEGER, `referenceNumber` TEXT, `purpose` TEXT, `receiptCount` INTEGER NOT NULL, `approvedDate` TEXT, `submittedDate` TEXT, `rejectionReason` TEXT, `workerId` TEXT, `error` TEXT, `deleted` INTEGER NOT NULL, `hash` TEXT, `postTime` INTEGER, `approver_uuid` TEXT, `approver_mrn` TEXT, `approver_name` TEXT, `submitter_uuid` TEXT, `submitter_mrn` TEXT, `submitter_name` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseCategoryCharge` (`id` TEXT NOT NULL, `expenseId` TEXT, `categoryId` TEXT, `categoryUnitNumber` INTEGER, `amount` INTEGER NOT NULL, `recipientId` TEXT, `recipientUnitNumber` INTEGER, `recipientName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`expenseId`) REFERENCES `Expense`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExpenseCategoryCharge_expenseId` ON `ExpenseCategoryCharge` (`expenseId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseReceipt` (`id` TEXT NOT NULL, `expenseId` TEXT NOT NULL, `filename` TEXT, `receiptType` TEXT, `receiptUri` TEXT, `status` TEXT, `paymentRequestSummary` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExpenseReceipt_expenseId` ON `ExpenseReceipt` (`expenseId`)")
        // The tithing declaration tables as FinanceMigration9 creates them
        db.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationYear` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `completedDate` TEXT, `proxy` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `year`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationStats` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `type` TEXT NOT NULL, `potential` INTEGER NOT NULL, `full` INTEGER NOT NULL, `part` INTEGER NOT NULL, `non` INTEGER NOT NULL, `leaderDeclared` INTEGER, PRIMARY KEY(`unitNumber`, `year`, `type`), FOREIGN KEY(`unitNumber`, `year`) REFERENCES `TithingDeclarationYear`(`unitNumber`, `year`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TithingDeclarationMember` (`unitNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `memberUuid` TEXT NOT NULL, `status` TEXT, `declarer` TEXT, `displayName` TEXT NOT NULL, `sortName` TEXT NOT NULL, `sex` TEXT, `birthDate` TEXT, `melchizedek` INTEGER, `adult` INTEGER, `householdId` TEXT, `householdHeader` TEXT, `householdOrder` INTEGER NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncing` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`, `year`, `memberUuid`), FOREIGN KEY(`unitNumber`, `year`) REFERENCES `TithingDeclarationYear`(`unitNumber`, `year`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE VIEW `PaymentRequestCategoryChargeView` AS SELECT PaymentRequestCategoryCharge.id,\n                       requestId,\n                       categoryId,\n                       FC1.unitNumber AS categoryUnitNumber,\n                       FC1.name       AS categoryName,\n                       FC2.id         AS parentCategoryId,\n                       FC2.name       AS parentCategoryName,\n                       amount\n                FROM PaymentRequestCategoryCharge\n                         JOIN PaymentRequest PR on PaymentRequestCategoryCharge.requestId = PR.id\n                         LEFT JOIN FinanceCategory FC1 ON PaymentRequestCategoryCharge.categoryId = FC1.id AND\n                                                          PaymentRequestCategoryCharge.categoryUnitNumber = FC1.unitNumber AND\n                                                          PR.accountId = FC1.accountId\n                         LEFT JOIN FinanceCategory FC2\n                                   ON FC1.parentId = FC2.id AND FC1.unitNumber = FC2.unitNumber AND FC1.accountId = FC2.accountId")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba3cb90b705f76e1eba0c5dfad66ccf0')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `FinanceAccount`")
        db.execSQL("DROP TABLE IF EXISTS `FinanceCategory`")
        db.execSQL("DROP TABLE IF EXISTS `FinancePermission`")
        db.execSQL("DROP TABLE IF EXISTS `FinancePositionGroup`")
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`")
        db.execSQL("DROP TABLE IF EXISTS `PaymentRequest`")
        db.execSQL("DROP TABLE IF EXISTS `PaymentRequestReceipt`")
        db.execSQL("DROP TABLE IF EXISTS `PaymentRequestCategoryCharge`")
        db.execSQL("DROP TABLE IF EXISTS `Participant`")
        db.execSQL("DROP TABLE IF EXISTS `ParticipantEmail`")
        db.execSQL("DROP TABLE IF EXISTS `ParticipantPhone`")
        db.execSQL("DROP TABLE IF EXISTS `ParticipantPaymentMethod`")
        db.execSQL("DROP TABLE IF EXISTS `Expense`")
        db.execSQL("DROP TABLE IF EXISTS `ExpenseCategoryCharge`")
        db.execSQL("DROP TABLE IF EXISTS `ExpenseReceipt`")
        db.execSQL("DROP TABLE IF EXISTS `TithingDeclarationMember`")
        db.execSQL("DROP TABLE IF EXISTS `TithingDeclarationStats`")
        db.execSQL("DROP TABLE IF EXISTS `TithingDeclarationYear`")
        db.execSQL("DROP VIEW IF EXISTS `PaymentRequestCategoryChargeView`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsFinanceAccount: MutableMap<String, TableInfo.Column> = HashMap(9)
        _columnsFinanceAccount.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("currencyIso", TableInfo.Column("currencyIso", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("countryIso", TableInfo.Column("countryIso", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("supportsAdvancement",
            TableInfo.Column("supportsAdvancement", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("maxTaxPercent", TableInfo.Column("maxTaxPercent", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("printsChecks", TableInfo.Column("printsChecks", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceAccount.put("priority", TableInfo.Column("priority", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFinanceAccount: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFinanceAccount: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoFinanceAccount: TableInfo = TableInfo("FinanceAccount", _columnsFinanceAccount,
            _foreignKeysFinanceAccount, _indicesFinanceAccount)
        val _existingFinanceAccount: TableInfo = TableInfo.read(db, "FinanceAccount")
        if (!_infoFinanceAccount.equals(_existingFinanceAccount)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FinanceAccount(org.valnoria.ldstools.database.finance.entities.account.FinanceAccount).
              | Expected:
              |""".trimMargin() + _infoFinanceAccount + """
              | Found:
              |""".trimMargin() + _existingFinanceAccount)
        }
        val _columnsFinanceCategory: MutableMap<String, TableInfo.Column> = HashMap(15)
        _columnsFinanceCategory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("refId", TableInfo.Column("refId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("tax", TableInfo.Column("tax", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("taxable", TableInfo.Column("taxable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("submitReimbursement",
            TableInfo.Column("submitReimbursement", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("expense", TableInfo.Column("expense", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("createSubcategory",
            TableInfo.Column("createSubcategory", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("positionGroups", TableInfo.Column("positionGroups", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinanceCategory.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFinanceCategory: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysFinanceCategory.add(TableInfo.ForeignKey("FinanceAccount", "CASCADE",
            "NO ACTION", listOf("accountId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesFinanceCategory: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesFinanceCategory.add(TableInfo.Index("index_FinanceCategory_accountId_unitNumber",
            false, listOf("accountId", "unitNumber"), listOf("ASC", "ASC")))
        val _infoFinanceCategory: TableInfo = TableInfo("FinanceCategory", _columnsFinanceCategory,
            _foreignKeysFinanceCategory, _indicesFinanceCategory)
        val _existingFinanceCategory: TableInfo = TableInfo.read(db, "FinanceCategory")
        if (!_infoFinanceCategory.equals(_existingFinanceCategory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FinanceCategory(org.valnoria.ldstools.database.finance.entities.category.FinanceCategory).
              | Expected:
              |""".trimMargin() + _infoFinanceCategory + """
              | Found:
              |""".trimMargin() + _existingFinanceCategory)
        }
        val _columnsFinancePermission: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsFinancePermission.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinancePermission.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinancePermission.put("permission", TableInfo.Column("permission", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFinancePermission: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysFinancePermission.add(TableInfo.ForeignKey("FinanceAccount", "CASCADE",
            "NO ACTION", listOf("accountId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesFinancePermission: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoFinancePermission: TableInfo = TableInfo("FinancePermission",
            _columnsFinancePermission, _foreignKeysFinancePermission, _indicesFinancePermission)
        val _existingFinancePermission: TableInfo = TableInfo.read(db, "FinancePermission")
        if (!_infoFinancePermission.equals(_existingFinancePermission)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FinancePermission(org.valnoria.ldstools.database.finance.permission.FinancePermissionEntity).
              | Expected:
              |""".trimMargin() + _infoFinancePermission + """
              | Found:
              |""".trimMargin() + _existingFinancePermission)
        }
        val _columnsFinancePositionGroup: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsFinancePositionGroup.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFinancePositionGroup.put("accountId", TableInfo.Column("accountId", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinancePositionGroup.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFinancePositionGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFinancePositionGroup: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysFinancePositionGroup.add(TableInfo.ForeignKey("FinanceAccount", "CASCADE",
            "NO ACTION", listOf("accountId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesFinancePositionGroup: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesFinancePositionGroup.add(TableInfo.Index("index_FinancePositionGroup_accountId_unitNumber",
            false, listOf("accountId", "unitNumber"), listOf("ASC", "ASC")))
        val _infoFinancePositionGroup: TableInfo = TableInfo("FinancePositionGroup",
            _columnsFinancePositionGroup, _foreignKeysFinancePositionGroup,
            _indicesFinancePositionGroup)
        val _existingFinancePositionGroup: TableInfo = TableInfo.read(db, "FinancePositionGroup")
        if (!_infoFinancePositionGroup.equals(_existingFinancePositionGroup)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FinancePositionGroup(org.valnoria.ldstools.database.finance.entities.positiongroup.FinancePositionGroup).
              | Expected:
              |""".trimMargin() + _infoFinancePositionGroup + """
              | Found:
              |""".trimMargin() + _existingFinancePositionGroup)
        }
        val _columnsPaymentMethod: MutableMap<String, TableInfo.Column> = HashMap(7)
        _columnsPaymentMethod.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("referenceNumberEditable",
            TableInfo.Column("referenceNumberEditable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentMethod.put("referenceNumberMaxLength",
            TableInfo.Column("referenceNumberMaxLength", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentMethod: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPaymentMethod.add(TableInfo.ForeignKey("FinanceAccount", "CASCADE", "NO ACTION",
            listOf("accountId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesPaymentMethod: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesPaymentMethod.add(TableInfo.Index("index_PaymentMethod_accountId_unitNumber", false,
            listOf("accountId", "unitNumber"), listOf("ASC", "ASC")))
        val _infoPaymentMethod: TableInfo = TableInfo("PaymentMethod", _columnsPaymentMethod,
            _foreignKeysPaymentMethod, _indicesPaymentMethod)
        val _existingPaymentMethod: TableInfo = TableInfo.read(db, "PaymentMethod")
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PaymentMethod(org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod).
              | Expected:
              |""".trimMargin() + _infoPaymentMethod + """
              | Found:
              |""".trimMargin() + _existingPaymentMethod)
        }
        val _columnsPaymentRequest: MutableMap<String, TableInfo.Column> = HashMap(11)
        _columnsPaymentRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("payeeUuid", TableInfo.Column("payeeUuid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("payeeUnitNumber", TableInfo.Column("payeeUnitNumber", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("payeeName", TableInfo.Column("payeeName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("payeeAddress", TableInfo.Column("payeeAddress", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("purpose", TableInfo.Column("purpose", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequest.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentRequest: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPaymentRequest: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoPaymentRequest: TableInfo = TableInfo("PaymentRequest", _columnsPaymentRequest,
            _foreignKeysPaymentRequest, _indicesPaymentRequest)
        val _existingPaymentRequest: TableInfo = TableInfo.read(db, "PaymentRequest")
        if (!_infoPaymentRequest.equals(_existingPaymentRequest)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PaymentRequest(org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest).
              | Expected:
              |""".trimMargin() + _infoPaymentRequest + """
              | Found:
              |""".trimMargin() + _existingPaymentRequest)
        }
        val _columnsPaymentRequestReceipt: MutableMap<String, TableInfo.Column> = HashMap(6)
        _columnsPaymentRequestReceipt.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestReceipt.put("requestId", TableInfo.Column("requestId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestReceipt.put("filename", TableInfo.Column("filename", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestReceipt.put("receiptType", TableInfo.Column("receiptType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestReceipt.put("receiptUri", TableInfo.Column("receiptUri", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestReceipt.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentRequestReceipt: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPaymentRequestReceipt.add(TableInfo.ForeignKey("PaymentRequest", "CASCADE",
            "NO ACTION", listOf("requestId"), listOf("id")))
        val _indicesPaymentRequestReceipt: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesPaymentRequestReceipt.add(TableInfo.Index("index_PaymentRequestReceipt_requestId",
            false, listOf("requestId"), listOf("ASC")))
        val _infoPaymentRequestReceipt: TableInfo = TableInfo("PaymentRequestReceipt",
            _columnsPaymentRequestReceipt, _foreignKeysPaymentRequestReceipt,
            _indicesPaymentRequestReceipt)
        val _existingPaymentRequestReceipt: TableInfo = TableInfo.read(db, "PaymentRequestReceipt")
        if (!_infoPaymentRequestReceipt.equals(_existingPaymentRequestReceipt)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PaymentRequestReceipt(org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt).
              | Expected:
              |""".trimMargin() + _infoPaymentRequestReceipt + """
              | Found:
              |""".trimMargin() + _existingPaymentRequestReceipt)
        }
        val _columnsPaymentRequestCategoryCharge: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsPaymentRequestCategoryCharge.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestCategoryCharge.put("requestId", TableInfo.Column("requestId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestCategoryCharge.put("categoryId", TableInfo.Column("categoryId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestCategoryCharge.put("categoryUnitNumber",
            TableInfo.Column("categoryUnitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentRequestCategoryCharge.put("amount", TableInfo.Column("amount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentRequestCategoryCharge: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPaymentRequestCategoryCharge.add(TableInfo.ForeignKey("PaymentRequest",
            "CASCADE", "NO ACTION", listOf("requestId"), listOf("id")))
        val _indicesPaymentRequestCategoryCharge: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesPaymentRequestCategoryCharge.add(TableInfo.Index("index_PaymentRequestCategoryCharge_requestId",
            false, listOf("requestId"), listOf("ASC")))
        val _infoPaymentRequestCategoryCharge: TableInfo =
            TableInfo("PaymentRequestCategoryCharge", _columnsPaymentRequestCategoryCharge,
            _foreignKeysPaymentRequestCategoryCharge, _indicesPaymentRequestCategoryCharge)
        val _existingPaymentRequestCategoryCharge: TableInfo =
            TableInfo.read(db, "PaymentRequestCategoryCharge")
        if (!_infoPaymentRequestCategoryCharge.equals(_existingPaymentRequestCategoryCharge)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PaymentRequestCategoryCharge(org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge).
              | Expected:
              |""".trimMargin() + _infoPaymentRequestCategoryCharge + """
              | Found:
              |""".trimMargin() + _existingPaymentRequestCategoryCharge)
        }
        val _columnsParticipant: MutableMap<String, TableInfo.Column> = HashMap(18)
        _columnsParticipant.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("referenceId", TableInfo.Column("referenceId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("memberMrn", TableInfo.Column("memberMrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("memberUuid", TableInfo.Column("memberUuid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("country", TableInfo.Column("country", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("street1", TableInfo.Column("street1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("street2", TableInfo.Column("street2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("state", TableInfo.Column("state", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("stateId", TableInfo.Column("stateId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("county", TableInfo.Column("county", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipant.put("formatted", TableInfo.Column("formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipant: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesParticipant: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoParticipant: TableInfo = TableInfo("Participant", _columnsParticipant,
            _foreignKeysParticipant, _indicesParticipant)
        val _existingParticipant: TableInfo = TableInfo.read(db, "Participant")
        if (!_infoParticipant.equals(_existingParticipant)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Participant(org.valnoria.ldstools.database.finance.entities.participant.Participant).
              | Expected:
              |""".trimMargin() + _infoParticipant + """
              | Found:
              |""".trimMargin() + _existingParticipant)
        }
        val _columnsParticipantEmail: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsParticipantEmail.put("participantId", TableInfo.Column("participantId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantEmail.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantEmail.put("email", TableInfo.Column("email", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantEmail.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantEmail.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipantEmail: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysParticipantEmail.add(TableInfo.ForeignKey("Participant", "CASCADE", "CASCADE",
            listOf("participantId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesParticipantEmail: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoParticipantEmail: TableInfo = TableInfo("ParticipantEmail",
            _columnsParticipantEmail, _foreignKeysParticipantEmail, _indicesParticipantEmail)
        val _existingParticipantEmail: TableInfo = TableInfo.read(db, "ParticipantEmail")
        if (!_infoParticipantEmail.equals(_existingParticipantEmail)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ParticipantEmail(org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail).
              | Expected:
              |""".trimMargin() + _infoParticipantEmail + """
              | Found:
              |""".trimMargin() + _existingParticipantEmail)
        }
        val _columnsParticipantPhone: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsParticipantPhone.put("participantId", TableInfo.Column("participantId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPhone.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPhone.put("number", TableInfo.Column("number", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPhone.put("privacy", TableInfo.Column("privacy", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPhone.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipantPhone: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysParticipantPhone.add(TableInfo.ForeignKey("Participant", "CASCADE", "CASCADE",
            listOf("participantId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesParticipantPhone: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoParticipantPhone: TableInfo = TableInfo("ParticipantPhone",
            _columnsParticipantPhone, _foreignKeysParticipantPhone, _indicesParticipantPhone)
        val _existingParticipantPhone: TableInfo = TableInfo.read(db, "ParticipantPhone")
        if (!_infoParticipantPhone.equals(_existingParticipantPhone)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ParticipantPhone(org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone).
              | Expected:
              |""".trimMargin() + _infoParticipantPhone + """
              | Found:
              |""".trimMargin() + _existingParticipantPhone)
        }
        val _columnsParticipantPaymentMethod: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsParticipantPaymentMethod.put("participantId", TableInfo.Column("participantId",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPaymentMethod.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParticipantPaymentMethod.put("paymentMethodId",
            TableInfo.Column("paymentMethodId", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParticipantPaymentMethod: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysParticipantPaymentMethod.add(TableInfo.ForeignKey("Participant", "CASCADE",
            "CASCADE", listOf("participantId", "unitNumber"), listOf("id", "unitNumber")))
        val _indicesParticipantPaymentMethod: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoParticipantPaymentMethod: TableInfo = TableInfo("ParticipantPaymentMethod",
            _columnsParticipantPaymentMethod, _foreignKeysParticipantPaymentMethod,
            _indicesParticipantPaymentMethod)
        val _existingParticipantPaymentMethod: TableInfo =
            TableInfo.read(db, "ParticipantPaymentMethod")
        if (!_infoParticipantPaymentMethod.equals(_existingParticipantPaymentMethod)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ParticipantPaymentMethod(org.valnoria.ldstools.database.finance.entities.participant.ParticipantPaymentMethod).
              | Expected:
              |""".trimMargin() + _infoParticipantPaymentMethod + """
              | Found:
              |""".trimMargin() + _existingParticipantPaymentMethod)
        }
        val _columnsExpense: MutableMap<String, TableInfo.Column> = HashMap(29)
        _columnsExpense.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("month", TableInfo.Column("month", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("nextStatus", TableInfo.Column("nextStatus", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("accountId", TableInfo.Column("accountId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("payeeId", TableInfo.Column("payeeId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("payeeName", TableInfo.Column("payeeName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("paymentMethodId", TableInfo.Column("paymentMethodId", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("advancedPayment", TableInfo.Column("advancedPayment", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("distribution", TableInfo.Column("distribution", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("referenceNumber", TableInfo.Column("referenceNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("purpose", TableInfo.Column("purpose", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("receiptCount", TableInfo.Column("receiptCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("approvedDate", TableInfo.Column("approvedDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("submittedDate", TableInfo.Column("submittedDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("rejectionReason", TableInfo.Column("rejectionReason", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("workerId", TableInfo.Column("workerId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("postTime", TableInfo.Column("postTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("approver_uuid", TableInfo.Column("approver_uuid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("approver_mrn", TableInfo.Column("approver_mrn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("approver_name", TableInfo.Column("approver_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("submitter_uuid", TableInfo.Column("submitter_uuid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("submitter_mrn", TableInfo.Column("submitter_mrn", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpense.put("submitter_name", TableInfo.Column("submitter_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpense: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExpense: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoExpense: TableInfo = TableInfo("Expense", _columnsExpense, _foreignKeysExpense,
            _indicesExpense)
        val _existingExpense: TableInfo = TableInfo.read(db, "Expense")
        if (!_infoExpense.equals(_existingExpense)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Expense(org.valnoria.ldstools.database.finance.entities.expense.Expense).
              | Expected:
              |""".trimMargin() + _infoExpense + """
              | Found:
              |""".trimMargin() + _existingExpense)
        }
        val _columnsExpenseCategoryCharge: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsExpenseCategoryCharge.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("expenseId", TableInfo.Column("expenseId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("categoryId", TableInfo.Column("categoryId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("categoryUnitNumber",
            TableInfo.Column("categoryUnitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("amount", TableInfo.Column("amount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("recipientId", TableInfo.Column("recipientId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("recipientUnitNumber",
            TableInfo.Column("recipientUnitNumber", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseCategoryCharge.put("recipientName", TableInfo.Column("recipientName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpenseCategoryCharge: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysExpenseCategoryCharge.add(TableInfo.ForeignKey("Expense", "CASCADE", "CASCADE",
            listOf("expenseId"), listOf("id")))
        val _indicesExpenseCategoryCharge: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesExpenseCategoryCharge.add(TableInfo.Index("index_ExpenseCategoryCharge_expenseId",
            false, listOf("expenseId"), listOf("ASC")))
        val _infoExpenseCategoryCharge: TableInfo = TableInfo("ExpenseCategoryCharge",
            _columnsExpenseCategoryCharge, _foreignKeysExpenseCategoryCharge,
            _indicesExpenseCategoryCharge)
        val _existingExpenseCategoryCharge: TableInfo = TableInfo.read(db, "ExpenseCategoryCharge")
        if (!_infoExpenseCategoryCharge.equals(_existingExpenseCategoryCharge)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ExpenseCategoryCharge(org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge).
              | Expected:
              |""".trimMargin() + _infoExpenseCategoryCharge + """
              | Found:
              |""".trimMargin() + _existingExpenseCategoryCharge)
        }
        val _columnsExpenseReceipt: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsExpenseReceipt.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("expenseId", TableInfo.Column("expenseId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("filename", TableInfo.Column("filename", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("receiptType", TableInfo.Column("receiptType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("receiptUri", TableInfo.Column("receiptUri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("paymentRequestSummary",
            TableInfo.Column("paymentRequestSummary", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpenseReceipt.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpenseReceipt: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExpenseReceipt: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesExpenseReceipt.add(TableInfo.Index("index_ExpenseReceipt_expenseId", false,
            listOf("expenseId"), listOf("ASC")))
        val _infoExpenseReceipt: TableInfo = TableInfo("ExpenseReceipt", _columnsExpenseReceipt,
            _foreignKeysExpenseReceipt, _indicesExpenseReceipt)
        val _existingExpenseReceipt: TableInfo = TableInfo.read(db, "ExpenseReceipt")
        if (!_infoExpenseReceipt.equals(_existingExpenseReceipt)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ExpenseReceipt(org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt).
              | Expected:
              |""".trimMargin() + _infoExpenseReceipt + """
              | Found:
              |""".trimMargin() + _existingExpenseReceipt)
        }
        val _columnsTithingDeclarationYear: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsTithingDeclarationYear.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationYear.put("year", TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationYear.put("completedDate", TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationYear.put("proxy", TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoTithingDeclarationYear: TableInfo = TableInfo("TithingDeclarationYear", _columnsTithingDeclarationYear, HashSet(0), HashSet(0))
        val _existingTithingDeclarationYear: TableInfo = TableInfo.read(db, "TithingDeclarationYear")
        if (!_infoTithingDeclarationYear.equals(_existingTithingDeclarationYear)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TithingDeclarationYear(org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity).
              | Expected:
              |""".trimMargin() + _infoTithingDeclarationYear + """
              | Found:
              |""".trimMargin() + _existingTithingDeclarationYear)
        }
        // Stats and member rows both reference their year row and are deleted with it.
        val _foreignKeysToTithingDeclarationYear: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysToTithingDeclarationYear.add(TableInfo.ForeignKey("TithingDeclarationYear", "CASCADE", "NO ACTION", listOf("unitNumber", "year"), listOf("unitNumber", "year")))
        val _columnsTithingDeclarationStats: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsTithingDeclarationStats.put("unitNumber", TableInfo.Column("unitNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("year", TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("type", TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("potential", TableInfo.Column("potential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("full", TableInfo.Column("full", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("part", TableInfo.Column("part", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("non", TableInfo.Column("non", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTithingDeclarationStats.put("leaderDeclared", TableInfo.Column("leaderDeclared", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoTithingDeclarationStats: TableInfo = TableInfo("TithingDeclarationStats", _columnsTithingDeclarationStats, _foreignKeysToTithingDeclarationYear, HashSet(0))
        val _existingTithingDeclarationStats: TableInfo = TableInfo.read(db, "TithingDeclarationStats")
        if (!_infoTithingDeclarationStats.equals(_existingTithingDeclarationStats)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TithingDeclarationStats(org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity).
              | Expected:
              |""".trimMargin() + _infoTithingDeclarationStats + """
              | Found:
              |""".trimMargin() + _existingTithingDeclarationStats)
        }
        val _columnsTithingDeclarationMember: MutableMap<String, TableInfo.Column> = HashMap(17)
        for ((_name, _type, _notNull, _pk) in listOf(
            listOf("unitNumber", "INTEGER", true, 1), listOf("year", "INTEGER", true, 2), listOf("memberUuid", "TEXT", true, 3),
            listOf("status", "TEXT", false, 0), listOf("declarer", "TEXT", false, 0), listOf("displayName", "TEXT", true, 0),
            listOf("sortName", "TEXT", true, 0), listOf("sex", "TEXT", false, 0), listOf("birthDate", "TEXT", false, 0),
            listOf("melchizedek", "INTEGER", false, 0), listOf("adult", "INTEGER", false, 0), listOf("householdId", "TEXT", false, 0),
            listOf("householdHeader", "TEXT", false, 0), listOf("householdOrder", "INTEGER", true, 0), listOf("lastModified", "TEXT", true, 0),
            listOf("dirty", "INTEGER", true, 0), listOf("syncing", "INTEGER", true, 0),
        )) {
          _columnsTithingDeclarationMember.put(_name as String, TableInfo.Column(_name, _type as String, _notNull as Boolean, _pk as Int, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _infoTithingDeclarationMember: TableInfo = TableInfo("TithingDeclarationMember", _columnsTithingDeclarationMember, _foreignKeysToTithingDeclarationYear, HashSet(0))
        val _existingTithingDeclarationMember: TableInfo = TableInfo.read(db, "TithingDeclarationMember")
        if (!_infoTithingDeclarationMember.equals(_existingTithingDeclarationMember)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TithingDeclarationMember(org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity).
              | Expected:
              |""".trimMargin() + _infoTithingDeclarationMember + """
              | Found:
              |""".trimMargin() + _existingTithingDeclarationMember)
        }
        val _viewPaymentRequestCategoryChargeView: ViewInfo = ViewInfo("PaymentRequestCategoryChargeView", "CREATE VIEW `PaymentRequestCategoryChargeView` AS SELECT PaymentRequestCategoryCharge.id,\n                       requestId,\n                       categoryId,\n                       FC1.unitNumber AS categoryUnitNumber,\n                       FC1.name       AS categoryName,\n                       FC2.id         AS parentCategoryId,\n                       FC2.name       AS parentCategoryName,\n                       amount\n                FROM PaymentRequestCategoryCharge\n                         JOIN PaymentRequest PR on PaymentRequestCategoryCharge.requestId = PR.id\n                         LEFT JOIN FinanceCategory FC1 ON PaymentRequestCategoryCharge.categoryId = FC1.id AND\n                                                          PaymentRequestCategoryCharge.categoryUnitNumber = FC1.unitNumber AND\n                                                          PR.accountId = FC1.accountId\n                         LEFT JOIN FinanceCategory FC2\n                                   ON FC1.parentId = FC2.id AND FC1.unitNumber = FC2.unitNumber AND FC1.accountId = FC2.accountId")
        val _existingPaymentRequestCategoryChargeView: ViewInfo =
            ViewInfo.read(db, "PaymentRequestCategoryChargeView")
        if (!_viewPaymentRequestCategoryChargeView.equals(_existingPaymentRequestCategoryChargeView))
            {
          return RoomOpenHelper.ValidationResult(false, """
              |PaymentRequestCategoryChargeView(org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryChargeView).
              | Expected:
              |""".trimMargin() + _viewPaymentRequestCategoryChargeView + """
              | Found:
              |""".trimMargin() + _existingPaymentRequestCategoryChargeView)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ba3cb90b705f76e1eba0c5dfad66ccf0", "7f13e4de772049c3f4362633528b934d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(1)
    val _viewTable: MutableSet<String> = HashSet(3)
    _viewTable.add("PaymentRequestCategoryCharge")
    _viewTable.add("PaymentRequest")
    _viewTable.add("FinanceCategory")
    _viewTables.put("paymentrequestcategorychargeview", _viewTable)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FinanceAccount",
        "FinanceCategory", "FinancePermission", "FinancePositionGroup", "PaymentMethod",
        "PaymentRequest", "PaymentRequestReceipt", "PaymentRequestCategoryCharge", "Participant",
        "ParticipantEmail", "ParticipantPhone", "ParticipantPaymentMethod", "Expense",
        "ExpenseCategoryCharge", "ExpenseReceipt", "TithingDeclarationYear", "TithingDeclarationStats",
        "TithingDeclarationMember")
  }

  public override fun clearAllTables() {
    assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      beginTransaction()
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `FinanceAccount`")
      _db.execSQL("DELETE FROM `FinanceCategory`")
      _db.execSQL("DELETE FROM `FinancePermission`")
      _db.execSQL("DELETE FROM `FinancePositionGroup`")
      _db.execSQL("DELETE FROM `PaymentMethod`")
      _db.execSQL("DELETE FROM `PaymentRequest`")
      _db.execSQL("DELETE FROM `PaymentRequestReceipt`")
      _db.execSQL("DELETE FROM `PaymentRequestCategoryCharge`")
      _db.execSQL("DELETE FROM `Participant`")
      _db.execSQL("DELETE FROM `ParticipantEmail`")
      _db.execSQL("DELETE FROM `ParticipantPhone`")
      _db.execSQL("DELETE FROM `ParticipantPaymentMethod`")
      _db.execSQL("DELETE FROM `Expense`")
      _db.execSQL("DELETE FROM `ExpenseCategoryCharge`")
      _db.execSQL("DELETE FROM `ExpenseReceipt`")
      _db.execSQL("DELETE FROM `TithingDeclarationYear`")
      _db.execSQL("DELETE FROM `TithingDeclarationStats`")
      _db.execSQL("DELETE FROM `TithingDeclarationMember`")
      setTransactionSuccessful()
    } finally {
      endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(FinanceAccountDao::class.java, FinanceAccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FinanceCategoryDao::class.java, FinanceCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FinancePermissionDao::class.java, FinancePermissionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentMethodDao::class.java, PaymentMethodDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FinancePositionGroupDao::class.java, FinancePositionGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentRequestDao::class.java, PaymentRequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ParticipantDao::class.java, ParticipantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExpenseDao::class.java, ExpenseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun financeAccountDao(): FinanceAccountDao = _financeAccountDao.value

  public override fun financeCategoryDao(): FinanceCategoryDao = _financeCategoryDao.value

  public override fun financePermissionDao(): FinancePermissionDao = _financePermissionDao.value

  public override fun paymentMethodDao(): PaymentMethodDao = _paymentMethodDao.value

  public override fun financePositionGroupDao(): FinancePositionGroupDao =
      _financePositionGroupDao.value

  public override fun paymentRequestDao(): PaymentRequestDao = _paymentRequestDao.value

  public override fun participantDao(): ParticipantDao = _participantDao.value

  public override fun expenseDao(): ExpenseDao = _expenseDao.value

  public override fun tithingDeclarationMemberDao(): TithingDeclarationMemberDao =
      _tithingDeclarationMemberDao.value

  public override fun tithingDeclarationStatsDao(): TithingDeclarationStatsDao =
      _tithingDeclarationStatsDao.value

  public override fun tithingDeclarationYearDao(): TithingDeclarationYearDao =
      _tithingDeclarationYearDao.value
}
