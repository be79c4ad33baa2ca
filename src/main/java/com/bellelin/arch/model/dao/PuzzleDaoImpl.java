/*
 * Stores and loads puzzle data in a Room-backed SQLite database: categories, monthly puzzles,
 * month dates, puzzles, collections, paged puzzles, saved progress, piece records and banners. The
 * constructor builds all the statement holders once against one RoomDatabase: an insertion adapter
 * per table and conflict rule, an update adapter for the puzzle table and four shared delete
 * statements. The DAO methods then only choose which holder to run. Apart from
 * insertUpdateJigsawList, which hands off to PuzzleDao, each write method runs in its own
 * transaction that is marked successful only after the statement returns. Each read acquires a
 * pooled query, binds its arguments in placeholder order, maps the cursor rows onto beans, and
 * closes the cursor and releases the query in a finally block.
 */
package com.bellelin.arch.model.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.arch.model.bean.BannerBean;
import com.bellelin.arch.model.bean.DateBean;
import com.bellelin.arch.model.bean.MonthPuzzleBean;
import com.bellelin.arch.model.bean.PagingPuzzleBean;
import com.bellelin.arch.model.bean.ProgressSaveBean;
import com.bellelin.arch.model.bean.PuzzleBean;
import com.bellelin.arch.model.bean.PuzzleCategoryBean;
import com.bellelin.arch.model.bean.PuzzleCollectionsBean;
import com.bellelin.arch.model.bean.RecordBean;
import com.bellelin.arch.model.bean.RecordBeanConverter;
import com.bellelin.arch.model.bean.RecordMergeArrayConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleDaoImpl implements PuzzleDao {
  // The one database that every adapter, shared statement and read query in this class works
  // against. Each write method opens and ends its transaction on this object, so all statements
  // run on the same connection handling.
  public final RoomDatabase __db;

  // Writes PuzzleCategory rows with OR REPLACE. The single-bean insert and the list insert both go
  // through this adapter, so they share the same conflict rule.
  public final EntityInsertionAdapter<PuzzleCategoryBean> __insertAdapterOfPuzzleCategoryBean;

  // Writes MonthPuzzle rows with OR REPLACE. It is used by both insertMonthJigsawBean and
  // insertMonthJigsawList.
  public final EntityInsertionAdapter<MonthPuzzleBean> __insertAdapterOfMonthPuzzleBean;

  // Writes MonthDate rows with OR IGNORE, so a row that collides with an existing key is skipped
  // and the stored row stays as it was. Only insertMonths uses it.
  public final EntityInsertionAdapter<DateBean> __insertAdapterOfDateBean;

  // Same columns and bind order as the field above, but with OR REPLACE, so a colliding row
  // overwrites the stored one. Only insertMonth uses it. A change to one of the two DateBean
  // adapters has to be made in the other as well.
  public final EntityInsertionAdapter<DateBean> __insertAdapterOfDateBean_1;

  // Writes Puzzle rows with OR IGNORE. Used by insertIgnoreJigsawBean and insertJigsawList, so
  // list inserts never overwrite a puzzle that is already stored.
  public final EntityInsertionAdapter<PuzzleBean> __insertAdapterOfPuzzleBean;

  // Writes Puzzle rows with OR REPLACE. Only insertJigsawBean uses it, so that method is the
  // single insert path that can overwrite stored progress, unlock or completion values.
  public final EntityInsertionAdapter<PuzzleBean> __insertAdapterOfPuzzleBean_1;

  // Writes PuzzleCollections rows with OR IGNORE. Used by insertIgnoreCollectionJigsawBean and by
  // insertCollectionJigsawList, which also returns the row ids.
  public final EntityInsertionAdapter<PuzzleCollectionsBean> __insertAdapterOfPuzzleCollectionsBean;

  // Writes PuzzleCollections rows with OR REPLACE. Only insertCollectionJigsawBean uses it.
  public final EntityInsertionAdapter<PuzzleCollectionsBean> __insertAdapterOfPuzzleCollectionsBean_1;

  // Writes PagingPuzzleBean rows with OR IGNORE. This is the only writer for that table in this
  // class.
  public final EntityInsertionAdapter<PagingPuzzleBean> __insertAdapterOfPagingPuzzleBean;

  // Turns a ProgressSaveBean's records list into one text value when saving, and back into a list
  // in getJigsawProgressById. The same instance serves both directions, so the stored format is
  // whatever this converter writes and reads.
  public final RecordBeanConverter recordBeanConverter = new RecordBeanConverter();

  // Writes ProgressSave rows with OR REPLACE. It binds the records list through
  // recordBeanConverter.
  public final EntityInsertionAdapter<ProgressSaveBean> __insertAdapterOfProgressSaveBean;

  // Turns a RecordBean's merge array into a text value for the mergeArray column. In this class it
  // is used only on the write side, by the RecordBean adapter.
  public final RecordMergeArrayConverter mergeArrayConverter = new RecordMergeArrayConverter();

  // Writes RecordBean rows with OR IGNORE. It binds booleans as 1 or 0 and the merge array as
  // converted text.
  public final EntityInsertionAdapter<RecordBean> __insertAdapterOfRecordBean;

  // Rewrites all seventeen Puzzle columns of the row whose id matches the bean, with OR ABORT.
  // Only updateJigsawList uses it.
  public final EntityDeletionOrUpdateAdapter<PuzzleBean> __updateAdapterOfPuzzleBean;

  // Writes Banner rows with OR REPLACE. A bid of 0 is turned into NULL inside the SQL.
  public final EntityInsertionAdapter<BannerBean> __insertAdapterOfBannerBean;

  // Reusable compiled DELETE with one placeholder for pid. deleteJigsawProgress binds the pid on
  // each call before running it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteJigsawProgress;

  // Reusable compiled DELETE with no WHERE clause, so running it empties the puzzlecategory table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCategory;

  // Reusable compiled DELETE that empties the monthpuzzle table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMonthJigsaw;

  // Reusable compiled DELETE that empties the Banner table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllBanner;

  // Builds every statement holder once against the given database. The SQL text and the bind
  // positions in each bind() must match column for column; adding a column means changing both the
  // column list and the numbering.
  public PuzzleDaoImpl(RoomDatabase __db) {
    // Kept for the DAO methods. Each adapter below receives the constructor argument directly, so
    // they and this field refer to the same database.
    this.__db = __db;
    // Category rows: id at position 1, title at 2, cover at 3, matching the column list in
    // createQuery.
    this.__insertAdapterOfPuzzleCategoryBean = new EntityInsertionAdapter<PuzzleCategoryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PuzzleCategory` (`id`,`title`,`cover`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleCategoryBean value) {
        // Each int value is bound with bindLong, which widens it without loss.
        stmt.bindLong(1, value.getId());
        // A nullable string has to go through bindNull, because the framework statement rejects a
        // null passed to bindString. The same pattern repeats for every nullable text column
        // below.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
      }
    };
    // MonthPuzzle rows. Seven placeholders: three nullable strings, one boolean and three ints.
    this.__insertAdapterOfMonthPuzzleBean = new EntityInsertionAdapter<MonthPuzzleBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MonthPuzzle` (`id`,`cover`,`image`,`imageDate`,`isCompleted`,`difficulty`,`progress`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthPuzzleBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getImageDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageDate());
        }
        // A boolean is stored as an integer: true binds 1 and false binds 0. The read methods
        // below turn a stored integer back into a boolean with != 0.
        final int _tmp;
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDifficulty());
        stmt.bindLong(7, value.getProgress());
      }
    };
    // MonthDate rows with OR IGNORE. Year and month are text and may be NULL; days, day and
    // completedDay are ints.
    this.__insertAdapterOfDateBean = new EntityInsertionAdapter<DateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `MonthDate` (`id`,`year`,`month`,`days`,`day`,`completedDay`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getYear());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMonth());
        }
        stmt.bindLong(4, value.getDays());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getCompletedDay());
      }
    };
    // OR REPLACE twin of the adapter above. If the stored row has completedDay 2 and the new bean
    // carries 5 for the same key, insertMonth leaves 5 in the table, while insertMonths leaves 2.
    this.__insertAdapterOfDateBean_1 = new EntityInsertionAdapter<DateBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MonthDate` (`id`,`year`,`month`,`days`,`day`,`completedDay`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getYear());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMonth());
        }
        stmt.bindLong(4, value.getDays());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getCompletedDay());
      }
    };
    // Puzzle rows with OR IGNORE. If a stored puzzle has progress 60 and a bean with the same key
    // arrives with progress 0, the stored 60 is kept.
    this.__insertAdapterOfPuzzleBean = new EntityInsertionAdapter<PuzzleBean>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns and seventeen placeholders; the positions bound in bind() follow
        // this column order.
        return "INSERT OR IGNORE INTO `Puzzle` (`id`,`monthId`,`weight`,`classificationId`,`collectionId`,`cover`,`image`,`credit`,`openType`,`createTime`,`jType`,`mysterious`,`isUnlock`,`isCompleted`,`difficulty`,`progress`,`progressDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleBean value) {
        // Positions 1 to 5 are the integer keys and ordering fields. Cover and image at 6 and 7
        // are nullable text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMonthId());
        stmt.bindLong(3, value.getWeight());
        stmt.bindLong(4, value.getClassificationId());
        stmt.bindLong(5, value.getCollectionId());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        // Credit and openType are plain ints. createTime at 10 is nullable text rather than a
        // number.
        stmt.bindLong(8, value.getCredit());
        stmt.bindLong(9, value.getOpenType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        stmt.bindLong(11, value.getJType());
        // Positions 12, 13 and 14 carry mysterious, isUnlock and isCompleted as 1 or 0. Several
        // reads below filter on these columns with "= 1" or "= 0".
        final int _tmp;
        _tmp = value.getMysterious() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnlock() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getDifficulty());
        stmt.bindLong(16, value.getProgress());
        // progressDate is the only long column in the puzzle table. The reads fetch it with
        // getLong, and it orders the progress lists.
        stmt.bindLong(17, value.getProgressDate());
      }
    };
    // Puzzle rows with OR REPLACE. The bind body is the same as the OR IGNORE adapter, so a column
    // change has to be made in both and in the update adapter. With the example above, the stored
    // progress 60 becomes 0.
    this.__insertAdapterOfPuzzleBean_1 = new EntityInsertionAdapter<PuzzleBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Puzzle` (`id`,`monthId`,`weight`,`classificationId`,`collectionId`,`cover`,`image`,`credit`,`openType`,`createTime`,`jType`,`mysterious`,`isUnlock`,`isCompleted`,`difficulty`,`progress`,`progressDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMonthId());
        stmt.bindLong(3, value.getWeight());
        stmt.bindLong(4, value.getClassificationId());
        stmt.bindLong(5, value.getCollectionId());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        stmt.bindLong(8, value.getCredit());
        stmt.bindLong(9, value.getOpenType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        stmt.bindLong(11, value.getJType());
        final int _tmp;
        _tmp = value.getMysterious() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnlock() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getDifficulty());
        stmt.bindLong(16, value.getProgress());
        stmt.bindLong(17, value.getProgressDate());
      }
    };
    // PuzzleCollections rows with OR IGNORE. Eight columns, with title, cover and completedIds as
    // nullable text.
    this.__insertAdapterOfPuzzleCollectionsBean = new EntityInsertionAdapter<PuzzleCollectionsBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PuzzleCollections` (`id`,`title`,`credit`,`cover`,`count`,`isUnlock`,`completedNum`,`completedIds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleCollectionsBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCredit());
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        stmt.bindLong(5, value.getCount());
        final int _tmp;
        _tmp = value.isUnlock() ? 1 : 0;
        // isUnlock is stored as 1 or 0. getMyCollectionList selects on isUnlock = 1, so only beans
        // bound true here show up there.
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCompletedNum());
        // completedIds is written as a single string. Reads return it as that same string, and
        // nothing in this class splits it.
        if (value.getCompletedIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompletedIds());
        }
      }
    };
    // OR REPLACE twin of the collections adapter, with an identical bind body.
    this.__insertAdapterOfPuzzleCollectionsBean_1 = new EntityInsertionAdapter<PuzzleCollectionsBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PuzzleCollections` (`id`,`title`,`credit`,`cover`,`count`,`isUnlock`,`completedNum`,`completedIds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleCollectionsBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCredit());
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        stmt.bindLong(5, value.getCount());
        final int _tmp;
        _tmp = value.isUnlock() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCompletedNum());
        if (value.getCompletedIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompletedIds());
        }
      }
    };
    // PagingPuzzleBean rows with OR IGNORE. This table has eleven columns and no monthId, weight,
    // classificationId, collectionId, createTime or mysterious. Its bind positions therefore
    // differ from the Puzzle adapters, for example jType is at 6 here but at 11 there.
    this.__insertAdapterOfPagingPuzzleBean = new EntityInsertionAdapter<PagingPuzzleBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PagingPuzzleBean` (`id`,`cover`,`image`,`credit`,`openType`,`jType`,`isUnlock`,`isCompleted`,`difficulty`,`progress`,`progressDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PagingPuzzleBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        stmt.bindLong(4, value.getCredit());
        stmt.bindLong(5, value.getOpenType());
        stmt.bindLong(6, value.getJType());
        final int _tmp;
        _tmp = value.isUnlock() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getDifficulty());
        stmt.bindLong(10, value.getProgress());
        stmt.bindLong(11, value.getProgressDate());
      }
    };
    // ProgressSave rows with OR REPLACE. Saving a bean whose key matches a stored row replaces
    // that row, records list included.
    this.__insertAdapterOfProgressSaveBean = new EntityInsertionAdapter<ProgressSaveBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProgressSave` (`pid`,`level`,`recordsList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressSaveBean value) {
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, value.getLevel());
        // The whole records list becomes one string. If the converter returns null, the column is
        // set to NULL instead of passing null to bindString.
        final String _tmp;
        _tmp = recordBeanConverter.objectToString(value.getRecordsList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // RecordBean rows with OR IGNORE. The column named index is quoted in backticks because INDEX
    // is an SQL keyword. Without the quotes the statement would not parse.
    this.__insertAdapterOfRecordBean = new EntityInsertionAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RecordBean` (`index`,`position`,`xCoord`,`yCoord`,`pieceWidth`,`pieceHeight`,`currentLeft`,`currentTop`,`canMove`,`isShow`,`hasMerge`,`mergeArray`,`hasEdgeMerge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Positions 1 to 8 are ints describing one piece: its index and position, its coordinates,
        // its size, and its current left and top offsets.
        stmt.bindLong(1, value.getIndex());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getXCoord());
        stmt.bindLong(4, value.getYCoord());
        stmt.bindLong(5, value.getPieceWidth());
        stmt.bindLong(6, value.getPieceHeight());
        stmt.bindLong(7, value.getCurrentLeft());
        stmt.bindLong(8, value.getCurrentTop());
        // canMove, isShow and hasMerge take positions 9 to 11 as 1 or 0. hasEdgeMerge comes after
        // the merge array at 13, so the boolean bindings are not contiguous.
        final int _tmp;
        _tmp = value.getCanMove() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShow() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasMerge() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The merge array goes through mergeArrayConverter. A null result is bound as SQL NULL.
        final String _tmp_3;
        _tmp_3 = mergeArrayConverter.objectToString(value.getMergeArray());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getHasEdgeMerge() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
      }
    };
    // Update adapter for Puzzle. It sets every column from the bean and matches the target row by
    // id.
    this.__updateAdapterOfPuzzleBean = new EntityDeletionOrUpdateAdapter<PuzzleBean>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: seventeen in the SET list, in the same order as the insert
        // adapters, plus one for the WHERE clause. OR ABORT makes a constraint failure throw, and
        // the caller's transaction then rolls back.
        return "UPDATE OR ABORT `Puzzle` SET `id` = ?,`monthId` = ?,`weight` = ?,`classificationId` = ?,`collectionId` = ?,`cover` = ?,`image` = ?,`credit` = ?,`openType` = ?,`createTime` = ?,`jType` = ?,`mysterious` = ?,`isUnlock` = ?,`isCompleted` = ?,`difficulty` = ?,`progress` = ?,`progressDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMonthId());
        stmt.bindLong(3, value.getWeight());
        stmt.bindLong(4, value.getClassificationId());
        stmt.bindLong(5, value.getCollectionId());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        stmt.bindLong(8, value.getCredit());
        stmt.bindLong(9, value.getOpenType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        stmt.bindLong(11, value.getJType());
        final int _tmp;
        _tmp = value.getMysterious() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnlock() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getDifficulty());
        stmt.bindLong(16, value.getProgress());
        stmt.bindLong(17, value.getProgressDate());
        // Position 18 is the id again, for WHERE. Since SET id gets the same value, the row keeps
        // its key. For a bean with id 42 the statement is SET id = 42, ... WHERE id = 42. If no
        // row has id 42, nothing changes and no error is raised.
        stmt.bindLong(18, value.getId());
      }
    };
    // Banner rows with OR REPLACE. bid comes first in the column list, and id is a separate
    // column.
    this.__insertAdapterOfBannerBean = new EntityInsertionAdapter<BannerBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) returns NULL when the bound value is 0 and the value itself otherwise. A
        // bean with bid 0 is therefore stored with a NULL bid, and a bean with bid 7 is stored
        // with 7.
        return "INSERT OR REPLACE INTO `Banner` (`bid`,`id`,`title`,`cover`,`rType`,`jigsawId`,`classificationId`,`collectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerBean value) {
        // bid is bound as a plain long. The 0-to-NULL change happens in SQL, not here.
        stmt.bindLong(1, value.getBid());
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        stmt.bindLong(5, value.getRType());
        stmt.bindLong(6, value.getJigsawId());
        stmt.bindLong(7, value.getClassificationId());
        stmt.bindLong(8, value.getCollectionId());
      }
    };
    // Deletes saved progress for one pid. SQLite table names are case-insensitive, so progresssave
    // names the same table that the insert adapter writes as ProgressSave.
    this.__preparedStmtOfDeleteJigsawProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM progresssave where pid=?";
        return _query;
      }
    };
    // Removes every category row. The lowercase name refers to the PuzzleCategory table the insert
    // adapter uses.
    this.__preparedStmtOfDeleteAllCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM puzzlecategory";
        return _query;
      }
    };
    // Removes every monthpuzzle row. This is the table the MonthPuzzle adapter fills.
    this.__preparedStmtOfDeleteAllMonthJigsaw = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM monthpuzzle";
        return _query;
      }
    };
    // Removes every Banner row. Banners can then be reloaded with insertBannerList.
    this.__preparedStmtOfDeleteAllBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Banner";
        return _query;
      }
    };
  }

  // Returns an empty list, so no type converters have to be supplied from outside. The two
  // converters this class needs are created as its own fields.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one category through the OR REPLACE adapter inside a transaction.
  @Override
  public void insertPuzzleCategoryBean(final PuzzleCategoryBean puzzleCategoryBean) {
    // Throws if called from within a suspending (coroutine) transaction, where this blocking call
    // is not allowed. Every method that touches the database makes this check first.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert and ended in finally. setTransactionSuccessful
    // is reached only when the insert returns normally, so an exception leaves the transaction
    // unmarked and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleCategoryBean.insert(puzzleCategoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list inside one transaction. If the third of five rows throws, the first two
  // are rolled back as well, and the table stays as it was before the call. An empty list commits
  // an empty transaction.
  @Override
  public void insertPuzzleCategory(final List<PuzzleCategoryBean> puzzleCategoryBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleCategoryBean.insert(puzzleCategoryBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every category with the highest id first. An empty table gives an empty list, never
  // null.
  @Override
  public List<PuzzleCategoryBean> getCategoryList() {
    final String _sql = "SELECT * FROM puzzlecategory order by id desc";
    // Takes a query object from Room's pool. The second argument is the number of placeholders,
    // zero here, and the object has to be released afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // rather than producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      // The cursor's row count is used only as the initial capacity of the list.
      final List<PuzzleCategoryBean> _result = new ArrayList<PuzzleCategoryBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and does not run
      // at all on an empty result.
      while(_cursor.moveToNext()) {
        final PuzzleCategoryBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        // The constructor arguments follow the table's column order: id, title, cover.
        _item = new PuzzleCategoryBean(_tmpId,_tmpTitle,_tmpCover);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both happen on every
      // exit, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one month puzzle inside its own transaction.
  @Override
  public void insertMonthJigsawBean(final MonthPuzzleBean monthPuzzleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMonthPuzzleBean.insert(monthPuzzleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all month puzzles in a single transaction with OR REPLACE. A bean whose key matches a
  // stored row overwrites it, and a failure rolls back the whole list.
  @Override
  public void insertMonthJigsawList(final List<MonthPuzzleBean> monthPuzzleBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfMonthPuzzleBean.insert(monthPuzzleBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the OR REPLACE MonthDate adapter, so a stored month with the same key is overwritten by
  // this bean.
  @Override
  public void insertMonth(final DateBean dateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDateBean_1.insert(dateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the OR IGNORE MonthDate adapter, unlike insertMonth. A month already stored is left
  // untouched, and only new months are added.
  @Override
  public void insertMonths(final List<DateBean> dateBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDateBean.insert(dateBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single puzzle insert with OR REPLACE. It overwrites a stored puzzle with the same key,
  // including its progress, unlock and completion values.
  @Override
  public void insertJigsawBean(final PuzzleBean puzzleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleBean_1.insert(puzzleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single puzzle insert with OR IGNORE. A puzzle already stored keeps all of its current values.
  @Override
  public void insertIgnoreJigsawBean(final PuzzleBean puzzleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleBean.insert(puzzleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List insert with OR IGNORE, in one transaction. Only puzzles not yet stored are added, and
  // existing rows keep their progress.
  @Override
  public void insertJigsawList(final List<PuzzleBean> puzzleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleBean.insert(puzzleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single collection insert with OR REPLACE.
  @Override
  public void insertCollectionJigsawBean(final PuzzleCollectionsBean puzzleCollectionsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleCollectionsBean_1.insert(puzzleCollectionsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single collection insert with OR IGNORE, so a stored collection keeps its unlock state and
  // completion fields.
  @Override
  public void insertIgnoreCollectionJigsawBean(
      final PuzzleCollectionsBean puzzleCollectionsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPuzzleCollectionsBean.insert(puzzleCollectionsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the collections with OR IGNORE and returns one row id per bean, in list order.
  @Override
  public List<Long> insertCollectionJigsawList(
      final List<PuzzleCollectionsBean> puzzleCollectionsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a bean that was skipped because of a conflict, the insert reports -1 instead of a row
      // id. Inserting three beans where the second already exists gives ids like [n, -1, m].
      List<Long> _result = __insertAdapterOfPuzzleCollectionsBean.insertAndReturnIdsList(puzzleCollectionsBean);
      __db.setTransactionSuccessful();
      // The ids are returned from inside try, but endTransaction still runs in finally before the
      // caller receives them.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Adds paged puzzles with OR IGNORE in one transaction. Rows already stored are not changed.
  @Override
  public void insertPagingJigsawList(final List<PagingPuzzleBean> pagingPuzzleBeenList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPagingPuzzleBean.insert(pagingPuzzleBeenList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Holds no SQL of its own. It runs the body declared on PuzzleDao and passes this instance, so
  // that body can call this DAO's insert, update and query methods.
  @Override
  public void insertUpdateJigsawList(final List<PuzzleBean> puzzleBeanList) {
    PuzzleDao.DefaultImpls.insertUpdateJigsawList(PuzzleDaoImpl.this, puzzleBeanList);
  }

  // Runs the update adapter for every bean in one transaction. A failure on any bean rolls back
  // the updates already applied in this call.
  @Override
  public void updateJigsawList(final List<PuzzleBean> puzzleBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple executes the UPDATE once per bean and adds up the affected row counts. That
      // total is not returned here.
      __updateAdapterOfPuzzleBean.handleMultiple(puzzleBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties puzzlecategory inside a transaction.
  @Override
  public void deleteAllCategory() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, so no other caller gets the same compiled statement while this one is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategory.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategory.release(_stmt);
    }
  }

  // Empties monthpuzzle, with the same acquire, transaction and release order as
  // deleteAllCategory.
  @Override
  public void deleteAllMonthJigsaw() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMonthJigsaw.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMonthJigsaw.release(_stmt);
    }
  }

  // Empties Banner. Calling this before insertBannerList replaces the whole banner set instead of
  // merging with it.
  @Override
  public void deleteAllBanner() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBanner.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBanner.release(_stmt);
    }
  }

  // Returns puzzles that are started but not finished, the most recently saved first, one page at
  // a time.
  @Override
  public List<PuzzleBean> getProgressingJigsawList(final int offset, final int limit) {
    // progress <100 AND progress >0 keeps values from 1 to 99 for whole numbers: 0 and 100 are
    // left out and 50 is kept. The two placeholders at the end are offset and then limit. Binding
    // 10 and 10 skips the first ten matches and returns up to ten more.
    final String _sql = "SELECT * FROM puzzle WHERE progress <100 AND progress >0 order by progressDate desc limit ?,?";
    // Two placeholders, so the pooled query is acquired with 2. This count must match the ? marks
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      // Column lookups happen once, before the loop, and are then reused for every row.
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        // The integer column becomes a boolean by comparing with 0: a stored 1 gives true, a
        // stored 0 gives false, and any other non-zero value would also give true.
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        // progressDate is read with getLong, matching the long it was bound with. Reading it with
        // getInt could cut off large values.
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        // The PuzzleBean constructor takes the seventeen values in the table's column order.
        // Reordering either side would put values into the wrong fields without any error.
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both jType and classificationId, newest id first. A category with no matching
  // puzzles gives an empty list.
  @Override
  public List<PuzzleBean> getPuzzleList(final int jType, final int classificationId,
      final int offset, final int limit) {
    // In LIMIT ?,? the third bound value (offset) is the number of rows SQLite skips and the
    // fourth (limit) is the most it returns. Binding 0 and 30 gives the first 30 matches; 30 and
    // 30 gives the next 30.
    final String _sql = "SELECT * FROM puzzle where jType = ? and classificationId = ? order by id desc limit ?,?";
    // Four placeholders: jType, classificationId, offset and limit, bound in that order at
    // positions 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PuzzleBean> getAllPuzzleList(final int jType, final int offset,
      final int limit) {
    // In LIMIT ?,? the second bound value (offset) is the number of rows skipped and the third
    // (limit) caps the rows returned. Rows with equal weight fall back to id descending, so the
    // page boundaries stay stable when weights tie.
    final String _sql = "SELECT * FROM puzzle where jType = ? order by weight desc, id desc limit ?,?";
    // Three placeholders: jType first, then offset and limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PuzzleCollectionsBean> getCollectionList(final int offset, final int limit) {
    // The first bound value (offset) is the number of rows SQLite skips and the second (limit) is
    // the most it returns. Binding 0 and 20 returns the 20 highest ids.
    final String _sql = "SELECT * FROM puzzlecollections order by id desc limit ?,?";
    // Two placeholders, bound as offset then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompletedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completedNum");
      final int _cursorIndexOfCompletedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "completedIds");
      final List<PuzzleCollectionsBean> _result = new ArrayList<PuzzleCollectionsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleCollectionsBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpUnlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp != 0;
        final int _tmpCompletedNum;
        _tmpCompletedNum = _cursor.getInt(_cursorIndexOfCompletedNum);
        final String _tmpCompletedIds;
        if (_cursor.isNull(_cursorIndexOfCompletedIds)) {
          _tmpCompletedIds = null;
        } else {
          _tmpCompletedIds = _cursor.getString(_cursorIndexOfCompletedIds);
        }
        // The constructor arguments follow the column order: id, title, credit, cover, count,
        // isUnlock, completedNum, completedIds.
        _item = new PuzzleCollectionsBean(_tmpId,_tmpTitle,_tmpCredit,_tmpCover,_tmpCount,_tmpUnlock,_tmpCompletedNum,_tmpCompletedIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns collections whose isUnlock is 1, one page at a time.
  @Override
  public List<PuzzleCollectionsBean> getMyCollectionList(final int offset, final int limit) {
    // No ORDER BY here, so the row order is whatever SQLite produces. Pages fetched with different
    // offsets rely on that order staying the same between calls.
    final String _sql = "SELECT * FROM puzzlecollections WHERE isUnlock = 1 limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompletedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completedNum");
      final int _cursorIndexOfCompletedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "completedIds");
      final List<PuzzleCollectionsBean> _result = new ArrayList<PuzzleCollectionsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleCollectionsBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpUnlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp != 0;
        final int _tmpCompletedNum;
        _tmpCompletedNum = _cursor.getInt(_cursorIndexOfCompletedNum);
        final String _tmpCompletedIds;
        if (_cursor.isNull(_cursorIndexOfCompletedIds)) {
          _tmpCompletedIds = null;
        } else {
          _tmpCompletedIds = _cursor.getString(_cursorIndexOfCompletedIds);
        }
        _item = new PuzzleCollectionsBean(_tmpId,_tmpTitle,_tmpCredit,_tmpCover,_tmpCount,_tmpUnlock,_tmpCompletedNum,_tmpCompletedIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row in puzzlecollections.
  @Override
  public int getCollectionsCount() {
    final String _sql = "SELECT count(*) FROM puzzlecollections";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, with the value 0. The else branch gives
      // the same 0 if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts puzzles whose jType is 0, with no other filter.
  @Override
  public int getAllPuzzleCount() {
    // The jType value is written into the SQL, so no arguments are bound and the query is acquired
    // with 0.
    final String _sql = "SELECT COUNT(*) FROM puzzle where jType = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns puzzles that are completed or have any progress, the most recently saved first.
  @Override
  public List<PuzzleBean> getCompletedJigsawList(final int offset, final int limit) {
    // Because of the OR, a puzzle with progress 40 and isCompleted 0 appears here as well as in
    // getProgressingJigsawList. A puzzle with isCompleted 1 and progress 0 appears here only.
    final String _sql = "SELECT * FROM puzzle WHERE isCompleted = 1 or progress >0 order by progressDate desc  limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one collection by id and returns null when no row matches.
  @Override
  public PuzzleCollectionsBean getCollectionById(final int id) {
    final String _sql = "SELECT * FROM puzzlecollections where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompletedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completedNum");
      final int _cursorIndexOfCompletedIds = CursorUtil.getColumnIndexOrThrow(_cursor, "completedIds");
      final PuzzleCollectionsBean _result;
      // Only the first row is read. If the cursor has no row, the else branch returns null instead
      // of a bean.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpUnlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp != 0;
        final int _tmpCompletedNum;
        _tmpCompletedNum = _cursor.getInt(_cursorIndexOfCompletedNum);
        final String _tmpCompletedIds;
        if (_cursor.isNull(_cursorIndexOfCompletedIds)) {
          _tmpCompletedIds = null;
        } else {
          _tmpCompletedIds = _cursor.getString(_cursorIndexOfCompletedIds);
        }
        _result = new PuzzleCollectionsBean(_tmpId,_tmpTitle,_tmpCredit,_tmpCover,_tmpCount,_tmpUnlock,_tmpCompletedNum,_tmpCompletedIds);
      } else {
        // Callers get null for an unknown id, not an empty bean, so they have to check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns paged puzzles with the highest id first, from the PagingPuzzleBean table that
  // insertPagingJigsawList fills.
  @Override
  public List<PagingPuzzleBean> getPagingJigsawList(final int offset, final int limit) {
    final String _sql = "SELECT * FROM pagingpuzzlebean order by id desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PagingPuzzleBean> _result = new ArrayList<PagingPuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PagingPuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpUnlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp != 0;
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_1 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        // PagingPuzzleBean takes eleven values in its column order. Its booleans are isUnlock and
        // isCompleted only.
        _item = new PagingPuzzleBean(_tmpId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpJType,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every puzzle in the given collection that has jType 1, highest id first, with no
  // paging.
  @Override
  public List<PuzzleBean> getCollectionJigsawList(final int collectionId) {
    // There is no LIMIT, so the whole collection is loaded in one call.
    final String _sql = "SELECT * FROM puzzle where collectionId = ? and jType = 1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, collectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns jType 0 puzzles whose mysterious flag is 1, highest id first, one page at a time.
  @Override
  public List<PuzzleBean> getMysteriousPuzzleList(final int offset, final int limit) {
    // The two placeholders are offset and limit. The jType and mysterious values are written into
    // the SQL.
    final String _sql = "SELECT * FROM puzzle where jType = 0 and mysterious = 1 order by id desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Saves one progress record with OR REPLACE inside a transaction. Its records list is stored as
  // a single converted string.
  @Override
  public void saveJigsawProgress(final ProgressSaveBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfProgressSaveBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the saved progress whose pid matches. An unknown pid deletes nothing and raises no
  // error.
  @Override
  public void deleteJigsawProgress(final int pid) {
    __db.assertNotSuspendingTransaction();
    // The pid is bound to the shared statement before the transaction starts. Its single
    // placeholder is at position 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJigsawProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder only after endTransaction, on success and on failure
      // alike.
      __preparedStmtOfDeleteJigsawProgress.release(_stmt);
    }
  }

  // Loads one saved progress record by pid and returns null when none is stored.
  @Override
  public ProgressSaveBean getJigsawProgressById(final int pid) {
    final String _sql = "SELECT * FROM progresssave where pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfRecordsList = CursorUtil.getColumnIndexOrThrow(_cursor, "recordsList");
      final ProgressSaveBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final ArrayList<RecordBean> _tmpRecordsList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecordsList);
        }
        // The text column, which may be NULL, is handed to the converter to rebuild the list. The
        // result is whatever recordBeanConverter gives for that value.
        _tmpRecordsList = recordBeanConverter.stringToObject(_tmp);
        // The bean is built from pid, level and the rebuilt records list, in column order.
        _result = new ProgressSaveBean(_tmpPid,_tmpLevel,_tmpRecordsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored month with the highest id first.
  @Override
  public List<DateBean> getMonths() {
    final String _sql = "SELECT * FROM monthdate order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfCompletedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDay");
      final List<DateBean> _result = new ArrayList<DateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DateBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        final int _tmpDays;
        _tmpDays = _cursor.getInt(_cursorIndexOfDays);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpCompletedDay;
        _tmpCompletedDay = _cursor.getInt(_cursorIndexOfCompletedDay);
        // DateBean takes six values in column order: id, year, month, days, day, completedDay.
        _item = new DateBean(_tmpId,_tmpYear,_tmpMonth,_tmpDays,_tmpDay,_tmpCompletedDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every jType 2 puzzle for the given monthId, highest id first. The argument is compared
  // with monthId, not with a calendar month value.
  @Override
  public List<PuzzleBean> getMonthJigsawList(final int month) {
    // One placeholder for monthId. The jType value is written into the SQL.
    final String _sql = "SELECT * FROM puzzle where jType = 2 and monthId = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the puzzles of one monthId whose progress is exactly 100.
  @Override
  public int getCompletedMonthJigsaw(final int month) {
    // There is no jType filter here. If month 7 has puzzles with progress 100, 100 and 60, the
    // result is 2. count(id) skips rows whose id is NULL.
    final String _sql = "SELECT count(id) FROM puzzle where monthId = ? and progress = 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one puzzle that matches both id and jType. The same id with a different jType gives
  // null.
  @Override
  public PuzzleBean getJigsawById(final int id, final int jType) {
    // id is bound at position 1 and jType at position 2.
    final String _sql = "SELECT * FROM puzzle where id = ? and jType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, jType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final PuzzleBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _result = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts piece records with OR IGNORE in one transaction. Records that collide with stored rows
  // are skipped.
  @Override
  public void insertRecordList(final List<RecordBean> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfRecordBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Picks one jType 0 puzzle that has no progress, is not completed, is not unlocked and has
  // openType 1. The highest id wins, and null comes back when none qualifies.
  @Override
  public PuzzleBean getRecommendAdPuzzle() {
    // limit 1 with id desc gives the newest matching puzzle. No arguments are bound.
    final String _sql = "SELECT * FROM puzzle where jType = 0 and progress = 0 and isCompleted = 0 and isUnlock = 0 and openType = 1 order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final PuzzleBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _result = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to two untouched jType 0 puzzles with openType 0, leaving out the given id.
  @Override
  public List<PuzzleBean> getRecommendPuzzleList(final int id) {
    // limit 0,2 skips nothing and returns at most two rows. With id 10, a puzzle with id 10 is
    // never returned, even if it matches every other filter.
    final String _sql = "SELECT * FROM puzzle where  id != ? and jType = 0 and progress = 0 and isCompleted = 0 and openType = 0 order by id desc limit 0,2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final List<PuzzleBean> _result = new ArrayList<PuzzleBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _item = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getRecommendAdPuzzle but requires openType 2 instead of 1. It returns null when no
  // puzzle qualifies.
  @Override
  public PuzzleBean getRecommendAdCoinPuzzle() {
    // No placeholders. All filter values are written into the SQL.
    final String _sql = "SELECT * FROM puzzle where jType = 0 and progress = 0 and isCompleted = 0 and isUnlock = 0 and openType = 2 order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final PuzzleBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _result = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the most recently saved puzzle with progress between 1 and 99, or null. It is the
  // first row that getProgressingJigsawList would give at offset 0.
  @Override
  public PuzzleBean getSingleProgressingJigsaw() {
    // Same WHERE and ORDER BY as the paged progressing query, with limit 1 in place of bound
    // offset and limit.
    final String _sql = "SELECT * FROM puzzle WHERE progress <100 AND progress >0 order by progressDate desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthId");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfOpenType = CursorUtil.getColumnIndexOrThrow(_cursor, "openType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJType = CursorUtil.getColumnIndexOrThrow(_cursor, "jType");
      final int _cursorIndexOfMysterious = CursorUtil.getColumnIndexOrThrow(_cursor, "mysterious");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "progressDate");
      final PuzzleBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMonthId;
        _tmpMonthId = _cursor.getInt(_cursorIndexOfMonthId);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCredit;
        _tmpCredit = _cursor.getInt(_cursorIndexOfCredit);
        final int _tmpOpenType;
        _tmpOpenType = _cursor.getInt(_cursorIndexOfOpenType);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpJType;
        _tmpJType = _cursor.getInt(_cursorIndexOfJType);
        final boolean _tmpMysterious;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMysterious);
        _tmpMysterious = _tmp != 0;
        final boolean _tmpUnlock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock);
        _tmpUnlock = _tmp_1 != 0;
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpProgressDate;
        _tmpProgressDate = _cursor.getLong(_cursorIndexOfProgressDate);
        _result = new PuzzleBean(_tmpId,_tmpMonthId,_tmpWeight,_tmpClassificationId,_tmpCollectionId,_tmpCover,_tmpImage,_tmpCredit,_tmpOpenType,_tmpCreateTime,_tmpJType,_tmpMysterious,_tmpUnlock,_tmpCompleted,_tmpDifficulty,_tmpProgress,_tmpProgressDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes all banners in one transaction with OR REPLACE. A bid of 0 reaches the table as NULL
  // through nullif.
  @Override
  public void insertBannerList(final List<BannerBean> bannerBeens) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfBannerBean.insert(bannerBeens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every banner row. There is no ORDER BY, so the order is whatever SQLite produces.
  @Override
  public List<BannerBean> getRecommendBanner() {
    final String _sql = "SELECT * FROM Banner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfRType = CursorUtil.getColumnIndexOrThrow(_cursor, "rType");
      final int _cursorIndexOfJigsawId = CursorUtil.getColumnIndexOrThrow(_cursor, "jigsawId");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final List<BannerBean> _result = new ArrayList<BannerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerBean _item;
        // BannerBean is built empty and then filled through setters, unlike the other beans here,
        // which receive all their values in a constructor.
        _item = new BannerBean();
        final int _tmpBid;
        _tmpBid = _cursor.getInt(_cursorIndexOfBid);
        // The bid column is read with getInt and set as an int. A bid stored as NULL by nullif
        // comes back through getInt as well.
        _item.setBid(_tmpBid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final int _tmpRType;
        _tmpRType = _cursor.getInt(_cursorIndexOfRType);
        _item.setRType(_tmpRType);
        final int _tmpJigsawId;
        _tmpJigsawId = _cursor.getInt(_cursorIndexOfJigsawId);
        _item.setJigsawId(_tmpJigsawId);
        final int _tmpClassificationId;
        _tmpClassificationId = _cursor.getInt(_cursorIndexOfClassificationId);
        _item.setClassificationId(_tmpClassificationId);
        final int _tmpCollectionId;
        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        _item.setCollectionId(_tmpCollectionId);
        // Each filled banner is added after all eight setters have run, so the list holds only
        // complete beans.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
