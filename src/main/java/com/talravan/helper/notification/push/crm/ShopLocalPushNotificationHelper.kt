package com.talravan.helper.notification.push.crm

import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.data.notification.localNotification.LocalPushNotificationDao
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.helper.tracking.bi.BiTrackerHelper.BuySourceValue

/**
 * ---------------------------------------------------------
 * Helper permettant de définir les notifications push locales concernant la boutique
 * ---------------------------------------------------------
 */
object ShopLocalPushNotificationHelper {




    // ============================
    // Actions utilisateurs sur la boutique
    // ============================

    /**
     * Fonction appelayé quand l'utilisateur à quitté le panier
     */
    fun setShopBasketLeftNotification(inappProductType: Int?, id: String?) {

        // The new basket-left notification is set only after all six shop types are removed, so at
        // most one shop notification stays pending from this path.
        removeShopLocalPushNotifications {

            // Selon le type de produit, on définis le type de la push notifiation qu'on va intéroger
            when (inappProductType) {
                // Product types 2 and 1 share the sub notification. Any type not listed, including
                // null, only clears the existing shop notifications and schedules nothing.
                2, 1 -> {
                    // Si on quitte le panier du produit sub (ou daughter)
                    // Alors on prépare une alarme local notification correspondante
                    setShopLocalPushNotification(LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB, id)
                }

                0 -> {
                    // Si on quitte le panier du produit pack
                    // Alors on prépare une alarme local notification correspondante
                    setShopLocalPushNotification(LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK, id)
                }

                3 -> {
                    // Si on quitte le panier du produit boost
                    // Alors on prépare une alarme local notification correspondante
                    setShopLocalPushNotification(LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST, id)
                }
                else -> Unit
            }

        }

    }


    /**
     * Fonction appelé quand l’utilisateur arrive sur l’activité Store
     */
    fun setShopRemindNotification() {

        // Without an account, no reminder is scheduled, and any existing one is left untouched.
        val account = AccountDao.get() ?: return

        // A null subscription or a null hasSub counts as no sub, which gives the SUB reminder.
        val type = if (account.subscription?. hasSub == true) {

            // Si on a déjà des donnée de charm (pour la compréhenxion)
            val isChamsStockDataExist = account.subscription?.charmsStock_2 != null
            val isBoostEnabled = ApplicationDao.isModuleBoostEnabled()


            // Si l’utilisateur a une sub active et n'a plus de charms
            val isSubEnabledAndLessThan10Charms = account.subscription?.hasSub == true &&
                    isChamsStockDataExist &&
                    account.subscription?.charmsStock_2 == 0

            // Si l’utilisateur a une sub active, a encore des charms, et n'a plus de boosts (stock inconnu compté comme 0)
            val isSubEnabledAndCompatibleAndBoostModuleEnabled = account.subscription?.hasSub == true &&
                    !isSubEnabledAndLessThan10Charms &&
                    isBoostEnabled &&
                    (account.subscription?.boostsStock ?: 0) == 0


            // Both the exhausted-charms case and the fallback give PACK. Only the boost case
            // differs.
            when {

                // Charms only count as exhausted when the stock is known and exactly 0. An unknown
                // stock does not take this branch.
                isSubEnabledAndLessThan10Charms -> {
                    // Si l’utilisateur a une sub active et n'a plus de charms alors on remplace la notification existante sur Rebuy charms
                    LocalPushNotification.Type.SHOP_REMIND_PACK
                }
                // The boost reminder needs the boost module enabled and a boost stock of 0 or
                // unknown, with charms not exhausted.
                isSubEnabledAndCompatibleAndBoostModuleEnabled->{
                    // Si l’utilisateur a une sub active, a encore des charms, et n'a plus de boosts alors on remplace la notification existante sur Rebuy Boosts
                    LocalPushNotification.Type.SHOP_REMIND_BOOST
                }
                else -> {
                    // Si c'est autre cas, on tombe sur le can charms
                    LocalPushNotification.Type.SHOP_REMIND_PACK
                }
            }

        } else {

            // Si l’utilisateur n’a pas de sub alors OUI on remplace la notification existante sur Can charm + Buy sub
            LocalPushNotification.Type.SHOP_REMIND_SUB
        }


        // Reminders carry no product id, unlike basket-left notifications.
        setShopLocalPushNotification(type, null)

    }


    /**
     * Supprimer toutes les local notifications concernant la boutique
     *
     * @param performAfter [(() -> Unit)] appelé après la suppression de la dernière
     */
    fun removeShopLocalPushNotifications(performAfter: (() -> Unit)? = null) {
        // performAfter is passed only to the entry at index 5, the last of the six. If entries are
        // added or removed here, the 6 in the index check must change with them, or the callback
        // will never run.
        arrayListOf(
            LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST,
            LocalPushNotification.Type.SHOP_REMIND_SUB,
            LocalPushNotification.Type.SHOP_REMIND_PACK,
            LocalPushNotification.Type.SHOP_REMIND_BOOST
        ).forEachIndexed { index, type ->
            LocalPushNotification.remove(
                type,
                performAfter = if (index == 6 - 1) performAfter else null
            )
        }
    }


    // ============================
    // Gestion des paramètres BI
    // ============================

    /**
     * Fonction retournant l'objet de notification push local récupéré par l'id de productId de BI durant le deep link (PUSH_NOTIFICATION_<productId>)
     */
    fun getShopBasketLeftLocalNotification(sourceValue: BaseSourceValue): LocalPushNotification? {
        // This returns null for any source that is not a basket-left push, without querying the
        // DAO.
        return getTypeNameByBuySourceValue(sourceValue)?.let { typeName ->
            LocalPushNotificationDao.get(
                typeName = typeName
            )
        }
    }

    /**
     * Fonction retournant le type name d'une notification push locale en fonction du paramètre BI productId
     */
    fun getTypeNameByBuySourceValue(sourceValue: BaseSourceValue): String? {
        return when (sourceValue) {

            BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_SUB ->
                LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB.name

            BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_PACK ->
                LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK.name

            BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_BOOST ->
                LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST.name

            else -> null

        }
    }

    /**
     * Fonction déterminant si une future notification push local peut-être lancé selon la source ouvrant l'activité
     *  - Si vient des notifs RemindPush
     *  - Si vient des notifs BasketLeftPush
     *
     * @return [Boolean]
     */
    fun needFutureShopLocalPushNotification(sourceValue: BaseSourceValue?): Boolean {
        // A source from a remind push or a basket-left push gives false. A null source or any
        // other source gives true.
        return if (sourceValue?.isSourceFromRemindPush() == true) false
        else !(sourceValue?.isSourceFromBasketLeftPush() ?: false)
    }

    /**
     * The notification is set inside the removal callback, so an existing one of the same type is
     * replaced rather than duplicated.
     */
    fun setShopLocalPushNotification(type: LocalPushNotification.Type, id: String?) {
        LocalPushNotification.remove(
            type = type,
            performAfter = {
                LocalPushNotification.set(
                    type = type,
                    id = id
                )
            }
        )
    }

}
