/*
 * Pairs an Int drawableId with a mutable select flag.
 */
package com.bellelin.arch.model.bean

class JigsawBgBean(var drawableId: Int, var select: Boolean) {

}
