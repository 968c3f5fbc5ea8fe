/*
 * Binds the settings_menu_item_template layout, a ConstraintLayout row with an icon, a
 * single-title text, a title and subtitle pair, and a text container. Both inflate overloads route
 * through bind, which checks the required children in field order and throws for the first missing
 * id. The root is also exposed as settingsMenuItemRoot, so that field and getRoot() refer to the
 * same view. This class only holds references; deciding which title texts are shown is left to
 * whoever uses the binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class SettingsMenuItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsMenuItemDoubleSubTitle;

  @NonNull
  public final TextView settingsMenuItemDoubleTitle;

  @NonNull
  public final ImageView settingsMenuItemIcon;

  @NonNull
  public final ConstraintLayout settingsMenuItemRoot;

  @NonNull
  public final TextView settingsMenuItemSingleTitle;

  @NonNull
  public final LinearLayout textLayout;

  private SettingsMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsMenuItemDoubleSubTitle, @NonNull TextView settingsMenuItemDoubleTitle,
      @NonNull ImageView settingsMenuItemIcon, @NonNull ConstraintLayout settingsMenuItemRoot,
      @NonNull TextView settingsMenuItemSingleTitle, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.settingsMenuItemDoubleSubTitle = settingsMenuItemDoubleSubTitle;
    this.settingsMenuItemDoubleTitle = settingsMenuItemDoubleTitle;
    this.settingsMenuItemIcon = settingsMenuItemIcon;
    this.settingsMenuItemRoot = settingsMenuItemRoot;
    this.settingsMenuItemSingleTitle = settingsMenuItemSingleTitle;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens explicitly afterwards, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break carries that value out of the block, so the
    // error always names the first child that could not be found, and any children after it are
    // not looked up.
    missingId: {
      id = org.sdmts.pronto.R.id.settingsMenuItemDoubleSubTitle;
      TextView settingsMenuItemDoubleSubTitle = rootView.findViewById(id);
      if (settingsMenuItemDoubleSubTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.settingsMenuItemDoubleTitle;
      TextView settingsMenuItemDoubleTitle = rootView.findViewById(id);
      if (settingsMenuItemDoubleTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.settingsMenuItemIcon;
      ImageView settingsMenuItemIcon = rootView.findViewById(id);
      if (settingsMenuItemIcon == null) {
        break missingId;
      }

      // The root stands in for the settingsMenuItemRoot field, so no id is searched for it. This
      // cast runs partway through the checks: a root of the wrong type throws ClassCastException
      // after the icon lookup but before the single-title lookup.
      ConstraintLayout settingsMenuItemRoot = (ConstraintLayout) rootView;

      id = org.sdmts.pronto.R.id.settingsMenuItemSingleTitle;
      TextView settingsMenuItemSingleTitle = rootView.findViewById(id);
      if (settingsMenuItemSingleTitle == null) {
        break missingId;
      }

      // This id comes from co.tallato.R, while the others come from org.sdmts.pronto.R. Either
      // way, the constant must match the id in the inflated layout.
      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as
      // settingsMenuItemRoot, so both references stay in step.
      return new SettingsMenuItemTemplateBinding((ConstraintLayout) rootView,
          settingsMenuItemDoubleSubTitle, settingsMenuItemDoubleTitle, settingsMenuItemIcon,
          settingsMenuItemRoot, settingsMenuItemSingleTitle, textLayout);
    }
    // getResourceName converts the failing numeric id into a package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
