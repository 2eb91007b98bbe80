/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object for
 * the 46 layouts registered here. A static table maps each R.layout id to a small case number from
 * 1 to 46, and that number picks a branch in getDataBinder. The branch checks the root view's tag
 * before building the binding. getLayoutId goes the other way: it turns a root tag string back
 * into an R.layout id through reflection and keeps it only if the table knows it.
 * collectDependencies adds one further mapper from the androidx base adapters library.
 */
package com.talravan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.databinding.AccountBannedFragmentBindingImpl;
import com.talravan.databinding.AccountFragmentBindingImpl;
import com.talravan.databinding.AstroloveBsdBindingImpl;
import com.talravan.databinding.CameraAnalyseFragmentBindingImpl;
import com.talravan.databinding.CameraFragmentBindingImpl;
import com.talravan.databinding.CardItemBindingImpl;
import com.talravan.databinding.DevSettingDescriptionBindingImpl;
import com.talravan.databinding.DevSettingItemBindingImpl;
import com.talravan.databinding.DevSettingSubtitleBindingImpl;
import com.talravan.databinding.HomeFragmentBindingImpl;
import com.talravan.databinding.MagicModeAstroloveFragmentBindingImpl;
import com.talravan.databinding.MagicModeRatingFragmentBindingImpl;
import com.talravan.databinding.MagicModeRivalsFragmentBindingImpl;
import com.talravan.databinding.MagicModeSurveyFragmentBindingImpl;
import com.talravan.databinding.MagicModeSurveyItemBindingImpl;
import com.talravan.databinding.MagicSearchGeneratorProfileCriteriaBsdBindingImpl;
import com.talravan.databinding.MagicSearchGeneratorViewTitleChipBindingImpl;
import com.talravan.databinding.MatchingSurveyBsdBindingImpl;
import com.talravan.databinding.MatchingSurveyChoiceItemBindingImpl;
import com.talravan.databinding.NotificationWithPictureBindingImpl;
import com.talravan.databinding.OnboardingSoughtGendersEditFragmentBindingImpl;
import com.talravan.databinding.PictureGalleryFragmentBindingImpl;
import com.talravan.databinding.PictureViewpagerItemBindingImpl;
import com.talravan.databinding.ProfileEditAddressFragmentBindingImpl;
import com.talravan.databinding.ProfileEditBirthdateFragmentBindingImpl;
import com.talravan.databinding.ProfileEditQuestionFragmentBindingImpl;
import com.talravan.databinding.ProfileEditTextFragmentBindingImpl;
import com.talravan.databinding.ProfileFragmentBindingImpl;
import com.talravan.databinding.ProfileOtherBlocBindingImpl;
import com.talravan.databinding.RegistrationBirthdateFragmentBindingImpl;
import com.talravan.databinding.RegistrationEmailPasswordFragmentBindingImpl;
import com.talravan.databinding.RegistrationGenderFragmentBindingImpl;
import com.talravan.databinding.RegistrationGeolocationFragmentBindingImpl;
import com.talravan.databinding.RegistrationPicturesFragmentBindingImpl;
import com.talravan.databinding.RegistrationPseudoFragmentBindingImpl;
import com.talravan.databinding.SearchSettingsFragmentBindingImpl;
import com.talravan.databinding.ShopFragmentBindingImpl;
import com.talravan.databinding.ShopItemBindingImpl;
import com.talravan.databinding.SwipeErrorBindingImpl;
import com.talravan.databinding.SwipeFragmentBindingImpl;
import com.talravan.databinding.ThreadFragmentBindingImpl;
import com.talravan.databinding.ThreadListFragmentBindingImpl;
import com.talravan.databinding.TrackingConsentFragmentBindingImpl;
import com.talravan.databinding.TrackingSettingsFragmentBindingImpl;
import com.talravan.databinding.UserRoundedCardItemBindingImpl;
import com.talravan.databinding.WebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only the shared static table, so one instance can
 * serve any number of lookups and all instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids; values are case numbers from 1 to 46 that the switch in
   * getDataBinder and the check in getLayoutId depend on. SparseIntArray returns 0 for a missing
   * key, so 0 means "not a layout of this mapper" and must never be used as a case number. The
   * initial capacity of 46 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs a layout with the case in the switch that carries the same number and builds
    // that layout's binding class. Adding a layout means adding both a put here and a matching
    // case, or getDataBinder finds the number but falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_banned_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astrolove_bsd, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_analyse_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_description, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_item, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_setting_subtitle, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_astrolove_fragment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_rating_fragment, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_rivals_fragment, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_survey_fragment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_mode_survey_item, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_search_generator_profile_criteria_bsd, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_search_generator_view_title_chip, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_survey_bsd, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matching_survey_choice_item, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_with_picture, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_sought_genders_edit_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_gallery_fragment, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_viewpager_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_address_fragment, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_birthdate_fragment, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_question_fragment, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_text_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_other_bloc, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_birthdate_fragment, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_email_password_fragment, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_gender_fragment, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_geolocation_fragment, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_pictures_fragment, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_pseudo_fragment, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_settings_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_error, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_fragment, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_fragment, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thread_list_fragment, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_consent_fragment, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_settings_fragment, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_rounded_card_item, 45);
    // The largest case number is 46, so the next new layout would take 47 and needs case 47 in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, 46);
  }

  /**
   * Builds the binding for a single root view. The layout id is turned into a case number, the
   * root tag is checked against the one string expected for that layout, and the matching
   * BindingImpl is constructed with the given component and view. It returns null when the layout
   * is not in the table and throws when the tag is missing or differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put in the table this yields 0, which the test below treats as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is the only thing checked against the layout id, so a view
      // inflated from another layout or with its tag changed is caught before any binding is
      // built.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is an error here, not a null result: a null
      // return is kept for layouts this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 46 either returns a binding or throws, so control reaches the final
      // return null only when the number is outside that range.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is "layout/" plus the layout's resource name plus "_0". For example,
          // R.layout.account_banned_fragment maps to 1, and a root tagged
          // "layout/account_banned_fragment_0" gets an AccountBannedFragmentBindingImpl. equals is
          // called on the literal, so any tag object that is not that exact string fails the test.
          if ("layout/account_banned_fragment_0".equals(tag)) {
            return new AccountBannedFragmentBindingImpl(component, view);
          }
          // A tag that is present but different, such as one from another layout, ends here, and
          // the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for account_banned_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/astrolove_bsd_0".equals(tag)) {
            return new AstroloveBsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for astrolove_bsd is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/camera_analyse_fragment_0".equals(tag)) {
            return new CameraAnalyseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_analyse_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/camera_fragment_0".equals(tag)) {
            return new CameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/card_item_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dev_setting_description_0".equals(tag)) {
            return new DevSettingDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_setting_description is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dev_setting_item_0".equals(tag)) {
            return new DevSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_setting_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dev_setting_subtitle_0".equals(tag)) {
            return new DevSettingSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_setting_subtitle is invalid. Received: " + tag);
        }
        // Each case follows the same three steps: compare the tag, construct the one binding class
        // for that layout, otherwise throw IllegalArgumentException naming the layout.
        case  10: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/magic_mode_astrolove_fragment_0".equals(tag)) {
            return new MagicModeAstroloveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_mode_astrolove_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/magic_mode_rating_fragment_0".equals(tag)) {
            return new MagicModeRatingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_mode_rating_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/magic_mode_rivals_fragment_0".equals(tag)) {
            return new MagicModeRivalsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_mode_rivals_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/magic_mode_survey_fragment_0".equals(tag)) {
            return new MagicModeSurveyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_mode_survey_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/magic_mode_survey_item_0".equals(tag)) {
            return new MagicModeSurveyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_mode_survey_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/magic_search_generator_profile_criteria_bsd_0".equals(tag)) {
            return new MagicSearchGeneratorProfileCriteriaBsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_search_generator_profile_criteria_bsd is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/magic_search_generator_view_title_chip_0".equals(tag)) {
            return new MagicSearchGeneratorViewTitleChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magic_search_generator_view_title_chip is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/matching_survey_bsd_0".equals(tag)) {
            return new MatchingSurveyBsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_survey_bsd is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/matching_survey_choice_item_0".equals(tag)) {
            return new MatchingSurveyChoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_survey_choice_item is invalid. Received: " + tag);
        }
        // The constructor gets the same component and view that were passed in; only the class
        // chosen differs from case to case.
        case  20: {
          if ("layout/notification_with_picture_0".equals(tag)) {
            return new NotificationWithPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_with_picture is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/onboarding_sought_genders_edit_fragment_0".equals(tag)) {
            return new OnboardingSoughtGendersEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_sought_genders_edit_fragment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/picture_gallery_fragment_0".equals(tag)) {
            return new PictureGalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_gallery_fragment is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/picture_viewpager_item_0".equals(tag)) {
            return new PictureViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_viewpager_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/profile_edit_address_fragment_0".equals(tag)) {
            return new ProfileEditAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_address_fragment is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/profile_edit_birthdate_fragment_0".equals(tag)) {
            return new ProfileEditBirthdateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_birthdate_fragment is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/profile_edit_question_fragment_0".equals(tag)) {
            return new ProfileEditQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_question_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/profile_edit_text_fragment_0".equals(tag)) {
            return new ProfileEditTextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_text_fragment is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/profile_other_bloc_0".equals(tag)) {
            return new ProfileOtherBlocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_other_bloc is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/registration_birthdate_fragment_0".equals(tag)) {
            return new RegistrationBirthdateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_birthdate_fragment is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/registration_email_password_fragment_0".equals(tag)) {
            return new RegistrationEmailPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_email_password_fragment is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/registration_gender_fragment_0".equals(tag)) {
            return new RegistrationGenderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_gender_fragment is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/registration_geolocation_fragment_0".equals(tag)) {
            return new RegistrationGeolocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_geolocation_fragment is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/registration_pictures_fragment_0".equals(tag)) {
            return new RegistrationPicturesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_pictures_fragment is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/registration_pseudo_fragment_0".equals(tag)) {
            return new RegistrationPseudoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_pseudo_fragment is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/search_settings_fragment_0".equals(tag)) {
            return new SearchSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_settings_fragment is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
        }
        // Case 38 goes with the shop_item entry in the table; if the two numbers drift apart, a
        // valid tag would be rejected as invalid.
        case  38: {
          if ("layout/shop_item_0".equals(tag)) {
            return new ShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_item is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/swipe_error_0".equals(tag)) {
            return new SwipeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_error is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/swipe_fragment_0".equals(tag)) {
            return new SwipeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_fragment is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/thread_fragment_0".equals(tag)) {
            return new ThreadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thread_fragment is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/thread_list_fragment_0".equals(tag)) {
            return new ThreadListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thread_list_fragment is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/tracking_consent_fragment_0".equals(tag)) {
            return new TrackingConsentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_consent_fragment is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/tracking_settings_fragment_0".equals(tag)) {
            return new TrackingSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_settings_fragment is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/user_rounded_card_item_0".equals(tag)) {
            return new UserRoundedCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_rounded_card_item is invalid. Received: " + tag);
        }
        // The last case, 46, goes with webview_fragment, the final entry in the static block.
        case  46: {
          if ("layout/webview_fragment_0".equals(tag)) {
            return new WebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id absent from the table (case number 0), so the caller can try another
    // mapper.
    return null;
  }

  /**
   * Handles a layout whose root is split over several views. A null or empty array gives null at
   * once. For a known layout the first view must carry a tag, or a RuntimeException is thrown.
   * Every path that does not throw returns null, so no binding is ever built from an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 for an id this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * The layout of a root tag such as "layout/launch_fragment_0", 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects a null tag, a tag with no '/', and a tag whose last '_' comes before the first '/'.
    // For "layout/shop_item_0", indexOf('/') is 6 and lastIndexOf('_') is 16, so the tag passes;
    // for "layout/shop" the last '_' is -1, which is less than 6, so the result is 0.
    if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < tag.indexOf('/')) {
      return 0;
    }
    try {
      // Takes the text between the first '/' and the last '_' as a field name of R.layout and
      // reads its static int value. In the "layout/shop_item_0" example that is substring(7, 16),
      // which is "shop_item". A name with no such field, including the empty name cut from
      // "layout/_0", throws and is caught below.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // A field that exists in R.layout but was never put in the table still gives 0, so only the
      // 46 layouts listed here are reported.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A missing or unreadable field gives the same 0 as an unknown tag, so callers see a single
      // "not found" value.
      return 0;
    }
  }

  /**
   * The names of the variable ids are not among these sources, so none is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, whether or not some binding uses that id.
    return null;
  }

  /**
   * Supplies further mappers to be used alongside this one; together with the null returns above,
   * a layout this mapper does not know can be handled by another mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper is created on each call; no instance is cached or
    // shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
