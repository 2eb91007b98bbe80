/*
 * Holds a subscription record that is stored in Realm and mapped from JSON with Gson, and derives
 * display strings and View visibility constants from its stock fields. Charms stock is kept as a
 * string, and any value that toIntNullable turns into null counts as unlimited. Boost stock uses
 * -1 for unlimited. Each isXVisible flag reads its matching visibility property, so the two always
 * agree. useCharm, addCharms and addBoosts change stock in place and leave unlimited stocks alone.
 */
package com.talravan.data.account

import android.view.View
import com.talravan.R
import com.talravan.App
import com.talravan.data.config.application.ApplicationDao
import com.talravan.extension.StringExtension.toIntNullable
import com.talravan.helper.TimestampHelper
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class AccountSubscription : RealmObject {

	@PrimaryKey
	var id: Long = 0

	@SerializedName("has_sub")
	var hasSub: Boolean = false


	/**
	 * Charms
	 */
	@SerializedName("flashes_stock")
	var charmsStock: String? = null

	@SerializedName("flashes_extra")
	var charmsExtra: Int? = null


	/**
	 * Boosts
	 */
	@SerializedName("boosts_stock")
	var boostsStock: Int? = null

	var code: String? = null

	var name: String? = null


	/**
	 * Expiration in seconds
 	 */
	var until: Long = 0

	var charms: Int? = null

	var period: String? = null

	var unpaid: Boolean = false

	var platform: String? = null

	val subPeriod: Int
		get() {
			// Any other period gives 0, which subCharmsByPeriodVisibility treats as hidden.
			return when (period) {
				"monthly" -> R.plurals.month
				"weekly" -> R.plurals.week
				"daily" -> R.plurals.day
				else -> 0
			}
		}

	val isCharmsUnlimited: Boolean
		get() {
			val charms = charmsStock.toIntNullable()
			return charms == null
		}

	// Numeric charms stock, never below zero
	val charmsStock_2: Int?
		get() {
			val charms = charmsStock.toIntNullable()
			// A negative stock such as "-3" is shown as 0, and an unlimited stock stays null.
			return if (charms != null && charms < 0) 0 else charms
		}

	fun canCharm(): Boolean {
		val charms = charmsStock.toIntNullable()
		return charms == null || charms > 0
	}

	fun needBoostReminder(): Boolean {
		// Only an exact 0 triggers the reminder, so unlimited (-1) and unknown (null) stocks do
		// not.
		return hasSub && boostsStock != null && boostsStock == 0
	}

	val subModifyButtonVisibility: Int
		get() = if (ApplicationDao.isModulePaymentEnabled() && hasSub && !isCharmsUnlimited)
			View.VISIBLE
		else
			View.GONE

	val isSubNameVisible: Boolean
		get() = subNameVisibility == View.VISIBLE

	val subNameVisibility: Int
		get() = if (hasSub && name != null)
			View.VISIBLE
		else
			View.GONE

	val subCharmsByPeriod: String
		get() {
			return if (subCharmsByPeriodVisibility == View.VISIBLE && charms != null) {
				val charmsCount = charms!!
				// The same count picks the plural form for both the charm noun and the period
				// noun; for example, 5 selects the plural forms of both.
				App.getString(R.string.account_sub_charms_by_period, charmsCount, App.getQuantityString(R.plurals.charm, charmsCount), App.getQuantityString(subPeriod, charmsCount))
			} else
				""
		}

	val isSubCharmsByPeriodVisible: Boolean
		get() = subCharmsByPeriodVisibility == View.VISIBLE

	val subCharmsByPeriodVisibility: Int
		get() = if (hasSub && charms != null && subPeriod != 0) View.VISIBLE else View.GONE

	val subExpiration: String?
		get() = if ((until * 1000) > System.currentTimeMillis())
			TimestampHelper.getDate(until, R.string.timestamp_date_format)
		else
			null

	val isSubExpirationVisible: Boolean
		get() = subExpirationVisibility == View.VISIBLE

	val subExpirationVisibility: Int
		get() = if (hasSub && subExpiration != null) View.VISIBLE else View.GONE

	val charmsStockString: String
		get() = if (isCharmsUnlimited)
			App.getString(R.string.unlimited)
		else
			"${charmsStock_2}"

	val charmsExtraString: String
		get() = "$charmsExtra"

	val isCharmsExtraStockVisible: Boolean
		get() = charmsExtraStockVisibility == View.VISIBLE

	val charmsExtraStockVisibility: Int
		get() = if (charmsExtra != null && charmsExtra!! > 0)
			View.VISIBLE
		else
			View.GONE


	fun canUseBoost(): Boolean = hasSub || canBoost()

	// A stock of -1 means unlimited boosts
	fun canBoost(): Boolean = (boostsStock != null && boostsStock!! > 0) || (boostsStock != null && boostsStock == -1)

	fun hasEnoughBoost(count: Int): Boolean {
		// A null stock counts as 0. For example, stock 3 with count 5 gives false, and -1 always
		// gives true.
		return if ((boostsStock ?: 0) >= count || (boostsStock != null && boostsStock == -1))
			true
		else
			false
	}

	val boostStockString: String?
		get() {
			// A null result means hidden, and boostStockVisibility relies on that.
			return if (ApplicationDao.isModuleBoostEnabled() && canUseBoost())
				if (boostsStock != null && boostsStock == -1)
					App.getString(R.string.unlimited)
				else
					"$boostsStock"
			else
				null
		}

	val isBoostStockVisible: Boolean
		get() = boostStockVisibility == View.VISIBLE

	val boostStockVisibility: Int
		get() = if (boostStockString != null) View.VISIBLE else View.GONE

	fun useCharm() {
		if (!isCharmsUnlimited)
			// A stock of "4" becomes "3". Nothing stops it going below zero, and charmsStock_2
			// clamps the displayed value.
			charmsStock = (charmsStock.toIntNullable()?.minus(1)).toString()
	}

	fun addBoosts(nb: Int?) {
		// An unlimited (-1) stock stays as it is
		if (nb != null && nb > 0 && boostsStock != -1)
			// A null stock starts from 0, so null plus 3 gives 3.
			boostsStock = (boostsStock ?: 0) + nb
	}

	fun addCharms(nb: Int?) {
		if (!isCharmsUnlimited && nb != null && nb > 0)
			// Non-positive or null amounts change nothing, and so does an unlimited stock.
			charmsStock = (charmsStock.toIntNullable()?.plus(nb)).toString()
	}

	companion object
}
