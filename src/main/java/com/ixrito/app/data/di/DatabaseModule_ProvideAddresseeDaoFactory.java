/*
 * Supplies AddresseeDao to Dagger. get asks the AppDatabase provider for the database and then
 * passes it to the module's provideAddresseeDao. The static provideAddresseeDao is the single path
 * both use, and it throws if the module returns null instead of a DAO.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AddresseeDao;
import com.ixrito.app.data.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideAddresseeDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideAddresseeDaoFactory implements Factory<AddresseeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAddresseeDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AddresseeDao get() {
    // The provider is asked again on every call, so this factory keeps no DAO or database of its
    // own.
    return provideAddresseeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAddresseeDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAddresseeDaoFactory(module, appDatabaseProvider);
  }

  public static AddresseeDao provideAddresseeDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddresseeDao(appDatabase));
  }
}
