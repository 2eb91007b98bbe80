/*
 * Routes lookups, deletes and saves of Survey and SurveyAnswers records through extension helpers
 * called on new instances, with filter strings using positional arguments.
 */
package com.talravan.data.survey

import com.talravan.extension.realmDelete
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object SurveyDao {

    fun get(id: String): Survey? {
        // The backslash stops Kotlin string templating, so $0 reaches the filter as a placeholder
        // bound to id.
        return Survey().realmQueryFirst("id == \$0", id)
    }

    fun getAnswers(surveyId: String, userId: String?): SurveyAnswers? {
        return SurveyAnswers().realmQueryFirst("id == \$0 && userId == \$1", surveyId, userId)
    }

    fun deleteAnswers(surveyId: String, userId: String?) {
        SurveyAnswers().realmDelete("id == \$0 && userId == \$1", surveyId, userId)
    }

    fun update(data: Survey?, performAfter: (() -> Unit)? = null) {
        // Null data is skipped, so performAfter is never invoked then.
        data?.let { safeData ->
            safeData.realmInsertOrUpdate(performAfter)
        }
    }

    fun updateAnswers(data: SurveyAnswers?) {
        data?.let {
            it.realmInsertOrUpdate()
        }
    }
}
