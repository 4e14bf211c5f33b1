/*
 * Stores and reads MineModel answer statistics in one SQLite table through the helper, mapping six
 * model fields to columns of the same names. Each operation opens a link from the helper, runs a
 * single insert, delete, query or update, and calls closeLink in a finally block, so no database
 * handle is held between calls. Any exception thrown after the link is opened is caught inside the
 * method and becomes -1, null, a possibly partial list, a log line or nothing.
 */
package com.pelrizo.b.db

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import com.pelrizo.b.CustomApplication
import com.pelrizo.b.model.MineModel

object AnswerDaoManager {
     /**
      * Resolved once, from the application context, when the object is first used; it is a var, so
      * reassigning it redirects every later call.
      */
     var helper = AnswerHelperDB.getInstance(CustomApplication.context)

    /**
     * Returns the new row id from SQLiteDatabase.insert, which gives -1 on failure; the catch also
     * maps thrown errors to -1, so callers check for -1 in both cases.
     */
    fun insert(info: MineModel) :Long {
        val db=helper.openWriteLink()
        return try {
            // These six keys are the same ones written in update and read back in selectById and
            // queryAll; renaming a column means changing all four places.
            val values = ContentValues().also {
                it.put("answerCount", info.answerCount)
                it.put("encyclopedias", info.encyclopedias)
                it.put("history",info.history)
                it.put("literature", info.literature)
                it.put("round", info.round)
                it.put("answerCorrect", info.answerCorrect)

            }
            db.insert(AnswerHelperDB.TABLE_NAME_ACTION,null,values)
        } catch (e: Exception) {
            -1L
        } finally {
            helper.closeLink()
        }
    }

    /**
     * Deletes the row with this _id. A missing row is a no-op, and errors are swallowed, so
     * callers cannot tell if anything was removed.
     */
    fun deleteById(id:String) {
        try {
            val db=helper.openWriteLink()
            db.delete(AnswerHelperDB.TABLE_NAME_ACTION,"_id=?",arrayOf(id))
        } catch (e: Exception) {
        } finally {
            helper.closeLink()
        }
    }

    /**
     * Reads the row with this _id; no match or any exception gives null.
     */
    fun selectById(id:String):MineModel? =
        try {
            val db=helper.openReadLink()
            val cursor = db.query(AnswerHelperDB.TABLE_NAME_ACTION,null,"_id=?",
                arrayOf(id),null,null,null,null)
            // Positions on the first matching row; if several rows share the id, only the first is
            // returned.
            if(cursor.count>0&&cursor.moveToNext()){
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, values)
                // Every field is read with getAsString, so a column stored as a number comes back
                // as its text, e.g. 12 as "12".
                MineModel(values.getAsString("answerCount"),values.getAsString("encyclopedias"),
                    values.getAsString("history"),values.getAsString("literature"),
                    values.getAsString("round"),values.getAsString("answerCorrect"))
            }else{
                null
            }.also { cursor.close() }
        } catch (e: Exception) {
            null
        } finally {
            helper.closeLink()
        }

    /**
     * The null where-clause overwrites every row in the table with these six values.
     */
    fun update(info: MineModel) {
        try {
            val db = helper.openWriteLink()
            val values = ContentValues().also {
                it.put("answerCount", info.answerCount)
                it.put("encyclopedias", info.encyclopedias)
                it.put("history",info.history)
                it.put("literature", info.literature)
                it.put("round", info.round)
                it.put("answerCorrect", info.answerCorrect)
            }
            db.update(AnswerHelperDB.TABLE_NAME_ACTION,values, null,null)
        } catch (e: Exception) {
            // Errors are only logged under devtag; the caller gets no result to check.
            Log.e("devtag","$e")
        } finally {
            helper.closeLink()
        }
    }


    /**
     * Collects every row, in cursor order, into MineModel objects; an empty table yields an empty
     * list.
     */
    fun queryAll():List<MineModel> = kotlin.run {
        val db = helper.openReadLink()
        val list = mutableListOf<MineModel>()
        try {
            val cursor = db.query(AnswerHelperDB.TABLE_NAME_ACTION,null,null,
                null,null,null,null, null)
            // The count check only guards an empty cursor; moveToNext alone ends the loop after
            // the last row.
            while (cursor.count>0&&cursor.moveToNext()){
                val values = ContentValues()
                DatabaseUtils.cursorRowToContentValues(cursor, values)
                list.add(
                    MineModel(
                     values.getAsString("answerCount"),values.getAsString("encyclopedias"),
                     values.getAsString("history"),values.getAsString("literature"),
                 values.getAsString("round"),values.getAsString("answerCorrect"),
                     ))
            }
            cursor.close()
        } catch (e: Exception) {
            // The rows added before the error are still returned.
            e.printStackTrace()
        } finally {
            helper.closeLink()
        }
        list
    }

    /**
     * Empties the table; errors are only printed.
     */
    fun deleteAll() {
        // Opened outside the try, so a failure to get the link goes to the caller and the finally
        // is never reached.
        val db: SQLiteDatabase = helper.openWriteLink()
        try {
            db.delete(AnswerHelperDB.TABLE_NAME_ACTION,null,null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper.closeLink()
        }
    }

}
