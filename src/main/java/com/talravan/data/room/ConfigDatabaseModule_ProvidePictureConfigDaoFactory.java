package com.talravan.data.room;

import com.talravan.data.config.picture.PictureConfigDao;

/**
 * The static provider that the component calls for PictureConfigDao; it hands the call to ConfigDatabaseModule.
 */
public final class ConfigDatabaseModule_ProvidePictureConfigDaoFactory {

  private ConfigDatabaseModule_ProvidePictureConfigDaoFactory() {
  }

  /**
   * No caching here: every call reaches the module's providePictureConfigDao again, with the same
   * database it gets.
   */
  public static PictureConfigDao providePictureConfigDao(ConfigDatabase database) {
    return ConfigDatabaseModule.INSTANCE.providePictureConfigDao(database);
  }
}
