/*
 * Holds six mutable, nullable string fields that callers may reassign after creation.
 */
package com.pelrizo.b.model

data class MineModel(var answerCount: String?, var encyclopedias: String?, var history: String?, var literature: String?, var round: String?, var answerCorrect: String?)
