/*
 * Builds six lists of jigsaw piece masks, once per process. For each piece count it parses a JSON
 * frame description from assets, decodes the matching WebP atlas, and crops each frame's rectangle
 * into its own Bitmap stored on that frame's FrameX. The companion's init creates the single
 * instance, and its constructor runs all six loads before returning. get and getList then hand out
 * the filled lists, so init must run before getList, whose non-null assertion throws otherwise. An
 * IOException in one load is printed and leaves only that list empty or partly filled.
 */
package com.bellelin.jigsawgame.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.gson.Gson
import com.bellelin.arch.model.bean.AtlasLevel
import com.bellelin.arch.model.bean.AtlasLevel.FrameX
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

class AtlasHelper private constructor(context: Context) {
    /**
     * Each list is filled in frame order by the constructor and never cleared; each holds the
     * masks for the piece count in its name.
     */
    private val mask36: MutableList<FrameX> = ArrayList()
    private val mask64: MutableList<FrameX> = ArrayList()
    private val mask100: MutableList<FrameX> = ArrayList()
    private val mask144: MutableList<FrameX> = ArrayList()
    private val mask225: MutableList<FrameX> = ArrayList()
    private val mask400: MutableList<FrameX> = ArrayList()

    /**
     * Each getter returns its backing list itself, not a copy, typed as read-only List.
     */
    fun getAtlas6(): List<FrameX> {
        return mask36
    }

    fun getAtlas8(): List<FrameX> {
        return mask64
    }

    fun getAtlas10(): List<FrameX> {
        return mask100
    }

    fun getAtlas12(): List<FrameX> {
        return mask144
    }

    fun getAtlas15(): List<FrameX> {
        return mask225
    }

    fun getAtlas20(): List<FrameX> {
        return mask400
    }

    companion object {
        /**
         * Set only by init and stays null until then.
         */
        private var _instance: AtlasHelper? = null

        @JvmStatic
        fun init(context: Context) {
            // A second init call keeps the first instance and ignores its context, so the atlases
            // load at most once.
            if (_instance == null) {
                _instance = AtlasHelper(context)
            }
        }

        /**
         * Maps a grid side to its mask list: 6 gives the 36-piece list, 8 the 64-piece list, and
         * so on up to 20 for 400. Any other number, including 36 itself or 0, returns an empty
         * list. The !! throws NullPointerException if init has not been called.
         */
        fun getList(num: Int): List<FrameX> {
            return when (num) {
                6 -> get()!!.getAtlas6()
                8 -> get()!!.getAtlas8()
                10 -> get()!!.getAtlas10()
                12 -> get()!!.getAtlas12()
                15 -> get()!!.getAtlas15()
                20 -> get()!!.getAtlas20()
                else -> emptyList()
            }
        }

        /**
         * Nullable accessor that returns null before init.
         */
        @JvmStatic
        fun get(): AtlasHelper? {
            return _instance
        }
    }

    /**
     * Runs the six loads in sequence, 36 through 400, each with the same steps: read the JSON,
     * parse the frames, decode the atlas and crop each frame. One Gson instance is shared by every
     * parse.
     */
    init {
        val gson = Gson()
        // Kotlin's run scope function executes this block at once on the calling thread, with a
        // new, unstarted Thread as receiver. The whole load therefore finishes inside the
        // constructor, on whichever thread called init.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-36.json")
                // Reads the asset into one buffer sized by available() and decodes it as UTF-8
                // text for Gson.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                // Each value of level.frames is turned into text with toString and parsed a second
                // time as FrameX. The result is stored in frameAsMap under the key's string form.
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                // Masks are added in frameAsMap's key iteration order, which sets their order in
                // the list.
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-36.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    // The !! holds because every key comes from frameAsMap itself.
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    // Frame coordinates are used unchanged here, so the JSON must describe the
                    // atlas at the decoded bitmap's own pixel size.
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x,
                        frame.y,
                        frame.w,
                        frame.h
                    )
                    frameX.mask = mask
                    // A scale of 1 records that the crop used the JSON coordinates without any
                    // division.
                    frameX.customScaleX = 1
                    frameX.customScaleY = 1
                    mask36.add(frameX)
                }
                // Logs this load's elapsed milliseconds at error level.
                Log.e(
                    "AtlasHelper",
                    "36 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Same steps as the 36-piece load, using the 64-piece assets.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-64.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-64.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x,
                        frame.y,
                        frame.w,
                        frame.h
                    )
                    frameX.mask = mask
                    frameX.customScaleX = 1
                    frameX.customScaleY = 1
                    mask64.add(frameX)
                }
                Log.e(
                    "AtlasHelper",
                    "64 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Same steps, using the 100-piece assets.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-100.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-100.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x,
                        frame.y,
                        frame.w,
                        frame.h
                    )
                    frameX.mask = mask
                    frameX.customScaleX = 1
                    frameX.customScaleY = 1
                    mask100.add(frameX)
                }
                Log.e(
                    "AtlasHelper",
                    "100 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Same steps, using the 144-piece assets.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-144.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-144.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x,
                        frame.y,
                        frame.w,
                        frame.h
                    )
                    frameX.mask = mask
                    frameX.customScaleX = 1
                    frameX.customScaleY = 1
                    mask144.add(frameX)
                }
                Log.e(
                    "AtlasHelper",
                    "144 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The 225-piece load also accepts an atlas image decoded smaller than the size declared in
        // its JSON meta. It divides frame coordinates by a per-axis integer factor.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-225.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-225.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()

                // Ratio of declared atlas width to decoded width; any ratio above 1 becomes 2.0.
                // Example: 3000 over 2048 is about 1.46, 4096 over 2048 is 2.0, and 4096 over 1024
                // is 4.0, and all three give 2. A ratio of exactly 1 stays 1.
                var scaleX = level.meta.size.w / bitmap.width.toDouble()
                if (scaleX > 1) {
                    scaleX = 2.0
                }

                // Height follows the same rule, computed separately from width.
                var scaleY = level.meta.size.h / bitmap.height.toDouble()
                if (scaleY > 1) {
                    scaleY = 2.0
                }
                Log.e("AtlasHelper", "scaleX:" + scaleX.toInt() + "   scaleY=" + scaleY.toInt())
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    // Divides the frame rectangle by the integer factors, and integer division
                    // drops any remainder. With factor 2, a frame at x 600 with width 251 is
                    // cropped at x 300 with width 125.
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x / scaleX.toInt(),
                        frame.y / scaleY.toInt(),
                        frame.w / scaleX.toInt(),
                        frame.h / scaleY.toInt()
                    )
                    frameX.mask = mask
                    // Stores the integer divisor applied to this frame on each axis.
                    frameX.customScaleX = scaleX.toInt()
                    frameX.customScaleY = scaleY.toInt()
                    mask225.add(frameX)
                }
                Log.e(
                    "AtlasHelper",
                    "225 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: Exception) {
                // This load catches any Exception, not only IOException. A failure here is printed
                // and logged with its message, and construction goes on to the 400-piece load.
                e.printStackTrace()
                Log.e("AtlasHelper", "Exception: " + e.message)
            }

        }

        // The 400-piece load uses a different factor rule from the 225-piece one.
        Thread().run {
            val startTime = System.currentTimeMillis()
            try {
                val inputStream =
                    context.assets.open("json/jigsaw-400.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val level = gson.fromJson(
                    String(buffer, Charsets.UTF_8),
                    AtlasLevel::class.java
                )
                val frames = level.frames
                for (key in frames.keys) {
                    level.frameAsMap[key.toString()] =
                        gson.fromJson(frames[key].toString(), FrameX::class.java)
                }
                val frameIt = level.frameAsMap.keys.iterator()
                val inputAtlas =
                    context.assets.open("atlas/atlas-400.webp")
                val bitmap =
                    BitmapFactory.decodeStream(inputAtlas)
                inputAtlas.close()

                // Only a ratio strictly between 1 and 2 is raised to 2; other ratios keep their
                // value and are truncated by toInt. Example: 1500 over 1024 is about 1.46 and
                // becomes 2, 2560 over 1024 is 2.5 and gives divisor 2, and 4096 over 1024 is 4.0
                // and gives divisor 4.
                var scaleX = level.meta.size.w / bitmap.width.toDouble()
                if (scaleX > 1.0 && scaleX < 2.0) {
                    scaleX = 2.0
                }

                // Height uses the same rule, computed separately.
                var scaleY = level.meta.size.h / bitmap.height.toDouble()
                if (scaleY > 1.0 && scaleY < 2.0) {
                    scaleY = 2.0
                }
                Log.e("AtlasHelper", "scaleX:" + scaleX.toInt() + "   scaleY=" + scaleY.toInt())
                while (frameIt.hasNext()) {
                    val key = frameIt.next()
                    val frameX =
                        level.frameAsMap[key]!!
                    val frame = frameX.frame
                    // With divisor 4, a frame at y 800 with height 200 is cropped at y 200 with
                    // height 50.
                    val mask = Bitmap.createBitmap(
                        bitmap,
                        frame.x / scaleX.toInt(),
                        frame.y / scaleY.toInt(),
                        frame.w / scaleX.toInt(),
                        frame.h / scaleY.toInt()
                    )
                    frameX.mask = mask
                    frameX.customScaleX = scaleX.toInt()
                    frameX.customScaleY = scaleY.toInt()
                    mask400.add(frameX)
                }
                Log.e(
                    "AtlasHelper",
                    "400 =" + (System.currentTimeMillis() - startTime)
                )
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception leaves the constructor, so
                // init stores no instance.
                e.printStackTrace()
            }
        }
    }
}
