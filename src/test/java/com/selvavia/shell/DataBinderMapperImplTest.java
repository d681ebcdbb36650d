/*
 * Checks the app's generated DataBinderMapperImpl under Robolectric. For each listed layout, the
 * mapper turns the key "layout/<name>_0" into a layout id, DataBindingUtil inflates it under
 * AppTheme, the pending bindings run with no variables set, and the binding's class name must
 * match the layout name. A second test gives the mapper a layout inflated without data binding and
 * expects null. ApplicationHolder is initialised before each test because the layouts' views read
 * from it while they inflate.
 */
package com.selvavia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.lg.common.extensions.ApplicationHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataBindingUtil finds the app's mapper and gets each registered layout's *BindingImpl from it. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Before
    public void holdApplication() {
        // App.onCreate does this first; the custom views read colours through it.
        ApplicationHolder.INSTANCE.init(ApplicationProvider.getApplicationContext(), false);
    }

    private static ViewDataBinding inflate(int layoutId) {
        // The screens inflate these under the activities' theme (material widgets need it).
        LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // With a null parent and attachToParent false, the root view is inflated on its own and
        // attached nowhere.
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void everyRegisteredLayoutInflatesToItsImpl() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        String[] layouts = {"design_clash_feedback", "design_clash_main", "fragment_article",
            "fragment_article_detail", "fragment_game_classify_list", "fragment_game_comment",
            "fragment_game_detail_article", "fragment_game_detail_description", "fragment_game_detail_v2",
            "fragment_game_gift_pack", "fragment_gift_pack_feedback", "fragment_tab_game_classify",
            "item_clash_proxy", "item_game_detail_friendly_hips", "item_game_detail_info_area",
            "item_horizontal_card_topic", "item_topic_detail_header", "layout_article_empty",
            "layout_game_classify_page_state"};
        for (String name : layouts) {
            // The key has the same form as the tag data binding sets on a layout's root view,
            // "layout/" plus the name plus "_0".
            int id = mapper.getLayoutId("layout/" + name + "_0");
            ViewDataBinding binding = inflate(id);
            // With no variables set, every expression takes its null branch on the bound views.
            binding.executePendingBindings();
            String impl = binding.getClass().getSimpleName();
            // For example, fragment_game_detail_v2 gives FragmentGameDetailV2BindingImpl; removing
            // BindingImpl and lowercasing gives fragmentgamedetailv2, which equals the name with
            // its underscores removed. The layout name is the failure message.
            assertEquals(name, impl.replace("BindingImpl", "").toLowerCase(),
                name.replace("_", "").toLowerCase());
        }
    }

    @Test
    public void aLayoutWithoutDataBindingIsNotTheMappersToAnswer() {
        // A null binding component is passed; activity_common is a plain layout, so the mapper has
        // no binding for it.
        assertNull(new DataBinderMapperImpl().getDataBinder(null,
            LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.activity_common, null),
            R.layout.activity_common));
    }
}
