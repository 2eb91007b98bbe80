package com.talravan.helper.notification.push.crm

import androidx.core.content.edit
import com.talravan.Constants.Preference
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.helper.DebugFeature
import com.talravan.helper.DelayHelper
import com.talravan.helper.notification.push.LocalPushNotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * ---------------------------------------------------------
 * Class for send a Local Push Notification
 * ---------------------------------------------------------
 */
object ReengageByProfileFieldPushNotificationHelper {


    // 1.============================
    // LOGIQUE POUR DEFINIR LA BONNE NOTIFICATION PUSH
    // ============================


    /**
     * Fonction pour définir quel push programmer
     * On regarde si la data [.REENGAGE_BY_PROFILE_FIELD_VALUE] existe :
     *
     * Si oui on programme [REENGAGE_BY_PROFILE_FIELD]
     * Si non on programme [REENGAGE_BY_PROFILE_FIELD_EMPTY]
     */
    fun programReengageByProfileFieldPush() {

        // Etape 1 :
        // On va tirer la valeur aléatoire
        ReengageByProfileFieldPushNotificationHelper.setValueForReengageByProfileFieldPush()

        // Etape 2 :
        // On regarde si la valeur existe
        val reengageByProfileFieldValue = SharedPreferencesHelper
            .get()
            .getString(Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key, null)

        // Etape 3 :
        // On programme soit :
        // Une local push qui va afficher la valeur tirée : REENGAGE_BY_PROFILE_FIELD
        // Ou la notification dédiée au cas sans valeur

        // On défini le type qu'on va envoyé à la helper d'envoi
        val type = if (reengageByProfileFieldValue != null) {
            // This type is chosen only when a value was stored during this same call.
            LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD
        } else {
            // This type is chosen when the profile has no usable values, or when the one-time
            // edition prompt applies.
            LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD_EMPTY
        }

        // On envoi la local push avec le délai associé
        LocalPushNotificationHelper.createLocalPushNotificationWithDelay(
            type,
            DelayHelper.DelayKey.REENGAGE_BY_PROFILE_FIELD
        )

    }

    // 2.============================
    // LOGIQUE POUR FAIRE TOURNER LA VALEUR DU INPUT
    // ============================

    /**
     * Fonction pour set la bonne valeur du input dans la notification
     * On va faire le process suivant :
     *  1.Appeler une fonction pour rechercher une value dans le profil utilisateur
     *  2.Ajouter toutes les valeurs d'une liste
     *  3.Check si des valeurs ont déjà été affichées ou sont vides => si oui on les sort de la liste
     *  4.S'il reste un element dans la liste, on en tire un au hasard
     *  5.S'il ne reste aucun element, on clear la liste des valeurs déjà utilisées et on recommence
     *
     */
    fun setValueForReengageByProfileFieldPush() {
        // 0. On supprime la valeur d'avant stockée dans les préférences
        SharedPreferencesHelper.get().edit {
            // Clearing the stored value first means that if no value is drawn below,
            // programReengageByProfileFieldPush reads null and schedules the EMPTY notification
            // instead of showing a stale value.
            putString(Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key, null)
        }

        // With no account, every config contributes an empty list, so profileFieldNotExistForUser
        // is true and no value is ever drawn.
        val account = AccountDao.get()

        // 1.Appeler une fonction pour rechercher une value dans le profil utilisateur
        val valuesFromUserProfile: List<String> = ConfigProfileField.getConfigList()?.let { configList ->

            // Ajouter toutes les valeurs d'une liste
            arrayListOf<String>().also { listValues ->
                configList.forEach { config ->
                    listValues.addAll(account?.user?.profile?.getReengageProfileFieldValues(config) ?: listOf())
                }
            }
        } ?: listOf()

        // 1.5 Aucune valeur trouvée dans le profil pour ces champs
        // On utilisera pour savoir quoi faire quand on sera au bout de la liste
        val profileFieldNotExistForUser = valuesFromUserProfile.isEmpty()

        // 3.Check si des valeurs ont déjà été affichées => si oui on les sort de la liste

        // On récupère la liste des values déjà affichés / utilisés stockée dans les préférences
        val alreadyUsedValues: List<String> = SharedPreferencesHelper.getArrayList(
            Preference.REENGAGE_BY_PROFILE_FIELD_ALREADY_USED.key
        ) ?: listOf() // Si la data n'existe pas (ex on premier appel) : on a une liste vide ^^

        // On retire les valeurs vides et celles déjà affichées
        var valuesOutput = valuesFromUserProfile.filterNot { value ->
            value.isBlank() || alreadyUsedValues.contains(value)
        }

        // 5.S'il ne reste aucun element :
        // Si le profil est peu complété et que l'édition n'a pas encore été demandée, on passe par la notification d'édition (aucune valeur)
        // Sinon on clear la liste d'already used value et on repart de toutes les valeurs du profil
        if (valuesOutput.isEmpty() && !profileFieldNotExistForUser) {

            // 0.8f : taux de complétion du compte en dessous duquel on demande l'édition
            if ((account?.completionRate ?: 0f) < 0.8f &&
                SharedPreferencesHelper.get().getBoolean(Preference.REENGAGE_BY_PROFILE_FIELD_NEED_EDITION.key, true)
            ) {
                // L'édition est demandée une seule fois
                SharedPreferencesHelper.get().edit {
                    // The account is under 80% complete and the edition prompt has not been used
                    // yet. The flag is set to false and valuesOutput stays empty, so the EMPTY
                    // notification goes out once. The next time the values run out, the else
                    // branch resets the cycle.
                    putBoolean(Preference.REENGAGE_BY_PROFILE_FIELD_NEED_EDITION.key, false)
                }
            } else {
                // This branch re-arms the edition prompt and forgets the used values, then
                // restarts from every non-blank profile value. For example, with values [a, b] and used [a,
                // b], the next draw is again from [a, b].
                SharedPreferencesHelper.get().edit {
                    // Changer l'attribut
                    putBoolean(Preference.REENGAGE_BY_PROFILE_FIELD_NEED_EDITION.key, true)

                    // On clear la valeur
                    remove(Preference.REENGAGE_BY_PROFILE_FIELD_ALREADY_USED.key)
                }

                // On remet tout à zéro
                valuesOutput = valuesFromUserProfile.filterNot { value -> value.isBlank() }
            }

        }

        // On tire une valeur qui va être notre output
        val randomValue: String? = valuesOutput.randomOrNull()


        // ============================
        // DEBUG
        // ============================

        DebugFeature.REENGAGE_BY_PROFILE_FIELD.debug(message = "1. valuesOutput = $valuesFromUserProfile")
        // These lines only log. They run before the value is stored and do not change the outcome.
        DebugFeature.REENGAGE_BY_PROFILE_FIELD.debug(message = "2. alreadyUsedValues = $alreadyUsedValues")
        DebugFeature.REENGAGE_BY_PROFILE_FIELD.debug(message = "3. randomValue = $randomValue")

        // ============================
        // STOCKER LA VALUE ENSUITE
        // ============================

        randomValue?.let { value ->
            SharedPreferencesHelper.get().edit {
                // This is only written when a value was drawn. Otherwise the key keeps the null
                // set at step 0.
                putString(Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key, value)
            }
        }

    }


}
