/*
 * Room database for the puzzle, banner, date, progress and record entities at schema version 3,
 * shared as one lazily built instance. getDatabase creates it once behind double-checked locking,
 * allows queries on the main thread and uses truncate journaling. The registered migrations only
 * add columns with defaults, so existing rows stay valid after an upgrade.
 */
package com.bellelin.arch.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.arch.model.bean.MonthPuzzleBean
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.model.bean.ProgressSaveBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.model.bean.RecordBean
import com.bellelin.arch.model.dao.PuzzleDao

@Database(entities = [PuzzleCategoryBean::class, PuzzleBean::class, BannerBean::class, PuzzleCollectionsBean::class, MonthPuzzleBean::class,
    PagingPuzzleBean::class, DateBean::class, ProgressSaveBean::class, RecordBean::class], version = 3, exportSchema = false)
abstract class PuzzleDatabase : RoomDatabase() {
    abstract fun puzzleDao(): PuzzleDao

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully published database.
         */
        @Volatile
        private var INSTANCE: PuzzleDatabase? = null
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing Banner rows receive id 0.
                database.execSQL("ALTER TABLE Banner ADD COLUMN id INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN hasMerge INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN hasEdgeMerge INTEGER NOT NULL DEFAULT 0")
                // Existing records get an empty mergeArray string, and the merge flags default to
                // 0.
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN mergeArray TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE Puzzle ADD COLUMN weight INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Applies the same statements as MIGRATION_1_2 followed by MIGRATION_2_3, so a version 1
         * database reaches the same version 3 schema whichever path Room takes.
         */
        val MIGRATION_1_3 = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Banner ADD COLUMN id INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN hasMerge INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN hasEdgeMerge INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RecordBean ADD COLUMN mergeArray TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE Puzzle ADD COLUMN weight INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getDatabase(context: Context): PuzzleDatabase {
            return INSTANCE ?: synchronized(this) {
                // Second check inside the lock: another thread may have built the database while
                // this one waited, and returning it keeps a single instance.
                INSTANCE?.let { return it }
                // The application context is used so the shared instance does not hold the
                // caller's shorter-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PuzzleDatabase::class.java,
                    "puzzle_database"
                )
                    .allowMainThreadQueries()
                    .setJournalMode(JournalMode.TRUNCATE)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_1_3)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
