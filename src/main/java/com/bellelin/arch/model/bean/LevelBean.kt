/*
 * Holds a level's reward, number and divideId with a mutable select flag.
 */
package com.bellelin.arch.model.bean

class LevelBean(val reward: Int, val level: Int, var select: Boolean, val divideId: Int) {

}
