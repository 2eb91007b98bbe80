package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.databinding.ProfileEditLoveSeekbarBinding

/**
 * Seekbar of one love subfield; its value is the position between the field's min and max, or
 * null while nothing is stored and the member has not moved it (the seekbar then rests at the min).
 */
class LoveSeekbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

  var value: Int? = null
    set(value) {
      field = value
      // Set min and max before value, because progress is clamped to the current range.
      progress = value ?: min
    }

  init {
    setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
      // Only user moves set value; writing the same progress back changes nothing, so this does
      // not loop.
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) { if (fromUser) value = progress }
      override fun onStartTrackingTouch(seekBar: SeekBar) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
  }

  companion object {
    /**
     * Labels the row with the subfield and its bounds, and puts the seekbar at the member's
     * stored value, or at the minimum without a value when none is stored.
     */
    fun constructView(binding: ProfileEditLoveSeekbarBinding, subfield: ConfigProfileField) {
      val profileField = ProfileFieldDao.get(subfield.id)
      // Without a ProfileField both bounds are 0, and only a stored 0 is kept.
      val minValue = profileField?.minValue ?: 0
      val maxValue = profileField?.maxValue ?: 0
      binding.subtitle.text = profileField?.label
      binding.minValue.text = minValue.toString()
      binding.maxValue.text = maxValue.toString()
      binding.seekbar.min = minValue
      binding.seekbar.max = maxValue
      val stored = AccountDao.get()?.user?.profile?.getItem(subfield.id)?.getIntValue(true)
      // A stored value outside the bounds counts as none, so value stays null and the thumb rests
      // at min.
      binding.seekbar.value = stored?.takeIf { it in minValue..maxValue }
    }
  }
}
