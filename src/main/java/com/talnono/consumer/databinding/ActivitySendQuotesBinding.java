/*
 * Connects the views of the send-quotes layout to typed fields so callers skip findViewById.
 * inflate builds the layout and hands its root to bind, which looks up each required child by id
 * and fails with the missing id's resource name. getRoot returns that root for setContentView or
 * for adding to a parent.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;
import com.talnono.consumer.utils.MovableFloatingActionButton;

/**
 * Binding for activity_send_quotes: header, the list of transporters quoting (rlvSendQuotes) and the
 * button that opens the filter.
 */
public final class ActivitySendQuotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MovableFloatingActionButton addFab;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RecyclerView rlvSendQuotes;

  private ActivitySendQuotesBinding(@NonNull RelativeLayout rootView,
      @NonNull MovableFloatingActionButton addFab, @NonNull LayoutHeaderBinding header,
      @NonNull RecyclerView rlvSendQuotes) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.header = header;
    this.rlvSendQuotes = rlvSendQuotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which is
    // what bind needs. The parent still supplies layout params, and the view is added by hand when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendQuotesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    // Lookups run in the order add_fab, header, rlvSendQuotes, so when several are missing the
    // error names the first of them.
    missingId: {
      id = R.id.add_fab;
      MovableFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.rlvSendQuotes;
      RecyclerView rlvSendQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rlvSendQuotes == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's root RelativeLayout; any other view fails with
      // ClassCastException.
      return new ActivitySendQuotesBinding((RelativeLayout) rootView, addFab, binding_header,
      rlvSendQuotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
