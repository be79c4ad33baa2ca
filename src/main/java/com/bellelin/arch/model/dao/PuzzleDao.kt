/*
 * Room DAO over the puzzle tables (jigsaw, puzzle_collection, monthly_puzzle, paging_jigsaw,
 * progress_save, puzzle_category, banner and date), plus game records. Most list reads page with
 * LIMIT :limit OFFSET :offset, so a caller walks pages by raising offset by limit; for example,
 * limit 20 gives offsets 0, 20 and 40. Category ids split the jigsaw table: 0 to 999 are ordinary
 * puzzles, exactly 1000 are the mysterious ones, and -999 to -1 are the pool for random
 * recommendations. Saved boards live in progress_save rows keyed by jigsaw_id, while progress_save
 * and progress_completed columns on jigsaw mark started and finished puzzles.
 */
package com.bellelin.arch.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.arch.model.bean.MonthPuzzleBean
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.model.bean.ProgressSaveBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.model.bean.RecordBean

@Dao
interface PuzzleDao {
    /**
     * 查询所有的大合集
     */
    @Query("select * from puzzle_collection order by collection_id ASC LIMIT :limit OFFSET :offset")
    fun getCollectionList(offset: Int,limit: Int): MutableList<PuzzleCollectionsBean>

    /**
     * 查询所有的大合集数量
     */
    @Query("select COUNT(*) from puzzle_collection")
    fun getCollectionsCount(): Int

    /**
     * 查询我的大合集
     */
    @Query("select * from puzzle_collection where progress_save > 0 order by collection_id ASC LIMIT :limit OFFSET :offset")
    fun getMyCollectionList(offset: Int,limit: Int): MutableList<PuzzleCollectionsBean>

    /**
     * 根据获取的ids 更新拼图
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateJigsawList(puzzleBean: MutableList<PuzzleBean>)

    /**
     * 根据获取的ids 更新拼图
     */
    fun insertUpdateJigsawList(puzzleBean: MutableList<PuzzleBean>){
        // Runs as a default interface method, not a generated query. It forwards to
        // insertJigsawList, whose REPLACE insert adds rows with new keys and overwrites rows with
        // existing ones, whereas updateJigsawList skips unknown keys.
        insertJigsawList(puzzleBean)
    }

    /**
     * 插入拼图
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJigsawList(puzzleBean: List<PuzzleBean>)

    /**
     * 插入合集
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionJigsawList(puzzleBean: MutableList<PuzzleCollectionsBean>): MutableList<Long>

    /**
     * 插入合集
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreCollectionJigsawBean(puzzleBean: PuzzleCollectionsBean)
    /**
     * 插入合集
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionJigsawBean(puzzleBean: PuzzleCollectionsBean)
    /**
     * 插入拼图
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnoreJigsawBean(puzzleBean: PuzzleBean)

    /**
     * 插入拼图
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJigsawBean(puzzleBean: PuzzleBean)

    /**
     * 插入月度拼图
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonthJigsawBean(puzzleBean: MonthPuzzleBean)

    /**
     * 插入月度拼图
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonthJigsawList(puzzleBean: MutableList<MonthPuzzleBean>)

    /**
     * 插入待更新拼图列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPagingJigsawList(puzzleBean: MutableList<PagingPuzzleBean>)

    /**
     * 查询待更新拼图列表
     */
    @Query("select * from paging_jigsaw LIMIT :limit OFFSET :offset")
    fun getPagingJigsawList(
        offset: Int,
        limit: Int
    ): MutableList<PagingPuzzleBean>

    /**
     * 插入分类
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPuzzleCategoryBean(puzzleCategoryBean: PuzzleCategoryBean)

    /**
     * 查询单个拼图
     */
    @Query("select * from jigsaw where jigsaw_id = :id and (progress_completed > :type or progress_save > :type)")
    fun getJigsawById(id: Int, type: Int): PuzzleBean

    /**
     * 删除所有拼图图片进度
     */
    @Query("DELETE from progress_save where jigsaw_id = :id")
    fun deleteJigsawProgress(id: Int)

    /**
     * 保存拼图图片进度，id相同则写入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveJigsawProgress(bean: ProgressSaveBean)

    /**
     * 查找保存的拼图图片
     */
    @Query("select * from progress_save where jigsaw_id = :id")
    fun getJigsawProgressById(id: Int): ProgressSaveBean?

    /**
     * 查询一条进行中的拼图进度
     */
    @Query("select * from jigsaw where progress_save > 0 order by added_to_progress desc LIMIT 1")
    fun getSingleProgressingJigsaw(): PuzzleBean

    /**
     * 查询要推荐广告的拼图
     */
    @Query("select * from jigsaw where is_recommend = 1 ORDER BY jigsaw_id DESC LIMIT 1")
    fun getRecommendAdPuzzle(): PuzzleBean

    /**
     * 要推荐金币广告的拼图
     */
    @Query("select * from jigsaw where is_coin_recommend = 1 order by jigsaw_id DESC limit 1")
    fun getRecommendAdCoinPuzzle(): PuzzleBean

    /**
     * 查询非特殊类拼图列表
     */
    @Query("select * from jigsaw where category_id<1000 and category_id>=0 order by jigsaw_id ASC LIMIT :limit OFFSET :offset")
    fun getPuzzleList(
        type: Int,
        categoryId: Int,
        offset: Int,
        limit: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询所有拼图
     */
    @Query("select * from jigsaw order by jigsaw_id ASC LIMIT :limit OFFSET :offset")
    fun getAllPuzzleList(
        type: Int,
        offset: Int,
        limit: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询所有拼图数量
     */
    @Query("select COUNT(*) from jigsaw")
    fun getAllPuzzleCount(): Int

    /**
     * 查询神秘拼图列表
     */
    @Query("select * from jigsaw where category_id=1000 order by jigsaw_id ASC LIMIT :limit OFFSET :offset")
    fun getMysteriousPuzzleList(
        offset: Int,
        limit: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询完成列表
     */
    @Query("select * from jigsaw where progress_completed=1 order by jigsaw_id ASC limit :limit OFFSET :offset")
    fun getCompletedJigsawList(
        offset: Int,
        limit: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询进行中的列表
     */
    @Query("select * from jigsaw where progress_save > 0 order by progress_save DESC,progress_completed ASC limit :limit OFFSET :offset")
    fun getProgressingJigsawList(
        offset: Int,
        limit: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询合集拼图列表
     */
    @Query("select * from jigsaw where collection_id=:collectionId order by jigsaw_id ASC")
    fun getCollectionJigsawList(
        collectionId: Int,
    ): MutableList<PuzzleBean>

    /**
     * 根据合集ID查询合集信息
     */
    @Query("select * from puzzle_collection where collection_id = :id")
    fun getCollectionById(id: Int): PuzzleCollectionsBean

    /**
     * 查询月度拼图列表
     */
    @Query("select * from monthly_puzzle where date = :month order by jigsaw_id ASC")
    fun getMonthJigsawList(
        month: Int
    ): MutableList<PuzzleBean>

    /**
     * 查询月度拼图完成数量
     */
    @Query("select COUNT(*) from monthly_puzzle where date = :month and progress_completed = 1")
    fun getCompletedMonthJigsaw(
        month: Int
    ): Int

    /**
     * 查询月度列表
     */
    @Query("select * from date")
    fun getMonths(
    ): MutableList<DateBean>


    /**
     * 插入月度
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonths(
        months: List<DateBean>
    )

    /**
     * 插入月度
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMonth(
        months: DateBean
    )
    /**
     * 插入游戏记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecordList(records: MutableList<RecordBean>)
    /**
     * 查询分类
     */
    @Query("select * from puzzle_category where puzzle_count > 0 order by puzzle_category_id ASC")
    fun getCategoryList(
    ): MutableList<PuzzleCategoryBean>

    /**
     * 查询随机推荐拼图
     */
    @Query("SELECT * FROM jigsaw where category_id<0 AND category_id>-1000 ORDER BY RANDOM() LIMIT :limit")
    fun getRecommendPuzzleList(id: Int): MutableList<PuzzleBean>

    /**
     * 查询轮播推荐
     */
    @Query("SELECT * FROM banner order by banner_id ASC")
    fun getRecommendBanner(): MutableList<BannerBean>

    /**
     * 插入横幅列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBannerList(bannerList: MutableList<BannerBean>)

    /**
     * 插入分类，如果2个分类id相同，只保留一个
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPuzzleCategory(categoryList: MutableList<PuzzleCategoryBean>)

    /**
     * 删除所有商品分类
     */
    @Query("DELETE from puzzle_category")
    fun deleteAllCategory()

    /**
     * 删除所有横幅
     */
    @Query("DELETE from banner")
    fun deleteAllBanner()

    /**
     * Empties monthly_puzzle for every month. Until insertMonthJigsawList or insertMonthJigsawBean
     * runs again, getMonthJigsawList returns an empty list and getCompletedMonthJigsaw returns 0.
     * The date table is left as it is.
     */
    @Query("DELETE from monthly_puzzle")
    fun deleteAllMonthJigsaw()
}
