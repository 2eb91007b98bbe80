package com.talravan.ui.profile

import com.talravan.data.config.profileField.ConfigProfileField

/**
 * The last two callbacks have empty defaults, so implementers only need the gallery, survey and
 * AstroLOVE handlers.
 */
interface ProfileActionListener {
    /**
     * Listens to click on gallery.
     *
     * @param position - position of element.
     */
    fun onClickOnGallery(position: Int?)

    /**
     * Listens to click on matching survey answer prompt.
     */
    fun onMatchingSurveyClicked()

    /**
     * Listens to click on AstroLOVE prompt.
     */
    fun onAstroLoveClicked()

    /**
     * Listens to click on previous/next picture.
     */
    fun onClickOnPreviousOrNextPicture() {
        // Default - Do nothing
    }

    /**
     * Listens to click on profile field edit.
     *
     * @param configProfileField - field to edit.
     */
    fun onClickEditProfile(configProfileField: ConfigProfileField) {
        // Default - Do nothing
    }
}
