package com.bellelin.jigsawgame

import java.io.File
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
