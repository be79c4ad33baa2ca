/*
 * Holds four mutable flags, each starting as false.
 */
package com.bellelin.arch.model.bean

class EventBean {
    var adWatchBanner = false
    var adWatchSplash = false
    var adWatchRwd = false
    var adStartGame = false
}
