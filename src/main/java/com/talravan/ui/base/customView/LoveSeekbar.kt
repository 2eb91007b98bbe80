package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.databinding.ProfileEditLoveSeekbarBinding

/**
 * Seekbar of one love subfield; its value is the position between the field's min and max.
 */
class LoveSeekbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

  var value: Int
    get() = progress
    set(value) {
      progress = value
    }

  companion object {
    /**
     * Labels the row with the subfield and its bounds, and puts the seekbar at the member's
     * stored value, or at the minimum when none is stored.
     */
    fun constructView(binding: ProfileEditLoveSeekbarBinding, subfield: ConfigProfileField) {
      val profileField = ProfileFieldDao.get(subfield.id)
      val minValue = profileField?.minValue ?: 0
      val maxValue = profileField?.maxValue ?: 0
      binding.subtitle.text = profileField?.label
      binding.minValue.text = minValue.toString()
      binding.maxValue.text = maxValue.toString()
      binding.seekbar.min = minValue
      binding.seekbar.max = maxValue
      val stored = AccountDao.get()?.user?.profile?.getItem(subfield.id)?.getIntValue(true)
      binding.seekbar.value = stored?.takeIf { it in minValue..maxValue } ?: minValue
    }
  }
}
