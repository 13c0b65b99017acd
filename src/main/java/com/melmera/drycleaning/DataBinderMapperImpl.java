/*
 * Maps the app's 32 data-bound layouts between layout resource ids, local ids, view tags and
 * binding classes, so the data binding library can build the right binding object for an inflated
 * view. getDataBinder turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the one string expected for that layout, and constructs the
 * matching binding class. getLayoutId goes the other way, from a tag string back to a resource id,
 * and convertBrIdToString turns a numeric bindable-variable id into its name. All tables are
 * static and filled once by static initializers. They must list the same layouts with the same tag
 * strings, or the two directions will disagree.
 */
package com.melmera.drycleaning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmera.drycleaning.databinding.ActivityAboutBindingImpl;
import com.melmera.drycleaning.databinding.ActivityAccountBindingImpl;
import com.melmera.drycleaning.databinding.ActivityAddressDetailBindingImpl;
import com.melmera.drycleaning.databinding.ActivityAddressListBindingImpl;
import com.melmera.drycleaning.databinding.ActivityContactUsBindingImpl;
import com.melmera.drycleaning.databinding.ActivityFaqBindingImpl;
import com.melmera.drycleaning.databinding.ActivityHelpBindingImpl;
import com.melmera.drycleaning.databinding.ActivityLoginBindingImpl;
import com.melmera.drycleaning.databinding.ActivityMessageBindingImpl;
import com.melmera.drycleaning.databinding.ActivityMiddleBindingImpl;
import com.melmera.drycleaning.databinding.ActivityNewSignUpBindingImpl;
import com.melmera.drycleaning.databinding.ActivityNewValidateBindingImpl;
import com.melmera.drycleaning.databinding.ActivityOrderBindingImpl;
import com.melmera.drycleaning.databinding.ActivityRequestBindingImpl;
import com.melmera.drycleaning.databinding.ActivityRequestDetailBindingImpl;
import com.melmera.drycleaning.databinding.ActivityRolesBindingImpl;
import com.melmera.drycleaning.databinding.ActivityShareBindingImpl;
import com.melmera.drycleaning.databinding.ActivitySignUpBindingImpl;
import com.melmera.drycleaning.databinding.ActivitySplashBindingImpl;
import com.melmera.drycleaning.databinding.ActivitySupportListBindingImpl;
import com.melmera.drycleaning.databinding.AddressListItemBindingImpl;
import com.melmera.drycleaning.databinding.FaqItemBindingImpl;
import com.melmera.drycleaning.databinding.FragmentOrderOptionBindingImpl;
import com.melmera.drycleaning.databinding.FragmentProductBindingImpl;
import com.melmera.drycleaning.databinding.FragmentRequestFactorBindingImpl;
import com.melmera.drycleaning.databinding.FragmentVerifyCodeBindingImpl;
import com.melmera.drycleaning.databinding.FragmentVerifyMobileBindingImpl;
import com.melmera.drycleaning.databinding.MessageListItemBindingImpl;
import com.melmera.drycleaning.databinding.ProductListItemBindingImpl;
import com.melmera.drycleaning.databinding.RequestFactorListItemBindingImpl;
import com.melmera.drycleaning.databinding.RequestListItemBindingImpl;
import com.melmera.drycleaning.databinding.SupportListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown input is reported by sentinel values rather than exceptions: getDataBinder returns null
 * for a layout id it does not list, and getLayoutId returns 0 for a tag it does not list.
 * collectDependencies names one further mapper for such cases. Exceptions are thrown only when a
 * listed layout arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 32 with no gaps. 0 is deliberately unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYADDRESSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYFAQ = 6;

  private static final int LAYOUT_ACTIVITYHELP = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYMIDDLE = 10;

  private static final int LAYOUT_ACTIVITYNEWSIGNUP = 11;

  private static final int LAYOUT_ACTIVITYNEWVALIDATE = 12;

  private static final int LAYOUT_ACTIVITYORDER = 13;

  private static final int LAYOUT_ACTIVITYREQUEST = 14;

  private static final int LAYOUT_ACTIVITYREQUESTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYROLES = 16;

  private static final int LAYOUT_ACTIVITYSHARE = 17;

  private static final int LAYOUT_ACTIVITYSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYSUPPORTLIST = 20;

  private static final int LAYOUT_ADDRESSLISTITEM = 21;

  private static final int LAYOUT_FAQITEM = 22;

  private static final int LAYOUT_FRAGMENTORDEROPTION = 23;

  private static final int LAYOUT_FRAGMENTPRODUCT = 24;

  private static final int LAYOUT_FRAGMENTREQUESTFACTOR = 25;

  private static final int LAYOUT_FRAGMENTVERIFYCODE = 26;

  private static final int LAYOUT_FRAGMENTVERIFYMOBILE = 27;

  private static final int LAYOUT_MESSAGELISTITEM = 28;

  private static final int LAYOUT_PRODUCTLISTITEM = 29;

  private static final int LAYOUT_REQUESTFACTORLISTITEM = 30;

  private static final int LAYOUT_REQUESTLISTITEM = 31;

  /**
   * The highest local id. A new layout would take 33 and needs a put in the static block below, a
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup; leaving out any one of the three
   * breaks either binding or tag lookup for it.
   */
  private static final int LAYOUT_SUPPORTLISTITEM = 32;

  /**
   * Translates R.layout resource ids into the dense range 1..32 so the switch in getDataBinder can
   * branch on the local constants above. The initial capacity of 32 equals the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one layout resource with its local id. A resource missing here makes
    // getDataBinder return null for it even if a matching case exists, because the lookup would
    // yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_address_detail, LAYOUT_ACTIVITYADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_middle, LAYOUT_ACTIVITYMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_new_sign_up, LAYOUT_ACTIVITYNEWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_new_validate, LAYOUT_ACTIVITYNEWVALIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_request, LAYOUT_ACTIVITYREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_request_detail, LAYOUT_ACTIVITYREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_roles, LAYOUT_ACTIVITYROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.activity_support_list, LAYOUT_ACTIVITYSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.faq_item, LAYOUT_FAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.fragment_order_option, LAYOUT_FRAGMENTORDEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.fragment_request_factor, LAYOUT_FRAGMENTREQUESTFACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.fragment_verify_code, LAYOUT_FRAGMENTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.fragment_verify_mobile, LAYOUT_FRAGMENTVERIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.message_list_item, LAYOUT_MESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.request_factor_list_item, LAYOUT_REQUESTFACTORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.request_list_item, LAYOUT_REQUESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmera.drycleaning.R.layout.support_list_item, LAYOUT_SUPPORTLISTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. For layoutId R.layout.activity_login
   * the lookup yields 8, the view's tag must then equal "layout/activity_login_0", and an
   * ActivityLoginBindingImpl wrapping that view is returned. For a resource id not in the lookup
   * the result is 0, and the method returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why the next test is > 0
    // rather than a containment check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so a view without a tag
      // fails only for layouts listed here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is treated as a broken view and thrown as a RuntimeException, distinct from
        // the IllegalArgumentException used below for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every local id in the lookup has a case, and each case either returns a binding or throws.
      // Each accepts only the exact tag string for its own layout. equals is called on the string
      // literal, so a tag that is not a String simply fails the test instead of causing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            // The binding is constructed directly on the given view and component; no caching
            // happens here, so each call creates a new binding object.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the layout id matched but the tag names something else. For example,
          // passing R.layout.activity_about with a view tagged "layout/faq_item_0" lands here, and
          // the message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSDETAIL: {
          if ("layout/activity_address_detail_0".equals(tag)) {
            return new ActivityAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIDDLE: {
          if ("layout/activity_middle_0".equals(tag)) {
            return new ActivityMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_middle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSIGNUP: {
          if ("layout/activity_new_sign_up_0".equals(tag)) {
            return new ActivityNewSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVALIDATE: {
          if ("layout/activity_new_validate_0".equals(tag)) {
            return new ActivityNewValidateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_validate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUEST: {
          if ("layout/activity_request_0".equals(tag)) {
            return new ActivityRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTDETAIL: {
          if ("layout/activity_request_detail_0".equals(tag)) {
            return new ActivityRequestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROLES: {
          if ("layout/activity_roles_0".equals(tag)) {
            return new ActivityRolesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_roles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTLIST: {
          if ("layout/activity_support_list_0".equals(tag)) {
            return new ActivitySupportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_list is invalid. Received: " + tag);
        }
        // From here the cases cover list-item and fragment layouts. They use the same exact-tag
        // rule and the same exception on mismatch as the activity layouts above.
        case  LAYOUT_ADDRESSLISTITEM: {
          if ("layout/address_list_item_0".equals(tag)) {
            return new AddressListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQITEM: {
          if ("layout/faq_item_0".equals(tag)) {
            return new FaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDEROPTION: {
          if ("layout/fragment_order_option_0".equals(tag)) {
            return new FragmentOrderOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTFACTOR: {
          if ("layout/fragment_request_factor_0".equals(tag)) {
            return new FragmentRequestFactorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_factor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCODE: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new FragmentVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYMOBILE: {
          if ("layout/fragment_verify_mobile_0".equals(tag)) {
            return new FragmentVerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEM: {
          if ("layout/message_list_item_0".equals(tag)) {
            return new MessageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTITEM: {
          if ("layout/product_list_item_0".equals(tag)) {
            return new ProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTFACTORLISTITEM: {
          if ("layout/request_factor_list_item_0".equals(tag)) {
            return new RequestFactorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_factor_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLISTITEM: {
          if ("layout/request_list_item_0".equals(tag)) {
            return new RequestListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTLISTITEM: {
          if ("layout/support_list_item_0".equals(tag)) {
            return new SupportListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every local id
    // the lookup can yield has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout listed here has a case in this switch. So for a known layout id whose first view
      // carries a tag, control falls through and null is returned, while a null tag still throws
      // just above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/faq_item_0" yields R.layout.faq_item. A
   * null tag, or one not in the table, yields 0, the same no-layout value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys triggers that nested class's static initializer, so the
    // tag map is filled on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing null would throw
    // NullPointerException. The conditional maps that case to 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a bindable id. For example, 3 gives "faq" and 0 gives "_all". Any
   * id outside 0..6 gives null, because SparseArray.get returns null for a missing key; no default
   * name is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on every call. The list holds a new instance of the base
   * adapters mapper from the data binding library, which the library consults for layouts this
   * mapper does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in a nested class so it is initialized only
   * on first use. Its initial capacity of 7 equals the number of entries; ids are consecutive from
   * 0 to 6.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "factor");
      sKeys.put(3, "faq");
      sKeys.put(4, "message");
      sKeys.put(5, "product");
      sKeys.put(6, "request");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, loaded lazily like InnerBrLookup. Each key must equal
   * the literal checked in the matching getDataBinder case, or a view that binds correctly by
   * resource id would not be found by its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 32 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, each mapping a tag string to
     * the same R.layout value used there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_about_0", com.melmera.drycleaning.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", com.melmera.drycleaning.R.layout.activity_account);
      sKeys.put("layout/activity_address_detail_0", com.melmera.drycleaning.R.layout.activity_address_detail);
      sKeys.put("layout/activity_address_list_0", com.melmera.drycleaning.R.layout.activity_address_list);
      sKeys.put("layout/activity_contact_us_0", com.melmera.drycleaning.R.layout.activity_contact_us);
      sKeys.put("layout/activity_faq_0", com.melmera.drycleaning.R.layout.activity_faq);
      sKeys.put("layout/activity_help_0", com.melmera.drycleaning.R.layout.activity_help);
      sKeys.put("layout/activity_login_0", com.melmera.drycleaning.R.layout.activity_login);
      sKeys.put("layout/activity_message_0", com.melmera.drycleaning.R.layout.activity_message);
      sKeys.put("layout/activity_middle_0", com.melmera.drycleaning.R.layout.activity_middle);
      sKeys.put("layout/activity_new_sign_up_0", com.melmera.drycleaning.R.layout.activity_new_sign_up);
      sKeys.put("layout/activity_new_validate_0", com.melmera.drycleaning.R.layout.activity_new_validate);
      sKeys.put("layout/activity_order_0", com.melmera.drycleaning.R.layout.activity_order);
      sKeys.put("layout/activity_request_0", com.melmera.drycleaning.R.layout.activity_request);
      sKeys.put("layout/activity_request_detail_0", com.melmera.drycleaning.R.layout.activity_request_detail);
      sKeys.put("layout/activity_roles_0", com.melmera.drycleaning.R.layout.activity_roles);
      sKeys.put("layout/activity_share_0", com.melmera.drycleaning.R.layout.activity_share);
      sKeys.put("layout/activity_sign_up_0", com.melmera.drycleaning.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.melmera.drycleaning.R.layout.activity_splash);
      sKeys.put("layout/activity_support_list_0", com.melmera.drycleaning.R.layout.activity_support_list);
      sKeys.put("layout/address_list_item_0", com.melmera.drycleaning.R.layout.address_list_item);
      sKeys.put("layout/faq_item_0", com.melmera.drycleaning.R.layout.faq_item);
      sKeys.put("layout/fragment_order_option_0", com.melmera.drycleaning.R.layout.fragment_order_option);
      sKeys.put("layout/fragment_product_0", com.melmera.drycleaning.R.layout.fragment_product);
      sKeys.put("layout/fragment_request_factor_0", com.melmera.drycleaning.R.layout.fragment_request_factor);
      sKeys.put("layout/fragment_verify_code_0", com.melmera.drycleaning.R.layout.fragment_verify_code);
      sKeys.put("layout/fragment_verify_mobile_0", com.melmera.drycleaning.R.layout.fragment_verify_mobile);
      sKeys.put("layout/message_list_item_0", com.melmera.drycleaning.R.layout.message_list_item);
      sKeys.put("layout/product_list_item_0", com.melmera.drycleaning.R.layout.product_list_item);
      sKeys.put("layout/request_factor_list_item_0", com.melmera.drycleaning.R.layout.request_factor_list_item);
      sKeys.put("layout/request_list_item_0", com.melmera.drycleaning.R.layout.request_list_item);
      sKeys.put("layout/support_list_item_0", com.melmera.drycleaning.R.layout.support_list_item);
    }
  }
}
