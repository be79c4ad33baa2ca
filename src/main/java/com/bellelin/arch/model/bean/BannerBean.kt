/*
 * Banner record listed among the database entities. It links to a puzzle, category or collection
 * by id and may carry the linked object.
 */
package com.bellelin.arch.model.bean

data class BannerBean(
    var bid: Int = 0,
    var id: Int = 0,
    var title: String,
    var cover: String,
    var rType: Int,
    var jigsawId: Int = 0,
    var classificationId: Int = 0, //专辑ID
    var collectionId: Int = 0,
    var jigsaw: PuzzleBean?,
    var classification: PuzzleCategoryBean?,
    var collection: PuzzleCollectionsBean?,
) {
    /**
     * Fills zeros, empty strings and nulls.
     */
    constructor() : this(0, 0, "", "", 0, 0, 0, 0, null, null, null)
}
