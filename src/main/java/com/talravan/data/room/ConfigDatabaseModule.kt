/*
 * Builds the configuration database and hands out its DAOs. A caller creates the database once and
 * passes that same instance to each DAO provider.
 */
package com.talravan.data.room

import android.content.Context
import androidx.room.Room
import com.talravan.data.config.faq.FaqDao
import com.talravan.data.config.picture.PictureConfigDao

/**
 * Module providing the Room database instance and DAOs.
 */
object ConfigDatabaseModule {

  /**
   * Each call builds a new database object on the same file name. When the schema version changes,
   * tables are dropped and recreated, so stored rows are lost instead of migrated.
   */
  fun provideConfigDatabase(context: Context): ConfigDatabase {
    return Room.databaseBuilder(
      context,
      ConfigDatabase::class.java,
      "talravan_config"
    )
      .fallbackToDestructiveMigration()
      .build()
  }

  /**
   * Returns the DAO owned by the given database, so it shares that database's connection and
   * lifetime.
   */
  fun provideFaqDao(database: ConfigDatabase): FaqDao {
    return database.faqDao()
  }

  fun providePictureConfigDao(database: ConfigDatabase): PictureConfigDao {
    return database.pictureConfigDao()
  }
}
