package com.talravan.data.survey

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * The choices a member picked for one question.
 */
class Answer : RealmObject {

    var questionId: Long? = null
    /**
     * Can hold ids from both a choices list and a choice_id.
     */
    var choicesId: RealmList<Long> = realmListOf()
}
