/*
 * Holds a credit amount and a piece count as two mutable integers.
 */
package com.bellelin.arch.model.bean

data class AwardsBean(
    var credit:Int,
    var pieces:Int
)
