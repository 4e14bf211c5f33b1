/*
 * Returns a number from 0 up to, but not including, end.
 */
package com.pelrizo.b.util

import kotlin.random.Random

object RadomUtil {

    fun createRadomUtil(start: Int, end: Int): Int {
        // start is only the seed, so identical arguments always give the same value; end must be
        // positive or nextInt throws.
        return Random(start).nextInt(end)//例如：end=7,则产生的随机数在0~6之间（不包括7）
    }
}
