/*
 * Binds the fragment_main layout's RelativeLayout root to typed fields: a RecyclerView, two
 * TextViews, and the root itself again under the name relative. inflate hands the inflated root to
 * bind, which looks up the three children by id and throws on the first one absent.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * The constructor stores the root twice, once as rootView and once as relative.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tap;

  @NonNull
  public final TextView txtNoInfo;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView myList,
      @NonNull RelativeLayout relative, @NonNull TextView tap, @NonNull TextView txtNoInfo) {
    this.rootView = rootView;
    this.myList = myList;
    this.relative = relative;
    this.tap = tap;
    this.txtNoInfo = txtNoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.myList;
      RecyclerView myList = ViewBindings.findChildViewById(rootView, id);
      if (myList == null) {
        break missingId;
      }

      // relative is not looked up: it is rootView cast to RelativeLayout, so relative and
      // getRoot() return the same object. A root of another type throws ClassCastException here,
      // after myList was found but before tap is checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tap;
      TextView tap = ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }

      id = R.id.txt_no_info;
      TextView txtNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInfo == null) {
        break missingId;
      }

      return new FragmentMainBinding((RelativeLayout) rootView, myList, relative, tap, txtNoInfo);
    }
    // Only myList, tap or txt_no_info can be named here, since relative is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
