/*
 * Holds the fixed order of registration step tags and uses it to find the next step and to clear
 * every step fragment from the back stack.
 */
package com.talravan.helper.registration

import android.os.Bundle
import com.talravan.helper.FragmentHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment
import kotlin.ranges.coerceAtLeast

object RegistrationHelper {
    val registrationOrder = arrayOf("Reg_Gender", "Reg_Birthdate", "Reg_Pseudo", "Reg_Pictures", "Reg_Geolocation", "Reg_Email_Password")

    /**
     * indexOf returns -1 for an unknown tag, and that is raised to 0, so an unknown tag counts as
     * the first step.
     */
    fun getRegistrationFragmentTagIndex(fragmentTag: String): Int = registrationOrder.indexOf(fragmentTag).coerceAtLeast(0)

    /**
     * A null tag starts at Reg_Gender, and Reg_Pseudo (index 2) leads to Reg_Pictures. The last
     * tag cannot be passed, because index 6 is outside the array.
     */
    fun registrationNextFragmentTag(currentFragmentTag: String?): String =
            if (currentFragmentTag == null) registrationOrder[0]
            else registrationOrder[getRegistrationFragmentTagIndex(currentFragmentTag) + 1]

    fun removeAllRegistrationFragments(activity: TalravanActivity) =
            registrationOrder.forEach { f: String ->
                FragmentHelper.removeFragmentFromBackstack(activity, FragmentHelper.findFragment<BaseFragment>(activity, f))
            }

    /**
     * True only when there is no saved state, meaning the screen was created for the first time
     * and not recreated.
     */
    fun needToGoToNextStep(savedInstanceState: Bundle?): Boolean {
        return savedInstanceState == null
    }
}
