/*
 * Checks that the manifest's application sets the shared context, gives one database instance and
 * registers the OkHttp loader with Glide. It then downloads an image through Glide and expects the
 * reported progress to reach 100.
 */
package com.bellelin.jigsawgame

import android.os.Looper
import com.bellelin.arch.BaseApp
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.utils.glide.ProgressInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationFromTheManifestLeavesDatabaseAndGlideReady() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PuzzleApp)
        assertSame(app, BaseApp.mContext)
        assertSame(PuzzleDatabase.getDatabase(app), PuzzleDatabase.getDatabase(app))
        // An OkHttpUrlLoader for GlideUrl shows that the app's Glide module registered its
        // components.
        val loaders = Glide.get(app).registry.getModelLoaders(GlideUrl("http://127.0.0.1/x.png"))
        assertTrue(loaders.any { it is OkHttpUrlLoader })
    }

    @Test
    fun imageDownloadThroughGlideReportsProgress() {
        val url = TestServer.start() + "img/red_circle.png"
        val seen = mutableListOf<Int>()
        ProgressInterceptor.addListener(url) { seen.add(it) }
        var file: File? = null
        // The blocking get runs off the main thread, while the loop keeps idling the main looper
        // so Glide's main-thread work can run.
        val download = Thread {
            file = Glide.with(RuntimeEnvironment.getApplication()).downloadOnly().load(url).submit().get()
        }
        download.start()
        while (download.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            download.join(10)
        }
        // Listeners are keyed by URL; removing this one keeps it out of later tests.
        ProgressInterceptor.removeListener(url)

        assertTrue(file!!.length() > 0)
        assertEquals(100, seen.last())
    }
}
