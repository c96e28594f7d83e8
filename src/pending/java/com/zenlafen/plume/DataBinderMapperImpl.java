/*
 * Connects this module's three data-binding layouts to their binding classes. getDataBinder maps a
 * layout resource id to a small local constant through layoutIds, checks that the root view's tag
 * is the expected "layout/<name>_0", and builds the matching binding. getLayoutId goes the other
 * way, from a tag to a resource id through LayoutTags. A null or 0 result means the layout does
 * not belong to this mapper. collectDependencies lists the base-adapters mapper alongside this
 * one.
 */
package com.zenlafen.plume;

import databinding.FragmentNameAndEmailBindingImpl;
import databinding.FragmentResetPasswordBindingImpl;
import databinding.SelectNetworkingModeBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlafen.plume.iguana.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "unknown layout".
   */
  private static final int LAYOUT_FRAGMENTNAMEANDEMAIL = 1;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 2;

  private static final int LAYOUT_SELECTNETWORKINGMODE = 3;

  /**
   * Maps resource ids to the local constants; it must hold the same three layouts as LayoutTags.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_name_and_email, LAYOUT_FRAGMENTNAMEANDEMAIL);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.select_networking_mode, LAYOUT_SELECTNETWORKINGMODE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View _root_db,
      int _layoutId) {
    // An id outside the table gives 0, so the branch is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(_layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = _root_db.getTag();
      // A root without a tag cannot be checked, so the call fails rather than guessing which
      // binding to build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNAMEANDEMAIL: {
          // The tag must match exactly; a known layout with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_name_and_email_0".equals(tag)) {
            return new FragmentNameAndEmailBindingImpl(_bindingComponent, _root_db);
          }
          throw new IllegalArgumentException("The tag for fragment_name_and_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(_bindingComponent, _root_db);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTNETWORKINGMODE: {
          if ("layout/select_networking_mode_0".equals(tag)) {
            return new SelectNetworkingModeBindingImpl(_bindingComponent, _root_db);
          }
          throw new IllegalArgumentException("The tag for select_networking_mode is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layout this mapper does not know.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same not-found value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // An unknown tag also gives 0, because the boxed null is never unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View[] _roots,
      int _layoutId) {
    // None of this module's layouts has a merge root, so a multi-view root is never ours.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper keeps no variable-name table; null lets the other mappers answer.
    return null;
  }

  /**
   * Reverse table from tag to resource id; its keys must match the tags checked in getDataBinder.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/fragment_name_and_email_0", R.layout.fragment_name_and_email);
      layoutIdsByTag.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      layoutIdsByTag.put("layout/select_networking_mode_0", R.layout.select_networking_mode);
    }
  }
}
