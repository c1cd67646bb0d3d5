/*
 * Holds the buttons of the map menu overlay: full-screen, locate and back images inside a
 * ConstraintLayout. Both inflate overloads end in bind. bind casts the root and keeps that one
 * object as both rootView and menuContainer, then resolves the three image ids with findViewById.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

/**
 * Menu over commonutils' map. Its layout is common_map_menu_layout: the map module's own
 * map_menu_layout holds other buttons under the same name.
 */
public final class MapMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ConstraintLayout menuContainer;

  private MapMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFull,
      @NonNull ImageView ivLocate, @NonNull ImageView ivTitleBack, @NonNull ConstraintLayout menuContainer) {
    this.rootView = rootView;
    this.ivFull = ivFull;
    this.ivLocate = ivLocate;
    this.ivTitleBack = ivTitleBack;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from XML are not turned into LayoutParams;
    // use the three-argument form to get them from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its LayoutParams apply while the returned
    // root stays the layout's own root.
    View root = inflater.inflate(R.layout.common_map_menu_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMenuLayoutBinding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a ConstraintLayout. The same object is then passed as
    // both the root and the container.
    ConstraintLayout menuContainer = (ConstraintLayout) rootView;
    // Each findViewById result is passed straight to the constructor, which infers its type as
    // ImageView.
    return new MapMenuLayoutBinding(menuContainer, rootView.findViewById(R.id.iv_full),
        rootView.findViewById(R.id.iv_locate), rootView.findViewById(R.id.iv_title_back), menuContainer);
  }
}
