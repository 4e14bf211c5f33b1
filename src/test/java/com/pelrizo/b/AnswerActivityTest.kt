/*
 * Drives the quiz screen from the main screen's bank controls and checks its title, progress bar,
 * answer marks and the row AnswerDaoManager keeps. Each test begins with
 * CustomApplication.rightCount at zero and an empty table, opens a quiz by tapping MainActivity
 * and rebuilding the activity it started, then taps option rows on the pager's current page. After
 * each tap the main looper runs a second ahead, so delayed page changes finish before anything is
 * checked. Leaving the quiz writes one row whose counts are read back as strings.
 */
package com.pelrizo.b

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrizo.b.activity.AnswerActivity
import com.pelrizo.b.db.AnswerDaoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The question banks, answering, and the progress kept. */
@RunWith(RobolectricTestRunner::class)
class AnswerActivityTest {

    /**
     * A new test instance is made for each test, so each test gets its own main screen to start
     * quizzes from.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Maps option letters to their rows, so a letter read off a page can be tapped directly.
     */
    private val options = mapOf("A" to R.id.rl_a, "B" to R.id.rl_b, "C" to R.id.rl_c, "D" to R.id.rl_d)

    /**
     * rightCount is process-wide state, so without this reset a count left by an earlier test
     * would break the zero expected after a wrong pick.
     */
    @Before
    fun startAfresh() {
        CustomApplication.rightCount = 0
        AnswerDaoManager.deleteAll()
    }

    /**
     * Advancing the fake clock one second also runs posts delayed within that second, not only
     * those due now.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps a control of the main screen and opens the quiz it starts. */
    private fun open(id: Int): AnswerActivity {
        tap(main, id)
        return opened(main, AnswerActivity::class.java).also { settle() }
    }

    /**
     * The pager's first child is its RecyclerView; the holder at currentItem is the visible page,
     * and the !! fails the test if that page is not laid out.
     */
    private fun page(quiz: AnswerActivity): View =
        (quiz.viewpager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(quiz.viewpager.currentItem)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pick(quiz: AnswerActivity, letter: String) {
        page(quiz).findViewById<View>(options[letter]!!).performClick()
        settle()
    }

    /**
     * The right letter is read from the page's own hidden answer view, so no answer key is needed
     * here.
     */
    private fun pickRight(quiz: AnswerActivity) = pick(quiz, page(quiz).text(R.id.tv_right_answer_numb))

    /**
     * Progress is the 1-based question number out of ten, and the bar shows ten times it: at
     * question 3 the text reads 3/10 and the bar 30.
     */
    private fun assertAt(quiz: AnswerActivity, title: String, progress: Int) {
        assertEquals(title, quiz.tvTitle.text.toString())
        assertEquals("答题进度 $progress/10", quiz.tvAnswerProgress.text.toString())
        assertEquals(progress * 10, quiz.progress.progress)
    }

    @Test
    fun eachBankOpensAtItsFirstQuestion() {
        // The random control is expected to open the literature bank, so it shares that bank's
        // first question.
        for ((id, first) in listOf(
            R.id.cl_h to "秦始皇统一六国是在哪一年？",
            R.id.cl_e to "太阳系中体积最大的行星是？",
            R.id.cl_l to "《红楼梦》的作者是？",
            R.id.ll_random to "《红楼梦》的作者是？",
        )) {
            val quiz = open(id)
            assertEquals(first, page(quiz).text(R.id.tv_answer))
            assertAt(quiz, "第1轮·第1题", 1)
        }
    }

    @Test
    fun rightPickMovesOnAndWrongPickShowsTheAnswer() {
        val quiz = open(R.id.cl_h)
        // B is the right answer to the first history question, so the pager moves to index 1,
        // titled round 1 question 2.
        pick(quiz, "B")
        assertEquals(1, quiz.viewpager.currentItem)
        assertAt(quiz, "第1轮·第2题", 2)
        val second = page(quiz)
        assertEquals("1", second.text(R.id.tv_number))
        assertFalse(second.findViewById<View>(R.id.tv_right_answer_numb).isShown)

        // A is wrong here and C is right, so the pager stays at index 1 and the right and chosen
        // letters are shown.
        pick(quiz, "A")
        assertEquals(1, quiz.viewpager.currentItem)
        assertEquals(0, CustomApplication.rightCount)
        // Only the tapped row takes the selected background and the error icon; the other rows'
        // icons stay hidden.
        assertEquals(R.drawable.bg_answer_select, shadowOf(second.findViewById<View>(R.id.rl_a).background).createdFromResId)
        assertTrue(second.findViewById<View>(R.id.iv_error_a).isShown)
        assertFalse(second.findViewById<View>(R.id.iv_error_c).isShown)
        assertTrue(second.findViewById<View>(R.id.tv_right_answer_numb).isShown)
        assertEquals("C", second.text(R.id.tv_right_answer_numb))
        assertEquals("A", second.text(R.id.tv_your_answer_numb))

        // Nine right picks move from index 1 to 10; the tenth question ends round 1, so progress
        // falls back to 1 under a round 2 title.
        repeat(9) {
            pickRight(quiz)
            assertFalse(page(quiz).findViewById<View>(R.id.tv_right_answer_numb).isShown)
        }
        assertAt(quiz, "第2轮·第1题", 1)
        assertEquals(10, quiz.viewpager.currentItem)
    }

    @Test
    fun backStoresProgressAndReopeningResumes() {
        var quiz = open(R.id.cl_h)
        pickRight(quiz)
        pickRight(quiz)
        // After two right picks the single row holds answerCount 2 and history 1.
        tap(quiz, R.id.iv_back)
        assertTrue(quiz.isFinishing)
        var row = AnswerDaoManager.queryAll().single()
        assertEquals("2", row.answerCount)
        assertEquals("1", row.history)

        // Reopening starts at index 2, question 3, so the start point comes from the stored row.
        quiz = open(R.id.cl_h)
        assertEquals(2, quiz.viewpager.currentItem)
        assertAt(quiz, "第1轮·第3题", 3)
        // A wrong pick still counts as answered: answerCount becomes 3 and history 2, while
        // encyclopedias stays 0.
        pick(quiz, "A")
        tap(quiz, R.id.iv_back)
        row = AnswerDaoManager.queryAll().single()
        assertEquals("3", row.answerCount)
        assertEquals("2", row.history)
        assertEquals("0", row.encyclopedias)

        // The mine tab reads its total from the same row.
        assertEquals("3", mineTab().findViewById<TextView>(R.id.tv_answer_count).text.toString())

        quiz = open(R.id.cl_h)
        pickRight(quiz)
        // The system back is expected to save exactly as the back icon does.
        quiz.onBackPressed()
        assertTrue(quiz.isFinishing)
        row = AnswerDaoManager.queryAll().single()
        assertEquals("4", row.answerCount)
        assertEquals("3", row.history)
    }
}
