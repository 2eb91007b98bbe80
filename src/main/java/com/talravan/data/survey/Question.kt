package com.talravan.data.survey

import androidx.annotation.Keep
import com.talravan.data.api.ApiReturn
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A question of a survey and its choices (filled by Survey.addChoices from the includes).
 */
class Question : RealmObject {

    @PrimaryKey
    var id: Long? = null
    var text: String? = null
    var choices: RealmList<Choice> = realmListOf()

    /**
     * Realm stores neither attributes nor relationships; only text and choices persist.
     */
    @Ignore
    var attributes: Attributes? = null
        private set

    @Ignore
    var relationships: Relationships? = null
        private set

    @Keep
    class Attributes {
        var text: String? = null
    }

    @Keep
    class Relationships {
        /**
         * Holds references only; the choices list is filled elsewhere from the includes.
         */
        var choices: ApiReturn? = null
    }

    /**
     * The text of the choice the other member gave to this question.
     */
    fun getDistantAnswerText(distantUserAnswer: Answer?): String? =
        choices.firstOrNull { distantUserAnswer?.choicesId?.contains(it.id) == true }?.text

    /**
     * The other member gave the same choice as the account's member.
     */
    fun isDistantAnswerIsTheSameAsMe(distantUserAnswer: Answer?): Boolean =
        choices.any { it.selectedChoice && distantUserAnswer?.choicesId?.contains(it.id) == true }

    /**
     * Lists every choice through Choice.toString, with its selected flag.
     */
    override fun toString(): String = "id: $id - text: $text - choices: ${choices.joinToString()}"
}
