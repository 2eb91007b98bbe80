/*
 * Adapts a list of strings for a spinner. getView draws the closed spinner and getDropDownView
 * draws the list rows, and both go through setView. setView reuses a recycled view only when it is
 * a TextView and hides the hint entry in the list. It also applies case rules and gets its text
 * colour from getTextColor.
 */
package com.talravan.ui.base.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.talravan.App
import com.talravan.R
import com.talravan.databinding.DropdownTextItemBinding
import com.talravan.extension.ResourceExtension
import com.talravan.extension.StringExtension
import java.util.Locale

/**
 * ArrayAdapter keeps the list passed here, so assigning a new list to mDataset later does not
 * change what is shown.
 */
open class TextDropDownAdapter(
    var mDataset: MutableList<String>,
    val hint: String?,
    val capitalize: Boolean = false,
    val isEmphasized: Boolean = false
) : ArrayAdapter<String>(App.context, R.layout.dropdown_text_item, mDataset), SpinnerAdapter {
    
    var selectedItem: String? = null
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setView(position, convertView, parent, false)
    }
    
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setView(position, convertView, parent, true)
    }
    
    fun setView(position: Int, convertView: View?, parent: ViewGroup, isDropdownView: Boolean): View {
        // The blank View returned for the hint row is not a TextView, so it is never rebound and a
        // fresh row is inflated instead.
        val binding = if (convertView != null && 
                          convertView is TextView) 
            DropdownTextItemBinding.bind(convertView) 
        else 
            DropdownTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        
        val item = getItem(position)
        // The hint is not shown as a selectable entry in the dropdown list
        if (isDropdownView && item == hint) {
            // The match is by value, so any other entry equal to hint is hidden as well.
            return View(context)
        }
        
        binding.value.text = if (capitalize) {
            StringExtension.capitalize(item)
        } else {
            // Without capitalize, "Red Apple" becomes "red apple". A null item stays null.
            item?.lowercase(Locale.ROOT)
        }
        binding.value.setTextColor(getTextColor(isDropdownView, parent.context))
        return binding.root
    }
    
    /**
     * Both branches give the same mapping: colorPrimaryDark for the closed view and colorPrimary
     * for dropdown rows. The result therefore depends only on isDropdownView.
     */
    fun getTextColor(isDropdownView: Boolean, context: Context): Int {
        val color: Int
        if (isEmphasized) {
            color = if (!isDropdownView) {
                R.color.colorPrimaryDark
            } else {
                R.color.colorPrimary
            }
        } else {
            color = if (isDropdownView) {
                R.color.colorPrimary
            } else {
                R.color.colorPrimaryDark
            }
        }
        // Turns the colour resource id into a colour int for the given context.
        return with(ResourceExtension) { color.getColor(context) }
    }
}
