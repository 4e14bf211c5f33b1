/*
 * Starts the app through the launcher intent from the manifest and follows the first-launch
 * agreement dialog and the timed move to MainActivity. The "FIRST" flag in the "ruler" preferences
 * decides whether the dialog appears. Accepting clears the flag and MainActivity follows about one
 * second later, while declining closes the app and keeps the flag. A returning user sees no dialog
 * and reaches MainActivity after about two seconds.
 */
package com.pelrizo.b

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.pelrizo.b.activity.StartPageActivity
import com.pelrizo.b.dialog.UserArgunentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start, as a device launches it from the manifest. */
@RunWith(RobolectricTestRunner::class)
class StartPageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The launch activity is found from the manifest rather than named, so these tests also check
     * the manifest's launcher entry.
     */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets time pass (the launch itself takes a few frames) and returns the screen opened, or null. */
    private fun after(activity: Activity, millis: Long): String? {
        // Running the clock forward lets delayed starts fire; nextStartedActivity also removes the
        // intent it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /**
     * The cast is nullable, so it gives null when no dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as UserArgunentDialog?

    private fun first() = app.getSharedPreferences("ruler", Context.MODE_PRIVATE).getBoolean("FIRST", true)

    @Test
    fun firstLaunchAcceptOpensMain() {
        // The manifest's application class is expected to be CustomApplication, and its static
        // context to hold that instance.
        assertTrue(app is CustomApplication)
        assertSame(app, CustomApplication.context)
        val activity = launch()
        assertTrue(activity is StartPageActivity)
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        // Accepting closes the dialog and stores FIRST as false.
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(first())
        // Nothing starts within 900 ms; MainActivity starts once 1000 ms have passed, and the
        // start page finishes.
        assertNull(after(activity, 900))
        assertEquals(MainActivity::class.java.name, after(activity, 100))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineClosesAndAsksAgain() {
        val activity = launch()
        val dialog = dialog()!!
        // Declining finishes the start page and leaves FIRST true, so the next launch shows a new
        // dialog.
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(first())
        launch()
        assertNotSame(dialog, dialog())
        assertTrue(dialog()!!.isShowing)
    }

    @Test
    fun returningUserSeesStartPageThenMain() {
        // commit writes at once, so the launch that follows already reads FIRST as false.
        app.getSharedPreferences("ruler", Context.MODE_PRIVATE).edit().putBoolean("FIRST", false).commit()
        val activity = launch()
        assertNull(dialog())
        // With no dialog, MainActivity starts only once 2000 ms have passed.
        assertNull(after(activity, 1900))
        assertEquals(MainActivity::class.java.name, after(activity, 100))
        assertTrue(activity.isFinishing)
    }
}
