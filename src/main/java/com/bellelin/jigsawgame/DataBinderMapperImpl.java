/*
 * Resolves a layout resource id and an inflated view to the matching generated binding object.
 * getDataBinder first turns the layout id into a case number through layoutIds. It then checks the
 * view's tag against the one string that case expects before it constructs the binding.
 * getLayoutId runs the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * layoutIds, the switch and sKeys must list the same layouts, and the tag each case compares
 * against must be the key that sKeys maps back to that layout. The static tables are filled once
 * when their classes load, and the methods here only read them.
 */
package com.bellelin.jigsawgame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppDetailBinding;
import app.binding.HtmlActivityBindingImpl;
import app.binding.PuzzleItemBinding;
import app.binding.ShowRateUsDialogBindingImpl;
import app.binding.ImageCompareBinding;
import app.binding.PuzzleCollectionBinding;
import app.binding.ShowUnlockDialogBindingImpl;
import app.binding.BannerRecyclerItemBindingImpl;
import app.binding.ImgRecyclerItemBindingImpl;
import app.binding.PuzzleListActivityBindingImpl;
import app.binding.ShowWaitDialogBindingImpl;
import app.binding.CategoryFragmentBindingImpl;
import app.binding.IncludeJigsawTitleBindingImpl;
import app.binding.RecordsFragmentBindingImpl;
import app.binding.SplashActivityBindingImpl;
import app.binding.CategoryRecyclerItemBindingImpl;
import app.binding.JigsawBgRecyclerItemBindingImpl;
import app.binding.SettingsActivityBindingImpl;
import app.binding.CollectionActivityBindingImpl;
import app.binding.LibraryFragmentBindingImpl;
import app.binding.ShowDateDialogBindingImpl;
import app.binding.CollectionJigsawActivityBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.ShowDifficultySwitchDialogBindingImpl;
import app.binding.TodayPuzzleBindingImpl;
import app.binding.MemberActivityBindingImpl;
import app.binding.ShowHomeCoinDialogBindingImpl;
import app.binding.DateBindingImpl;
import app.binding.MemberPackageRecyclerItemBindingImpl;
import app.binding.DialogRecyclerBindingImpl;
import app.binding.DifficultyLevelActivityBindingImpl;
import app.binding.MineFragmentBindingImpl;
import app.binding.ShowJigsawCompleteDialogBindingImpl;
import app.binding.LevelBindingImpl;
import app.binding.MineRecordsListRecyclerItemBindingImpl;
import app.binding.ShowJigsawRecommendDialogBindingImpl;
import app.binding.GameBinding;
import app.binding.DailyPuzzleItemBinding;
import app.binding.ShowJigsawShareDialogBindingImpl;
import app.binding.GameFrameBinding;
import app.binding.PagingLoadActivityBindingImpl;
import app.binding.ShowProgressingJigsawDialogBindingImpl;
import app.binding.HomeCollectionListRecyclerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this app's layouts to their binding classes. Layouts not listed in layoutIds get null from
 * both getDataBinder methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids. Values are the case numbers 1..43 used by the switch in getDataBinder. The
     * two must stay in step: a layout put here without a matching case falls out of the switch and
     * returns null.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Sized for the 43 entries put below. SparseIntArray.get returns 0 for a missing key,
        // which is why case numbers start at 1 and getDataBinder treats 0 as not found.
        layoutIds = new SparseIntArray(43);
        // Example: R.layout.about_activity maps to 1, so getDataBinder takes case 1 for that
        // layout and expects the tag "layout/about_activity_0".
        layoutIds.put(R.layout.about_activity, 1);

        layoutIds.put(R.layout.banner_recycler_item, 2);

        layoutIds.put(R.layout.category_fragment, 3);

        layoutIds.put(R.layout.category_recycler_item, 4);

        layoutIds.put(R.layout.collection_activity, 5);

        layoutIds.put(R.layout.collection_jigsaw_activity, 6);

        layoutIds.put(R.layout.daily_fragment, 7);

        layoutIds.put(R.layout.dialog_date_recycler_item, 8);

        layoutIds.put(R.layout.difficulty_level_activity, 9);

        layoutIds.put(R.layout.difficulty_level_recycler_item, 10);

        layoutIds.put(R.layout.game_activity, 11);

        // game_activity and game_b_activity are separate layouts with their own case numbers, 11
        // and 12.
        layoutIds.put(R.layout.game_b_activity, 12);

        layoutIds.put(R.layout.home_collection_list_recycler_item, 13);

        layoutIds.put(R.layout.html_activity, 14);

        layoutIds.put(R.layout.image_test_activity, 15);

        layoutIds.put(R.layout.img_recycler_item, 16);

        layoutIds.put(R.layout.include_jigsaw_title, 17);

        layoutIds.put(R.layout.jigsaw_bg_recycler_item, 18);

        layoutIds.put(R.layout.library_fragment, 19);

        layoutIds.put(R.layout.main_activity, 20);

        layoutIds.put(R.layout.member_activity, 21);

        layoutIds.put(R.layout.member_package_recycler_item, 22);

        layoutIds.put(R.layout.mine_fragment, 23);

        layoutIds.put(R.layout.mine_records_list_recycler_item, 24);

        layoutIds.put(R.layout.month_jigsaw_grid_list_recycler_item, 25);

        layoutIds.put(R.layout.paging_load_activity, 26);

        layoutIds.put(R.layout.puzzle_grid_list_recycler_item, 27);

        layoutIds.put(R.layout.puzzle_linear_list_recycler_item, 28);

        layoutIds.put(R.layout.puzzle_list_activity, 29);

        layoutIds.put(R.layout.records_fragment, 30);

        layoutIds.put(R.layout.settings_activity, 31);

        layoutIds.put(R.layout.show_date_dialog, 32);

        layoutIds.put(R.layout.show_difficulty_switch_dialog, 33);

        layoutIds.put(R.layout.show_home_coin_dialog, 34);

        layoutIds.put(R.layout.show_jigsaw_bg_choose_dialog, 35);

        layoutIds.put(R.layout.show_jigsaw_complete_dialog, 36);

        layoutIds.put(R.layout.show_jigsaw_recommend_dialog, 37);

        layoutIds.put(R.layout.show_jigsaw_share_dialog, 38);

        layoutIds.put(R.layout.show_progressing_jigsaw_dialog, 39);

        layoutIds.put(R.layout.show_rate_us_dialog, 40);

        layoutIds.put(R.layout.show_unlock_dialog, 41);

        layoutIds.put(R.layout.show_wait_dialog, 42);

        // 43 is the highest case number. A new layout would take 44 here, together with a new case
        // 44 and a matching sKeys entry.
        layoutIds.put(R.layout.splash_activity, 43);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two further mappers are returned, the library base adapters and the com.bellelin.arch
        // one. The capacity of 2 matches them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The androidx base-adapters mapper comes before the com.bellelin.arch one. Both are
        // constructed anew on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bellelin.arch.DataBinderMapperImpl());
        return result;
    }

    /**
     * component is handed unchanged to the chosen binding's constructor; this method never reads
     * it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Gives 0 for a layout id not registered above, which skips the whole block and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for listed layouts, so views of other layouts need no tag.
            final Object tag = view.getTag();
            // A missing tag is rejected before the switch, with a RuntimeException rather than the
            // IllegalArgumentException used for a wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.main_activity gives case 20. A view tagged
            // "layout/main_activity_0" yields MainActivityBindingImpl, while a view tagged
            // "layout/splash_activity_0" passed with that id throws IllegalArgumentException
            // naming main_activity. The literal is on the left of equals, so a tag that is not a
            // String simply fails the match.
            switch (localizedLayoutId) {
                // about_activity is bound by AppDetailBinding, whose name does not follow the
                // layout name.
                case 1: {
                    if ("layout/about_activity_0".equals(tag)) {
                        return new AppDetailBinding(component, view);
                    }
                    // A wrong tag fails here. The message names the layout this case expects and
                    // appends the tag received, in the same way as every other case.
                    throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
                }
                // banner_recycler_item is bound by BannerRecyclerItemBindingImpl.
                case 2: {
                    if ("layout/banner_recycler_item_0".equals(tag)) {
                        return new BannerRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_recycler_item is invalid. Received: " + tag);
                }
                // Cases 3 to 6 follow the usual naming: the layout name in camel case with
                // BindingImpl added.
                case 3: {
                    if ("layout/category_fragment_0".equals(tag)) {
                        return new CategoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/category_recycler_item_0".equals(tag)) {
                        return new CategoryRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_recycler_item is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/collection_activity_0".equals(tag)) {
                        return new CollectionActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_activity is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/collection_jigsaw_activity_0".equals(tag)) {
                        return new CollectionJigsawActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_jigsaw_activity is invalid. Received: " + tag);
                }
                // daily_fragment is bound by TodayPuzzleBindingImpl, not by a class named after
                // the layout.
                case 7: {
                    if ("layout/daily_fragment_0".equals(tag)) {
                        return new TodayPuzzleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daily_fragment is invalid. Received: " + tag);
                }
                // dialog_date_recycler_item is bound by DateBindingImpl.
                case 8: {
                    if ("layout/dialog_date_recycler_item_0".equals(tag)) {
                        return new DateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_date_recycler_item is invalid. Received: " + tag);
                }
                // difficulty_level_activity is bound by DifficultyLevelActivityBindingImpl. Its recycler item in
                // case 10 uses LevelBindingImpl.
                case 9: {
                    if ("layout/difficulty_level_activity_0".equals(tag)) {
                        return new DifficultyLevelActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for difficulty_level_activity is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/difficulty_level_recycler_item_0".equals(tag)) {
                        return new LevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for difficulty_level_recycler_item is invalid. Received: " + tag);
                }
                // game_activity uses GameBinding, while game_b_activity in case 12 uses
                // GameFrameBinding.
                case 11: {
                    if ("layout/game_activity_0".equals(tag)) {
                        return new GameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_activity is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/game_b_activity_0".equals(tag)) {
                        return new GameFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_b_activity is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/home_collection_list_recycler_item_0".equals(tag)) {
                        return new HomeCollectionListRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_collection_list_recycler_item is invalid. Received: " + tag);
                }
                // html_activity is bound by HtmlActivityBindingImpl.
                case 14: {
                    if ("layout/html_activity_0".equals(tag)) {
                        return new HtmlActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for html_activity is invalid. Received: " + tag);
                }
                // image_test_activity is bound by ImageCompareBinding.
                case 15: {
                    if ("layout/image_test_activity_0".equals(tag)) {
                        return new ImageCompareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_test_activity is invalid. Received: " + tag);
                }
                // Cases 16 to 22 each use the layout name in camel case with BindingImpl added.
                case 16: {
                    if ("layout/img_recycler_item_0".equals(tag)) {
                        return new ImgRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for img_recycler_item is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/include_jigsaw_title_0".equals(tag)) {
                        return new IncludeJigsawTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_jigsaw_title is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/jigsaw_bg_recycler_item_0".equals(tag)) {
                        return new JigsawBgRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jigsaw_bg_recycler_item is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/library_fragment_0".equals(tag)) {
                        return new LibraryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for library_fragment is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/member_activity_0".equals(tag)) {
                        return new MemberActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_activity is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/member_package_recycler_item_0".equals(tag)) {
                        return new MemberPackageRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_package_recycler_item is invalid. Received: " + tag);
                }
                // mine_fragment is bound by MineFragmentBindingImpl, while records_fragment in case 30
                // uses RecordsFragmentBindingImpl. The two are easy to swap.
                case 23: {
                    if ("layout/mine_fragment_0".equals(tag)) {
                        return new MineFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/mine_records_list_recycler_item_0".equals(tag)) {
                        return new MineRecordsListRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_records_list_recycler_item is invalid. Received: " + tag);
                }
                // month_jigsaw_grid_list_recycler_item is bound by DailyPuzzleItemBinding.
                case 25: {
                    if ("layout/month_jigsaw_grid_list_recycler_item_0".equals(tag)) {
                        return new DailyPuzzleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for month_jigsaw_grid_list_recycler_item is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/paging_load_activity_0".equals(tag)) {
                        return new PagingLoadActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for paging_load_activity is invalid. Received: " + tag);
                }
                // The two puzzle list items use different classes: the grid item here uses
                // PuzzleItemBinding, and the linear item in case 28 uses PuzzleCollectionBinding.
                case 27: {
                    if ("layout/puzzle_grid_list_recycler_item_0".equals(tag)) {
                        return new PuzzleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for puzzle_grid_list_recycler_item is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/puzzle_linear_list_recycler_item_0".equals(tag)) {
                        return new PuzzleCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for puzzle_linear_list_recycler_item is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/puzzle_list_activity_0".equals(tag)) {
                        return new PuzzleListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for puzzle_list_activity is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/records_fragment_0".equals(tag)) {
                        return new RecordsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for records_fragment is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/settings_activity_0".equals(tag)) {
                        return new SettingsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
                }
                // Dialog cases 32 to 42 use the layout name with BindingImpl added, except case
                // 35.
                case 32: {
                    if ("layout/show_date_dialog_0".equals(tag)) {
                        return new ShowDateDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_date_dialog is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/show_difficulty_switch_dialog_0".equals(tag)) {
                        return new ShowDifficultySwitchDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_difficulty_switch_dialog is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/show_home_coin_dialog_0".equals(tag)) {
                        return new ShowHomeCoinDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_home_coin_dialog is invalid. Received: " + tag);
                }
                // show_jigsaw_bg_choose_dialog is bound by DialogRecyclerBindingImpl, whose name
                // does not follow the layout.
                case 35: {
                    if ("layout/show_jigsaw_bg_choose_dialog_0".equals(tag)) {
                        return new DialogRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_jigsaw_bg_choose_dialog is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/show_jigsaw_complete_dialog_0".equals(tag)) {
                        return new ShowJigsawCompleteDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_jigsaw_complete_dialog is invalid. Received: " + tag);
                }
                // show_jigsaw_recommend_dialog is bound by ShowJigsawRecommendDialogBindingImpl.
                case 37: {
                    if ("layout/show_jigsaw_recommend_dialog_0".equals(tag)) {
                        return new ShowJigsawRecommendDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_jigsaw_recommend_dialog is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/show_jigsaw_share_dialog_0".equals(tag)) {
                        return new ShowJigsawShareDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_jigsaw_share_dialog is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/show_progressing_jigsaw_dialog_0".equals(tag)) {
                        return new ShowProgressingJigsawDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_progressing_jigsaw_dialog is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/show_rate_us_dialog_0".equals(tag)) {
                        return new ShowRateUsDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_rate_us_dialog is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/show_unlock_dialog_0".equals(tag)) {
                        return new ShowUnlockDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_unlock_dialog is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/show_wait_dialog_0".equals(tag)) {
                        return new ShowWaitDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_wait_dialog is invalid. Received: " + tag);
                }
                // This is the last case. A layout id that reaches the switch always matches one of
                // cases 1 to 43, because layoutIds holds no other values.
                case 43: {
                    if ("layout/splash_activity_0".equals(tag)) {
                        return new SplashActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from layoutIds, because every value stored there has a
        // case that either returns or throws.
        return null;
    }

    /**
     * In this overload component is never used, and only views[0] is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] would be read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and only for listed layouts; a null tag throws
        // just as in the single-view overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is built, so once the tag check passes this returns null for listed layouts
        // as well as for unlisted ones.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching InnerLayoutIdLookup, so this call does not
        // initialize that class.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/show_wait_dialog_0" gives R.layout.show_wait_dialog, which layoutIds
        // maps to case 42. An unknown tag gives null, and the null check avoids the
        // NullPointerException that unboxing null into an int would throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Holder for the tag-to-layout map. Java initializes a nested class on first use, so sKeys is
     * filled on the first getLayoutId call with a non-null tag, not when DataBinderMapperImpl
     * loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Each key is the exact tag string that a switch case compares against, and each value is
         * the layout id used as a key in layoutIds.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            // Entries follow the same order as layoutIds, one per case number, so a layout added
            // there needs its line here too.
            sKeys.put("layout/about_activity_0", R.layout.about_activity);
            sKeys.put("layout/banner_recycler_item_0", R.layout.banner_recycler_item);
            sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
            sKeys.put("layout/category_recycler_item_0", R.layout.category_recycler_item);
            sKeys.put("layout/collection_activity_0", R.layout.collection_activity);
            sKeys.put("layout/collection_jigsaw_activity_0", R.layout.collection_jigsaw_activity);
            sKeys.put("layout/daily_fragment_0", R.layout.daily_fragment);
            sKeys.put("layout/dialog_date_recycler_item_0", R.layout.dialog_date_recycler_item);
            sKeys.put("layout/difficulty_level_activity_0", R.layout.difficulty_level_activity);
            sKeys.put("layout/difficulty_level_recycler_item_0", R.layout.difficulty_level_recycler_item);
            sKeys.put("layout/game_activity_0", R.layout.game_activity);
            sKeys.put("layout/game_b_activity_0", R.layout.game_b_activity);
            sKeys.put("layout/home_collection_list_recycler_item_0", R.layout.home_collection_list_recycler_item);
            sKeys.put("layout/html_activity_0", R.layout.html_activity);
            sKeys.put("layout/image_test_activity_0", R.layout.image_test_activity);
            sKeys.put("layout/img_recycler_item_0", R.layout.img_recycler_item);
            sKeys.put("layout/include_jigsaw_title_0", R.layout.include_jigsaw_title);
            sKeys.put("layout/jigsaw_bg_recycler_item_0", R.layout.jigsaw_bg_recycler_item);
            sKeys.put("layout/library_fragment_0", R.layout.library_fragment);
            sKeys.put("layout/main_activity_0", R.layout.main_activity);
            sKeys.put("layout/member_activity_0", R.layout.member_activity);
            sKeys.put("layout/member_package_recycler_item_0", R.layout.member_package_recycler_item);
            sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
            sKeys.put("layout/mine_records_list_recycler_item_0", R.layout.mine_records_list_recycler_item);
            sKeys.put("layout/month_jigsaw_grid_list_recycler_item_0", R.layout.month_jigsaw_grid_list_recycler_item);
            sKeys.put("layout/paging_load_activity_0", R.layout.paging_load_activity);
            sKeys.put("layout/puzzle_grid_list_recycler_item_0", R.layout.puzzle_grid_list_recycler_item);
            sKeys.put("layout/puzzle_linear_list_recycler_item_0", R.layout.puzzle_linear_list_recycler_item);
            sKeys.put("layout/puzzle_list_activity_0", R.layout.puzzle_list_activity);
            sKeys.put("layout/records_fragment_0", R.layout.records_fragment);
            sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
            sKeys.put("layout/show_date_dialog_0", R.layout.show_date_dialog);
            sKeys.put("layout/show_difficulty_switch_dialog_0", R.layout.show_difficulty_switch_dialog);
            sKeys.put("layout/show_home_coin_dialog_0", R.layout.show_home_coin_dialog);
            sKeys.put("layout/show_jigsaw_bg_choose_dialog_0", R.layout.show_jigsaw_bg_choose_dialog);
            sKeys.put("layout/show_jigsaw_complete_dialog_0", R.layout.show_jigsaw_complete_dialog);
            sKeys.put("layout/show_jigsaw_recommend_dialog_0", R.layout.show_jigsaw_recommend_dialog);
            sKeys.put("layout/show_jigsaw_share_dialog_0", R.layout.show_jigsaw_share_dialog);
            sKeys.put("layout/show_progressing_jigsaw_dialog_0", R.layout.show_progressing_jigsaw_dialog);
            sKeys.put("layout/show_rate_us_dialog_0", R.layout.show_rate_us_dialog);
            sKeys.put("layout/show_unlock_dialog_0", R.layout.show_unlock_dialog);
            sKeys.put("layout/show_wait_dialog_0", R.layout.show_wait_dialog);
            // HashMap.put overwrites on a duplicate key, so two layouts sharing one tag string
            // would leave only the later layout id.
            sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
        }
    }
}
