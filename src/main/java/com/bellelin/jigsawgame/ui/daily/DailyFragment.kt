package com.bellelin.jigsawgame.ui.daily

/**
 * Bundle keys for fragment arguments; each must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
