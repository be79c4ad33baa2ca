/*
 * Wraps a single mutable credit amount, the only field it holds.
 */
package com.bellelin.arch.model.bean

data class CoinBean(
    var credit: Int
)
