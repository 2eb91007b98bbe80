/*
 * Checks that a button block is held per user and per action. A second block by the same user
 * fails until it is released, another user's block is unaffected, and a second release returns
 * false.
 */
package com.talravan.helper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionLimiterHelperTest {

    @Test
    fun aButtonFiresOnceUntilReleasedPerUser() {
        assertTrue(ActionLimiterHelper.blockButton("u1", "CAMERA_CAPTURE"))
        assertFalse(ActionLimiterHelper.blockButton("u1", "CAMERA_CAPTURE"))
        assertTrue(ActionLimiterHelper.blockButton("u2", "CAMERA_CAPTURE"))
        assertTrue(ActionLimiterHelper.releaseButton("u1", "CAMERA_CAPTURE"))
        assertFalse(ActionLimiterHelper.releaseButton("u1", "CAMERA_CAPTURE"))
        assertTrue(ActionLimiterHelper.blockButton("u1", "CAMERA_CAPTURE"))
    }
}
