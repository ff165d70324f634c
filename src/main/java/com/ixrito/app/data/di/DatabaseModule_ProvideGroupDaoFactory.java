/*
 * Supplies GroupDao to Dagger. get takes the AppDatabase from its provider and passes it to the
 * module's provideGroupDao through the static method, which throws when the module returns null.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.GroupDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGroupDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideGroupDaoFactory implements Factory<GroupDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideGroupDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GroupDao get() {
    // Each call fetches the database from the provider again, and this factory caches nothing.
    return provideGroupDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGroupDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideGroupDaoFactory(module, appDatabaseProvider);
  }

  public static GroupDao provideGroupDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupDao(appDatabase));
  }
}
