/*
 * Holds one question with its answer and four option texts, all nullable.
 */
package com.pelrizo.b.model

data class AnswerDetailModel(
        val question: String?,
        val answer: String?,
        val itema: String?,
        val itemb: String?,
        val itemc: String?,
        val itemd: String?
)
