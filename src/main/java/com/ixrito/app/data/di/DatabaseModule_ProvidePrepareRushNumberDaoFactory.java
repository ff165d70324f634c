/*
 * Supplies a PrepareRushNumberDao on demand: get pulls an AppDatabase from the stored provider and
 * hands it to the module's providePrepareRushNumberDao, and a null result is rejected. The
 * constructor and create only store the module and provider, so no database is touched until get
 * runs.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.PrepareRushNumberDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.providePrepareRushNumberDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvidePrepareRushNumberDaoFactory implements Factory<PrepareRushNumberDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePrepareRushNumberDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PrepareRushNumberDao get() {
    // Asks the provider again on every call, so this factory caches no DAO itself.
    return providePrepareRushNumberDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePrepareRushNumberDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePrepareRushNumberDaoFactory(module, appDatabaseProvider);
  }

  public static PrepareRushNumberDao providePrepareRushNumberDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws instead of letting a null from the module method reach the injected object.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareRushNumberDao(appDatabase));
  }
}
