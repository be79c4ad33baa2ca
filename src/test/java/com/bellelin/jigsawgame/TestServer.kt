package com.bellelin.jigsawgame

import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stub.server.GameServer

/**
 * Starts the game server stand-in once on a free loopback port and points ApiService.BASE_URL at
 * it; call before the app makes its first request.
 */
object TestServer {
    val baseUrl: String by lazy {
        GameServer.start(0, File("stubs/server-data")).also { System.setProperty("jigsaw.api.base", it) }
    }

    fun start(): String = baseUrl
}

/** Runs the main looper's due tasks, moving its clock on by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles the main looper until [cond] holds; fails after 20 s (the app's work runs on its own threads too). */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!cond()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        idle(20)
        Thread.sleep(20)
    }
}
