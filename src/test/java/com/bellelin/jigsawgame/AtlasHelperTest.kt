/*
 * Runs with native graphics so bitmaps hold real pixels. Loads the mask atlas for every supported
 * board side and checks the mask count and the number of border pieces. It then cuts one block
 * from a 2048 px picture the way the game does and checks that the block matches its mask in size.
 */
package com.bellelin.jigsawgame

import android.graphics.Bitmap
import com.bellelin.arch.BaseApp
import com.bellelin.jigsawgame.utils.AtlasHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtlasHelperTest {

    @Test
    fun loadsEveryLevelAndCutsAPieceTheSizeOfItsMask() {
        AtlasHelper.init(RuntimeEnvironment.getApplication())
        for (side in listOf(6, 8, 10, 12, 15, 20)) {
            val masks = AtlasHelper.getList(side)
            // Side 6 gives 36 masks, of which 6 × 4 − 4 = 20 are on the border.
            assertEquals(side * side, masks.size)
            // the border ring the edge filter and isEdgeGameOver count on
            assertEquals(side * 4 - 4, masks.count { it.isEdge() })
        }
        // A side with no atlas yields an empty list.
        assertTrue(AtlasHelper.getList(7).isEmpty())

        // GameActivity.splitImage: the block is cut from the 2048 px picture at spriteSourceSize / customScale
        val picture = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888)
        val piece = AtlasHelper.getList(6)[7] // row 1, column 1
        val source = piece.spriteSourceSize
        val block = Bitmap.createBitmap(picture, source.x / piece.customScaleX, source.y / piece.customScaleY,
            source.w / piece.customScaleX, source.h / piece.customScaleY)
        assertEquals(listOf(341, 341, 341, 341), listOf(source.x, source.y, block.width, block.height))
        assertEquals(block.width, piece.mask.width)
        assertEquals(block.height, piece.mask.height)
        // The mask's corner pixel is not zero, so its pixels were really loaded.
        assertTrue(piece.mask.getPixel(0, 0) != 0)
    }
}
