/*
 * Sets up the app's SQLite database through Room's RoomDatabase base class. createOpenHelper hands
 * Room an open helper whose delegate creates, drops and checks nine tables at the moments Room
 * chooses: first creation, destructive migration, open and schema validation.
 * createInvalidationTracker registers the same nine tables for change tracking, clearAllTables
 * empties them, and puzzleDao hands out one shared PuzzleDaoImpl. Table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables, so adding,
 * renaming or removing an entity means editing every one of those lists.
 */
package com.bellelin.arch.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bellelin.arch.model.dao.PuzzleDao;
import com.bellelin.arch.model.dao.PuzzleDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleDatabase_Impl extends PuzzleDatabase {
  // Holds the single DAO that puzzleDao creates lazily. It is volatile so the unlocked null check
  // in puzzleDao sees either null or a fully built instance written by another thread.
  public volatile PuzzleDao _puzzleDao;

  // Only builds and returns the helper; nothing here touches the database file. The delegate's
  // methods run later, when Room first asks the helper for a database and RoomOpenHelper compares
  // the stored schema with this one.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version RoomOpenHelper compares against the
    // version stored in the file to decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PuzzleCategory` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The DEFAULT '' clauses on cover, image and createTime must stay textually in step with
        // the "''" default values expected in onValidateSchema, or an existing database will fail
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Puzzle` (`id` INTEGER NOT NULL, `monthId` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `classificationId` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `credit` INTEGER NOT NULL, `openType` INTEGER NOT NULL, `createTime` TEXT NOT NULL DEFAULT '', `jType` INTEGER NOT NULL, `mysterious` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Banner is the only table keyed by an AUTOINCREMENT column, bid, so its id column is an
        // ordinary value with no uniqueness rule and may repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `cover` TEXT NOT NULL, `rType` INTEGER NOT NULL, `jigsawId` INTEGER NOT NULL, `classificationId` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL)");
        // The defaults false, 0 and '' here are checked as the strings "false", "0" and "''" in
        // onValidateSchema, so the DDL text and those strings have to change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PuzzleCollections` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `credit` INTEGER NOT NULL, `cover` TEXT NOT NULL, `count` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL DEFAULT false, `completedNum` INTEGER NOT NULL DEFAULT 0, `completedIds` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthPuzzle` (`id` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `imageDate` TEXT NOT NULL DEFAULT '', `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PagingPuzzleBean` (`id` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `credit` INTEGER NOT NULL, `openType` INTEGER NOT NULL, `jType` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthDate` (`id` INTEGER NOT NULL, `year` TEXT NOT NULL, `month` TEXT NOT NULL, `days` INTEGER NOT NULL, `day` INTEGER NOT NULL, `completedDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressSave` (`pid` INTEGER NOT NULL, `level` INTEGER NOT NULL, `recordsList` TEXT NOT NULL, PRIMARY KEY(`pid`))");
        // The column index is quoted with backticks because INDEX is an SQL keyword. Any
        // hand-written query against this table needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordBean` (`index` INTEGER NOT NULL, `position` INTEGER NOT NULL, `xCoord` INTEGER NOT NULL, `yCoord` INTEGER NOT NULL, `pieceWidth` INTEGER NOT NULL, `pieceHeight` INTEGER NOT NULL, `currentLeft` INTEGER NOT NULL, `currentTop` INTEGER NOT NULL, `canMove` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `hasMerge` INTEGER NOT NULL, `mergeArray` TEXT NOT NULL, `hasEdgeMerge` INTEGER NOT NULL, PRIMARY KEY(`index`))");
        // room_master_table holds the schema identity string. RoomOpenHelper reads it on open and
        // compares it with the hash passed to its constructor below to detect a database built
        // from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay identical to the first hash argument given to RoomOpenHelper; if
        // the two differ, opening an existing database is treated as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4af04cc3910bc257f4e196290b8f8ba0')");
      }

      // Called when Room falls back to a destructive migration. It removes every entity table,
      // leaving room_master_table for createAllTables to overwrite, and only then tells the
      // registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PuzzleCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Puzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `Banner`");
        _db.execSQL("DROP TABLE IF EXISTS `PuzzleCollections`");
        _db.execSQL("DROP TABLE IF EXISTS `MonthPuzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `PagingPuzzleBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MonthDate`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgressSave`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordBean`");
        // mCallbacks comes from the RoomDatabase base class and is null when no callbacks were
        // registered, hence the guard before looping. The same guard appears in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist by the time this runs, because createAllTables comes first, so
      // this method only forwards the event to each registered callback in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database is stored and the invalidation tracker set up before user callbacks run, so a
      // callback that queries through this RoomDatabase finds the database reference already set
      // and change tracking ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before any migration step runs. None of the tables
      // created above are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each of the nine tables, reads the live layout with
      // TableInfo.read, and returns at the first table that differs. A false result makes
      // RoomOpenHelper fail the open with the message text, so a migration that leaves any column,
      // type, key or default different will surface here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described by name, SQL type, NOT NULL flag, position in the primary key
        // (1 for the key column, 0 otherwise) and default value text. A null default means the DDL
        // has no DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsPuzzleCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsPuzzleCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCategory.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the live table is expected to have neither, so an
        // index added by a migration can also cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzleCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuzzleCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzleCategory = new TableInfo("PuzzleCategory", _columnsPuzzleCategory, _foreignKeysPuzzleCategory, _indicesPuzzleCategory);
        // TableInfo.read inspects the live table through SQLite's table metadata. A missing table
        // reads back with no columns and therefore never equals the expected layout.
        final TableInfo _existingPuzzleCategory = TableInfo.read(_db, "PuzzleCategory");
        if (!_infoPuzzleCategory.equals(_existingPuzzleCategory)) {
          // The message names the table, then the entity class in parentheses, then both layouts,
          // so a failure shows expected and actual columns side by side.
          return new RoomOpenHelper.ValidationResult(false, "PuzzleCategory(com.bellelin.arch.model.bean.PuzzleCategoryBean).\n"
                  + " Expected:\n" + _infoPuzzleCategory + "\n"
                  + " Found:\n" + _existingPuzzleCategory);
        }
        // Puzzle carries 17 columns, matching the map's size hint. cover, image and createTime
        // expect default "''"; a migration that added cover without the DEFAULT clause would read
        // back a null default and fail here.
        final HashMap<String, TableInfo.Column> _columnsPuzzle = new HashMap<String, TableInfo.Column>(17);
        _columnsPuzzle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("monthId", new TableInfo.Column("monthId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("classificationId", new TableInfo.Column("classificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("openType", new TableInfo.Column("openType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("jType", new TableInfo.Column("jType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("mysterious", new TableInfo.Column("mysterious", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzle.put("progressDate", new TableInfo.Column("progressDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzle = new TableInfo("Puzzle", _columnsPuzzle, _foreignKeysPuzzle, _indicesPuzzle);
        final TableInfo _existingPuzzle = TableInfo.read(_db, "Puzzle");
        if (!_infoPuzzle.equals(_existingPuzzle)) {
          return new RoomOpenHelper.ValidationResult(false, "Puzzle(com.bellelin.arch.model.bean.PuzzleBean).\n"
                  + " Expected:\n" + _infoPuzzle + "\n"
                  + " Found:\n" + _existingPuzzle);
        }
        // bid is the primary key at position 1. Its AUTOINCREMENT is not described at column
        // level, so only name, type, nullability, key position and default are compared.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(8);
        _columnsBanner.put("bid", new TableInfo.Column("bid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("rType", new TableInfo.Column("rType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("jigsawId", new TableInfo.Column("jigsawId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("classificationId", new TableInfo.Column("classificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "Banner");
        if (!_infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(com.bellelin.arch.model.bean.BannerBean).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // isUnlock expects the default text "false", completedNum "0" and completedIds "''",
        // mirroring the PuzzleCollections CREATE statement word for word.
        final HashMap<String, TableInfo.Column> _columnsPuzzleCollections = new HashMap<String, TableInfo.Column>(8);
        _columnsPuzzleCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("completedNum", new TableInfo.Column("completedNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzleCollections.put("completedIds", new TableInfo.Column("completedIds", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzleCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuzzleCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzleCollections = new TableInfo("PuzzleCollections", _columnsPuzzleCollections, _foreignKeysPuzzleCollections, _indicesPuzzleCollections);
        final TableInfo _existingPuzzleCollections = TableInfo.read(_db, "PuzzleCollections");
        if (!_infoPuzzleCollections.equals(_existingPuzzleCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "PuzzleCollections(com.bellelin.arch.model.bean.PuzzleCollectionsBean).\n"
                  + " Expected:\n" + _infoPuzzleCollections + "\n"
                  + " Found:\n" + _existingPuzzleCollections);
        }
        // Of MonthPuzzle's seven columns only isCompleted and difficulty have no default; progress
        // expects "0" and the three text columns expect "''".
        final HashMap<String, TableInfo.Column> _columnsMonthPuzzle = new HashMap<String, TableInfo.Column>(7);
        _columnsMonthPuzzle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("imageDate", new TableInfo.Column("imageDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthPuzzle.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthPuzzle = new TableInfo("MonthPuzzle", _columnsMonthPuzzle, _foreignKeysMonthPuzzle, _indicesMonthPuzzle);
        final TableInfo _existingMonthPuzzle = TableInfo.read(_db, "MonthPuzzle");
        if (!_infoMonthPuzzle.equals(_existingMonthPuzzle)) {
          return new RoomOpenHelper.ValidationResult(false, "MonthPuzzle(com.bellelin.arch.model.bean.MonthPuzzleBean).\n"
                  + " Expected:\n" + _infoMonthPuzzle + "\n"
                  + " Found:\n" + _existingMonthPuzzle);
        }
        // PagingPuzzleBean repeats the Puzzle column shapes minus monthId, weight,
        // classificationId, collectionId, createTime and mysterious, so a change to a shared
        // column must be made in both tables and both checks.
        final HashMap<String, TableInfo.Column> _columnsPagingPuzzleBean = new HashMap<String, TableInfo.Column>(11);
        _columnsPagingPuzzleBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("openType", new TableInfo.Column("openType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("jType", new TableInfo.Column("jType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("isUnlock", new TableInfo.Column("isUnlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPagingPuzzleBean.put("progressDate", new TableInfo.Column("progressDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagingPuzzleBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagingPuzzleBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagingPuzzleBean = new TableInfo("PagingPuzzleBean", _columnsPagingPuzzleBean, _foreignKeysPagingPuzzleBean, _indicesPagingPuzzleBean);
        final TableInfo _existingPagingPuzzleBean = TableInfo.read(_db, "PagingPuzzleBean");
        if (!_infoPagingPuzzleBean.equals(_existingPagingPuzzleBean)) {
          return new RoomOpenHelper.ValidationResult(false, "PagingPuzzleBean(com.bellelin.arch.model.bean.PagingPuzzleBean).\n"
                  + " Expected:\n" + _infoPagingPuzzleBean + "\n"
                  + " Found:\n" + _existingPagingPuzzleBean);
        }
        // The table is named MonthDate while the message names DateBean as its class, so the table
        // name, not the class name, is what the DDL, drop, clear and tracker lists must use.
        final HashMap<String, TableInfo.Column> _columnsMonthDate = new HashMap<String, TableInfo.Column>(6);
        _columnsMonthDate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthDate.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthDate.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthDate.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthDate.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthDate.put("completedDay", new TableInfo.Column("completedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthDate = new TableInfo("MonthDate", _columnsMonthDate, _foreignKeysMonthDate, _indicesMonthDate);
        final TableInfo _existingMonthDate = TableInfo.read(_db, "MonthDate");
        if (!_infoMonthDate.equals(_existingMonthDate)) {
          return new RoomOpenHelper.ValidationResult(false, "MonthDate(com.bellelin.arch.model.bean.DateBean).\n"
                  + " Expected:\n" + _infoMonthDate + "\n"
                  + " Found:\n" + _existingMonthDate);
        }
        // ProgressSave is keyed by pid, and recordsList is kept as a single NOT NULL TEXT column
        // rather than as rows of another table.
        final HashMap<String, TableInfo.Column> _columnsProgressSave = new HashMap<String, TableInfo.Column>(3);
        _columnsProgressSave.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressSave.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgressSave.put("recordsList", new TableInfo.Column("recordsList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressSave = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgressSave = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressSave = new TableInfo("ProgressSave", _columnsProgressSave, _foreignKeysProgressSave, _indicesProgressSave);
        final TableInfo _existingProgressSave = TableInfo.read(_db, "ProgressSave");
        if (!_infoProgressSave.equals(_existingProgressSave)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressSave(com.bellelin.arch.model.bean.ProgressSaveBean).\n"
                  + " Expected:\n" + _infoProgressSave + "\n"
                  + " Found:\n" + _existingProgressSave);
        }
        // RecordBean has 13 columns, all NOT NULL and none with a default, so every insert must
        // supply each value, mergeArray included.
        final HashMap<String, TableInfo.Column> _columnsRecordBean = new HashMap<String, TableInfo.Column>(13);
        _columnsRecordBean.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("xCoord", new TableInfo.Column("xCoord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("yCoord", new TableInfo.Column("yCoord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("pieceWidth", new TableInfo.Column("pieceWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("pieceHeight", new TableInfo.Column("pieceHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("currentLeft", new TableInfo.Column("currentLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("currentTop", new TableInfo.Column("currentTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("canMove", new TableInfo.Column("canMove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("hasMerge", new TableInfo.Column("hasMerge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("mergeArray", new TableInfo.Column("mergeArray", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("hasEdgeMerge", new TableInfo.Column("hasEdgeMerge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordBean = new TableInfo("RecordBean", _columnsRecordBean, _foreignKeysRecordBean, _indicesRecordBean);
        final TableInfo _existingRecordBean = TableInfo.read(_db, "RecordBean");
        if (!_infoRecordBean.equals(_existingRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordBean(com.bellelin.arch.model.bean.RecordBean).\n"
                  + " Expected:\n" + _infoRecordBean + "\n"
                  + " Found:\n" + _existingRecordBean);
        }
        // Reached only after all nine tables matched. The null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4af04cc3910bc257f4e196290b8f8ba0", "418a1f92805b9899223a3bc337fb7b53");
    // The database file name comes from the builder configuration. By SupportSQLiteOpenHelper
    // convention a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the concrete SQLite helper is chosen by
    // whoever built the database, while this class supplies only the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. There are no FTS shadow tables or views here,
  // so both maps are empty; a table left out of the name list would never invalidate queries that
  // read it.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PuzzleCategory","Puzzle","Banner","PuzzleCollections","MonthPuzzle","PagingPuzzleBean","MonthDate","ProgressSave","RecordBean");
  }

  // Deletes every row from all nine tables but keeps the tables and schema. assertNotMainThread
  // makes a main-thread call throw, unless the Room configuration allows main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction: if, say, the fifth DELETE throws,
    // setTransactionSuccessful is never reached, endTransaction rolls back the first four, and the
    // exception still propagates after the finally block.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PuzzleCategory`");
      _db.execSQL("DELETE FROM `Puzzle`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `PuzzleCollections`");
      _db.execSQL("DELETE FROM `MonthPuzzle`");
      _db.execSQL("DELETE FROM `PagingPuzzleBean`");
      _db.execSQL("DELETE FROM `MonthDate`");
      _db.execSQL("DELETE FROM `ProgressSave`");
      _db.execSQL("DELETE FROM `RecordBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failed transaction and copies the write-ahead log back
      // into the main file. Only its side effect matters, so the returned cursor is closed at
      // once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection, for example when clearAllTables was called inside the
      // caller's own transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO interface to the converter classes its implementation asks for, so Room can check
  // at build time that instances of those converters were supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PuzzleDao.class, PuzzleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list because no automatic migrations exist; moving an older file to version 3
  // needs migrations added through the builder or a destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
  // check inside the lock stops two threads that both saw null from each building one. Every call
  // after the first returns the same instance, bound to this database.
  @Override
  public PuzzleDao puzzleDao() {
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      synchronized(this) {
        if(_puzzleDao == null) {
          _puzzleDao = new PuzzleDaoImpl(this);
        }
        return _puzzleDao;
      }
    }
  }
}
