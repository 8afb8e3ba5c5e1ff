/*
 * Maps this app's layout resource ids and root-view tags to their generated binding classes,
 * covering 14 layouts. getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag matches the layout, and builds the
 * matching binding class. getLayoutId does the reverse, from a tag string to a resource id, and
 * convertBrIdToString turns BR ids into names. collectDependencies adds the data binding library's
 * base adapters mapper. All lookup tables are static and filled in static initializers, so they
 * are shared by every instance.
 */
package com.brasano.ewarranty;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.databinding.ActivityLoginBindingImpl;
import com.brasano.ewarranty.databinding.ActivityPdfBindingImpl;
import com.brasano.ewarranty.databinding.ActivityRegisterBindingImpl;
import com.brasano.ewarranty.databinding.ActivityWarrantyClaimBindingImpl;
import com.brasano.ewarranty.databinding.ActivityWarrantyListBindingImpl;
import com.brasano.ewarranty.databinding.ChildRemovedTireInfoBindingImpl;
import com.brasano.ewarranty.databinding.FragmentDraftClaimBindingImpl;
import com.brasano.ewarranty.databinding.FragmentHelperFragementBindingImpl;
import com.brasano.ewarranty.databinding.FragmentRemoveTireInformationBindingImpl;
import com.brasano.ewarranty.databinding.FragmentReturnDetailsBindingImpl;
import com.brasano.ewarranty.databinding.FragmentShipmentBindingImpl;
import com.brasano.ewarranty.databinding.FragmentShipmentConfirmBindingImpl;
import com.brasano.ewarranty.databinding.FragmentTireDetailBindingImpl;
import com.brasano.ewarranty.databinding.WarrantyclaimDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not a layout of this mapper". The > 0 checks in both getDataBinder overloads rely on
   * this.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYPDF = 2;

  private static final int LAYOUT_ACTIVITYREGISTER = 3;

  private static final int LAYOUT_ACTIVITYWARRANTYCLAIM = 4;

  private static final int LAYOUT_ACTIVITYWARRANTYLIST = 5;

  private static final int LAYOUT_CHILDREMOVEDTIREINFO = 6;

  private static final int LAYOUT_FRAGMENTDRAFTCLAIM = 7;

  private static final int LAYOUT_FRAGMENTHELPERFRAGEMENT = 8;

  private static final int LAYOUT_FRAGMENTREMOVETIREINFORMATION = 9;

  private static final int LAYOUT_FRAGMENTRETURNDETAILS = 10;

  private static final int LAYOUT_FRAGMENTSHIPMENT = 11;

  private static final int LAYOUT_FRAGMENTSHIPMENTCONFIRM = 12;

  private static final int LAYOUT_FRAGMENTTIREDETAIL = 13;

  private static final int LAYOUT_WARRANTYCLAIMDETAIL = 14;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 14 matches the 14 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty_claim, LAYOUT_ACTIVITYWARRANTYCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty_list, LAYOUT_ACTIVITYWARRANTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_removed_tire_info, LAYOUT_CHILDREMOVEDTIREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draft_claim, LAYOUT_FRAGMENTDRAFTCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helper_fragement, LAYOUT_FRAGMENTHELPERFRAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_tire_information, LAYOUT_FRAGMENTREMOVETIREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_details, LAYOUT_FRAGMENTRETURNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipment, LAYOUT_FRAGMENTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipment_confirm, LAYOUT_FRAGMENTSHIPMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tire_detail, LAYOUT_FRAGMENTTIREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warrantyclaim_detail, LAYOUT_WARRANTYCLAIMDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 1 (LAYOUT_ACTIVITYLOGIN). A layout id from
    // outside this table gives 0, which skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view tree came from. A known layout with an untagged
      // root is an error and throws, rather than quietly returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0". A known layout whose root has any other
      // tag throws IllegalArgumentException, so it never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANTYCLAIM: {
          if ("layout/activity_warranty_claim_0".equals(tag)) {
            return new ActivityWarrantyClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANTYLIST: {
          if ("layout/activity_warranty_list_0".equals(tag)) {
            return new ActivityWarrantyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDREMOVEDTIREINFO: {
          if ("layout/child_removed_tire_info_0".equals(tag)) {
            return new ChildRemovedTireInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_removed_tire_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFTCLAIM: {
          if ("layout/fragment_draft_claim_0".equals(tag)) {
            return new FragmentDraftClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPERFRAGEMENT: {
          if ("layout/fragment_helper_fragement_0".equals(tag)) {
            return new FragmentHelperFragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helper_fragement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVETIREINFORMATION: {
          if ("layout/fragment_remove_tire_information_0".equals(tag)) {
            return new FragmentRemoveTireInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_tire_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNDETAILS: {
          if ("layout/fragment_return_details_0".equals(tag)) {
            return new FragmentReturnDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPMENT: {
          if ("layout/fragment_shipment_0".equals(tag)) {
            return new FragmentShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPMENTCONFIRM: {
          if ("layout/fragment_shipment_confirm_0".equals(tag)) {
            return new FragmentShipmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIREDETAIL: {
          if ("layout/fragment_tire_detail_0".equals(tag)) {
            return new FragmentTireDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYCLAIMDETAIL: {
          if ("layout/warrantyclaim_detail_0".equals(tag)) {
            return new WarrantyclaimDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warrantyclaim_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. None of the 14 layouts is built
   * here, so this method either throws on a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this mapper knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, meaning unknown, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_0" gives R.layout.activity_login, and an unknown tag
    // gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because auto-unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a BR id, for example 1 gives "fontLight". Any id not in the table gives
    // null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper handles only the layouts listed above. The library's base adapters mapper is
    // listed as a dependency so that it can be used alongside this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder's table is built only when the class is first used, which is the first
   * convertBrIdToString call, not when the outer class loads. It holds one entry per BR constant,
   * so a new BR id needs a put here to get a name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.fontLight, "fontLight");
      sKeys.put(BR.fontSemiBold, "fontSemiBold");
      sKeys.put(BR.fontBold, "fontBold");
      sKeys.put(BR.fontBlack, "fontBlack");
      sKeys.put(BR.fontIcon, "fontIcon");
      sKeys.put(BR.fontRegular, "fontRegular");
    }
  }

  /**
   * This table is also built lazily, on the first getLayoutId call. Its tag strings must match
   * those checked in getDataBinder. Adding a layout means adding a constant, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and a put here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_warranty_claim_0", R.layout.activity_warranty_claim);
      sKeys.put("layout/activity_warranty_list_0", R.layout.activity_warranty_list);
      sKeys.put("layout/child_removed_tire_info_0", R.layout.child_removed_tire_info);
      sKeys.put("layout/fragment_draft_claim_0", R.layout.fragment_draft_claim);
      sKeys.put("layout/fragment_helper_fragement_0", R.layout.fragment_helper_fragement);
      sKeys.put("layout/fragment_remove_tire_information_0", R.layout.fragment_remove_tire_information);
      sKeys.put("layout/fragment_return_details_0", R.layout.fragment_return_details);
      sKeys.put("layout/fragment_shipment_0", R.layout.fragment_shipment);
      sKeys.put("layout/fragment_shipment_confirm_0", R.layout.fragment_shipment_confirm);
      sKeys.put("layout/fragment_tire_detail_0", R.layout.fragment_tire_detail);
      sKeys.put("layout/warrantyclaim_detail_0", R.layout.warrantyclaim_detail);
    }
  }
}
