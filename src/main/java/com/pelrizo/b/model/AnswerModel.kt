/*
 * Wraps a list of question entries under the single field result.
 */
package com.pelrizo.b.model

data class AnswerModel(val result : ArrayList<AnswerDetailModel>)
