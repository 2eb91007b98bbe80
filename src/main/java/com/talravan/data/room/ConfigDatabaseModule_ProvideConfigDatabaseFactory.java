package com.talravan.data.room;



/**
 * The static provider that the component calls for ConfigDatabase; it hands the call to ConfigDatabaseModule.
 */
public final class ConfigDatabaseModule_ProvideConfigDatabaseFactory {

  private ConfigDatabaseModule_ProvideConfigDatabaseFactory() {
  }

  /**
   * Every call goes to the module's provider. Whether one shared database comes back is decided
   * there.
   */
  public static ConfigDatabase provideConfigDatabase(android.content.Context context) {
    return ConfigDatabaseModule.INSTANCE.provideConfigDatabase(context);
  }
}
