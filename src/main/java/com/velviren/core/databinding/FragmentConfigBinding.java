/*
 * Holds typed references to the views of the fragment_config layout: an IP field and a port field,
 * each with a prefix label, plus a RecyclerView, a button and a top bar under a ConstraintLayout
 * root. Both inflate methods end in bind, and bind also accepts a root that was inflated
 * elsewhere. bind looks up each required child by id and builds an instance only when all seven
 * are found, so every public field is non-null once an object exists.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;

public final class FragmentConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with its concrete type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText ipEdit;

  @NonNull
  public final AppCompatTextView ipPrefix;

  @NonNull
  public final AppCompatEditText portEdit;

  @NonNull
  public final AppCompatTextView portPrefix;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton sureBt;

  @NonNull
  public final LinearLayout topBar;

  private FragmentConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText ipEdit, @NonNull AppCompatTextView ipPrefix,
      @NonNull AppCompatEditText portEdit, @NonNull AppCompatTextView portPrefix,
      @NonNull RecyclerView recycler, @NonNull AppCompatButton sureBt,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.ipEdit = ipEdit;
    this.ipPrefix = ipPrefix;
    this.portEdit = portEdit;
    this.portPrefix = portPrefix;
    this.recycler = recycler;
    this.sureBt = sureBt;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentConfigBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConfigBinding.bind(root);
  }

  @NonNull
  public static FragmentConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break, id names the view that was not found.
      // Lookups run in this order, so if ip_edit and top_bar are both absent, the message names
      // ip_edit.
      id = R.id.ip_edit;
      AppCompatEditText ipEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipEdit == null) {
        break missingId;
      }

      id = R.id.ip_prefix;
      AppCompatTextView ipPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ipPrefix == null) {
        break missingId;
      }

      id = R.id.port_edit;
      AppCompatEditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.port_prefix;
      AppCompatTextView portPrefix = ViewBindings.findChildViewById(rootView, id);
      if (portPrefix == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      AppCompatButton sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentConfigBinding((ConstraintLayout) rootView, ipEdit, ipPrefix, portEdit,
          portPrefix, recycler, sureBt, topBar);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
