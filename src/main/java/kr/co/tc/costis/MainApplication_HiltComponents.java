/*
 * Declares the Dagger component tree Hilt uses for this app, rooted at SingletonC. The classes do
 * not name their parents. Each parent instead installs a nested builder module whose subcomponents
 * attribute names the child. That gives SingletonC → ActivityRetainedC and ServiceC,
 * ActivityRetainedC → ActivityC and ViewModelC, ActivityC → FragmentC and ViewC, and FragmentC →
 * ViewWithFragmentC. Each builder module binds the child's nested Builder to Hilt's matching
 * builder interface, which Hilt's component managers fetch through the entry-point interfaces the
 * parent implements. Bindings installed in a parent are visible to all its descendants.
 */
package kr.co.tc.costis;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kr.co.tc.costis.common.di.NetworkModule;
import kr.co.tc.costis.common.di.StoreModule;
import kr.co.tc.costis.viewmodel.GlobalUIViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.HomeViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.LoginViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.CarGateViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.NewLabelViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.ProductReportViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.ProductionPlanViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.StockCheckViewModel_HiltModules;
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel_HiltModules;

/**
 * A collection of {@link dagger.hilt.DefineComponent} classes that track the lifecycle and
 * hierarchy of the components in Hilt.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private because the outer class is only a namespace for the nested components and modules;
   * nothing creates an instance of it.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Leaf component for views attached to a fragment; it installs no modules of its own, so it sees
   * only bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder and uses it to create each instance of the enclosing
     * subcomponent; ViewWithFragmentCBuilderModule exposes it under the generic
     * ViewWithFragmentComponentBuilder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule; it installs ViewWithFragmentCBuilderModule,
   * so it owns ViewWithFragmentC, and ViewWithFragmentComponentBuilderEntryPoint is how a
   * fragment-bound view reaches that child's builder.
   */
  @Subcomponent(
      modules = MainApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Exposed to FragmentComponentManager as FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views that are not tied to a fragment; ViewCBuilderModule hangs it directly
   * under ActivityC rather than under FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder by ViewCBuilderModule and handed out through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that installs one BindsModule per view model; with Hilt these place
   * each view model's construction into a map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The ten view models listed here match, one for one, the ten
   * KeyModules in ActivityRetainedC, and a view model added to the app belongs in both lists.
   */
  @Subcomponent(
      modules = {
          CarGateViewModel_HiltModules.BindsModule.class,
          EquipmentViewModel_HiltModules.BindsModule.class,
          GlobalUIViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NewLabelViewModel_HiltModules.BindsModule.class,
          ProductReportViewModel_HiltModules.BindsModule.class,
          ProductionPlanViewModel_HiltModules.BindsModule.class,
          StockCheckViewModel_HiltModules.BindsModule.class,
          StockManagementViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Exposed as ViewModelComponentBuilder by ViewModelCBuilderModule, so a fresh ViewModelC can
    // be built for each view model request.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ActivityCBuilderModule. Installing the FragmentC and ViewC
   * builder modules lets an activity's fragments and views inherit its bindings. Through
   * MainActivity_GeneratedInjector this component serves injection into MainActivity, and its
   * entry points supply the fragment and view builders and the activity's default view-model
   * factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainApplication_HiltComponents.FragmentCBuilderModule.class,
          MainApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CarGateViewModel_HiltModules.KeyModule.class,
          EquipmentViewModel_HiltModules.KeyModule.class,
          GlobalUIViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainApplication_HiltComponents.ActivityCBuilderModule.class,
          MainApplication_HiltComponents.ViewModelCBuilderModule.class,
          NewLabelViewModel_HiltModules.KeyModule.class,
          ProductReportViewModel_HiltModules.KeyModule.class,
          ProductionPlanViewModel_HiltModules.KeyModule.class,
          StockCheckViewModel_HiltModules.KeyModule.class,
          StockManagementViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Hilt's ActivityRetainedComponentManager obtains this builder through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule; it installs no modules of its own, so
   * services see only singleton-level bindings such as those from NetworkModule and StoreModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint via the
     * ServiceComponentBuilder binding.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MainApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MainApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          StoreModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, MainApplication_GeneratedInjector {
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds has no body: a request for ViewWithFragmentComponentBuilder is answered with the
     * Builder Dagger implements for ViewWithFragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager ask for FragmentComponentBuilder without knowing
     * FragmentC.Builder; ActivityC exposes it through FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Answers ViewComponentBuilder requests with ViewC's own builder; this module is installed in
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Installed in ActivityRetainedC, so each ViewModelC built from this builder is a child of the
     * retained component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Answers the ActivityComponentBuilder that ActivityRetainedC exposes through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed in SingletonC, so every ActivityRetainedC is a child of the application-wide root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Installed in SingletonC alongside the retained builder module, which makes ServiceC a
     * sibling of ActivityRetainedC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
