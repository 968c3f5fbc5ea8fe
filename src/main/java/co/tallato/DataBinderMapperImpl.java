/*
 * Maps layout resource ids to their binding classes for the data binding framework. getDataBinder
 * turns an R.layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string expected for that layout and constructs the
 * matching BindingImpl. getLayoutId runs the other way, from such a tag string back to the
 * R.layout id, and convertBrIdToString turns a binding variable id into its name. All lookup
 * tables are static, filled once in static initializers and only read afterwards by the methods
 * here.
 */
package co.tallato;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.databinding.FragmentCardActionBindingImpl;
import co.tallato.databinding.FragmentFareCappingBindingImpl;
import co.tallato.databinding.FragmentNotificationDetailBindingImpl;
import co.tallato.databinding.FragmentSignInBindingImpl;
import co.tallato.databinding.FragmentTicketStorageBindingImpl;
import co.tallato.databinding.FragmentUpassBindingImpl;
import co.tallato.databinding.ItemFareCapInProgressBindingImpl;
import co.tallato.databinding.ItemFareCapStateCompleteBindingImpl;
import co.tallato.databinding.ItemFareCapStateNoProgressBindingImpl;
import co.tallato.databinding.TicketStorageItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 can only mean a layout id that is not registered here.
   */
  private static final int LAYOUT_FRAGMENTCARDACTION = 1;

  private static final int LAYOUT_FRAGMENTFARECAPPING = 2;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 3;

  private static final int LAYOUT_FRAGMENTSIGNIN = 4;

  private static final int LAYOUT_FRAGMENTTICKETSTORAGE = 5;

  private static final int LAYOUT_FRAGMENTUPASS = 6;

  private static final int LAYOUT_ITEMFARECAPINPROGRESS = 7;

  private static final int LAYOUT_ITEMFARECAPSTATECOMPLETE = 8;

  private static final int LAYOUT_ITEMFARECAPSTATENOPROGRESS = 9;

  private static final int LAYOUT_TICKETSTORAGEITEMVIEW = 10;

  /**
   * Keyed by R.layout id and valued by the internal numbers above; the capacity of 10 matches the
   * ten puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_action, LAYOUT_FRAGMENTCARDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fare_capping, LAYOUT_FRAGMENTFARECAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_storage, LAYOUT_FRAGMENTTICKETSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upass, LAYOUT_FRAGMENTUPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fare_cap_in_progress, LAYOUT_ITEMFARECAPINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fare_cap_state_complete, LAYOUT_ITEMFARECAPSTATECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fare_cap_state_no_progress, LAYOUT_ITEMFARECAPSTATENOPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_storage_item_view, LAYOUT_TICKETSTORAGEITEMVIEW);
  }

  /**
   * For example, layoutId R.layout.fragment_upass looks up 6, the view's tag must equal
   * "layout/fragment_upass_0", and a FragmentUpassBindingImpl built on that view is returned. An
   * unregistered layout id returns null, while a registered id whose view has no tag, or any other
   * tag, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id was not put into the lookup above.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once here for all ten layouts; each case below then compares the non-null tag with
      // its one expected string and throws IllegalArgumentException on a mismatch, quoting the tag
      // it received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARDACTION: {
          if ("layout/fragment_card_action_0".equals(tag)) {
            return new FragmentCardActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARECAPPING: {
          if ("layout/fragment_fare_capping_0".equals(tag)) {
            return new FragmentFareCappingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fare_capping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSTORAGE: {
          if ("layout/fragment_ticket_storage_0".equals(tag)) {
            return new FragmentTicketStorageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPASS: {
          if ("layout/fragment_upass_0".equals(tag)) {
            return new FragmentUpassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPINPROGRESS: {
          if ("layout/item_fare_cap_in_progress_0".equals(tag)) {
            return new ItemFareCapInProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPSTATECOMPLETE: {
          if ("layout/item_fare_cap_state_complete_0".equals(tag)) {
            return new ItemFareCapStateCompleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_state_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFARECAPSTATENOPROGRESS: {
          if ("layout/item_fare_cap_state_no_progress_0".equals(tag)) {
            return new ItemFareCapStateNoProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_cap_state_no_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSTORAGEITEMVIEW: {
          if ("layout/ticket_storage_item_view_0".equals(tag)) {
            return new TicketStorageItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_storage_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every mapped value
    // is 1 to 10 and each of those cases either returns or throws.
    return null;
  }

  /**
   * Array form, for bindings spread over several root views. Null or empty input gives null, and a
   * registered layout id whose first view has no tag throws. In every other case null is returned,
   * as no layout here is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder, so "layout/fragment_sign_in_0" gives
   * R.layout.fragment_sign_in. A null or unregistered tag gives 0, so callers can't tell the two
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the variable name for a binding id from InnerBrLookup, so 9 gives "fareCapping"; an id
   * outside 0 to 16 yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, naming the data binding library's base adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 16 map to binding variable names; 0 is "_all", the id data binding uses for a change
   * to every property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "alphaValue");
      sKeys.put(3, "cloudPassAdapter");
      sKeys.put(4, "confHelper");
      sKeys.put(5, "config");
      sKeys.put(6, "data");
      sKeys.put(7, "devicePassAdapter");
      sKeys.put(8, "emailError");
      sKeys.put(9, "fareCapping");
      sKeys.put(10, "handler");
      sKeys.put(11, "model");
      sKeys.put(12, "notification");
      sKeys.put(13, "passwordError");
      sKeys.put(14, "uiConfig");
      sKeys.put(15, "valid");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Keys are exactly the tag strings getDataBinder compares against, so a tag accepted there maps
   * here to the same layout id it was dispatched from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_card_action_0", R.layout.fragment_card_action);
      sKeys.put("layout/fragment_fare_capping_0", R.layout.fragment_fare_capping);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_ticket_storage_0", R.layout.fragment_ticket_storage);
      sKeys.put("layout/fragment_upass_0", R.layout.fragment_upass);
      sKeys.put("layout/item_fare_cap_in_progress_0", R.layout.item_fare_cap_in_progress);
      sKeys.put("layout/item_fare_cap_state_complete_0", R.layout.item_fare_cap_state_complete);
      sKeys.put("layout/item_fare_cap_state_no_progress_0", R.layout.item_fare_cap_state_no_progress);
      sKeys.put("layout/ticket_storage_item_view_0", R.layout.ticket_storage_item_view);
    }
  }
}
