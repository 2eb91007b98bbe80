/*
 * Reads and writes UtilTimer records keyed by the timer's name, storing the chosen interval as
 * milliseconds through the realm extension helpers.
 */
package com.talravan.data.util.utilTimer

import com.talravan.Constants
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object UtilTimerDao {

    fun  get(timer: Constants.Timer): UtilTimer? {
        return UtilTimer().realmQueryFirst("id == $0", timer.name)
    }

    fun update(timer: Constants.Timer , interval: Constants.Interval) {
        UtilTimer(timer.name , interval.milliseconds).realmInsertOrUpdate()
    }
}
