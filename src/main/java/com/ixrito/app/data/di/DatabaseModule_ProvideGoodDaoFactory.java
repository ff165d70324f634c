/*
 * Supplies GoodDao to Dagger. get takes the AppDatabase from its provider and passes it to the
 * module's provideGoodDao through the static method, which throws when the module returns null.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.GoodDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGoodDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideGoodDaoFactory implements Factory<GoodDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideGoodDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GoodDao get() {
    // Each call fetches the database from the provider again, and this factory caches nothing.
    return provideGoodDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGoodDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideGoodDaoFactory(module, appDatabaseProvider);
  }

  public static GoodDao provideGoodDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoodDao(appDatabase));
  }
}
