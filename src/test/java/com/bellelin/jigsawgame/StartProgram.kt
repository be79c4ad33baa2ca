package com.bellelin.jigsawgame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.jigsawgame.ui.main.MainActivity
import com.bellelin.jigsawgame.ui.splash.SplashActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the program in its host (README, "Start the program"); not part of the test run. The
 * server stand-in runs on a loopback port, Robolectric creates PuzzleApp from the manifest and
 * launches SplashActivity, which opens MainActivity; once the Library grid holds the server's
 * puzzles the screen is written to target/start/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        println("Server stand-in: " + TestServer.start())
        val looper = shadowOf(Looper.getMainLooper())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idleFor(2, TimeUnit.SECONDS)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(splash.isFinishing && next.component?.className == MainActivity::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.rv_library)!!
        val end = System.currentTimeMillis() + 30_000
        while ((grid.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        looper.idleFor(1, TimeUnit.SECONDS)
        val root = main.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start/main-screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Library shows ${grid.adapter?.itemCount} puzzles; screenshot written to $file")
    }
}
