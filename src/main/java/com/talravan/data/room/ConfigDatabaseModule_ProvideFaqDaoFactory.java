package com.talravan.data.room;

import com.talravan.data.config.faq.FaqDao;

/**
 * The static provider that the component calls for FaqDao; it hands the call to ConfigDatabaseModule.
 */
public final class ConfigDatabaseModule_ProvideFaqDaoFactory {

  /**
   * Holds only the static provider; the private constructor keeps it from being instantiated.
   */
  private ConfigDatabaseModule_ProvideFaqDaoFactory() {
  }

  /**
   * No caching here: every call goes to the module's provideFaqDao again.
   */
  public static FaqDao provideFaqDao(ConfigDatabase database) {
    return ConfigDatabaseModule.INSTANCE.provideFaqDao(database);
  }
}
