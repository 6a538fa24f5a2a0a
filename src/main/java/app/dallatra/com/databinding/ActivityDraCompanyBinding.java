/*
 * Binds the company screen layout to a status layout and a list. inflate creates the view tree and
 * calls bind, which looks both views up by id and throws on the first one absent, naming it.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

/**
 * Holds the 2 views of R.layout.activity_dra_company under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout draCompany;

  @NonNull
  public final RecyclerView rvCompany;

  private ActivityDraCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull StatusLayout
      draCompany, @NonNull RecyclerView rvCompany) {
    this.rootView = rootView;
    this.draCompany = draCompany;
    this.rvCompany = rvCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, so bind sees the same tree whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.activity_dra_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The status layout is checked first, so if both views are absent the message names
      // dra_company.
      id = R.id.dra_company;
      StatusLayout draCompany = ViewBindings.findChildViewById(rootView, id);
      if (draCompany == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      // Returned only after both lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityDraCompanyBinding((ConstraintLayout) rootView, draCompany, rvCompany);
    }
    // Uses the id left by the break to build a message with the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
