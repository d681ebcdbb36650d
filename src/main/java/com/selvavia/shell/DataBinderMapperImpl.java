/*
 * Resolves this module's layouts to their data-binding classes. getDataBinder turns a layout
 * resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one tag expected for that layout and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup, and collectDependencies
 * lists the mappers of the other modules for layouts this one does not know. Unknown layouts yield
 * null or 0 rather than an error.
 */
package com.selvavia.shell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.databinding.DesignClashFeedbackBindingImpl;
import com.selvavia.shell.databinding.DesignClashMainBindingImpl;
import com.selvavia.shell.databinding.FragmentArticleBindingImpl;
import com.selvavia.shell.databinding.FragmentArticleDetailBindingImpl;
import com.selvavia.shell.databinding.FragmentGameClassifyListBindingImpl;
import com.selvavia.shell.databinding.FragmentGameCommentBindingImpl;
import com.selvavia.shell.databinding.FragmentGameDetailArticleBindingImpl;
import com.selvavia.shell.databinding.FragmentGameDetailDescriptionBindingImpl;
import com.selvavia.shell.databinding.FragmentGameDetailV2BindingImpl;
import com.selvavia.shell.databinding.FragmentGameGiftPackBindingImpl;
import com.selvavia.shell.databinding.FragmentGiftPackFeedbackBindingImpl;
import com.selvavia.shell.databinding.FragmentTabGameClassifyBindingImpl;
import com.selvavia.shell.databinding.ItemClashProxyBindingImpl;
import com.selvavia.shell.databinding.ItemGameDetailFriendlyHipsBindingImpl;
import com.selvavia.shell.databinding.ItemGameDetailInfoAreaBindingImpl;
import com.selvavia.shell.databinding.ItemHorizontalCardTopicBindingImpl;
import com.selvavia.shell.databinding.ItemTopicDetailHeaderBindingImpl;
import com.selvavia.shell.databinding.LayoutArticleEmptyBindingImpl;
import com.selvavia.shell.databinding.LayoutGameClassifyPageStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 19 with none at 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not registered here.
   */
  private static final int LAYOUT_DESIGN_CLASH_FEEDBACK = 1;

  private static final int LAYOUT_DESIGN_CLASH_MAIN = 2;

  private static final int LAYOUT_FRAGMENTARTICLE = 3;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 4;

  private static final int LAYOUT_FRAGMENTGAMECLASSIFYLIST = 5;

  private static final int LAYOUT_FRAGMENTGAMECOMMENT = 6;

  private static final int LAYOUT_FRAGMENTGAMEDETAILARTICLE = 7;

  private static final int LAYOUT_FRAGMENTGAMEDETAILDESCRIPTION = 8;

  private static final int LAYOUT_FRAGMENTGAMEDETAILV2 = 9;

  private static final int LAYOUT_FRAGMENTGAMEGIFTPACK = 10;

  private static final int LAYOUT_FRAGMENTGIFTPACKFEEDBACK = 11;

  private static final int LAYOUT_FRAGMENTTABGAMECLASSIFY = 12;

  private static final int LAYOUT_ITEMCLASHPROXY = 13;

  private static final int LAYOUT_ITEMGAMEDETAILFRIENDLYHIPS = 14;

  private static final int LAYOUT_ITEMGAMEDETAILINFOAREA = 15;

  private static final int LAYOUT_ITEMHORIZONTALCARDTOPIC = 16;

  private static final int LAYOUT_ITEMTOPICDETAILHEADER = 17;

  private static final int LAYOUT_LAYOUTARTICLEEMPTY = 18;

  private static final int LAYOUT_LAYOUTGAMECLASSIFYPAGESTATE = 19;

  /**
   * Maps the R.layout id of each of the 19 layouts to its local id. It is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout put here also needs a case in getDataBinder and a tag in InnerLayoutIdLookup. A
    // layout left out of this map gets null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_clash_feedback, LAYOUT_DESIGN_CLASH_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_clash_main, LAYOUT_DESIGN_CLASH_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_classify_list, LAYOUT_FRAGMENTGAMECLASSIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_comment, LAYOUT_FRAGMENTGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail_article, LAYOUT_FRAGMENTGAMEDETAILARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail_description, LAYOUT_FRAGMENTGAMEDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail_v2, LAYOUT_FRAGMENTGAMEDETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_gift_pack, LAYOUT_FRAGMENTGAMEGIFTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_pack_feedback, LAYOUT_FRAGMENTGIFTPACKFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_game_classify, LAYOUT_FRAGMENTTABGAMECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clash_proxy, LAYOUT_ITEMCLASHPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_detail_friendly_hips, LAYOUT_ITEMGAMEDETAILFRIENDLYHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_detail_info_area, LAYOUT_ITEMGAMEDETAILINFOAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_card_topic, LAYOUT_ITEMHORIZONTALCARDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_detail_header, LAYOUT_ITEMTOPICDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_empty, LAYOUT_LAYOUTARTICLEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_classify_page_state, LAYOUT_LAYOUTGAMECLASSIFYPAGESTATE);
  }

  /**
   * Builds a new list on each call holding two mappers: the library's base adapters and the one in
   * com.lg.common.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lg.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 19.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns null for a layout not registered here. Throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag differs from the one the layout expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_article gives local id 3, and any unregistered id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so views of other layouts never need one.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is an exception, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, of the form "layout/<name>_0"; any other tag for that
      // layout is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_DESIGN_CLASH_FEEDBACK: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison instead of throwing.
          if("layout/design_clash_feedback_0".equals(tag)) {
            return new DesignClashFeedbackBindingImpl(component, view);
          }
          // The message includes the received tag to show which view did not match.
          throw new IllegalArgumentException("The tag for design_clash_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGN_CLASH_MAIN: {
          if("layout/design_clash_main_0".equals(tag)) {
            return new DesignClashMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_clash_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAIL: {
          if("layout/fragment_article_detail_0".equals(tag)) {
            return new FragmentArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECLASSIFYLIST: {
          if("layout/fragment_game_classify_list_0".equals(tag)) {
            return new FragmentGameClassifyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_classify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECOMMENT: {
          if("layout/fragment_game_comment_0".equals(tag)) {
            return new FragmentGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAILARTICLE: {
          if("layout/fragment_game_detail_article_0".equals(tag)) {
            return new FragmentGameDetailArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAILDESCRIPTION: {
          if("layout/fragment_game_detail_description_0".equals(tag)) {
            return new FragmentGameDetailDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAILV2: {
          if("layout/fragment_game_detail_v2_0".equals(tag)) {
            return new FragmentGameDetailV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEGIFTPACK: {
          if("layout/fragment_game_gift_pack_0".equals(tag)) {
            return new FragmentGameGiftPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_gift_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTPACKFEEDBACK: {
          if("layout/fragment_gift_pack_feedback_0".equals(tag)) {
            return new FragmentGiftPackFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_pack_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABGAMECLASSIFY: {
          if("layout/fragment_tab_game_classify_0".equals(tag)) {
            return new FragmentTabGameClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_game_classify is invalid. Received: " + tag);
        }
        // Cases differ only in the tag literal and the binding class. A new layout needs a
        // constant, a map entry, a tag entry and a case here.
        case  LAYOUT_ITEMCLASHPROXY: {
          if("layout/item_clash_proxy_0".equals(tag)) {
            return new ItemClashProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clash_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILFRIENDLYHIPS: {
          if("layout/item_game_detail_friendly_hips_0".equals(tag)) {
            return new ItemGameDetailFriendlyHipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_friendly_hips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILINFOAREA: {
          if("layout/item_game_detail_info_area_0".equals(tag)) {
            return new ItemGameDetailInfoAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail_info_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALCARDTOPIC: {
          if("layout/item_horizontal_card_topic_0".equals(tag)) {
            return new ItemHorizontalCardTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_card_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICDETAILHEADER: {
          if("layout/item_topic_detail_header_0".equals(tag)) {
            return new ItemTopicDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLEEMPTY: {
          if("layout/layout_article_empty_0".equals(tag)) {
            return new LayoutArticleEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_empty is invalid. Received: " + tag);
        }
        // Highest local id, 19, which matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LAYOUTGAMECLASSIFYPAGESTATE: {
          if("layout/layout_game_classify_page_state_0".equals(tag)) {
            return new LayoutGameClassifyPageStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_classify_page_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached for local id 0, meaning the layout is not registered in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_article_0" gives R.layout.fragment_article. An unknown tag
    // gets null from the map, which becomes 0 on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array, and also for every registered
   * layout once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so control always falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Names of binding variable ids 0 to 19 in alphabetical order, as read by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the 20 entries put below: ids 0 through 19 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0, "_all", is the data binding id that stands for every property of an observable at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "clashRunning");
      sKeys.put(2, "delay");
      sKeys.put(3, "error");
      sKeys.put(4, "forwarded");
      sKeys.put(5, "game");
      sKeys.put(6, "listener");
      sKeys.put(7, "name");
      sKeys.put(8, "packLossRate");
      sKeys.put(9, "profileName");
      sKeys.put(10, "reason");
      sKeys.put(11, "selected");
      sKeys.put(12, "self");
      sKeys.put(13, "state");
      sKeys.put(14, "submitEnable");
      sKeys.put(15, "time");
      sKeys.put(16, "topic");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "visibility");
      sKeys.put(19, "wordCount");
    }
  }

  /**
   * Tag-to-layout map used by getLayoutId. Its keys are the same literals getDataBinder compares
   * against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19, one slot per registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/design_clash_feedback_0", R.layout.design_clash_feedback);
      sKeys.put("layout/design_clash_main_0", R.layout.design_clash_main);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
      sKeys.put("layout/fragment_game_classify_list_0", R.layout.fragment_game_classify_list);
      sKeys.put("layout/fragment_game_comment_0", R.layout.fragment_game_comment);
      sKeys.put("layout/fragment_game_detail_article_0", R.layout.fragment_game_detail_article);
      sKeys.put("layout/fragment_game_detail_description_0", R.layout.fragment_game_detail_description);
      sKeys.put("layout/fragment_game_detail_v2_0", R.layout.fragment_game_detail_v2);
      sKeys.put("layout/fragment_game_gift_pack_0", R.layout.fragment_game_gift_pack);
      sKeys.put("layout/fragment_gift_pack_feedback_0", R.layout.fragment_gift_pack_feedback);
      sKeys.put("layout/fragment_tab_game_classify_0", R.layout.fragment_tab_game_classify);
      sKeys.put("layout/item_clash_proxy_0", R.layout.item_clash_proxy);
      sKeys.put("layout/item_game_detail_friendly_hips_0", R.layout.item_game_detail_friendly_hips);
      sKeys.put("layout/item_game_detail_info_area_0", R.layout.item_game_detail_info_area);
      sKeys.put("layout/item_horizontal_card_topic_0", R.layout.item_horizontal_card_topic);
      sKeys.put("layout/item_topic_detail_header_0", R.layout.item_topic_detail_header);
      sKeys.put("layout/layout_article_empty_0", R.layout.layout_article_empty);
      sKeys.put("layout/layout_game_classify_page_state_0", R.layout.layout_game_classify_page_state);
    }
  }
}
