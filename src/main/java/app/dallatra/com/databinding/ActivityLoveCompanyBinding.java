/*
 * Binds R.layout.activity_love_company: two TextViews and an EditText found below a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind returns a binding
 * holding all three only when each lookup succeeds, and otherwise throws naming the first id not
 * found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 3 views of R.layout.activity_love_company under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLoveCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText evInvite;

  @NonNull
  public final TextView tvNote;

  private ActivityLoveCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText evInvite, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.evInvite = evInvite;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the inflated root rather
    // than parent. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_love_company, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Lookups go btn_next, ev_invite, tv_note. If ev_invite is missing, tv_note is never
      // searched and the message names ev_invite.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      // The result takes its type from this assignment, so a view of another class under this id
      // would throw ClassCastException here.
      EditText evInvite = ViewBindings.findChildViewById(rootView, id);
      if (evInvite == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityLoveCompanyBinding((ConstraintLayout) rootView, btnNext, evInvite, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
