/*
 * Shows the launch screen, then forwards to MainActivity. A "FIRST" flag in the "ruler"
 * preferences picks the path: on first launch a UserArgunentDialog waits for ok() or cancel(), and
 * otherwise MainActivity opens after two seconds.
 */
package com.pelrizo.b.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import com.pelrizo.b.MainActivity
import com.pelrizo.b.R
import com.pelrizo.b.dialog.UserArgunentDialog
import com.pelrizo.b.interfacebg.UserArgunentcannerInterface

class StartPageActivity : BaseActivity(),UserArgunentcannerInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_page)
        sp=getSharedPreferences("ruler",Context.MODE_PRIVATE)
        if(sp.getBoolean("FIRST",true)){
            val userArgunentDialog= UserArgunentDialog(this)
            userArgunentDialog.setListener(this)
            userArgunentDialog.show()
        }else{
            handler.postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                this.finish()
            }, 2000)
        }

    }
    lateinit var sp:SharedPreferences
    /**
     * Both delayed starts are posted here so onDestroy can drop them.
     */
    private val handler = Handler()

    /** Leaving during the delay cancels the pending MainActivity. */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun ok() {
        // commit writes synchronously, so the flag is stored before the delayed start; cancel
        // leaves it true, so the dialog returns on the next launch.
        sp.edit().putBoolean("FIRST",false).commit()
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }, 1000)
    }

    override fun cancel() {
        this.finish();
    }
}
