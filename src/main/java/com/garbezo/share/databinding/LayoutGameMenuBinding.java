/*
 * Holds typed references to the views of the layout_game_menu layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds every required
 * view by id under the root, wraps seven child views in their own binding objects, and passes
 * everything to the private constructor. A missing view stops binding with a NullPointerException
 * naming that id, so a constructed instance has every field set.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;
import com.garbezo.share.widget.SdgViewPager;

/**
 * Implements ViewBinding, so the root is exposed through getRoot while each child view is a public
 * final field set once at construction.
 */
public final class LayoutGameMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeMenu;

  @NonNull
  public final Flow containerFlow;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView indicatorLeft;

  @NonNull
  public final ImageView indicatorRight;

  /**
   * layoutAddMap, layoutChangeMap and layoutMapModule all use the LayoutSubMenuAddMapBinding type,
   * so three different child views are bound the same way and differ only in the id they were
   * found under.
   */
  @NonNull
  public final LayoutSubMenuAddMapBinding layoutAddMap;

  @NonNull
  public final LayoutSubMenuAddSurfaceBinding layoutAddSurface;

  @NonNull
  public final LayoutSubMenuAddMapBinding layoutChangeMap;

  @NonNull
  public final LayoutSubMenuAddMapBinding layoutMapModule;

  @NonNull
  public final LayoutSubMenuModBinding layoutMod;

  @NonNull
  public final LayoutSubMenuShanwanBinding layoutShanwan;

  @NonNull
  public final LayoutSubMenuSpeedboxBinding layoutSpeedbox;

  @NonNull
  public final ConstraintLayout mainMenu;

  @NonNull
  public final TextView menuAddModule;

  @NonNull
  public final TextView menuAddSurface;

  @NonNull
  public final TextView menuAddmap;

  @NonNull
  public final TextView menuBack;

  @NonNull
  public final FrameLayout menuBottomLayout;

  @NonNull
  public final TextView menuChangemap;

  @NonNull
  public final TextView menuCloseGame;

  @NonNull
  public final LinearLayout menuFooter;

  @NonNull
  public final RelativeLayout menuHeader;

  @NonNull
  public final TextView menuModmenu;

  @NonNull
  public final TextView menuRestart;

  @NonNull
  public final TextView menuRotation;

  @NonNull
  public final TextView menuShanwan;

  @NonNull
  public final TextView menuSpeed;

  @NonNull
  public final TextView menuToolbox;

  @NonNull
  public final LinearLayout subMenuFooter;

  @NonNull
  public final TextView subMenuTitle;

  @NonNull
  public final SdgViewPager viewPager;

  @NonNull
  public final TextView viewPagerIndicator;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null; the constructor does nothing but store them.
   */
  private LayoutGameMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeMenu,
      @NonNull Flow containerFlow, @NonNull View divider, @NonNull ImageView indicatorLeft,
      @NonNull ImageView indicatorRight, @NonNull LayoutSubMenuAddMapBinding layoutAddMap,
      @NonNull LayoutSubMenuAddSurfaceBinding layoutAddSurface,
      @NonNull LayoutSubMenuAddMapBinding layoutChangeMap,
      @NonNull LayoutSubMenuAddMapBinding layoutMapModule, @NonNull LayoutSubMenuModBinding layoutMod,
      @NonNull LayoutSubMenuShanwanBinding layoutShanwan,
      @NonNull LayoutSubMenuSpeedboxBinding layoutSpeedbox, @NonNull ConstraintLayout mainMenu,
      @NonNull TextView menuAddModule, @NonNull TextView menuAddSurface,
      @NonNull TextView menuAddmap, @NonNull TextView menuBack,
      @NonNull FrameLayout menuBottomLayout, @NonNull TextView menuChangemap,
      @NonNull TextView menuCloseGame, @NonNull LinearLayout menuFooter,
      @NonNull RelativeLayout menuHeader, @NonNull TextView menuModmenu,
      @NonNull TextView menuRestart, @NonNull TextView menuRotation, @NonNull TextView menuShanwan,
      @NonNull TextView menuSpeed, @NonNull TextView menuToolbox,
      @NonNull LinearLayout subMenuFooter, @NonNull TextView subMenuTitle,
      @NonNull SdgViewPager viewPager, @NonNull TextView viewPagerIndicator,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.closeMenu = closeMenu;
    this.containerFlow = containerFlow;
    this.divider = divider;
    this.indicatorLeft = indicatorLeft;
    this.indicatorRight = indicatorRight;
    this.layoutAddMap = layoutAddMap;
    this.layoutAddSurface = layoutAddSurface;
    this.layoutChangeMap = layoutChangeMap;
    this.layoutMapModule = layoutMapModule;
    this.layoutMod = layoutMod;
    this.layoutShanwan = layoutShanwan;
    this.layoutSpeedbox = layoutSpeedbox;
    this.mainMenu = mainMenu;
    this.menuAddModule = menuAddModule;
    this.menuAddSurface = menuAddSurface;
    this.menuAddmap = menuAddmap;
    this.menuBack = menuBack;
    this.menuBottomLayout = menuBottomLayout;
    this.menuChangemap = menuChangemap;
    this.menuCloseGame = menuCloseGame;
    this.menuFooter = menuFooter;
    this.menuHeader = menuHeader;
    this.menuModmenu = menuModmenu;
    this.menuRestart = menuRestart;
    this.menuRotation = menuRotation;
    this.menuShanwan = menuShanwan;
    this.menuSpeed = menuSpeed;
    this.menuToolbox = menuToolbox;
    this.subMenuFooter = subMenuFooter;
    this.subMenuTitle = subMenuTitle;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerLayout = viewPagerLayout;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root get no parent LayoutParams and the
   * result is not attached anywhere; the caller must add it to a container.
   */
  @NonNull
  public static LayoutGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static LayoutGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
    // build the root's LayoutParams but returns the inflated root rather than parent; adding it by
    // hand keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.layout_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every id below; a root of another type
   * fails with ClassCastException at the final cast, even when all lookups succeed.
   */
  @NonNull
  public static LayoutGameMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block and set before each lookup, so when a lookup
    // returns null and break leaves the block, id still holds the id that failed. Lookups run in
    // order and stop at the first miss, so only one id is reported even when several are absent.
    missingId: {
      id = R.id.close_menu;
      // findViewById searches rootView and all of its descendants, not just its direct children.
      TextView closeMenu = rootView.findViewById(id);
      if (closeMenu == null) {
        break missingId;
      }

      id = R.id.container_flow;
      Flow containerFlow = rootView.findViewById(id);
      if (containerFlow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_left;
      ImageView indicatorLeft = rootView.findViewById(id);
      if (indicatorLeft == null) {
        break missingId;
      }

      id = R.id.indicator_right;
      ImageView indicatorRight = rootView.findViewById(id);
      if (indicatorRight == null) {
        break missingId;
      }

      id = R.id.layout_add_map;
      // Looked up as a plain View because only its binding object is kept; the binding is created
      // right after the null check, so it wraps a view that is known to exist.
      View layoutAddMap = rootView.findViewById(id);
      if (layoutAddMap == null) {
        break missingId;
      }
      LayoutSubMenuAddMapBinding binding_layoutAddMap = LayoutSubMenuAddMapBinding.bind(layoutAddMap);

      id = R.id.layout_add_surface;
      View layoutAddSurface = rootView.findViewById(id);
      if (layoutAddSurface == null) {
        break missingId;
      }
      LayoutSubMenuAddSurfaceBinding binding_layoutAddSurface = LayoutSubMenuAddSurfaceBinding.bind(layoutAddSurface);

      id = R.id.layout_change_map;
      View layoutChangeMap = rootView.findViewById(id);
      if (layoutChangeMap == null) {
        break missingId;
      }
      // Same binding type as layoutAddMap and layoutMapModule, applied here to the view found
      // under layout_change_map.
      LayoutSubMenuAddMapBinding binding_layoutChangeMap = LayoutSubMenuAddMapBinding.bind(layoutChangeMap);

      id = R.id.layout_map_module;
      View layoutMapModule = rootView.findViewById(id);
      if (layoutMapModule == null) {
        break missingId;
      }
      LayoutSubMenuAddMapBinding binding_layoutMapModule = LayoutSubMenuAddMapBinding.bind(layoutMapModule);

      id = R.id.layout_mod;
      View layoutMod = rootView.findViewById(id);
      if (layoutMod == null) {
        break missingId;
      }
      LayoutSubMenuModBinding binding_layoutMod = LayoutSubMenuModBinding.bind(layoutMod);

      id = R.id.layout_shanwan;
      View layoutShanwan = rootView.findViewById(id);
      if (layoutShanwan == null) {
        break missingId;
      }
      LayoutSubMenuShanwanBinding binding_layoutShanwan = LayoutSubMenuShanwanBinding.bind(layoutShanwan);

      id = R.id.layout_speedbox;
      View layoutSpeedbox = rootView.findViewById(id);
      if (layoutSpeedbox == null) {
        break missingId;
      }
      LayoutSubMenuSpeedboxBinding binding_layoutSpeedbox = LayoutSubMenuSpeedboxBinding.bind(layoutSpeedbox);

      id = R.id.main_menu;
      ConstraintLayout mainMenu = rootView.findViewById(id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.menu_addModule;
      TextView menuAddModule = rootView.findViewById(id);
      if (menuAddModule == null) {
        break missingId;
      }

      id = R.id.menu_add_surface;
      TextView menuAddSurface = rootView.findViewById(id);
      if (menuAddSurface == null) {
        break missingId;
      }

      id = R.id.menu_addmap;
      TextView menuAddmap = rootView.findViewById(id);
      if (menuAddmap == null) {
        break missingId;
      }

      id = R.id.menu_back;
      TextView menuBack = rootView.findViewById(id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_bottom_layout;
      FrameLayout menuBottomLayout = rootView.findViewById(id);
      if (menuBottomLayout == null) {
        break missingId;
      }

      id = R.id.menu_changemap;
      TextView menuChangemap = rootView.findViewById(id);
      if (menuChangemap == null) {
        break missingId;
      }

      id = R.id.menu_close_game;
      TextView menuCloseGame = rootView.findViewById(id);
      if (menuCloseGame == null) {
        break missingId;
      }

      id = R.id.menu_footer;
      LinearLayout menuFooter = rootView.findViewById(id);
      if (menuFooter == null) {
        break missingId;
      }

      id = R.id.menu_header;
      RelativeLayout menuHeader = rootView.findViewById(id);
      if (menuHeader == null) {
        break missingId;
      }

      id = R.id.menu_modmenu;
      TextView menuModmenu = rootView.findViewById(id);
      if (menuModmenu == null) {
        break missingId;
      }

      id = R.id.menu_restart;
      TextView menuRestart = rootView.findViewById(id);
      if (menuRestart == null) {
        break missingId;
      }

      id = R.id.menu_rotation;
      TextView menuRotation = rootView.findViewById(id);
      if (menuRotation == null) {
        break missingId;
      }

      id = R.id.menu_shanwan;
      TextView menuShanwan = rootView.findViewById(id);
      if (menuShanwan == null) {
        break missingId;
      }

      id = R.id.menu_speed;
      TextView menuSpeed = rootView.findViewById(id);
      if (menuSpeed == null) {
        break missingId;
      }

      id = R.id.menu_toolbox;
      TextView menuToolbox = rootView.findViewById(id);
      if (menuToolbox == null) {
        break missingId;
      }

      id = R.id.sub_menu_footer;
      LinearLayout subMenuFooter = rootView.findViewById(id);
      if (subMenuFooter == null) {
        break missingId;
      }

      id = R.id.sub_menu_title;
      TextView subMenuTitle = rootView.findViewById(id);
      if (subMenuTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SdgViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      TextView viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      ConstraintLayout viewPagerLayout = rootView.findViewById(id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Arguments must follow the constructor's
      // parameter order exactly, because many parameters share a type, such as the TextViews and
      // the three LayoutSubMenuAddMapBinding values, and a swap would still compile.
      return new LayoutGameMenuBinding((ConstraintLayout) rootView, closeMenu, containerFlow,
          divider, indicatorLeft, indicatorRight, binding_layoutAddMap, binding_layoutAddSurface,
          binding_layoutChangeMap, binding_layoutMapModule, binding_layoutMod, binding_layoutShanwan,
          binding_layoutSpeedbox, mainMenu, menuAddModule, menuAddSurface, menuAddmap, menuBack,
          menuBottomLayout, menuChangemap, menuCloseGame, menuFooter, menuHeader, menuModmenu,
          menuRestart, menuRotation, menuShanwan, menuSpeed, menuToolbox, subMenuFooter,
          subMenuTitle, viewPager, viewPagerIndicator, viewPagerLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name; for example, a missing divider gives a message ending in id/divider, which names the
    // view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding;
    // getResourceName itself throws Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
