/*
 * Builds the profile screen: it reads stored answer statistics through AnswerDaoManager.queryAll
 * and shows the answer count and a round count derived from it. It then wires menu rows that open
 * WebViewActivity with a title and url, open FeedbackActivity, or show a toast. Every view is
 * bound in initView during onCreateView, so the lateinit fields are usable only after the view has
 * been created. The database read runs synchronously inside onCreateView each time the view is
 * built.
 */
package com.pelrizo.b.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.pelrizo.b.R
import com.pelrizo.b.activity.FeedbackActivity
import com.pelrizo.b.activity.WebViewActivity
import com.pelrizo.b.db.AnswerDaoManager

class MineFragment:Fragment() {

    lateinit var tvAnswerCount:TextView
    lateinit var tvAccuracy: TextView
    lateinit var tvWheels:TextView
    lateinit var clPrivacy:ConstraintLayout
    lateinit var clUser:ConstraintLayout
    lateinit var clFeedback:ConstraintLayout
    lateinit var clUpdate:ConstraintLayout
    lateinit var clWechat:ConstraintLayout
    lateinit var clWechatp:ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  =  inflater.inflate(R.layout.fragment_mine, container, false).also {
        initView(it)
    }

    private fun initView(rootView: View){
       tvAnswerCount = rootView.findViewById(R.id.tv_answer_count)
       tvAccuracy = rootView.findViewById(R.id.tv_accuracy)
       tvWheels= rootView.findViewById(R.id.tv_wheels)
       clPrivacy = rootView.findViewById(R.id.cl_privacy)
        clUser = rootView.findViewById(R.id.cl_user)
        clFeedback = rootView.findViewById(R.id.cl_feedback)
        clUpdate = rootView.findViewById(R.id.cl_update)
        clWechat = rootView.findViewById(R.id.cl_wechat)
        clWechatp = rootView.findViewById(R.id.cl_wechatp)
       // Only the first row returned is displayed; an empty table shows 0 for both counts.
       val list = AnswerDaoManager.queryAll()

       if(list.size>0){
           tvAnswerCount.text= list[0].answerCount
           // one round is ten answers
           tvWheels.text="${list[0].answerCount?.let { it.toInt() / 10 }}"
       }else{
           tvAnswerCount.text="0"
           tvWheels.text="0"
       }


       clPrivacy.setOnClickListener {
            // The page title and address travel as the "title" and "url" string extras; activity
            // is the Intent's context.
            startActivity(Intent(activity,WebViewActivity::class.java)
                .also {
                    it.putExtra("title","隐私政策")
                    it.putExtra("url","https://m.sample-site.example/route/index.html?p=#ap")
                })
       }
       clUser.setOnClickListener {
           startActivity(Intent(activity,WebViewActivity::class.java)
               .also {
                   it.putExtra("title","用户协议")
                   it.putExtra("url","https://m.sample-site.example/route/index.html?p=#up")
               })
       }
       clFeedback.setOnClickListener {
           startActivity(Intent(activity,FeedbackActivity::class.java))
       }
       clUpdate.setOnClickListener {
           // Shows a fixed toast; no version check is made here.
           Toast.makeText(activity,"已是最新版",Toast.LENGTH_SHORT).show()
       }
       clWechat.setOnClickListener {

       }
        clWechatp.setOnClickListener {

        }

    }


}
