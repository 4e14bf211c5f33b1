/*
 * Hosts a two-tab bottom bar that swaps an AnswerFragment and a MineFragment in one container,
 * plus a button that opens AnswerActivity. onCreate binds the views, fills the slot list, takes
 * back restored fragments, then selects tab 0. Each tab click calls setFragment, which recolors
 * the bar, hides every held fragment, shows or creates the chosen one and commits. The chosen
 * index is kept in preindex so repeat taps are ignored.
 */
package com.pelrizo.b

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelrizo.b.activity.AnswerActivity
import com.pelrizo.b.activity.BaseActivity
import com.pelrizo.b.fragment.AnswerFragment
import com.pelrizo.b.fragment.MineFragment

class MainActivity : BaseActivity() {
    var s: String? = "1"

    lateinit var llTab: LinearLayout
    lateinit var llTab2: LinearLayout
    lateinit var tabText: TextView
    lateinit var tabText2: TextView
    lateinit var ivIcon: ImageView
    lateinit var ivIcon2: ImageView
    lateinit var fragments: FrameLayout
    private val fragmentManager: FragmentManager = supportFragmentManager
    var fragmentTransaction: FragmentTransaction? = null
    private val frags = ArrayList<Fragment?>()
    /**
     * Starts at 99, which no tab uses, so the first setFragment(0) from onCreate passes the
     * repeat-tap check.
     */
    private var preindex = 99
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ivIcon = findViewById(R.id.iv_icon)
        ivIcon2 = findViewById(R.id.iv_icon2)
        tabText = findViewById(R.id.tvtab1)
        tabText2 = findViewById(R.id.tvtab2)
        fragments = findViewById(R.id.fragments)
        llTab = findViewById(R.id.ll_tab1)
        llTab2 = findViewById(R.id.ll_tab2)

        // One slot per tab; fragments are created lazily on first selection
        for (i in 0..3) {
            frags.add(null)
        }
        // After a recreation the restored tab fragments take their slots, so none is added twice.
        fragmentManager.fragments.forEach { frags[if (it is AnswerFragment) 0 else 1] = it }
        setFragment(0)
        llTab.setOnClickListener {
            setFragment(0)
        }

        llTab2.setOnClickListener {
            setFragment(1)
        }


        // Opens AnswerActivity rather than switching tabs, so preindex and the fragment slots stay
        // untouched.
        findViewById<View>(R.id.ll_random).setOnClickListener { v: View ->
            AnswerActivity.startL(
                v.context
            )
        }
    }

    /**
     * Tabs are hidden rather than removed, so each fragment keeps its state between visits. A slot
     * gets a new fragment only when it is still empty.
     */
    private fun setFragment(index: Int) {
        // With preindex 0, a second tap on tab 0 returns here before any transaction starts.
        if (index == preindex) {
            return
        }
        fragmentTransaction = fragmentManager.beginTransaction()
        setBottomBg(index)
        hideFragments(
            fragmentTransaction
        )
        when (index) {
            0 -> if (frags[index] != null) {
                if (fragmentTransaction!!.show(frags[index]!!) == null) {
                    val answerFragment = AnswerFragment()
                    // The slot is replaced in place, by removing and inserting at the same index,
                    // so the list keeps its length and slot indexes still match tab indexes.
                    frags.removeAt(index)
                    frags.add(index, answerFragment)
                    fragmentTransaction!!.add(R.id.fragments, answerFragment)
                }
            } else {
                val answerFragment = AnswerFragment()
                frags.removeAt(index)
                frags.add(index, answerFragment)
                fragmentTransaction!!.add(R.id.fragments, answerFragment)
            }
            1 -> if (frags[index] != null) {
                if (fragmentTransaction!!.show(frags[index]!!) == null) {
                    val fragment = MineFragment()
                    frags.removeAt(index)
                    frags.add(index, fragment)
                    fragmentTransaction!!.add(R.id.fragments, fragment)
                }
            } else {
                val fragment = MineFragment()
                frags.removeAt(index)
                frags.add(index, fragment)
                fragmentTransaction!!.add(R.id.fragments, fragment)
            }
            else -> {
            }
        }
        // Unlike commit, this does not throw if the activity's state was already saved, but the
        // change may then be lost on restore.
        fragmentTransaction!!.commitAllowingStateLoss()
        preindex = index
    }

    /**
     * Only indexes 0 and 1 change the bar; any other index leaves the icons and colors as they
     * were.
     */
    private fun setBottomBg(index: Int) {
        when (index) {
            0 -> {
                ivIcon.setImageResource(R.drawable.img_answer_select)
                ivIcon2.setImageResource(R.drawable.img_mine_unselect)
                tabText.setTextColor(resources.getColor(R.color.tab_select))
                tabText2.setTextColor(
                    resources
                        .getColor(R.color.tab_unselect)
                )
            }

            1 -> {
                ivIcon.setImageResource(R.drawable.img_answer_unselect)
                ivIcon2.setImageResource(R.drawable.img_mine_select)
                tabText.setTextColor(resources.getColor(R.color.tab_unselect))
                tabText2.setTextColor(resources.getColor(R.color.tab_select))
            }
        }
    }

    /**
     * Also hides the fragment about to be shown; the later show in the same transaction makes it
     * visible again.
     */
    private fun hideFragments(fragmentTransaction: FragmentTransaction?) {
        for (i in frags.indices) {
            if (frags[i] != null) {
                fragmentTransaction!!.hide(frags[i]!!)
            }
        }
    }

}
