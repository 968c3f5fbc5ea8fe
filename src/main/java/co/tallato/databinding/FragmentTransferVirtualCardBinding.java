/*
 * Holds direct references to the views of the virtual-card transfer layout, whose root is an
 * EmptyStateLayout. The inflate methods inflate R.layout.fragment_transfer_virtual_card and pass
 * the result to bind, which looks up each required child by id in field order. The first id not
 * found is turned into a NullPointerException carrying its resource name. rootView and
 * resultStateLayout are the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentTransferVirtualCardBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView cardNicknameTextView;

  /**
   * This is a ConstraintLayout Group, found by id like the other views.
   */
  @NonNull
  public final Group groupTransferNote;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final View nickNameUnderLine;

  @NonNull
  public final TextView nicknameLabelTextView;

  @NonNull
  public final TextView noteLabel;

  /**
   * Not found by id: bind sets it to the root view itself.
   */
  @NonNull
  public final EmptyStateLayout resultStateLayout;

  @NonNull
  public final ImageView selectCardImage;

  @NonNull
  public final TextView selectCardTextView;

  @NonNull
  public final TextView selectionLabel;

  @NonNull
  public final TextView transferNoteContent;

  @NonNull
  public final Button transferVirtualCardButton;

  @NonNull
  public final View underLine;

  /**
   * The constructor is private, so only bind builds instances, after every lookup has succeeded.
   * The argument order must match bind's call.
   */
  private FragmentTransferVirtualCardBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView cardNicknameTextView, @NonNull Group groupTransferNote,
      @NonNull LinearLayout linearLayout3, @NonNull View nickNameUnderLine,
      @NonNull TextView nicknameLabelTextView, @NonNull TextView noteLabel,
      @NonNull EmptyStateLayout resultStateLayout, @NonNull ImageView selectCardImage,
      @NonNull TextView selectCardTextView, @NonNull TextView selectionLabel,
      @NonNull TextView transferNoteContent, @NonNull Button transferVirtualCardButton,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.cardNicknameTextView = cardNicknameTextView;
    this.groupTransferNote = groupTransferNote;
    this.linearLayout3 = linearLayout3;
    this.nickNameUnderLine = nickNameUnderLine;
    this.nicknameLabelTextView = nicknameLabelTextView;
    this.noteLabel = noteLabel;
    this.resultStateLayout = resultStateLayout;
    this.selectCardImage = selectCardImage;
    this.selectCardTextView = selectCardTextView;
    this.selectionLabel = selectionLabel;
    this.transferNoteContent = transferNoteContent;
    this.transferVirtualCardButton = transferVirtualCardButton;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the layout root rather than the parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferVirtualCardBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup's id. For example, a
    // missing noteLabel reports R.id.noteLabel even if later views are missing too.
    missingId: {
      id = R.id.cardNicknameTextView;
      TextView cardNicknameTextView = rootView.findViewById(id);
      if (cardNicknameTextView == null) {
        break missingId;
      }

      id = R.id.groupTransferNote;
      Group groupTransferNote = rootView.findViewById(id);
      if (groupTransferNote == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nickNameUnderLine;
      View nickNameUnderLine = rootView.findViewById(id);
      if (nickNameUnderLine == null) {
        break missingId;
      }

      id = R.id.nicknameLabelTextView;
      TextView nicknameLabelTextView = rootView.findViewById(id);
      if (nicknameLabelTextView == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = rootView.findViewById(id);
      if (noteLabel == null) {
        break missingId;
      }

      // The root must be an EmptyStateLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      EmptyStateLayout resultStateLayout = (EmptyStateLayout) rootView;

      id = R.id.selectCardImage;
      ImageView selectCardImage = rootView.findViewById(id);
      if (selectCardImage == null) {
        break missingId;
      }

      id = R.id.selectCardTextView;
      TextView selectCardTextView = rootView.findViewById(id);
      if (selectCardTextView == null) {
        break missingId;
      }

      id = R.id.selectionLabel;
      TextView selectionLabel = rootView.findViewById(id);
      if (selectionLabel == null) {
        break missingId;
      }

      id = R.id.transferNoteContent;
      TextView transferNoteContent = rootView.findViewById(id);
      if (transferNoteContent == null) {
        break missingId;
      }

      id = R.id.transferVirtualCardButton;
      // A view of another class at this id throws ClassCastException on assignment.
      Button transferVirtualCardButton = rootView.findViewById(id);
      if (transferVirtualCardButton == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = rootView.findViewById(id);
      if (underLine == null) {
        break missingId;
      }

      // The root is passed both as rootView and as resultStateLayout.
      return new FragmentTransferVirtualCardBinding((EmptyStateLayout) rootView,
          cardNicknameTextView, groupTransferNote, linearLayout3, nickNameUnderLine,
          nicknameLabelTextView, noteLabel, resultStateLayout, selectCardImage, selectCardTextView,
          selectionLabel, transferNoteContent, transferVirtualCardButton, underLine);
    }
    // Reached only through a break. id still holds the last id tried, which getResourceName turns
    // into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
