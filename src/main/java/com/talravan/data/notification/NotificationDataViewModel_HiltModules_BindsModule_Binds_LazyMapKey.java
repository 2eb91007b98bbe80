package com.talravan.data.notification;

/**
 * The string must match the view model's fully qualified class name.
 */
public final class NotificationDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The name of the view model class, its key in the view model maps.
   */
  public static String lazyClassKeyName = "com.talravan.data.notification.NotificationDataViewModel";
}
