/*
 * Two compile-time URL constants that point to the same page and differ only in fragment.
 */
package com.pelrizo.b.util

object UrlUtils {
    const val PRIVACY_POLICY_URL = "https://m.sample-site.example/route/index.html?p=#ap"
    const val USER_ARGUMENT_URL = "https://m.sample-site.example/route/index.html?p=#up"
}
