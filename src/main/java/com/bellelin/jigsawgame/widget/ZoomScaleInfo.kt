/*
 * Takes a one-time snapshot of a JigsawZoomLayout's zoom, its scaled size and its scroll offset in
 * unzoomed units.
 */
package com.bellelin.jigsawgame.widget

class ZoomScaleInfo(jigsawZoomLayout: JigsawZoomLayout) {
    var zoom = 1f
    var scrollX = 0f
    var scrollY = 0f
    var scaledHeight: Float = 0f
    var scaledWidth: Float = 0f

    init {
        scaledHeight = jigsawZoomLayout.mCurrentZoom * jigsawZoomLayout.height
        scaledWidth = jigsawZoomLayout.mCurrentZoom * jigsawZoomLayout.width
        zoom = jigsawZoomLayout.mCurrentZoom
        // Example: zoom 2 and width 500 give scaledWidth 1000, so scrollX 300 becomes 150.
        scrollX = jigsawZoomLayout.scrollX / scaledWidth * jigsawZoomLayout.width
        scrollY = jigsawZoomLayout.scrollY / scaledHeight * jigsawZoomLayout.height
    }
}
