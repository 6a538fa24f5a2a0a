/*
 * Wraps an inflated R.layout.fragment_dra_me tree in an object whose public fields point straight
 * at its named child views, so callers skip their own lookups. Both inflate overloads end in bind,
 * which checks each required id in a fixed order and either builds the instance through the
 * private constructor or throws. The fields are final references into the live hierarchy, so a
 * change made through a field shows in that view.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 13 views of R.layout.fragment_dra_me under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class FragmentDraMeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once by the constructor and never reassigned, and none is null
   * once bind has returned.
   */
  @NonNull
  public final ConstraintLayout clBindCompany;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMeLogin;

  @NonNull
  public final TextView tvCompanyContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDesc;

  /**
   * Private, so an instance exists only through bind, directly or via inflate; the argument order
   * must match the call at the end of bind.
   */
  private FragmentDraMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clBindCompany, @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clCourse,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clPrivacy, @NonNull
      ConstraintLayout clReport, @NonNull ConstraintLayout clService, @NonNull ConstraintLayout
      clUpdate, @NonNull ImageView ivArrow, @NonNull ImageView ivMeLogin, @NonNull TextView
      tvCompanyContent, @NonNull TextView tvLogin, @NonNull TextView tvLoginDesc) {
    this.rootView = rootView;
    this.clBindCompany = clBindCompany;
    this.clContact = clContact;
    this.clCourse = clCourse;
    this.clLogin = clLogin;
    this.clPrivacy = clPrivacy;
    this.clReport = clReport;
    this.clService = clService;
    this.clUpdate = clUpdate;
    this.ivArrow = ivArrow;
    this.ivMeLogin = ivMeLogin;
    this.tvCompanyContent = tvCompanyContent;
    this.tvLogin = tvLogin;
    this.tvLoginDesc = tvLoginDesc;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, so
   * the caller supplies them when it adds the view somewhere.
   */
  @NonNull
  public static FragmentDraMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentDraMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attach is always false here,
    // which keeps the return value the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_dra_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves a view inflated elsewhere. rootView must be this layout's ConstraintLayout root,
   * or the cast at the end throws ClassCastException, and only after every lookup has passed.
   */
  @NonNull
  public static FragmentDraMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; an
      // assignment moved after its lookup would make the message name the wrong view.
      id = R.id.cl_bind_company;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException here rather than returning null.
      ConstraintLayout clBindCompany = ViewBindings.findChildViewById(rootView, id);
      if (clBindCompany == null) {
        break missingId;
      }

      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_course;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_me_login;
      ImageView ivMeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMeLogin == null) {
        break missingId;
      }

      id = R.id.tv_company_content;
      TextView tvCompanyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null.
      return new FragmentDraMeBinding((ConstraintLayout) rootView, clBindCompany, clContact,
          clCourse, clLogin, clPrivacy, clReport, clService, clUpdate, ivArrow, ivMeLogin,
          tvCompanyContent, tvLogin, tvLoginDesc);
    }
    // Turns the numeric id into a readable package:id/entry name; if both cl_contact and cl_update
    // are absent, the message names only cl_contact, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
