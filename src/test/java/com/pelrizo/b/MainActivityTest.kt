/*
 * Checks MainActivity's two tabs and the totals shown on the mine tab. Tab state is judged by
 * which views are shown and by each tab's icon resource and text color. Totals are checked first
 * on an empty table and then after one row is inserted directly through AnswerDaoManager, with a
 * new main screen built to read it.
 */
package com.pelrizo.b

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelrizo.b.activity.AnswerActivity
import com.pelrizo.b.db.AnswerDaoManager
import com.pelrizo.b.model.MineModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's tabs, and the mine tab's totals. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A var, because the rotation and totals tests each replace it with another instance.
     */
    private var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Empty before each test, so the mine tab starts at zero answers and zero rounds.
     */
    @Before
    fun emptyDatabase() = AnswerDaoManager.deleteAll()

    private fun click(id: Int) = tap(main, id)

    /**
     * The safe call makes an id that is absent from the current layout count as not shown.
     */
    private fun shown(id: Int) = main.findViewById<View>(id)?.isShown == true

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Icons are compared by the resource they were built from, and colors are resolved with
     * getColor so they match currentTextColor.
     */
    private fun assertSelected(answerIcon: Int, mineIcon: Int, answerColor: Int, mineColor: Int) {
        assertEquals(answerIcon, shadowOf(main.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)
        assertEquals(mineIcon, shadowOf(main.findViewById<ImageView>(R.id.iv_icon2).drawable).createdFromResId)
        assertEquals(main.getColor(answerColor), main.findViewById<TextView>(R.id.tvtab1).currentTextColor)
        assertEquals(main.getColor(mineColor), main.findViewById<TextView>(R.id.tvtab2).currentTextColor)
    }

    @Test
    fun tabsSwitchAndRandomOpensLiterature() {
        assertTrue(shown(R.id.cl_h))
        assertFalse(shown(R.id.tv_answer_count))
        // On start the answer tab is the selected one.
        assertSelected(R.drawable.img_answer_select, R.drawable.img_mine_unselect, R.color.tab_select, R.color.tab_unselect)
        click(R.id.ll_tab2)
        assertFalse(shown(R.id.cl_h))
        assertTrue(shown(R.id.tv_answer_count))
        assertSelected(R.drawable.img_answer_unselect, R.drawable.img_mine_select, R.color.tab_unselect, R.color.tab_select)
        click(R.id.ll_tab1)
        assertTrue(shown(R.id.cl_h))
        assertFalse(shown(R.id.tv_answer_count))
        assertSelected(R.drawable.img_answer_select, R.drawable.img_mine_unselect, R.color.tab_select, R.color.tab_unselect)
        // The random control starts AnswerActivity with the literature bank key L.
        click(R.id.ll_random)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AnswerActivity::class.java.name, intent.component!!.className)
        assertEquals("L", intent.getStringExtra(AnswerActivity.KEYANSWER))
    }

    @Test
    fun tabsStayApartAfterRotation() {
        // Recreating, as after a rotation, must not leave the answer tab's views showing under the
        // mine tab.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        click(R.id.ll_tab2)
        assertFalse(shown(R.id.cl_h))
        assertTrue(shown(R.id.tv_answer_count))
    }

    @Test
    fun mineShowsStoredTotals() {
        click(R.id.ll_tab2)
        assertEquals("0", text(R.id.tv_answer_count))
        assertEquals("0", text(R.id.tv_wheels))
        // The update control only answers with the already-latest toast.
        click(R.id.cl_update)
        assertEquals("已是最新版", ShadowToast.getTextOfLatestToast())
        // A row with 25 answers is expected to show 2 rounds, since progress runs out of ten per
        // round and a part-round is not counted.
        val id = AnswerDaoManager.insert(MineModel("25", "0", "0", "0", "0", "0")).toString()
        main = mineTab()
        assertEquals("25", text(R.id.tv_answer_count))
        assertEquals("2", text(R.id.tv_wheels))
        // The id returned by insert finds the same row, and deleting by it leaves the table empty.
        assertEquals("25", AnswerDaoManager.selectById(id)!!.answerCount)
        AnswerDaoManager.deleteById(id)
        assertEquals(0, AnswerDaoManager.queryAll().size)
    }
}
