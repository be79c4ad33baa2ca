/*
 * Fetches the puzzle and collection lists through myLaunch and stores them locally. Each method
 * passes a request lambda and a success handler, and leaves the failure handler empty. A non-empty
 * result is posted to its LiveData with postValue and then written to PuzzleDatabase.
 */
package com.bellelin.jigsawgame.ui.splash

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.myLaunch
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logi
import com.bellelin.jigsawgame.PuzzleApp

/**
 *描述 异步获取网络数据
 */
class SplashViewModel : BaseViewModel() {
    /**
     * One database handle, built from the app-wide context and shared by both fetch methods.
     */
    val puzzleDb = PuzzleDatabase.getDatabase(PuzzleApp.mContext)
    var jigsawResult = MutableLiveData<ArrayList<PuzzleBean>>()
    var collectionResult = MutableLiveData<ArrayList<PuzzleCollectionsBean>>()

    fun getCollectionList() {
        myLaunch(resFun = {
            baseRequest.getCollectionList()
        }, requestSuccess = {
            if (!it.isNullOrEmpty()) {
                // A null or empty response is skipped: there is no LiveData update and no database
                // write.
                collectionResult.postValue(it)
                // These objects are the same ones just posted, so observers holding the list see
                // this change too.
                for (item in it) {
                    item.completedIds = "a"
                }
                puzzleDb.puzzleDao().insertCollectionJigsawList(it)
                // Reads the stored row count back after the insert, for logging.
                loge("count=${puzzleDb.puzzleDao().getCollectionsCount()}", "getCollectionList")
            }
        }, requestFail = {

        })
    }

    fun getJigsawList() {
        myLaunch(resFun = {
            baseRequest.getNetJigsawList(0, 1, 100)
        }, requestSuccess = {
            if (!it.data.isNullOrEmpty()) {
                jigsawResult.postValue(it.data)
                logi("主线程=${AppUtils.run { isMainThread() }}", "SplashViewModel")
                // toList() hands the DAO a separate list from the one posted to observers.
                puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                logi("数据库已更新")
            }
        }, requestFail = {

        })
    }
}
