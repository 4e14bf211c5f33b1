/*
 * Runs a quiz over one of three question sets picked by an intent extra, showing one question per
 * page of a ViewPager2 that only the AnswerListener callbacks move forward. onCreate takes the
 * first stored MineModel row, or a zeroed one, then parses the matching assets JSON into list and
 * resumes after the saved index. right and error record the latest index and count each attempt.
 * The back control writes that progress into the row and inserts or updates it before finishing.
 */
package com.pelrizo.b.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.pelrizo.b.CustomApplication
import com.pelrizo.b.R
import com.pelrizo.b.adapter.Viewpager2Adapter
import com.pelrizo.b.db.AnswerDaoManager
import com.pelrizo.b.interfacebg.AnswerListener
import com.pelrizo.b.model.AnswerDetailModel
import com.pelrizo.b.model.MineModel
import org.json.JSONObject

class AnswerActivity : BaseActivity(),AnswerListener {

    companion object {
        val KEYANSWER: String = "key_img"

        /**
         * The three starters differ only in the extra value, which picks both the assets file and
         * the progress field; NEW_TASK lets a non-Activity context launch the screen.
         */
        fun startH(context: Context) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra(KEYANSWER, "H")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        fun startL(context: Context) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra(KEYANSWER, "L")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        fun startE(context: Context) {
            val intent = Intent(context, AnswerActivity::class.java)
            intent.putExtra(KEYANSWER, "E")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    lateinit var tvTitle: TextView
    lateinit var tvAnswerProgress: TextView
    lateinit var progress: ProgressBar
    lateinit var viewpager: ViewPager2
    lateinit var ivBack: ImageView
    var list = ArrayList<AnswerDetailModel>()
    var mineModel = mutableListOf<MineModel>()
    /**
     * Answers given in this session, right or wrong; added to answerCount on leaving.
     */
    var count=0
    /**
     * 0-based index of the last answered question; 0 is treated as no new progress when saving.
     */
    var currentIndex=0
    /**
     * True when no row was stored, so leaving inserts instead of updating.
     */
    var isFirst=false
    /**
     * Saved index for the chosen set, set in setData; nonzero means resume.
     */
    var storedIndex:Int?=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)
        tvTitle=findViewById(R.id.tv_title)
        tvAnswerProgress=findViewById(R.id.tv_answer_progress)
        progress=findViewById(R.id.progress)
        viewpager=findViewById(R.id.viewpager)
        ivBack=findViewById(R.id.iv_back)
        val type = intent.getStringExtra(KEYANSWER)
        mineModel=AnswerDaoManager.queryAll().toMutableList()
        // Only the first row is used; an empty table gets a row of "0" values, so progress and
        // answer count start from zero.
        if(mineModel.size==0){
            mineModel.add(MineModel("0","0","0","0","0","0"))
            setData(type,mineModel[0])
            isFirst=true
        }else{
            isFirst=false
            setData(type,mineModel[0])
        }
        val viewpager2Adapter = Viewpager2Adapter()
        viewpager2Adapter.setData(list,this)
        viewpager2Adapter.setAnswerListener(this)
        viewpager.adapter = viewpager2Adapter
        // With swiping off, the page moves only through right() or the resume jump below.
        viewpager.isUserInputEnabled=false
        // Resumes one past the saved index: saved 4 jumps to page 5 and shows question 6 (4+2).
        // Saved 0 stays on page 0, which setData already labelled question 1.
        storedIndex?.let {
            if(it!=0){
                setCountAndProgress(it+2)
                viewpager.setCurrentItem(it+1,false)
            }
        }

        ivBack.setOnClickListener {
            CustomApplication.rightCount=0
         // Stores the index for the chosen set; when currentIndex is 0 the earlier value is kept,
         // so reopening without answering does not reset it.
         when(type){
             "L"->{
                 if(currentIndex==0){
                     mineModel[0].literature=mineModel[0].literature
                 }else{
                     mineModel[0].literature=currentIndex.toString()
                 }
             }
             "H"->{
                 if(currentIndex==0){
                     mineModel[0].history=mineModel[0].history
                 }else{
                     mineModel[0].history=currentIndex.toString()
                 }
             }
             "E"->{
                 if(currentIndex==0){
                     mineModel[0].encyclopedias=mineModel[0].encyclopedias
                 }else{
                     mineModel[0].encyclopedias=currentIndex.toString()
                 }
             }
         }
            // Adds this session's attempts: stored "12" with count 3 becomes "15".
            mineModel[0].answerCount=(mineModel[0].answerCount?.toInt()?.plus(count)).toString()
            if(!isFirst){
                AnswerDaoManager.update(mineModel[0])
            }else{
                AnswerDaoManager.insert(mineModel[0])
            }
            finish()

        }
    }
    /**
     * The saved index is read before parsing so the header already shows question index+1;
     * questions are appended to list in file order.
     */
    private fun setData(type:String?,mineModel: MineModel){
        val json = JSONObject(loadLocalJson(type))
        val result = json.getJSONArray("result")
        //取出答题进度(listsize)
        val loadLocalProgress = loadLocalProgress(type,mineModel)
        storedIndex=loadLocalProgress?.toInt()
        // The stored progress is a 0-based index; the screen shows the 1-based question number.
        loadLocalProgress?.let {
            setCountAndProgress(it.toInt()+1)
        }
        for (i in 0 until result.length()) {
            val jsonObject = result.getJSONObject(i)
            val question = jsonObject.optString("question")
            val answer = jsonObject.optString("answer")
            val itema = jsonObject.optString("itema")
            val itemb = jsonObject.optString("itemb")
            val itemc = jsonObject.optString("itemc")
            val itemd = jsonObject.optString("itemd")
            list.add(AnswerDetailModel(question, answer, itema, itemb, itemc, itemd))
        }
    }

    /**
     * Takes a 1-based question number and maps it to rounds of ten. Up to 10 is round 1. For 23:
     * round=2, lastDigit=3, giving round 3, question 3, progress 30. For 20: lastDigit=0, giving
     * round 2, question 10.
     */
    private fun setCountAndProgress(number: Int) {
        if (number<11) {//第1轮的十道题
            tvAnswerProgress.text = "答题进度 $number/10"
            progress.progress = number*10
            tvTitle.text ="第1轮·第${number}题"

        } else {//第2轮及以后
            var round = number / 10
            val lastDigit = number - round * 10
            var question = 0;
            if (lastDigit == 0) {//对应第十题
                question = 10
            } else {
                question = lastDigit
                round++
            }
            tvAnswerProgress.text = "答题进度 $question/10"
            progress.progress = question*10
            tvTitle.text ="第${round}轮·第${question}题"
        }
    }

    /**
     * Counts the attempt and extends the streak in CustomApplication.rightCount. The header shows
     * index+2, the next question's number: index 9 shows 11, round 2 question 1.
     */
    override fun right(index:Int) {
        count++
        currentIndex=index
        CustomApplication.rightCount++

        setCountAndProgress(index + 2)
       // Index 49 is the fiftieth question; after it the pager stays put and a daily-limit toast
       // is shown.
       if(index<49){
           viewpager.setCurrentItem(index + 1)
       }else{
         Toast.makeText(this,"当日答题已达到上限，明日12点题库准时更新",Toast.LENGTH_SHORT).show()
       }
    }

    /**
     * A wrong answer ends the streak and leaves the page in place, but currentIndex still moves,
     * so saving now resumes on the page after this one.
     */
    override fun error(index:Int) {
        currentIndex=index
        CustomApplication.rightCount=0
        count++
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the streak however the screen closes.
        CustomApplication.rightCount=0
    }

    /** The system back stores progress as the back control does. */
    override fun onBackPressed() {
        ivBack.performClick()
    }

    /**
     * Any type other than L or H, null included, reads encyclopedias; loadLocalJson picks its file
     * the same way.
     */
    private fun loadLocalProgress(type: String?, mineModel: MineModel): String? {
        return when (type) {
            "L" -> {
               mineModel.literature
            }
            "H" -> {
                mineModel.history
            }
            else -> {
              mineModel.encyclopedias
            }
        }
    }
    private fun loadLocalJson(type: String?): String? {
        if (type == null) {
            return null
        }
        // 获取assets目录下的指定json文件路径
        val fileName=when (type) {
            "L" -> {
                "answer_literature.json"
            }
            "H" -> {
                "answer_history.json"
            }
            else -> {
                "answer_encyclopedias.json"
            }
        }
        var json: String? = null
        // Any read failure is swallowed and null is returned; available() is taken as the full
        // asset size for the single read.
        runCatching {
            val inputStream = assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json= String(buffer, Charsets.UTF_8)
        }

        return json
    }

}
