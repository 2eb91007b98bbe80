/*
 * Maps Android layout resource ids to data binding objects and back. A static table turns each of
 * 55 layout resources into an internal id from 1 to 55, and that internal id chooses which binding
 * class to build for an inflated root view. getDataBinder looks up the resource id and requires
 * the root view to carry a tag. It then sends ids 1 to 50 to internalGetViewDataBinding0 and ids
 * 51 to 55 to internalGetViewDataBinding1, and each checks that the tag is the layout's expected
 * string before building the binding. getLayoutId goes from a tag string back to a resource id
 * through reflection on R.layout, and the static initializer fills the shared table when the class
 * loads, before any method reads it.
 */
package com.zenneto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.databinding.AccountBannedFragmentBindingImpl;
import com.zenneto.databinding.AccountConfirmFragmentBindingImpl;
import com.zenneto.databinding.AccountFragmentBindingImpl;
import com.zenneto.databinding.AstroloveBsdBindingImpl;
import com.zenneto.databinding.CameraAnalyseFragmentBindingImpl;
import com.zenneto.databinding.CameraFragmentBindingImpl;
import com.zenneto.databinding.CardItemBindingImpl;
import com.zenneto.databinding.DevSettingDescriptionBindingImpl;
import com.zenneto.databinding.DevSettingItemBindingImpl;
import com.zenneto.databinding.DevSettingSubtitleBindingImpl;
import com.zenneto.databinding.HomeFragmentBindingImpl;
import com.zenneto.databinding.MagicModeAstroloveFragmentBindingImpl;
import com.zenneto.databinding.MagicModeRatingFragmentBindingImpl;
import com.zenneto.databinding.MagicModeRivalsFragmentBindingImpl;
import com.zenneto.databinding.MagicModeSurveyFragmentBindingImpl;
import com.zenneto.databinding.MagicModeSurveyItemBindingImpl;
import com.zenneto.databinding.MagicSearchGeneratorProfileCriteriaBsdBindingImpl;
import com.zenneto.databinding.MagicSearchGeneratorViewTitleChipBindingImpl;
import com.zenneto.databinding.MatchingSurveyBsdBindingImpl;
import com.zenneto.databinding.MatchingSurveyChoiceItemBindingImpl;
import com.zenneto.databinding.NotificationWithPictureBindingImpl;
import com.zenneto.databinding.OnboardingPicturesEditFragmentBindingImpl;
import com.zenneto.databinding.PictureAddItemBindingImpl;
import com.zenneto.databinding.PictureGalleryFragmentBindingImpl;
import com.zenneto.databinding.PictureItemBindingImpl;
import com.zenneto.databinding.PictureLocalAddItemBindingImpl;
import com.zenneto.databinding.PictureLocalItemBindingImpl;
import com.zenneto.databinding.PictureSelectionFolderItemBindingImpl;
import com.zenneto.databinding.PictureViewpagerItemBindingImpl;
import com.zenneto.databinding.PicturesEditBlocBindingImpl;
import com.zenneto.databinding.PicturesLocalEditBlocBindingImpl;
import com.zenneto.databinding.ProfileEditAddressFragmentBindingImpl;
import com.zenneto.databinding.ProfileEditBirthdateFragmentBindingImpl;
import com.zenneto.databinding.ProfileEditPicturesFragmentBindingImpl;
import com.zenneto.databinding.ProfileEditQuestionFragmentBindingImpl;
import com.zenneto.databinding.ProfileEditTextFragmentBindingImpl;
import com.zenneto.databinding.ProfileFragmentBindingImpl;
import com.zenneto.databinding.ProfileOtherBlocBindingImpl;
import com.zenneto.databinding.RegistrationBirthdateFragmentBindingImpl;
import com.zenneto.databinding.RegistrationEmailPasswordFragmentBindingImpl;
import com.zenneto.databinding.RegistrationGenderFragmentBindingImpl;
import com.zenneto.databinding.RegistrationGeolocationFragmentBindingImpl;
import com.zenneto.databinding.RegistrationPicturesFragmentBindingImpl;
import com.zenneto.databinding.RegistrationPseudoFragmentBindingImpl;
import com.zenneto.databinding.SearchSettingsFragmentBindingImpl;
import com.zenneto.databinding.ShopFragmentBindingImpl;
import com.zenneto.databinding.ShopItemBindingImpl;
import com.zenneto.databinding.SwipeErrorBindingImpl;
import com.zenneto.databinding.SwipeFragmentBindingImpl;
import com.zenneto.databinding.ThreadFragmentBindingImpl;
import com.zenneto.databinding.ThreadListFragmentBindingImpl;
import com.zenneto.databinding.TrackingConsentFragmentBindingImpl;
import com.zenneto.databinding.TrackingSettingsFragmentBindingImpl;
import com.zenneto.databinding.UserRoundedCardItemBindingImpl;
import com.zenneto.databinding.WebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 55 with no gaps, in the order the layouts are listed, and 0 is
   * never used. SparseIntArray.get returns 0 for a key it does not hold, and every caller reads 0
   * as an unknown layout. The value also decides which lookup method handles a layout: ids 1 to 50
   * go to the first switch and ids 51 to 55 to the second. Renumbering a layout can therefore move
   * its case from one switch to the other.
   */
  private static final int LAYOUT_ACCOUNTBANNEDFRAGMENT = 1;

  private static final int LAYOUT_ACCOUNTCONFIRMFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTFRAGMENT = 3;

  private static final int LAYOUT_ASTROLOVEBSD = 4;

  private static final int LAYOUT_CAMERAANALYSEFRAGMENT = 5;

  private static final int LAYOUT_CAMERAFRAGMENT = 6;

  private static final int LAYOUT_CARDITEM = 7;

  private static final int LAYOUT_DEVSETTINGDESCRIPTION = 8;

  private static final int LAYOUT_DEVSETTINGITEM = 9;

  private static final int LAYOUT_DEVSETTINGSUBTITLE = 10;

  private static final int LAYOUT_HOMEFRAGMENT = 11;

  private static final int LAYOUT_MAGICMODEASTROLOVEFRAGMENT = 12;

  private static final int LAYOUT_MAGICMODERATINGFRAGMENT = 13;

  private static final int LAYOUT_MAGICMODERIVALSFRAGMENT = 14;

  private static final int LAYOUT_MAGICMODESURVEYFRAGMENT = 15;

  private static final int LAYOUT_MAGICMODESURVEYITEM = 16;

  private static final int LAYOUT_MAGICSEARCHGENERATORPROFILECRITERIABSD = 17;

  private static final int LAYOUT_MAGICSEARCHGENERATORVIEWTITLECHIP = 18;

  private static final int LAYOUT_MATCHINGSURVEYBSD = 19;

  private static final int LAYOUT_MATCHINGSURVEYCHOICEITEM = 20;

  private static final int LAYOUT_NOTIFICATIONWITHPICTURE = 21;

  private static final int LAYOUT_ONBOARDINGPICTURESEDITFRAGMENT = 22;

  private static final int LAYOUT_PICTUREADDITEM = 23;

  private static final int LAYOUT_PICTUREGALLERYFRAGMENT = 24;

  private static final int LAYOUT_PICTUREITEM = 25;

  private static final int LAYOUT_PICTURELOCALADDITEM = 26;

  private static final int LAYOUT_PICTURELOCALITEM = 27;

  private static final int LAYOUT_PICTURESELECTIONFOLDERITEM = 28;

  private static final int LAYOUT_PICTUREVIEWPAGERITEM = 29;

  private static final int LAYOUT_PICTURESEDITBLOC = 30;

  private static final int LAYOUT_PICTURESLOCALEDITBLOC = 31;

  private static final int LAYOUT_PROFILEEDITADDRESSFRAGMENT = 32;

  private static final int LAYOUT_PROFILEEDITBIRTHDATEFRAGMENT = 33;

  private static final int LAYOUT_PROFILEEDITPICTURESFRAGMENT = 34;

  private static final int LAYOUT_PROFILEEDITQUESTIONFRAGMENT = 35;

  private static final int LAYOUT_PROFILEEDITTEXTFRAGMENT = 36;

  private static final int LAYOUT_PROFILEFRAGMENT = 37;

  private static final int LAYOUT_PROFILEOTHERBLOC = 38;

  private static final int LAYOUT_REGISTRATIONBIRTHDATEFRAGMENT = 39;

  private static final int LAYOUT_REGISTRATIONEMAILPASSWORDFRAGMENT = 40;

  private static final int LAYOUT_REGISTRATIONGENDERFRAGMENT = 41;

  private static final int LAYOUT_REGISTRATIONGEOLOCATIONFRAGMENT = 42;

  private static final int LAYOUT_REGISTRATIONPICTURESFRAGMENT = 43;

  private static final int LAYOUT_REGISTRATIONPSEUDOFRAGMENT = 44;

  private static final int LAYOUT_SEARCHSETTINGSFRAGMENT = 45;

  private static final int LAYOUT_SHOPFRAGMENT = 46;

  private static final int LAYOUT_SHOPITEM = 47;

  private static final int LAYOUT_SWIPEERROR = 48;

  private static final int LAYOUT_SWIPEFRAGMENT = 49;

  /**
   * Value 50 is the last id in the first group. (50 - 1) / 50 = 0, so thread_fragment is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_THREADFRAGMENT = 50;

  /**
   * Value 51 starts the second group. (51 - 1) / 50 = 1, so thread_list_fragment's case lives in
   * internalGetViewDataBinding1 rather than next to thread_fragment's case.
   */
  private static final int LAYOUT_THREADLISTFRAGMENT = 51;

  private static final int LAYOUT_TRACKINGCONSENTFRAGMENT = 52;

  private static final int LAYOUT_TRACKINGSETTINGSFRAGMENT = 53;

  private static final int LAYOUT_USERROUNDEDCARDITEM = 54;

  /**
   * This is the highest internal id, and it equals both the table's initial capacity and the total
   * number of switch cases across the two lookup methods: 55.
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 55;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 55 matches the number of puts in the static block, so the array does not need to grow. The
   * field is public and mutable, so a put from any other class would change which layouts
   * getDataBinder and getLayoutId accept.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // This block runs once during class initialisation, before any method can read the table. Each
    // layout gets exactly one put. A layout left out here reads back as 0, and every lookup method
    // then treats it as unknown, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_banned_fragment, LAYOUT_ACCOUNTBANNEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_confirm_fragment, LAYOUT_ACCOUNTCONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astrolove_bsd, LAYOUT_ASTROLOVEBSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_analyse_fragment, LAYOUT_CAMERAANALYSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment, LAYOUT_CAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, LAYOUT_CARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_description, LAYOUT_DEVSETTINGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_item, LAYOUT_DEVSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_subtitle, LAYOUT_DEVSETTINGSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_astrolove_fragment, LAYOUT_MAGICMODEASTROLOVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_rating_fragment, LAYOUT_MAGICMODERATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_rivals_fragment, LAYOUT_MAGICMODERIVALSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_survey_fragment, LAYOUT_MAGICMODESURVEYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_survey_item, LAYOUT_MAGICMODESURVEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_search_generator_profile_criteria_bsd, LAYOUT_MAGICSEARCHGENERATORPROFILECRITERIABSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_search_generator_view_title_chip, LAYOUT_MAGICSEARCHGENERATORVIEWTITLECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_survey_bsd, LAYOUT_MATCHINGSURVEYBSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_survey_choice_item, LAYOUT_MATCHINGSURVEYCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_with_picture, LAYOUT_NOTIFICATIONWITHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_pictures_edit_fragment, LAYOUT_ONBOARDINGPICTURESEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_add_item, LAYOUT_PICTUREADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_gallery_fragment, LAYOUT_PICTUREGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_item, LAYOUT_PICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_local_add_item, LAYOUT_PICTURELOCALADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_local_item, LAYOUT_PICTURELOCALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_selection_folder_item, LAYOUT_PICTURESELECTIONFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_viewpager_item, LAYOUT_PICTUREVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pictures_edit_bloc, LAYOUT_PICTURESEDITBLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pictures_local_edit_bloc, LAYOUT_PICTURESLOCALEDITBLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_address_fragment, LAYOUT_PROFILEEDITADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_birthdate_fragment, LAYOUT_PROFILEEDITBIRTHDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_pictures_fragment, LAYOUT_PROFILEEDITPICTURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_question_fragment, LAYOUT_PROFILEEDITQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_text_fragment, LAYOUT_PROFILEEDITTEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_other_bloc, LAYOUT_PROFILEOTHERBLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_birthdate_fragment, LAYOUT_REGISTRATIONBIRTHDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_email_password_fragment, LAYOUT_REGISTRATIONEMAILPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_gender_fragment, LAYOUT_REGISTRATIONGENDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_geolocation_fragment, LAYOUT_REGISTRATIONGEOLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_pictures_fragment, LAYOUT_REGISTRATIONPICTURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_pseudo_fragment, LAYOUT_REGISTRATIONPSEUDOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_settings_fragment, LAYOUT_SEARCHSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment, LAYOUT_SHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item, LAYOUT_SHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_error, LAYOUT_SWIPEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_fragment, LAYOUT_SWIPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_fragment, LAYOUT_THREADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_list_fragment, LAYOUT_THREADLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_consent_fragment, LAYOUT_TRACKINGCONSENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_settings_fragment, LAYOUT_TRACKINGSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_rounded_card_item, LAYOUT_USERROUNDEDCARDITEM);
    // This is the last put, for webview_fragment with internal id 55. After it the table holds 55
    // entries, the same as its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The internal id picks the case. The tag must then
   * match that layout's expected string exactly: a match constructs that layout's binding class
   * from the component and the root view. A mismatch throws IllegalArgumentException naming the
   * layout and the tag that was received.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: getDataBinder receives R.layout.account_banned_fragment, the table gives 1,
      // and (1 - 1) / 50 = 0. The call therefore arrives here with internalId 1.
      case  LAYOUT_ACCOUNTBANNEDFRAGMENT: {
        // The constant string is the receiver of equals, so a null tag gives false and reaches the
        // throw below rather than a NullPointerException. getDataBinder rejects a null tag
        // earlier, but this method is public and can be called directly. Only the tag ending in _0
        // is accepted for each layout.
        if ("layout/account_banned_fragment_0".equals(tag)) {
          // Each call constructs a new binding object and nothing is cached in this mapper, so two
          // calls for the same view give two separate bindings.
          return new AccountBannedFragmentBindingImpl(component, view);
        }
        // The tag is an Object, so the message shows whatever its toString returns. For a tag from
        // some other layout, that is the other layout's tag string.
        throw new IllegalArgumentException("The tag for account_banned_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTCONFIRMFRAGMENT: {
        if ("layout/account_confirm_fragment_0".equals(tag)) {
          return new AccountConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_confirm_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTFRAGMENT: {
        if ("layout/account_fragment_0".equals(tag)) {
          return new AccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASTROLOVEBSD: {
        if ("layout/astrolove_bsd_0".equals(tag)) {
          return new AstroloveBsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for astrolove_bsd is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAANALYSEFRAGMENT: {
        if ("layout/camera_analyse_fragment_0".equals(tag)) {
          return new CameraAnalyseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_analyse_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAFRAGMENT: {
        if ("layout/camera_fragment_0".equals(tag)) {
          return new CameraFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDITEM: {
        if ("layout/card_item_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVSETTINGDESCRIPTION: {
        if ("layout/dev_setting_description_0".equals(tag)) {
          return new DevSettingDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_setting_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVSETTINGITEM: {
        if ("layout/dev_setting_item_0".equals(tag)) {
          return new DevSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVSETTINGSUBTITLE: {
        if ("layout/dev_setting_subtitle_0".equals(tag)) {
          return new DevSettingSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_setting_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICMODEASTROLOVEFRAGMENT: {
        if ("layout/magic_mode_astrolove_fragment_0".equals(tag)) {
          return new MagicModeAstroloveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_mode_astrolove_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICMODERATINGFRAGMENT: {
        if ("layout/magic_mode_rating_fragment_0".equals(tag)) {
          return new MagicModeRatingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_mode_rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICMODERIVALSFRAGMENT: {
        if ("layout/magic_mode_rivals_fragment_0".equals(tag)) {
          return new MagicModeRivalsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_mode_rivals_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICMODESURVEYFRAGMENT: {
        if ("layout/magic_mode_survey_fragment_0".equals(tag)) {
          return new MagicModeSurveyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_mode_survey_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICMODESURVEYITEM: {
        if ("layout/magic_mode_survey_item_0".equals(tag)) {
          return new MagicModeSurveyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_mode_survey_item is invalid. Received: " + tag);
      }
      // This layout name contains several underscores. getLayoutId still recovers the whole name
      // from this tag because it cuts at the last underscore only.
      case  LAYOUT_MAGICSEARCHGENERATORPROFILECRITERIABSD: {
        if ("layout/magic_search_generator_profile_criteria_bsd_0".equals(tag)) {
          return new MagicSearchGeneratorProfileCriteriaBsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_search_generator_profile_criteria_bsd is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGICSEARCHGENERATORVIEWTITLECHIP: {
        if ("layout/magic_search_generator_view_title_chip_0".equals(tag)) {
          return new MagicSearchGeneratorViewTitleChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magic_search_generator_view_title_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGSURVEYBSD: {
        if ("layout/matching_survey_bsd_0".equals(tag)) {
          return new MatchingSurveyBsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_survey_bsd is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHINGSURVEYCHOICEITEM: {
        if ("layout/matching_survey_choice_item_0".equals(tag)) {
          return new MatchingSurveyChoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matching_survey_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONWITHPICTURE: {
        if ("layout/notification_with_picture_0".equals(tag)) {
          return new NotificationWithPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_with_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPICTURESEDITFRAGMENT: {
        if ("layout/onboarding_pictures_edit_fragment_0".equals(tag)) {
          return new OnboardingPicturesEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_pictures_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREADDITEM: {
        if ("layout/picture_add_item_0".equals(tag)) {
          return new PictureAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREGALLERYFRAGMENT: {
        if ("layout/picture_gallery_fragment_0".equals(tag)) {
          return new PictureGalleryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_gallery_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREITEM: {
        if ("layout/picture_item_0".equals(tag)) {
          return new PictureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURELOCALADDITEM: {
        if ("layout/picture_local_add_item_0".equals(tag)) {
          return new PictureLocalAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_local_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURELOCALITEM: {
        if ("layout/picture_local_item_0".equals(tag)) {
          return new PictureLocalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_local_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURESELECTIONFOLDERITEM: {
        if ("layout/picture_selection_folder_item_0".equals(tag)) {
          return new PictureSelectionFolderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_selection_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREVIEWPAGERITEM: {
        if ("layout/picture_viewpager_item_0".equals(tag)) {
          return new PictureViewpagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_viewpager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURESEDITBLOC: {
        if ("layout/pictures_edit_bloc_0".equals(tag)) {
          return new PicturesEditBlocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pictures_edit_bloc is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTURESLOCALEDITBLOC: {
        if ("layout/pictures_local_edit_bloc_0".equals(tag)) {
          return new PicturesLocalEditBlocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pictures_local_edit_bloc is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITADDRESSFRAGMENT: {
        if ("layout/profile_edit_address_fragment_0".equals(tag)) {
          return new ProfileEditAddressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_address_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITBIRTHDATEFRAGMENT: {
        if ("layout/profile_edit_birthdate_fragment_0".equals(tag)) {
          return new ProfileEditBirthdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_birthdate_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITPICTURESFRAGMENT: {
        if ("layout/profile_edit_pictures_fragment_0".equals(tag)) {
          return new ProfileEditPicturesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_pictures_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITQUESTIONFRAGMENT: {
        if ("layout/profile_edit_question_fragment_0".equals(tag)) {
          return new ProfileEditQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITTEXTFRAGMENT: {
        if ("layout/profile_edit_text_fragment_0".equals(tag)) {
          return new ProfileEditTextFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_text_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEOTHERBLOC: {
        if ("layout/profile_other_bloc_0".equals(tag)) {
          return new ProfileOtherBlocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_other_bloc is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONBIRTHDATEFRAGMENT: {
        if ("layout/registration_birthdate_fragment_0".equals(tag)) {
          return new RegistrationBirthdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_birthdate_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONEMAILPASSWORDFRAGMENT: {
        if ("layout/registration_email_password_fragment_0".equals(tag)) {
          return new RegistrationEmailPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_email_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONGENDERFRAGMENT: {
        if ("layout/registration_gender_fragment_0".equals(tag)) {
          return new RegistrationGenderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_gender_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONGEOLOCATIONFRAGMENT: {
        if ("layout/registration_geolocation_fragment_0".equals(tag)) {
          return new RegistrationGeolocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_geolocation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONPICTURESFRAGMENT: {
        if ("layout/registration_pictures_fragment_0".equals(tag)) {
          return new RegistrationPicturesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_pictures_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONPSEUDOFRAGMENT: {
        if ("layout/registration_pseudo_fragment_0".equals(tag)) {
          return new RegistrationPseudoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_pseudo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSETTINGSFRAGMENT: {
        if ("layout/search_settings_fragment_0".equals(tag)) {
          return new SearchSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPFRAGMENT: {
        if ("layout/shop_fragment_0".equals(tag)) {
          return new ShopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEM: {
        if ("layout/shop_item_0".equals(tag)) {
          return new ShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEERROR: {
        if ("layout/swipe_error_0".equals(tag)) {
          return new SwipeErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_error is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEFRAGMENT: {
        if ("layout/swipe_fragment_0".equals(tag)) {
          return new SwipeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_fragment is invalid. Received: " + tag);
      }
      // This is the last case of the first method, internal id 50. Any id above 50 needs its case
      // in internalGetViewDataBinding1, not here.
      case  LAYOUT_THREADFRAGMENT: {
        if ("layout/thread_fragment_0".equals(tag)) {
          return new ThreadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thread_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above, such as 0, a negative id, or an id of 51
    // or more. getDataBinder never sends those here, because it requires a value above 0 and picks
    // this method only when the quotient is 0.
    return null;
  }

  /**
   * Uses the same check-and-construct steps as internalGetViewDataBinding0, for internal ids 51 to
   * 55. getDataBinder routes an id here when (id - 1) / 50 equals 1.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: R.layout.thread_list_fragment maps to 51, and (51 - 1) / 50 = 1, so
      // getDataBinder calls this method instead of the first one.
      case  LAYOUT_THREADLISTFRAGMENT: {
        if ("layout/thread_list_fragment_0".equals(tag)) {
          return new ThreadListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thread_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKINGCONSENTFRAGMENT: {
        if ("layout/tracking_consent_fragment_0".equals(tag)) {
          return new TrackingConsentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracking_consent_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKINGSETTINGSFRAGMENT: {
        if ("layout/tracking_settings_fragment_0".equals(tag)) {
          return new TrackingSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracking_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERROUNDEDCARDITEM: {
        if ("layout/user_rounded_card_item_0".equals(tag)) {
          return new UserRoundedCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_rounded_card_item is invalid. Received: " + tag);
      }
      // Id 55 is the last in the table, and (55 - 1) / 50 is still 1. The second group holds 5
      // layouts, and ids up to 100 would still give quotient 1 and land in this method.
      case  LAYOUT_WEBVIEWFRAGMENT: {
        if ("layout/webview_fragment_0".equals(tag)) {
          return new WebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
      }
    }
    // Ids from 1 to 50 also end here, because this switch has cases only for 51 to 55.
    // getDataBinder never passes them to this method.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. A resource id that is
   * not in the table reads as 0, fails the > 0 test, and gives null rather than an exception. For
   * a layout in the table, the root view must carry a tag, or a RuntimeException is thrown before
   * any binding class is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check comes after the table test, so an unknown layout with an untagged view still
      // gives null instead of an exception. A non-null tag of the wrong value passes this check
      // and fails later, in the lookup method, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one lookup method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: internal id 37 gives (37 - 1) / 50 = 0 and goes to the first method, while 53
      // gives 52 / 50 = 1 and goes to the second. A quotient of 2 or more has no branch and falls
      // through to the final return null.
      switch(methodIndex) {
        case 0: {
          // The id passed on is the internal id, not the resource id, because the lookup switches
          // compare against the LAYOUT_ constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id the table does not hold, and for a quotient with no branch in the
    // switch above.
    return null;
  }

  /**
   * Handles the case where inflation yields several root views. It returns null for a null or
   * empty array and for a layout that is not in the table. For a layout in the table it reads only
   * the first view's tag and throws RuntimeException if that tag is null. Otherwise it also
   * returns null, because no binding is constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException. The entry views[0] itself is not checked for null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout of a root tag such as "layout/launch_fragment_0", 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before any reflection in three cases: a null tag, a tag with no slash, or a tag
    // whose last underscore comes before its first slash, such as "my_layout/main". Passing this
    // guard means the last underscore comes after the slash. So the substring end below is at or
    // after its start, and substring cannot throw for reversed bounds.
    if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < tag.indexOf('/')) {
      return 0;
    }
    try {
      // The name is the text between the first slash and the last underscore, so underscores
      // inside the layout name are kept. In "layout/home_fragment_0" the slash is at 6 and the
      // last underscore at 20, so substring(7, 20) gives "home_fragment", and that R.layout field
      // holds the resource id. Text before the slash and after the last underscore is not checked.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // The reflected id is returned only if this mapper's table holds it. A field that exists in
      // R.layout but belongs to a layout with no entry in the table still gives 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no matching field, and IllegalAccessException are
      // both subclasses of ReflectiveOperationException. Either failure therefore gives 0, the
      // same result as a tag rejected by the guard above.
      return 0;
    }
  }

  /**
   * The names of the variable ids are not among these sources, so none is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Every id, valid or not, gives null, so no caller gets a readable variable name from this
    // mapper.
    return null;
  }

  /**
   * Returns a new one-element list holding the base adapters mapper from the androidx data binding
   * library, which the library can consult alongside this mapper. A new list and a new mapper are
   * created on every call. The list's initial capacity of 1 matches its single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
