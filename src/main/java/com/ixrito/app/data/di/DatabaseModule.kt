/*
 * Supplies Dagger with one shared AppDatabase and hands out each DAO from it. Only
 * provideAppDatabase is scoped with @Singleton, so the database is obtained once per component.
 * Every DAO provider takes that database as a parameter, so Dagger resolves it first and then
 * calls the matching accessor. The DAO providers carry no scope, so each injection calls its
 * accessor again rather than reusing a cached DAO.
 */
package com.ixrito.app.data.di

import com.ixrito.app.data.AddresseeDao
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.CommonFileDao
import com.ixrito.app.data.CustomCharacterDao
import com.ixrito.app.data.GoodDao
import com.ixrito.app.data.GroupDao
import com.ixrito.app.data.MessageDao
import com.ixrito.app.data.PrepareRushNumberDao
import com.ixrito.app.data.SettingDao
import com.ixrito.app.data.ShoppingCarDao
import com.ixrito.app.data.UserDao
import com.ixrito.app.data.WorkFileDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(): AppDatabase {
        // The database is built through the class's own getInstance with no arguments, not through
        // a constructor here, and the @Singleton scope caches whatever it returns.
        return AppDatabase.getInstance()
    }

    /**
     * Unscoped: every injection of a MessageDao calls messageDao() on the shared database again,
     * and each provider below follows the same pattern for its own DAO.
     */
    @Provides
    fun provideMessageDao(appDatabase: AppDatabase): MessageDao {
        return appDatabase.messageDao()
    }

    @Provides
    fun provideAddresseeDao(appDatabase: AppDatabase): AddresseeDao {
        return appDatabase.addresseeDao()
    }

    @Provides
    fun provideGroupDao(appDatabase: AppDatabase): GroupDao {
        return appDatabase.groupDao()
    }

    @Provides
    fun provideCommonFileDao(appDatabase: AppDatabase): CommonFileDao {
        return appDatabase.commonFileDao()
    }

    @Provides
    fun provideWorkFileDao(appDatabase: AppDatabase): WorkFileDao {
        return appDatabase.workFileDao()
    }

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    @Provides
    fun provideGoodDao(appDatabase: AppDatabase): GoodDao {
        return appDatabase.goodDao()
    }

    @Provides
    fun provideSettingDao(appDatabase: AppDatabase): SettingDao {
        return appDatabase.settingDao()
    }

    @Provides
    fun providePrepareRushNumberDao(appDatabase: AppDatabase): PrepareRushNumberDao {
        return appDatabase.prepareRushNumberDao()
    }

    @Provides
    fun provideShoppingCarDao(appDatabase: AppDatabase): ShoppingCarDao {
        return appDatabase.shoppingCarDao()
    }

    @Provides
    fun provideCustomCharacterDao(appDatabase: AppDatabase): CustomCharacterDao {
        return appDatabase.customCharacterDao()
    }
}
