/*
 * Shows the answer menu and starts AnswerActivity through one of three entry points, chosen by
 * which of three tiles the user taps. onCreateView inflates the layout and wires the tiles in
 * initView before handing back the view.
 */
package com.pelrizo.b.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.pelrizo.b.R
import com.pelrizo.b.activity.AnswerActivity

class AnswerFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = inflater.inflate(R.layout.fragment_answer, container, false).also {
        initView(it)
    }


    private fun initView(rootView: View){
        rootView.findViewById<ConstraintLayout>(R.id.cl_h).setOnClickListener {
            // context is null once the fragment is detached, so a late click does nothing instead
            // of crashing.
            context?.let { it1 -> AnswerActivity.startH(it1) }
        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_e).setOnClickListener {
            context?.let { it1 -> AnswerActivity.startE(it1) }

        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_l).setOnClickListener {
            context?.let { it1 -> AnswerActivity.startL(it1) }
        }
    }
}
