/*
 * Maps this module's three data-binding layouts to their generated binding classes, and translates
 * between layout tags, layout resource ids and property ids for androidx data binding. A layout
 * resource id is first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag is then checked against the expected "layout/<name>_0" text before the matching
 * binding is built. Layout ids not in the table fall through to null, and collectDependencies adds
 * the library's base adapters mapper.
 */
package com.mivarex.market.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.core.databinding.DialogDetailCommentBindingImpl;
import com.mivarex.market.core.databinding.DialogInTestgameBindingImpl;
import com.mivarex.market.core.databinding.LayoutDialogSystemLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGDETAILCOMMENT = 1;

  private static final int LAYOUT_DIALOGINTESTGAME = 2;

  private static final int LAYOUT_LAYOUTDIALOGSYSTEMLOGIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_comment, LAYOUT_DIALOGDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_testgame, LAYOUT_DIALOGINTESTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_system_login, LAYOUT_LAYOUTDIALOGSYSTEMLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the internal numbers start at 1
    // and the check is > 0; an unknown layoutId returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view can't be matched to a layout variant, so this throws a RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDETAILCOMMENT: {
          // Only the _0 tag is accepted; a view from the same layout carrying any other tag throws
          // IllegalArgumentException naming the tag received.
          if ("layout/dialog_detail_comment_0".equals(tag)) {
            return new DialogDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTESTGAME: {
          if ("layout/dialog_in_testgame_0".equals(tag)) {
            return new DialogInTestgameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_testgame is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSYSTEMLOGIN: {
          if ("layout/layout_dialog_system_login_0".equals(tag)) {
            return new LayoutDialogSystemLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_system_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this overload still returns null once the
      // null-tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: for example, the tag layout/dialog_in_testgame_0 gives
    // R.layout.dialog_in_testgame, and any unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, such as 14 or above.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested static classes, InnerBrLookup and InnerLayoutIdLookup fill their tables only when
   * first used, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appStatus");
      sKeys.put(2, "cDKey");
      sKeys.put(3, "comments");
      sKeys.put(4, "focusColor");
      sKeys.put(5, "isImmersionOn");
      sKeys.put(6, "likeNum");
      sKeys.put(7, "likeStatus");
      sKeys.put(8, "open");
      sKeys.put(9, "preBgColor");
      sKeys.put(10, "receive");
      sKeys.put(11, "select");
      sKeys.put(12, "subscribe");
      sKeys.put(13, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_detail_comment_0", com.mivarex.market.core.R.layout.dialog_detail_comment);
      sKeys.put("layout/dialog_in_testgame_0", com.mivarex.market.core.R.layout.dialog_in_testgame);
      sKeys.put("layout/layout_dialog_system_login_0", com.mivarex.market.core.R.layout.layout_dialog_system_login);
    }
  }
}
