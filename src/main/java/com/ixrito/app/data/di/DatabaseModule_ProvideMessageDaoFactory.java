/*
 * Supplies MessageDao to Dagger. get takes the AppDatabase from its provider, then calls the
 * module's provideMessageDao with it through the static method. The static method is the only path
 * to the module, and it throws when the module returns null.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.MessageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideMessageDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMessageDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessageDao get() {
    // The provider is asked again on every call, so this factory holds no DAO itself.
    return provideMessageDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(module, appDatabaseProvider);
  }

  public static MessageDao provideMessageDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(appDatabase));
  }
}
