/*
 * Turns a list of four-option quiz questions into pages, inflating one page layout per question.
 * setData must run before RecyclerView asks for the count, because getItemCount and
 * onBindViewHolder read the lateinit list and context. Each bind first resets the page and then
 * sets a click handler on each of the four option rows. A click compares the row's letter with the
 * model's answer and reports right or error with the page position to the optional listener. On a
 * wrong pick it also marks that row and reveals the answer texts through textShow.
 */
package com.pelrizo.b.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrizo.b.CustomApplication
import com.pelrizo.b.R
import com.pelrizo.b.interfacebg.AnswerListener
import com.pelrizo.b.model.AnswerDetailModel

class Viewpager2Adapter : RecyclerView.Adapter<Viewpager2Adapter.MyHolder>() {

    /**
     * Set only by setData; reading it earlier throws UninitializedPropertyAccessException, which
     * getItemCount would hit first.
     */
    lateinit var list: ArrayList<AnswerDetailModel>

    /**
     * Nullable, so clicks made before a listener is set still update the page but report nothing.
     */
    var listener: AnswerListener? = null

    /**
     * Needed to load the option backgrounds; like list, it is unset until setData.
     */
    lateinit var context: Context

    /**
     * Finds every child view once per inflated page, so a recycled holder reuses these references
     * instead of searching the view tree again.
     */
    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvNumber = itemView.findViewById<TextView>(R.id.tv_number)
        val tvAnswer = itemView.findViewById<TextView>(R.id.tv_answer)

        val tvTexta = itemView.findViewById<TextView>(R.id.tv_texta)
        val tvTextb = itemView.findViewById<TextView>(R.id.tv_textb)
        val tvTextc = itemView.findViewById<TextView>(R.id.tv_textc)
        val tvTextd = itemView.findViewById<TextView>(R.id.tv_textd)

        val tvRightAnswerNumb = itemView.findViewById<TextView>(R.id.tv_right_answer_numb)
        val tvRightAnswer = itemView.findViewById<TextView>(R.id.tv_right_answer)

        val tvYourAnswerNumb = itemView.findViewById<TextView>(R.id.tv_your_answer_numb)
        val tvYourAnswerText = itemView.findViewById<TextView>(R.id.tv_your_answer_text)
        val tvYourAnswer = itemView.findViewById<TextView>(R.id.tv_your_answer)
        val tvCorrect = itemView.findViewById<TextView>(R.id.tv_correct)

        val rlA = itemView.findViewById<RelativeLayout>(R.id.rl_a)
        val rlB = itemView.findViewById<RelativeLayout>(R.id.rl_b)
        val rlC = itemView.findViewById<RelativeLayout>(R.id.rl_c)
        val rlD = itemView.findViewById<RelativeLayout>(R.id.rl_d)

        val ivErrorA = itemView.findViewById<ImageView>(R.id.iv_error_a)
        val ivErrorB = itemView.findViewById<ImageView>(R.id.iv_error_b)
        val ivErrorC = itemView.findViewById<ImageView>(R.id.iv_error_c)
        val ivErrorD = itemView.findViewById<ImageView>(R.id.iv_error_d)
    }

    /**
     * viewType is ignored because every page uses the same layout; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        //加载xml布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_viewpager, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // RecyclerView only asks for positions 0 until list.size, since that is what getItemCount
        // returns.
        val model = list[position]
        holder.tvAnswer.text = model.question
        holder.tvTexta.text = "A."+model.itema
        holder.tvTextb.text ="B."+ model.itemb
        holder.tvTextc.text = "C."+model.itemc
        holder.tvTextd.text = "D."+model.itemd
        // This is the same answer string the click handlers compare against, so the shown letter
        // and the judged letter always agree.
        holder.tvRightAnswerNumb.text = model.answer
        // Holders are recycled between pages, so every option is reset to unselected, its error
        // mark and the answer texts hidden; otherwise one page's wrong pick would show on another.
        holder.rlA.background = context.getDrawable(R.drawable.bg_answer_unselect)
        holder.rlB.background = context.getDrawable(R.drawable.bg_answer_unselect)
        holder.rlC.background = context.getDrawable(R.drawable.bg_answer_unselect)
        holder.rlD.background = context.getDrawable(R.drawable.bg_answer_unselect)

        holder.ivErrorA.visibility = View.GONE
        holder.ivErrorB.visibility = View.GONE
        holder.ivErrorC.visibility = View.GONE
        holder.ivErrorD.visibility = View.GONE
        textShow(holder, View.GONE)

        // Read once per bind, so a page stays on the old count until it is bound again.
        holder.tvNumber.text = CustomApplication.rightCount.toString()
        // The count grows with the position, so page 0 shows 0 and page 3 shows 258, while the
        // percentage is fixed text.
        holder.tvCorrect.text = "本题共被答"+86 * position+"次，正确率约：86%"

        // Each bind replaces the handler, which captures this bind's model and position. A right
        // pick changes nothing visible, so the your-answer letter it sets stays hidden unless an
        // earlier wrong pick revealed it.
        holder.rlA.setOnClickListener {
            // The match is exact, so an answer stored as lowercase "a" would take the error
            // branch.
            if (model.answer.equals("A")) {
                listener?.right(position)
            } else {
                // Marks from earlier wrong picks on other rows stay until the next bind resets
                // them.
                holder.rlA.background = context.getDrawable(R.drawable.bg_answer_select)
                holder.ivErrorA.visibility = View.VISIBLE
                listener?.error(position)
                textShow(holder)
            }
            // Set in both branches, after the listener has already been called.
            holder.tvYourAnswerNumb.text = "A"
        }

        // Same flow as option A, with the letter B; the C and D handlers below repeat it.
        holder.rlB.setOnClickListener {
            if (model.answer.equals("B")) {
                listener?.right(position)
            } else {
                holder.rlB.background = context.getDrawable(R.drawable.bg_answer_select)
                holder.ivErrorB.visibility = View.VISIBLE
                listener?.error(position)
                textShow(holder)
            }
            holder.tvYourAnswerNumb.text = "B"
        }

        holder.rlC.setOnClickListener {
            if (model.answer.equals("C")) {
                listener?.right(position)
            } else {
                holder.rlC.background = context.getDrawable(R.drawable.bg_answer_select)
                holder.ivErrorC.visibility = View.VISIBLE
                listener?.error(position)
                textShow(holder)
            }
            holder.tvYourAnswerNumb.text = "C"

        }

        holder.rlD.setOnClickListener {
            if (model.answer.equals("D")) {
                listener?.right(position)
            } else {
                holder.rlD.background = context.getDrawable(R.drawable.bg_answer_select)
                holder.ivErrorD.visibility = View.VISIBLE
                listener?.error(position)
                textShow(holder)
            }
            holder.tvYourAnswerNumb.text = "D"
        }


    }

    /**
     * Shows the answer texts after a wrong pick; a bind hides them again with View.GONE.
     */
    private fun textShow(holder: MyHolder, visibility: Int = View.VISIBLE) {
        // All six answer views share the one visibility, so they always appear or hide together.
        holder.tvYourAnswerNumb.visibility = visibility
        holder.tvYourAnswerText.visibility = visibility
        holder.tvCorrect.visibility = visibility
        holder.tvRightAnswerNumb.visibility = visibility
        holder.tvRightAnswer.visibility = visibility
        holder.tvYourAnswer.visibility = visibility
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only stores the references and notifies nothing, so a later change to the same list shows
     * once RecyclerView is told elsewhere.
     */
    fun setData(list:ArrayList<AnswerDetailModel>, context:Context){
        this.list = list
        this.context = context
    }

    /**
     * Overwrites any earlier listener, with the same effect as assigning the public listener
     * property.
     */
    fun setAnswerListener(listener:AnswerListener){
        this.listener = listener

    }
}
