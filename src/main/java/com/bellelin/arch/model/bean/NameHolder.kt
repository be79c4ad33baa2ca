package com.bellelin.arch.model.bean

/**
 * Holds a String name.
 */
class NameHolder {
    /**
     * Returns current name value.
     */
    /**
     * Sets new name value.
     */
    var name: String? = null
}
