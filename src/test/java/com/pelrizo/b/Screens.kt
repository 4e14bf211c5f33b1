package com.pelrizo.b

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps the view [id] of [activity] and lets the main thread run what the tap posted. */
fun tap(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens, as Android would, the screen that [from] started last, which must be a [type]. */
fun <T : Activity> opened(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** MainActivity with its mine tab shown, as a user gets there. */
fun mineTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { tap(it, R.id.ll_tab2) }
