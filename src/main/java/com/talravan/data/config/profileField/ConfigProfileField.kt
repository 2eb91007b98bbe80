/*
 * Describes profile fields loaded from JSON asset files and walks their nested tree against a
 * user's profile. Four companion getters each parse one asset with Gson on first use and keep the
 * list in a companion var, so later calls reuse it. A failed parse is logged and returns null, and
 * because the cache stays null the next call tries again. Each field may hold subfields, and
 * findFieldById, getValues and getFirstUneditedFieldOfSection recurse through them.
 * getFirstUneditedSection ties these together by pairing the first edit section that still reports
 * a field with that field's id.
 */
package com.talravan.data.config.profileField

import androidx.annotation.Keep
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.user.User
import com.talravan.data.user.user.ConfiguredProfileItem
import com.talravan.data.user.user.UserProfile
import com.talravan.extension.StringExtension
import com.talravan.helper.log.LogHelper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class ConfigProfileField() {
	companion object {
		private var configListCache: List<ConfigProfileField>? = null

		// The parsed config_profile.json, as getConfigList() gives it
		val configList: List<ConfigProfileField>?
			@JvmName("configListValue") get() = getConfigList()
		private var editConfigList: List<ConfigProfileField>? = null
		private var onboardingConfigList: List<ConfigProfileField>? = null
		private var magicSearchGeneratorConfigList: List<ConfigProfileField>? = null

		/**
		 * Reads the whole asset as text and lets Gson build the list. A missing file or malformed
		 * JSON throws here, and the getters below catch it.
		 */
		fun parseConfigList(fileName: String): List<ConfigProfileField> {
			val jsonString = App.context.assets.open(fileName).bufferedReader().use { it.readText() }
			return Gson().fromJson(jsonString, object : TypeToken<List<ConfigProfileField>>() {}.type)
		}

		fun getConfigList(): List<ConfigProfileField>? {
			try {
				if (configListCache == null) {
					configListCache =
						parseConfigList("config_profile.json")
				}
				return configListCache
			} catch (ex: Exception) {
				LogHelper.e("ConfigProfileFields/getJsonFromAssets", ex)
				return null
			}
		}

		fun getEditConfigList(): List<ConfigProfileField>? {
			try {
				if (editConfigList == null) {
					editConfigList =
						parseConfigList("config_profile_edit.json")
				}
				return editConfigList
			} catch (ex: Exception) {
				LogHelper.e("ConfigProfileFields/getJsonFromAssets", ex)
				return null
			}
		}

		fun getOnboardingConfigList(): List<ConfigProfileField>? {
			try {
				if (onboardingConfigList == null) {
					onboardingConfigList =
						parseConfigList("config_profile_onboarding.json")
				}
				return onboardingConfigList
			} catch (ex: Exception) {
				LogHelper.e("ConfigProfileFields/getJsonFromAssets", ex)
				return null
			}
		}

		fun getMagicSearchGeneratorConfigList(): List<ConfigProfileField>? {
			try {
				if (magicSearchGeneratorConfigList == null) {
					magicSearchGeneratorConfigList =
						parseConfigList("config_magic_search_generator.json")
				}
				return magicSearchGeneratorConfigList
			} catch (ex: Exception) {
				LogHelper.e("ConfigProfileFields/getJsonFromAssets", ex)
				return null
			}
		}

		fun getEditConfigProfileField(configProfileFieldId: String?): ConfigProfileField? {
			return findFieldById(getEditConfigList(), configProfileFieldId)
		}

		fun findFieldById(fields: List<ConfigProfileField>?, id: String?): ConfigProfileField? {
			if (fields == null) {
				return null
			}
			for (field in fields) {
				// Matches on equal ids, so a null id matches a field whose id is also null. When
				// the nested search succeeds, the return inside apply leaves this function with
				// the nested field itself rather than its parent, so the deepest match is
				// returned. A null nested result falls through to the next field.
				if (field.id == id || findFieldById(field.subfields, id).apply { if (this == null) return@apply else return this } != null) {
					return field
				}
			}
			return null
		}

		/**
		 * Uses the stored account's user and the edit config. The map holds one entry, the section
		 * paired with the id it reported. It is null when there is no user, no config, or no
		 * section reports anything.
		 */
		fun getFirstUneditedSection(): HashMap<ConfigProfileField, String>? {
			val user: User = AccountDao.get()?.user ?: return null
			val fields: List<ConfigProfileField> = getEditConfigList() ?: return null
			for (field in fields) {
				field.getFirstUneditedFieldOfSection(user)?.apply {
					return hashMapOf(field to this)
				}
			}
			return null
		}
	}

	@Keep
	class Setup {

		@SerializedName("not_set_string_res")
		var notSetStringRes: String? = null

		@SerializedName("string_res")
		var stringRes: String? = null

		@SerializedName("hint_string_res")
		var hintStringRes: String? = null

		@SerializedName("need_prefix")
		var needPrefix: Boolean? = null

		@SerializedName("always_visible")
		var alwaysVisible: Boolean? = null

		@SerializedName("open_split")
		var openSplit: Boolean? = null

		@SerializedName("custom")
		var custom: Boolean? = null

		@SerializedName("next_extra_top_space")
		var needExtraTopSpace: Boolean? = null

		/**
		 * Starts as true, while every other flag starts as null.
		 */
		@SerializedName("reengage_by_this_field")
		var reengageByThisField: Boolean? = true
	}

	// This value can disappear from DB,
	// then use one from config file.
	@SerializedName("string_res")
	var stringRes: String? = null

	var id: String? = null

	var type: String? = null

	var style: String? = null

	var subfields: List<ConfigProfileField>? = null

	var setup: Setup? = null

	fun getValueTransformByProfileField(value: String, profileField: ProfileField?): String =
		if (setup?.needPrefix == true)
			/**
			 * The label is placed first in the prefixed string. Without a label, the value passes
			 * through unchanged.
			 */
			profileField?.label?.let { App.getString(R.string.profile_edit_prefix_order, it, value) } ?: run { value }
		else
			value

	fun getIntValueTransformedByProfileField(value: Int, profileField: ProfileField?): Pair<Int, String?> {
		// A unit is required, and with none the text is null. A value equal to minValue becomes "<
		// 140", one equal to maxValue becomes "> 200", and any other value becomes the plain
		// number. Only the unit "cm" is then formatted through the centimeter string; any other
		// unit yields null.
		val newValue: String? =
			profileField?.unit?.let { unit: String ->
				profileField.takeIf { value == it.minValue }?.let { "< $value" }
					?: profileField.takeIf { value == it.maxValue }?.let { "> $value" }
					?: value.toString()
			}?.let { newValue: String ->
				if (profileField?.unit == "cm")
					App.getString(R.string.centimeter, newValue)
				else
					null
			}
		return Pair(value, newValue)
	}

	fun getValues(user: User): List<ConfiguredProfileItem>? {
		var values: List<ConfiguredProfileItem>? =
			subfields?.let {
				getValuesFromUserInfo(user, it)
			}
		if (values == null) {
			values = user.profile?.getValues(this)
				?.let { listOf(it) } ?: emptyList()
		}
		return values.takeIf { it.isNotEmpty() }
	}

	fun getValuesFromUserInfo(
		user: User,
		subfields: List<ConfigProfileField>
	): List<ConfiguredProfileItem> =
		ArrayList<ConfiguredProfileItem>().apply {
			subfields.forEach { field ->
				addAll((field.getValues(user) ?: emptyList()))
			}
		}

	fun getFieldLabel(isEdit: Boolean = false): String {
		// A label from ProfileFieldDao wins over the config. Otherwise isEdit picks the top-level
		// stringRes and false picks setup.stringRes, and StringExtension turns the name into a
		// resource id. A null lookup ends as an empty string.
		val profileField = ProfileFieldDao.get(id)
		profileField?.label?.let { return it }
		return App.getString(
			if (isEdit) {
				stringRes
			} else {
				setup?.stringRes
			}?.let { with(StringExtension) { it.getStringResourceId() } }
		) ?: ""
	}

	fun getFirstUneditedFieldOfSection(user: User): String? {
		subfields?.let {
			var allEdited = true
			var firstUneditedFieldId: String? = null
			it.forEach { field ->
				val first: String? = field.getFirstUneditedFieldOfSection(user)
				if (first == null) {
					allEdited = false
				}
				if (firstUneditedFieldId == null && first != null) {
					firstUneditedFieldId = field.id
				}
			}
			return if (style == "open_multiple" && !allEdited) null else firstUneditedFieldId
		}
		val userProfile: UserProfile? = user.profile
		// A leaf is finished when the profile already holds an item under its id or when setup
		// marks it custom. Otherwise it reports its own id.
		if (userProfile?.getItem(id) != null) {
			return null
		}
		if (setup?.custom == true) {
			return null
		}
		return id
	}

	override fun toString(): String {
		return "id:$id type:$type style:$style"
	}
}
