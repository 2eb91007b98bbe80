/*
 * Keeps a process-wide map from user id to the actions that user currently holds. blockButton
 * claims an action and releaseButton frees it, and each returns true only if it changed the map.
 * The overloads without a user share the key "0".
 */
package com.talravan.helper

object ActionLimiterHelper {

    var madeActions = hashMapOf<String?, ArrayList<String>>()

    fun blockButton(userId: String?, action: String) : Boolean {
        if (!isActionUsed(userId, action)) {
            if (madeActions.containsKey(userId)) {
                madeActions[userId]?.add(action)
            } else {
                madeActions[userId] = arrayListOf(action)
            }
            return true
        }
        return false
    }

    fun blockButton(action: String) : Boolean {
        return blockButton("0", action)
    }

    fun releaseButton(userId: String?, action: String) : Boolean {
        if (isActionUsed(userId, action)) {
            madeActions[userId]?.remove(action)

            if (madeActions[userId]?.isEmpty() == true) {
                // Dropping emptied users means a user with no held action has no entry at all.
                madeActions.remove(userId)
            }

            return true
        }
        return false
    }

    fun releaseButton(action: String) : Boolean {
        return releaseButton("0", action)
    }

    fun isActionUsed(userId: String?, action: String?) : Boolean {
        return madeActions[userId]?.contains(action) == true
    }
}
