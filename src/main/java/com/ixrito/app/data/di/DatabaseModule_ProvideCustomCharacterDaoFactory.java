/*
 * Supplies CustomCharacterDao to Dagger. get first obtains the AppDatabase from its provider, then
 * calls the module's provideCustomCharacterDao with that database. The static method is shared by
 * get and by direct callers, and it turns a null DAO from the module into an exception.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.CustomCharacterDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideCustomCharacterDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideCustomCharacterDaoFactory implements Factory<CustomCharacterDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCustomCharacterDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CustomCharacterDao get() {
    // The database comes from the provider on each call, and nothing is cached here.
    return provideCustomCharacterDao(module, appDatabaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static DatabaseModule_ProvideCustomCharacterDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCustomCharacterDaoFactory(module, appDatabaseProvider);
  }

  public static CustomCharacterDao provideCustomCharacterDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomCharacterDao(appDatabase));
  }
}
