/*
 * Binds the views of the activity_comp_tabs layout: a language card, the header wrapped in its own
 * binding, a TabLayout and a ViewPager, all below a RelativeLayout root. inflate creates the view
 * tree and passes its root to bind. bind resolves the children in a fixed order and builds the
 * binding only when all four are found. The first missing one ends the search with a
 * NullPointerException that names its resource.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talnono.consumer.R;

public final class ActivityCompTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  /**
   * Held as a LayoutHeaderBinding rather than a View, so the header's own child views are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCompTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull LayoutHeaderBinding header,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.header = header;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. The parent
    // still supplies layout parameters, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_comp_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompTabsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // The order is card_language, header, tabs, viewpager. The header's nested bind runs before
    // tabs and viewpager are checked, so an exception from it comes out first even when those
    // later views are also missing.
    missingId: {
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ActivityCompTabsBinding((RelativeLayout) rootView, cardLanguage, binding_header,
          tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
