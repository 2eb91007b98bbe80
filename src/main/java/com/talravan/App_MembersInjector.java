package com.talravan;

import androidx.hilt.work.HiltWorkerFactory;

import com.talravan.data.config.picture.PictureConfigDao;

/**
 * Each setter only assigns the value it is given. A null argument is stored as it is, and nothing
 * here checks that injection has already run.
 */
public final class App_MembersInjector {
  /**
   * Writes straight to the field, so the field must stay non-private and this must run before the
   * factory is used.
   */
  public static void injectHiltWorkerFactory(App instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  /**
   * Same as above for the picture config DAO, which App reads when it cleans the local database
   * at launch.
   */
  public static void injectPictureConfigDao(App instance, PictureConfigDao pictureConfigDao) {
    instance.pictureConfigDao = pictureConfigDao;
  }
}
