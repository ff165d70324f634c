/*
 * Declares the dependency-injection component tree the app's Hilt setup uses to inject the
 * application, activities, fragments, views, view models and services. SingletonC is the root,
 * created once for the application; the builder modules at the bottom attach each child component
 * to its parent, so ServiceC and ActivityRetainedC hang off SingletonC, ActivityC and ViewModelC
 * off ActivityRetainedC, FragmentC and ViewC off ActivityC, and ViewWithFragmentC off FragmentC. A
 * child can only be built from a live parent's builder, so the parent must be created first.
 * Adding an injected activity, fragment or view model means listing its injector or modules on the
 * matching component here.
 */
package com.ixrito.app.application;

import com.ixrito.app.activity.AccountActivity_GeneratedInjector;
import com.ixrito.app.activity.AccountDelActivity_GeneratedInjector;
import com.ixrito.app.activity.AddresseeActivity_GeneratedInjector;
import com.ixrito.app.activity.ChangeInfoActivity_GeneratedInjector;
import com.ixrito.app.activity.ChangePhoneActivity_GeneratedInjector;
import com.ixrito.app.activity.ChangePwdActivity_GeneratedInjector;
import com.ixrito.app.activity.CollectMoneyListActivity_GeneratedInjector;
import com.ixrito.app.activity.EditAddressActivity_GeneratedInjector;
import com.ixrito.app.activity.EditGroupInfoActivity_GeneratedInjector;
import com.ixrito.app.activity.EditMyInfoActivity_GeneratedInjector;
import com.ixrito.app.activity.GoodsDetails2Activity_GeneratedInjector;
import com.ixrito.app.activity.GoodsDetailsActivity_GeneratedInjector;
import com.ixrito.app.activity.GoodsHybrid2Activity_GeneratedInjector;
import com.ixrito.app.activity.GoodsHybridActivity_GeneratedInjector;
import com.ixrito.app.activity.GoodsPublish2Activity_GeneratedInjector;
import com.ixrito.app.activity.GoodsPublishActivity_GeneratedInjector;
import com.ixrito.app.activity.GoodsStatusSetActivity_GeneratedInjector;
import com.ixrito.app.activity.GroupAdminManageActivity_GeneratedInjector;
import com.ixrito.app.activity.GroupDetailActivity_GeneratedInjector;
import com.ixrito.app.activity.MainActivity_GeneratedInjector;
import com.ixrito.app.activity.MemberDetailsActivity_GeneratedInjector;
import com.ixrito.app.activity.MembersActivity_GeneratedInjector;
import com.ixrito.app.activity.MessageDetailActivity_GeneratedInjector;
import com.ixrito.app.activity.MessageInGroupActivity_GeneratedInjector;
import com.ixrito.app.activity.MessageOverviewActivity_GeneratedInjector;
import com.ixrito.app.activity.MothersListActivity_GeneratedInjector;
import com.ixrito.app.activity.MyGoodsActivity_GeneratedInjector;
import com.ixrito.app.activity.PointSetActivity_GeneratedInjector;
import com.ixrito.app.activity.SettingActivity_GeneratedInjector;
import com.ixrito.app.data.di.DatabaseModule;
import com.ixrito.app.fragment.group.GroupDetailsFragment_GeneratedInjector;
import com.ixrito.app.fragment.group.GroupMomFragment_GeneratedInjector;
import com.ixrito.app.fragment.group.GroupShiliangMomFragment_GeneratedInjector;
import com.ixrito.app.fragment.hybrid.GoodsPaymentFragment_GeneratedInjector;
import com.ixrito.app.fragment.hybrid.GoodsRankFragment_GeneratedInjector;
import com.ixrito.app.fragment.hybrid2.GoodsPayment2Fragment_GeneratedInjector;
import com.ixrito.app.fragment.hybrid2.GoodsRank2Fragment_GeneratedInjector;
import com.ixrito.app.fragment.hybrid2.GoodsRank2ItemFragment_GeneratedInjector;
import com.ixrito.app.fragment.info.InfoFollowFragment_GeneratedInjector;
import com.ixrito.app.fragment.info.InfoPersonalFragment_GeneratedInjector;
import com.ixrito.app.fragment.mom.MemberMomItemFragment_GeneratedInjector;
import com.ixrito.app.fragment.mygoods.ToSendGoodsFragment_GeneratedInjector;
import com.ixrito.app.fragment.point.GoodsPointItemFragment_GeneratedInjector;
import com.ixrito.app.fragment.tab.GroupFragment_GeneratedInjector;
import com.ixrito.app.fragment.tab.InfoFragment_GeneratedInjector;
import com.ixrito.app.fragment.tab.MineFragment_GeneratedInjector;
import com.ixrito.app.viewmodels.AddresseeViewModel_HiltModules;
import com.ixrito.app.viewmodels.GoodsDetailViewModel_HiltModules;
import com.ixrito.app.viewmodels.GroupDetailViewModel_HiltModules;
import com.ixrito.app.viewmodels.GroupViewModel_HiltModules;
import com.ixrito.app.viewmodels.MessageViewModel_HiltModules;
import com.ixrito.app.viewmodels.MineViewModel_HiltModules;
import com.ixrito.app.viewmodels.MothersListViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; it carries no state of its own.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private MainApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder the service component manager calls to create one ServiceC for a given service.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddresseeViewModel_HiltModules.KeyModule.class,
          GoodsDetailViewModel_HiltModules.KeyModule.class,
          GroupDetailViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          MothersListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder reached through the retained-component entry point on SingletonC; one
    // ActivityRetainedC is built per activity that is not being recreated.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AccountActivity_GeneratedInjector,
      AccountDelActivity_GeneratedInjector,
      AddresseeActivity_GeneratedInjector,
      ChangeInfoActivity_GeneratedInjector,
      ChangePhoneActivity_GeneratedInjector,
      ChangePwdActivity_GeneratedInjector,
      CollectMoneyListActivity_GeneratedInjector,
      EditAddressActivity_GeneratedInjector,
      EditGroupInfoActivity_GeneratedInjector,
      EditMyInfoActivity_GeneratedInjector,
      GoodsDetails2Activity_GeneratedInjector,
      GoodsDetailsActivity_GeneratedInjector,
      GoodsHybrid2Activity_GeneratedInjector,
      GoodsHybridActivity_GeneratedInjector,
      GoodsPublish2Activity_GeneratedInjector,
      GoodsPublishActivity_GeneratedInjector,
      GoodsStatusSetActivity_GeneratedInjector,
      GroupAdminManageActivity_GeneratedInjector,
      GroupDetailActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MemberDetailsActivity_GeneratedInjector,
      MembersActivity_GeneratedInjector,
      MessageDetailActivity_GeneratedInjector,
      MessageInGroupActivity_GeneratedInjector,
      MessageOverviewActivity_GeneratedInjector,
      MothersListActivity_GeneratedInjector,
      MyGoodsActivity_GeneratedInjector,
      PointSetActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder the activity component manager obtains from ActivityRetainedC and completes with the
    // activity instance before injection.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddresseeViewModel_HiltModules.BindsModule.class,
          GoodsDetailViewModel_HiltModules.BindsModule.class,
          GroupDetailViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          MothersListViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder used by HiltViewModelFactory through ViewModelCBuilderModule each time a view model
    // instance is requested.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder the view component manager gets from ActivityC through the view builder entry point.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements GroupDetailsFragment_GeneratedInjector,
      GroupMomFragment_GeneratedInjector,
      GroupShiliangMomFragment_GeneratedInjector,
      GoodsPaymentFragment_GeneratedInjector,
      GoodsRankFragment_GeneratedInjector,
      GoodsPayment2Fragment_GeneratedInjector,
      GoodsRank2Fragment_GeneratedInjector,
      GoodsRank2ItemFragment_GeneratedInjector,
      InfoFollowFragment_GeneratedInjector,
      InfoPersonalFragment_GeneratedInjector,
      MemberMomItemFragment_GeneratedInjector,
      ToSendGoodsFragment_GeneratedInjector,
      GoodsPointItemFragment_GeneratedInjector,
      GroupFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder the fragment component manager gets from ActivityC and completes with the fragment
     * before injection.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through the view-with-fragment entry point on FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Declaring ActivityRetainedC as a subcomponent here, and installing this module on SingletonC,
   * is what places it under the root component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete builder as Hilt's generic ActivityRetainedComponentBuilder, the type
     * the retained component manager asks for, so it never needs this class name.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, this makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Binds ActivityC's builder to the generic ActivityComponentBuilder that the activity
     * component manager requests through the entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than a
   * child of it.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets the view model factory request a plain ViewModelComponentBuilder and still get
     * ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, making ViewC one of its children.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC's builder to the generic ViewComponentBuilder used by the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, making FragmentC one of its children.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentC's builder to the generic FragmentComponentBuilder used by the fragment
     * component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on FragmentC, making ViewWithFragmentC one of its children.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentC's builder to the generic ViewWithFragmentComponentBuilder requested
     * for views inside fragments.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ServiceC a direct child of the root, outside the activity
   * branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps ServiceC's builder to the generic ServiceComponentBuilder that the service component
     * manager requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
