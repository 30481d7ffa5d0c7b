/*
 * Pairs a list of Questions with a list of Answers, typed as mutable java.util.ArrayList rather
 * than Kotlin's read-only List.
 */
package com.telmefen.imuthoot.data.api.response

import java.util.ArrayList

data class FeedbackQuestionsResponse(
    val questions: ArrayList<Questions>,
    val answers: ArrayList<Answers>)
