/*
 * Turns a null Int into 0 and leaves any other value unchanged.
 */
package com.lanvivia.fvscore.util.extension

fun Int?.orZero(): Int = this ?: 0
