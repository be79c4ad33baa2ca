/*
 * Declares the Retrofit endpoints for the puzzle backend, each resolved against BASE_URL and
 * decoded into an ApiResponse wrapper. Most calls are suspend functions that hand the decoded body
 * straight to the calling coroutine. submitComment instead returns a Call, and nothing is sent
 * until the caller executes or enqueues it. Three methods share the classification jigsaws path
 * and differ only in the query parameters they send and the bean type the body is decoded into.
 */
package com.bellelin.arch

import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.CoinBean
import com.bellelin.arch.model.bean.MonthBean
import com.bellelin.arch.model.bean.MonthPuzzleBean
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("v1/jigsaw/months")
    suspend fun getMonths(): ApiResponse<MonthBean>

    @GET("v1/jigsaw/classifications")
    suspend fun getPuzzleCategoryList(): ApiResponse<ArrayList<PuzzleCategoryBean>>


    /**
     * 获取包含分页，拼图信息
     */
    @GET("v1/jigsaw/classification/jigsaws")
    suspend fun getPagingJigsawList(@Query("cid") cid: Int,
                                            @Query("page") page: Int,
                                            @Query("pageSize") pageSize: Int): ApiResponse<ApiPagerResponse<PagingPuzzleBean>>


    /**
     * Sends mysterious=0 and sortType=-weight unless the caller overrides them. Each page is
     * decoded as PuzzleBean rather than PagingPuzzleBean.
     */
    @GET("v1/jigsaw/classification/jigsaws")
    suspend fun getPuzzleList(@Query("cid") cid: Int,
                                        @Query("page") page: Int,
                                        @Query("pageSize") pageSize: Int,
                                        @Query("mysterious") mysterious: Int = 0,
                                        @Query("sortType") sort: String = "-weight"): ApiResponse<ApiPagerResponse<PuzzleBean>>

    /**
     * Same path as getPuzzleList, but no sortType is sent, so the list comes back in whatever
     * order the server uses by default.
     */
    @GET("v1/jigsaw/classification/jigsaws")
    suspend fun getCategoryPuzzleList(@Query("cid") cid: Int,
                                        @Query("page") page: Int,
                                        @Query("pageSize") pageSize: Int,
                                        @Query("mysterious") mysterious: Int = 0): ApiResponse<ApiPagerResponse<PuzzleBean>>

    @GET("v1/jigsaw/award/default")
    suspend fun getDefCoin(): ApiResponse<CoinBean>

    @GET("v1/jigsaw/collections")
    suspend fun getCollectionList(): ApiResponse<ArrayList<PuzzleCollectionsBean>>

    @GET("v1/jigsaw/collection/jigsaws")
    suspend fun getCollectionPuzzleList(@Query("cid") cid: Int): ApiResponse<ArrayList<PuzzleBean>>

    @GET("v1/jigsaw/monthly/jigsaws")
    suspend fun getMonthPuzzleList(@Query("year") year: String, @Query("month") month: String): ApiResponse<ArrayList<PuzzleBean>>

    @GET("v1/jigsaw/awards")
    suspend fun getAwardPuzzleList(): ApiResponse<ArrayList<MonthPuzzleBean>>

    @GET("v1/jigsaw/recommendations")
    suspend fun getRecommendList(): ApiResponse<ArrayList<BannerBean>>

    /**
     * The three arguments go out as form fields. The body type is Any, so callers get no typed
     * result.
     */
    @POST("v1/jigsaw/comment")
    @FormUrlEncoded
    fun submitComment(@Field("version") version: String, @Field("starNum") starNum: Int, @Field("content") content: String): Call<Any>


    companion object {
        // Read once, when the companion is initialised. A jigsaw.api.base system property takes
        // priority over the fallback. Retrofit needs the trailing slash so that the relative paths
        // above are appended to it.
        val BASE_URL: String = System.getProperty("jigsaw.api.base", "http://web.example/")
    }
}
