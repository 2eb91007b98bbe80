package com.talravan.util.event

import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.registration.PictureLocal
import com.talravan.data.survey.Survey
import com.talravan.data.user.User
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.helper.tracking.bi.BiTrackerHelper

/**
 * The one-shot UI actions that view models post, wrapped in an [Event], to the screen that shows
 * them. Screens react to the ones they know and ignore the others.
 */
open class Events {

    // Profile of another member
    class ClickOnMagicModeButtonProfileOther(val user: User) : Events()
    /**
     * These are plain classes, not data classes, so two instances are never equal and each post is
     * a distinct value.
     */
    class ClickOnRightButtonProfileOther : Events()
    class ClickOnLeftButtonProfileOther : Events()
    class ClickOnFreemiumRestrictedProfile : Events()
    /**
     * The state may be null; receivers must allow for that.
     */
    class ClickOnMatchingSurvey(val user: User, val state: Survey.MatchingSurveyState?) : Events()
    class ClickOnAstroLove(val user: User) : Events()
    class ClickOnHashtag(val hashtag: Hashtag) : Events()

    // User cells
    class ClickOnUser(val user: User) : Events()
    class ClickOnThread(val user: User) : Events()
    class ClickOnShop : Events()

    // Registration: each step posts its own tag; skip tells that the step was passed over
    class ClickOnRegistrationNext(val fragmentTag: String, val skip: Boolean = false) : Events()

    // My profile and account
    class ClickOnEditPicture : Events()
    class ClickOnAddPicture : Events()
    class ClickOnPictureToEdit(val pictureLocal: PictureLocal) : Events()
    class ClickOnEditProfile(val configProfileField: ConfigProfileField) : Events()
    class ClickOnCompletionRate : Events()
    /**
     * Carries the new editing state of the profile, not a click.
     */
    class OnProfileEditingStateModified(val state: AccountDataViewModel.EditingState) : Events()
    class ClickOnModifyEmail : Events()
    class ClickOnModifyPassword : Events()
    class ClickOnEditBirthdate : Events()

    // Boost
    class BoostOpenShop(val sourceValue: BiTrackerHelper.BaseSourceValue) : Events()
    /**
     * The Boost events carry no data; the receiving screen reads whatever it needs itself.
     */
    class BoostReleaseAction : Events()
    class BoostShowConfirmDialog : Events()
    class BoostShowMultipleChoiceDialog : Events()

    // Global (account screen links)
    class ClickOnTrackingSettings : Events()
    /**
     * isFaqLink is false unless the poster sets it, so a plain link is the default.
     */
    class ClickOnLink(val url: String, val isFaqLink: Boolean = false) : Events()
}
