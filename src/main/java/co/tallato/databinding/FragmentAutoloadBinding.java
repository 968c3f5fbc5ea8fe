/*
 * Inflates or binds the fragment_autoload layout and holds typed references to its many required
 * views under an EmptyStateLayout root. These include text fields, radio groups, spinners,
 * buttons, ConstraintLayout groups, scroll containers and a nested AutoloadPaymentBinding. Either
 * inflate overload produces the layout root and hands it to bind, which checks each id in a fixed
 * order, reuses the root as emptyStateLayoutAutoload and converts the include view into its own
 * binding. The first id that cannot be found stops bind with a NullPointerException naming it, so
 * a binding is returned only after every lookup has succeeded.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAutoloadBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id; the same holds for
   * the other fields typed View below.
   */
  @NonNull
  public final View amountBackgroundView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountErrorTextView;

  @NonNull
  public final HorizontalScrollView amountHorizontalScrollView;

  @NonNull
  public final Button amountOtherButton;

  /**
   * A ConstraintLayout Group is itself a View, so findViewById returns it like any other widget.
   * It is required, so a layout without it fails bind.
   */
  @NonNull
  public final Group amountOtherGroup;

  @NonNull
  public final TextView amountOtherTextView;

  @NonNull
  public final RadioGroup amountRadioGroup;

  @NonNull
  public final TextView autoloadAmountTextView;

  @NonNull
  public final TextView autoloadBalanceTextView;

  @NonNull
  public final TextView autoloadCardTextView;

  @NonNull
  public final Spinner autoloadSpinner;

  @NonNull
  public final View autoloadTypeBackgroundView;

  /**
   * The balance fields match the amount fields one for one in type. Both sets are required, so a
   * layout that drops either half fails bind.
   */
  @NonNull
  public final View balanceBackgroundView;

  @NonNull
  public final EditText balanceEditText;

  @NonNull
  public final TextView balanceErrorTextView;

  @NonNull
  public final HorizontalScrollView balanceHorizontalScrollView;

  @NonNull
  public final Button balanceOtherButton;

  @NonNull
  public final Group balanceOtherGroup;

  @NonNull
  public final TextView balanceOtherTextView;

  @NonNull
  public final RadioGroup balanceRadioGroup;

  @NonNull
  public final View calendarSpinnerBackgroundView;

  @NonNull
  public final ImageView closeAmountImageView;

  @NonNull
  public final ImageView closeBalanceImageView;

  /**
   * Plain View, unlike currentAutoloadGroupView, which must be a ConstraintLayout Group; both ids
   * are required and are looked up one after the other.
   */
  @NonNull
  public final View currentAutoloadGroup;

  @NonNull
  public final Group currentAutoloadGroupView;

  @NonNull
  public final TextView currentAutoloadTextView;

  @NonNull
  public final TextView currentAutoloadValueTextView;

  @NonNull
  public final ImageView deleteAutoloadImageView;

  @NonNull
  public final Button doneAmountButton;

  @NonNull
  public final Button doneBalanceButton;

  /**
   * Same object as rootView; both are set from the root that bind receives.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayoutAutoload;

  @NonNull
  public final TextView everyCalendarTextView;

  /**
   * A nested binding rather than a view: bind finds the include root and passes it to
   * AutoloadPaymentBinding.bind. This field keeps the result, so the included views are reached
   * through it.
   */
  @NonNull
  public final AutoloadPaymentBinding include;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final Button saveAutoloadButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Must be an androidx SwipeRefreshLayout or a subclass of it, or the lookup's cast throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final Group timeSpinnerGroup;

  @NonNull
  public final Spinner timeValueSpinner;

  /**
   * Parameters must stay in the order used by the call at the end of bind. Many neighbouring ones
   * share a type, such as the TextViews, so a swap would still compile and quietly store one
   * widget in another's field.
   */
  private FragmentAutoloadBinding(@NonNull EmptyStateLayout rootView,
      @NonNull View amountBackgroundView, @NonNull EditText amountEditText,
      @NonNull TextView amountErrorTextView,
      @NonNull HorizontalScrollView amountHorizontalScrollView, @NonNull Button amountOtherButton,
      @NonNull Group amountOtherGroup, @NonNull TextView amountOtherTextView,
      @NonNull RadioGroup amountRadioGroup, @NonNull TextView autoloadAmountTextView,
      @NonNull TextView autoloadBalanceTextView, @NonNull TextView autoloadCardTextView,
      @NonNull Spinner autoloadSpinner, @NonNull View autoloadTypeBackgroundView,
      @NonNull View balanceBackgroundView, @NonNull EditText balanceEditText,
      @NonNull TextView balanceErrorTextView,
      @NonNull HorizontalScrollView balanceHorizontalScrollView, @NonNull Button balanceOtherButton,
      @NonNull Group balanceOtherGroup, @NonNull TextView balanceOtherTextView,
      @NonNull RadioGroup balanceRadioGroup, @NonNull View calendarSpinnerBackgroundView,
      @NonNull ImageView closeAmountImageView, @NonNull ImageView closeBalanceImageView,
      @NonNull View currentAutoloadGroup, @NonNull Group currentAutoloadGroupView,
      @NonNull TextView currentAutoloadTextView, @NonNull TextView currentAutoloadValueTextView,
      @NonNull ImageView deleteAutoloadImageView, @NonNull Button doneAmountButton,
      @NonNull Button doneBalanceButton, @NonNull EmptyStateLayout emptyStateLayoutAutoload,
      @NonNull TextView everyCalendarTextView, @NonNull AutoloadPaymentBinding include,
      @NonNull TextView paymentMethodTextView, @NonNull Button saveAutoloadButton,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Spinner timeSpinner, @NonNull Group timeSpinnerGroup,
      @NonNull Spinner timeValueSpinner) {
    // Plain field copies with no checks, because bind has already tested every lookup before
    // calling this.
    this.rootView = rootView;
    this.amountBackgroundView = amountBackgroundView;
    this.amountEditText = amountEditText;
    this.amountErrorTextView = amountErrorTextView;
    this.amountHorizontalScrollView = amountHorizontalScrollView;
    this.amountOtherButton = amountOtherButton;
    this.amountOtherGroup = amountOtherGroup;
    this.amountOtherTextView = amountOtherTextView;
    this.amountRadioGroup = amountRadioGroup;
    this.autoloadAmountTextView = autoloadAmountTextView;
    this.autoloadBalanceTextView = autoloadBalanceTextView;
    this.autoloadCardTextView = autoloadCardTextView;
    this.autoloadSpinner = autoloadSpinner;
    this.autoloadTypeBackgroundView = autoloadTypeBackgroundView;
    this.balanceBackgroundView = balanceBackgroundView;
    this.balanceEditText = balanceEditText;
    this.balanceErrorTextView = balanceErrorTextView;
    this.balanceHorizontalScrollView = balanceHorizontalScrollView;
    this.balanceOtherButton = balanceOtherButton;
    this.balanceOtherGroup = balanceOtherGroup;
    this.balanceOtherTextView = balanceOtherTextView;
    this.balanceRadioGroup = balanceRadioGroup;
    this.calendarSpinnerBackgroundView = calendarSpinnerBackgroundView;
    this.closeAmountImageView = closeAmountImageView;
    this.closeBalanceImageView = closeBalanceImageView;
    this.currentAutoloadGroup = currentAutoloadGroup;
    this.currentAutoloadGroupView = currentAutoloadGroupView;
    this.currentAutoloadTextView = currentAutoloadTextView;
    this.currentAutoloadValueTextView = currentAutoloadValueTextView;
    this.deleteAutoloadImageView = deleteAutoloadImageView;
    this.doneAmountButton = doneAmountButton;
    this.doneBalanceButton = doneBalanceButton;
    this.emptyStateLayoutAutoload = emptyStateLayoutAutoload;
    this.everyCalendarTextView = everyCalendarTextView;
    this.include = include;
    this.paymentMethodTextView = paymentMethodTextView;
    this.saveAutoloadButton = saveAutoloadButton;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeSpinner = timeSpinner;
    this.timeSpinnerGroup = timeSpinnerGroup;
    this.timeValueSpinner = timeValueSpinner;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has nothing to build layout params from, so the root's layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done through
    // addView so that bind gets the layout root and not parent, and a null parent with
    // attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.fragment_autoload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoloadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read which id the failing lookup
    // set.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break always leaves id naming the view just
      // found missing. The order below therefore decides which id is reported when several are
      // absent.
      id = R.id.amountBackgroundView;
      View amountBackgroundView = rootView.findViewById(id);
      if (amountBackgroundView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      // findViewById casts its match to the variable's type, so a view with this id that is not an
      // EditText throws ClassCastException rather than taking the missing-id path.
      EditText amountEditText = rootView.findViewById(id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountErrorTextView;
      TextView amountErrorTextView = rootView.findViewById(id);
      if (amountErrorTextView == null) {
        break missingId;
      }

      id = R.id.amountHorizontalScrollView;
      HorizontalScrollView amountHorizontalScrollView = rootView.findViewById(id);
      if (amountHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.amountOtherButton;
      Button amountOtherButton = rootView.findViewById(id);
      if (amountOtherButton == null) {
        break missingId;
      }

      id = R.id.amountOtherGroup;
      Group amountOtherGroup = rootView.findViewById(id);
      if (amountOtherGroup == null) {
        break missingId;
      }

      id = R.id.amountOtherTextView;
      TextView amountOtherTextView = rootView.findViewById(id);
      if (amountOtherTextView == null) {
        break missingId;
      }

      id = R.id.amountRadioGroup;
      RadioGroup amountRadioGroup = rootView.findViewById(id);
      if (amountRadioGroup == null) {
        break missingId;
      }

      id = R.id.autoloadAmountTextView;
      TextView autoloadAmountTextView = rootView.findViewById(id);
      if (autoloadAmountTextView == null) {
        break missingId;
      }

      id = R.id.autoloadBalanceTextView;
      TextView autoloadBalanceTextView = rootView.findViewById(id);
      if (autoloadBalanceTextView == null) {
        break missingId;
      }

      id = R.id.autoloadCardTextView;
      TextView autoloadCardTextView = rootView.findViewById(id);
      if (autoloadCardTextView == null) {
        break missingId;
      }

      // bind only stores references; no adapter, listener or state is set on these spinners or any
      // other view, so callers must configure them after binding.
      id = R.id.autoloadSpinner;
      Spinner autoloadSpinner = rootView.findViewById(id);
      if (autoloadSpinner == null) {
        break missingId;
      }

      id = R.id.autoloadTypeBackgroundView;
      View autoloadTypeBackgroundView = rootView.findViewById(id);
      if (autoloadTypeBackgroundView == null) {
        break missingId;
      }

      id = R.id.balanceBackgroundView;
      View balanceBackgroundView = rootView.findViewById(id);
      if (balanceBackgroundView == null) {
        break missingId;
      }

      id = R.id.balanceEditText;
      EditText balanceEditText = rootView.findViewById(id);
      if (balanceEditText == null) {
        break missingId;
      }

      id = R.id.balanceErrorTextView;
      TextView balanceErrorTextView = rootView.findViewById(id);
      if (balanceErrorTextView == null) {
        break missingId;
      }

      id = R.id.balanceHorizontalScrollView;
      HorizontalScrollView balanceHorizontalScrollView = rootView.findViewById(id);
      if (balanceHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.balanceOtherButton;
      Button balanceOtherButton = rootView.findViewById(id);
      if (balanceOtherButton == null) {
        break missingId;
      }

      id = R.id.balanceOtherGroup;
      Group balanceOtherGroup = rootView.findViewById(id);
      if (balanceOtherGroup == null) {
        break missingId;
      }

      id = R.id.balanceOtherTextView;
      TextView balanceOtherTextView = rootView.findViewById(id);
      if (balanceOtherTextView == null) {
        break missingId;
      }

      id = R.id.balanceRadioGroup;
      RadioGroup balanceRadioGroup = rootView.findViewById(id);
      if (balanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.calendarSpinnerBackgroundView;
      View calendarSpinnerBackgroundView = rootView.findViewById(id);
      if (calendarSpinnerBackgroundView == null) {
        break missingId;
      }

      id = R.id.closeAmountImageView;
      ImageView closeAmountImageView = rootView.findViewById(id);
      if (closeAmountImageView == null) {
        break missingId;
      }

      id = R.id.closeBalanceImageView;
      ImageView closeBalanceImageView = rootView.findViewById(id);
      if (closeBalanceImageView == null) {
        break missingId;
      }

      // Accepted as any View, so only a missing id, not the view's class, can stop bind at this
      // step.
      id = R.id.currentAutoloadGroup;
      View currentAutoloadGroup = rootView.findViewById(id);
      if (currentAutoloadGroup == null) {
        break missingId;
      }

      id = R.id.currentAutoloadGroupView;
      Group currentAutoloadGroupView = rootView.findViewById(id);
      if (currentAutoloadGroupView == null) {
        break missingId;
      }

      id = R.id.currentAutoloadTextView;
      TextView currentAutoloadTextView = rootView.findViewById(id);
      if (currentAutoloadTextView == null) {
        break missingId;
      }

      id = R.id.currentAutoloadValueTextView;
      TextView currentAutoloadValueTextView = rootView.findViewById(id);
      if (currentAutoloadValueTextView == null) {
        break missingId;
      }

      id = R.id.deleteAutoloadImageView;
      ImageView deleteAutoloadImageView = rootView.findViewById(id);
      if (deleteAutoloadImageView == null) {
        break missingId;
      }

      id = R.id.doneAmountButton;
      Button doneAmountButton = rootView.findViewById(id);
      if (doneAmountButton == null) {
        break missingId;
      }

      id = R.id.doneBalanceButton;
      Button doneBalanceButton = rootView.findViewById(id);
      if (doneBalanceButton == null) {
        break missingId;
      }

      // Not searched for: the root carries this id, so it is cast directly, and a root of another
      // class throws ClassCastException even after all earlier lookups passed.
      EmptyStateLayout emptyStateLayoutAutoload = (EmptyStateLayout) rootView;

      id = R.id.everyCalendarTextView;
      TextView everyCalendarTextView = rootView.findViewById(id);
      if (everyCalendarTextView == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only its id is checked here; what it must contain is up to
      // AutoloadPaymentBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises comes before
      // paymentMethodTextView and the later ids are checked.
      AutoloadPaymentBinding binding_include = AutoloadPaymentBinding.bind(include);

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = rootView.findViewById(id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.saveAutoloadButton;
      Button saveAutoloadButton = rootView.findViewById(id);
      if (saveAutoloadButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from org.sdmts.pronto.R rather than co.tallato.R. findViewById searches for
      // whatever that constant holds, and a failure is still named through rootView's resources.
      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.timeSpinnerGroup;
      Group timeSpinnerGroup = rootView.findViewById(id);
      if (timeSpinnerGroup == null) {
        break missingId;
      }

      id = R.id.timeValueSpinner;
      // Last required lookup. The binding is built only after it succeeds, so none of the
      // looked-up view fields is ever null.
      Spinner timeValueSpinner = rootView.findViewById(id);
      if (timeValueSpinner == null) {
        break missingId;
      }

      // Receives binding_include, not the include View, and receives the root twice: once cast for
      // rootView and once as emptyStateLayoutAutoload.
      return new FragmentAutoloadBinding((EmptyStateLayout) rootView, amountBackgroundView,
          amountEditText, amountErrorTextView, amountHorizontalScrollView, amountOtherButton,
          amountOtherGroup, amountOtherTextView, amountRadioGroup, autoloadAmountTextView,
          autoloadBalanceTextView, autoloadCardTextView, autoloadSpinner,
          autoloadTypeBackgroundView, balanceBackgroundView, balanceEditText, balanceErrorTextView,
          balanceHorizontalScrollView, balanceOtherButton, balanceOtherGroup, balanceOtherTextView,
          balanceRadioGroup, calendarSpinnerBackgroundView, closeAmountImageView,
          closeBalanceImageView, currentAutoloadGroup, currentAutoloadGroupView,
          currentAutoloadTextView, currentAutoloadValueTextView, deleteAutoloadImageView,
          doneAmountButton, doneBalanceButton, emptyStateLayoutAutoload, everyCalendarTextView,
          binding_include, paymentMethodTextView, saveAutoloadButton, scrollView, swipeRefreshLayout,
          timeSpinner, timeSpinnerGroup, timeValueSpinner);
    }
    // Reached only by break, with id holding the failed lookup, so a missing timeValueSpinner is
    // reported by that id's full name. An id unknown to these resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
