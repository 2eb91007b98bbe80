/*
 * A parcelable, ordered list of fragment records, each holding an optional stack, a tag and an
 * arguments bundle. Records are appended and pruned by stack or by tag, and the whole list can be
 * saved with instance state.
 */
package com.talravan.data

import android.os.Bundle
import android.os.Parcelable

import com.talravan.helper.FragmentHelper.Stack
import com.talravan.helper.log.LogHelper

import java.util.ConcurrentModificationException

import kotlinx.parcelize.Parcelize

@Parcelize
class FragmentBackStack(
    val fragmentBackStack: ArrayList<Fragment> = ArrayList()
) : Parcelable {
    fun addFragment(stack: Stack?, tag: String, bundle: Bundle?) {
        fragmentBackStack.add(Fragment(stack, tag, bundle))
    }

    fun removeStack(stack: Stack) {
        // Walking backwards means a removal never shifts the indices that are still to be visited.
        for (index in fragmentBackStack.size - 1 downTo 0) {
            if (fragmentBackStack[index].stack == stack) {
                fragmentBackStack.removeAt(index)
            }
        }
    }

    fun removeFragmentByTag(tag: String) {
        try {
            // Only the first record with a matching tag is removed; later duplicates stay.
            fragmentBackStack.firstOrNull { it.tag == tag }?.let {
                fragmentBackStack.remove(it)
            }
        } catch (exception: ConcurrentModificationException) {
            LogHelper.e("FragmentBackStack.removeFragmentByTag", exception.message)
        }
    }


    @Parcelize
    class Fragment(
        val stack: Stack?,
        val tag: String,
        val bundle: Bundle?
    ) : Parcelable {
        override fun toString(): String {
            return "stack:" + this.stack + " - tag:" + this.tag + " - bundle:" + this.bundle
        }

        val stackAndTag: String
            get() = stack?.name + tag
    }
}
