/*
 * Binds the activity_core_course layout, whose root is a LinearLayout, to four CardView and four
 * AppCompatTextView children. inflate produces the view tree and passes it to bind. bind finds
 * each child by ID in declaration order and builds the binding only when all eight are present.
 * The exposed fields are final, so they keep pointing at the views found at bind time.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityCoreCourseBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardLicense;

    @NonNull
    public final CardView cardRecord;

    @NonNull
    public final CardView cardShorthand;

    @NonNull
    public final CardView cardTest;

    @NonNull
    public final AppCompatTextView tvLicense;

    @NonNull
    public final AppCompatTextView tvShortHand;

    @NonNull
    public final AppCompatTextView tvTest;

    @NonNull
    public final AppCompatTextView tvTestRecord;

    /**
     * Equivalent to inflate(inflater, null, false). The returned root has no parent and no
     * container-derived layout parameters.
     */
    @NonNull
    public static ActivityCoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCoreCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachParent) {
        // attach is kept false so that adding to parent happens in one place, the addView below.
        // That call throws NullPointerException if attachParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_core_course, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Receives only views that bind has already confirmed non-null. Being private, it cannot be
     * reached with partial arguments from outside.
     */
    private ActivityCoreCourseBinding(@NonNull LinearLayout rootView,
                                      @NonNull CardView cardLicense, @NonNull CardView cardRecord,
                                      @NonNull CardView cardShorthand, @NonNull CardView cardTest,
                                      @NonNull AppCompatTextView tvLicense,
                                      @NonNull AppCompatTextView tvShortHand,
                                      @NonNull AppCompatTextView tvTest,
                                      @NonNull AppCompatTextView tvTestRecord) {
        this.rootView = rootView;
        this.cardLicense = cardLicense;
        this.cardRecord = cardRecord;
        this.cardShorthand = cardShorthand;
        this.cardTest = cardTest;
        this.tvLicense = tvLicense;
        this.tvShortHand = tvShortHand;
        this.tvTest = tvTest;
        this.tvTestRecord = tvTestRecord;
    }

    @NonNull
    public static ActivityCoreCourseBinding bind(@NonNull View rootView) {

        // Tracks the ID last searched. After a break, it identifies exactly which child was
        // absent.
        int id;
        missingId: {
            // The cards are looked up before the text views. If card_record and tv_test are both
            // missing, the error names card_record, since the loop stops at the first null.
            id = R.id.card_license;
            CardView cardLicense = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardLicense == null) {
                break missingId;
            }

            id = R.id.card_record;
            CardView cardRecord = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardRecord == null) {
                break missingId;
            }

            id = R.id.card_shorthand;
            CardView cardShorthand = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardShorthand == null) {
                break missingId;
            }

            id = R.id.card_test;
            CardView cardTest = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardTest == null) {
                break missingId;
            }

            id = R.id.tv_license;
            AppCompatTextView tvLicense = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLicense == null) {
                break missingId;
            }

            id = R.id.tv_short_hand;
            AppCompatTextView tvShortHand = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShortHand == null) {
                break missingId;
            }

            id = R.id.tv_test;
            AppCompatTextView tvTest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            id = R.id.tv_test_record;
            AppCompatTextView tvTestRecord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestRecord == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeds. A root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view error.
            return new ActivityCoreCourseBinding((LinearLayout) rootView, cardLicense, cardRecord,
                    cardShorthand, cardTest, tvLicense, tvShortHand, tvTest, tvTestRecord);
        }
        // Only reached via break. The numeric id is converted to its resource name so the
        // exception text shows which layout ID was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
