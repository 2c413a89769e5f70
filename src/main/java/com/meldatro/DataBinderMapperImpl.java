/*
 * Maps each binding layout's root tag to its layout resource id and to a binding class name; the
 * static block fills both maps once through add. getDataBinder reads the inflated root's tag,
 * finds the class name and builds the binding by reflection through its (DataBindingComponent,
 * View) constructor. Reflection failures come back as unchecked exceptions. getLayoutId answers
 * the reverse question, from tag to resource id, with 0 for an unknown tag. The multi-root
 * getDataBinder and convertBrIdToString give back only null or the single _all name.
 */
package com.meldatro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's binding mapper, in the place of the one the data binding compiler writes. It finds a
 * layout's binding by the root tag "layout/<file>_0" that each binding layout carries, so every name
 * of a layout, an alias too, and DataBindingUtil.bind(view) reach the same binding. Bindings are made
 * by class name, so a layout whose binding is not in the build fails alone, when it is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Root tag to layout resource id, read by getLayoutId. Written only inside the static block,
     * which the JVM completes before the class is used elsewhere, and only read afterwards.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Root tag to the fully qualified binding class name that getDataBinder loads with
     * Class.forName. add writes both maps under one tag, so the two maps hold the same set of
     * keys.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        // The maps are declared above this block, and static initializers run in textual order, so
        // both maps exist when add runs; placed below the block, add would meet null maps. Trace:
        // this line stores key "layout/a1_0" with R.layout.a1 and
        // "com.meldatro.databinding.WarrantsBindingImpl".
        add("a1", R.layout.a1, "WarrantsBindingImpl");
        add("a2", R.layout.a2, "MaxHeightListBinding2");
        add("a3", R.layout.a3, "StockDetailBinding");
        add("a7", R.layout.a7, "FakeBoldItemBinding");
        add("account_form_binding", R.layout.account_form_binding, "PasswordLoginBinding2");
        add("activity_base", R.layout.activity_base, "ToolbarSearchBindingImpl");
        add("activity_fhpx", R.layout.activity_fhpx, "RefreshListBinding11");
        add("activity_login_counter", R.layout.activity_login_counter, "LoginFormBinding4");
        add("activity_login_trs_counter", R.layout.activity_login_trs_counter, "LoginBinding");
        add("activity_message_remind", R.layout.activity_message_remind, "RefreshListBinding18");
        add("activity_mine_message", R.layout.activity_mine_message, "RefreshListBinding21");
        add("activity_stock_remind", R.layout.activity_stock_remind, "RefreshListBinding5");
        add("activity_trade_password_edit", R.layout.activity_trade_password_edit, "OtpVerifyBindingImpl");
        add("app_bar_list_binding", R.layout.app_bar_list_binding, "AppBarListBindingImpl");
        add("b", R.layout.b, "SettingsBarBindingImpl");
        add("b3", R.layout.b3, "RefreshRecyclerBinding3Impl");
        add("b7", R.layout.b7, "FormItemBinding");
        add("bar_list", R.layout.bar_list, "SearchListBinding");
        add("bar_loading_binding", R.layout.bar_loading_binding, "BaseBarIndicatorBinding");
        add("base_bar_frame", R.layout.base_bar_frame, "BaseBarFrameBindingImpl");
        add("base_bar_recycler_binding", R.layout.base_bar_recycler_binding, "ListPageBinding3");
        add("base_head", R.layout.base_head, "BaseHeadBinding");
        add("base_marketcn", R.layout.base_marketcn, "TextPairBinding2");
        add("base_zjlxqs", R.layout.base_zjlxqs, "ChartLegendBindingImpl");
        add("bold_title_binding2", R.layout.bold_title_binding2, "FakeBoldTextBinding3");
        add("c", R.layout.c, "BaseHeadFormBinding");
        add("c1", R.layout.c1, "IndicatorBinding");
        add("c3", R.layout.c3, "RefreshProfileFormBinding");
        add("c7", R.layout.c7, "FakeBoldTextBinding2");
        add("calendar", R.layout.calendar, "CalendarBindingImpl");
        add("calendar_page", R.layout.calendar_page, "CalendarPageBinding2");
        add("calendar_page3", R.layout.calendar_page3, "CalendarPageBinding4");
        add("calendar_select", R.layout.calendar_select, "CalendarListBinding");
        add("chart_sliding_tab", R.layout.chart_sliding_tab, "ChartPageBinding");
        add("check_tab", R.layout.check_tab, "ListPageBinding8");
        add("d", R.layout.d, "ProfileFormBinding");
        add("d3", R.layout.d3, "DetailPageBinding");
        add("dash_bar", R.layout.dash_bar, "DashboardBinding");
        add("dash_textview", R.layout.dash_textview, "DashFrameBinding");
        add("day_funds_chart", R.layout.day_funds_chart, "FundChartBinding");
        add("detail_info", R.layout.detail_info, "DetailInfoBindingImpl");
        add("dialog_notice", R.layout.dialog_notice, "DialogNoticeBindingImpl");
        add("dual_recycler", R.layout.dual_recycler, "TwoListBinding");
        // Lookups are exact, case-sensitive string matches on the full tag, so each file string
        // here must match the layout resource name character for character, or that layout's real
        // tag finds nothing in either map.
        add("e", R.layout.e, "FormEditBindingImpl");
        add("e0", R.layout.e0, "BaseBarFrameBinding3");
        add("e7", R.layout.e7, "TextRowBinding");
        add("edit_form_binding5", R.layout.edit_form_binding5, "EditFormBinding6");
        add("email_account_binding", R.layout.email_account_binding, "EmailAccountBinding2");
        add("empty_layout", R.layout.empty_layout, "SimpleContainerBinding");
        add("empty_view", R.layout.empty_view, "LinearTextBinding");
        add("expandable_text", R.layout.expandable_text, "DetailInfoBinding4");
        add("f0", R.layout.f0, "TabBarBinding3");
        add("f3", R.layout.f3, "ListPageBinding6");
        add("f7", R.layout.f7, "FramedTextBinding");
        add("fake_bold_relative", R.layout.fake_bold_relative, "ItemFundTitleBinding");
        add("fake_bold_text_4", R.layout.fake_bold_text_4, "FakeBoldTextBinding4Impl");
        add("five_day", R.layout.five_day, "FiveDayBinding2");
        add("footer_list_binding2", R.layout.footer_list_binding2, "FooterListBinding2Impl");
        add("form", R.layout.form, "EditFormBinding3");
        add("form_detail", R.layout.form_detail, "FormPageBinding");
        add("four_din_text", R.layout.four_din_text, "ShadowTextBinding");
        add("four_label", R.layout.four_label, "QuadTextBinding2");
        add("four_row", R.layout.four_row, "ShadowLinearBinding");
        add("four_text", R.layout.four_text, "ContentFourTextBinding");
        add("fragment_ipo_listed", R.layout.fragment_ipo_listed, "EmptyRefreshRecyclerBinding");
        add("fragment_warrants", R.layout.fragment_warrants, "WarrantsListBinding");
        add("frame_image", R.layout.frame_image, "FrameImageBindingImpl");
        add("frame_recycler", R.layout.frame_recycler, "RecyclerFrameBinding4");
        add("full_page", R.layout.full_page, "RefreshListBinding25");
        add("g", R.layout.g, "TabLayoutBinding2");
        add("g0", R.layout.g0, "QueueListBinding");
        add("g1", R.layout.g1, "PlateStockBinding2");
        add("grid_menu", R.layout.grid_menu, "IconGridBinding2");
        add("h", R.layout.h, "RelativeEditBinding");
        add("h1", R.layout.h1, "RadioTabBinding");
        add("header_list_binding", R.layout.header_list_binding, "HeaderListBindingImpl");
        add("home_header", R.layout.home_header, "SettingsBinding2");
        add("home_header_2", R.layout.home_header_2, "StockMajorIndexPageBinding");
        add("home_list_binding", R.layout.home_list_binding, "ListPageBinding5");
        add("i0", R.layout.i0, "RefreshRecyclerBinding11");
        add("i1", R.layout.i1, "RefreshListNoBarBindingImpl");
        add("i2", R.layout.i2, "PanKouBindingImpl");
        add("i4", R.layout.i4, "ItemInfoBinding");
        // The R.layout id and the file string on a line must name the same layout. getLayoutId
        // returns the id stored here, so a mismatch would send a tag to another layout's id while
        // getDataBinder still builds the binding named on the same line.
        add("i7", R.layout.i7, "DetailHeaderBinding");
        add("icon_row", R.layout.icon_row, "RelativeImageItemBinding");
        add("icon_text3", R.layout.icon_text3, "IconTextBinding5");
        add("icon_text4", R.layout.icon_text4, "ImageTextItemBinding2");
        add("image_card", R.layout.image_card, "ItemMediaBinding");
        add("image_grid", R.layout.image_grid, "HeadContainerBinding");
        add("image_item", R.layout.image_item, "ImageTextItemBinding");
        add("indicator_binding3", R.layout.indicator_binding3, "CoolIndicatorBinding3");
        add("indicator_pager_binding", R.layout.indicator_pager_binding, "IndicatorPagerBindingImpl");
        add("indicator_refresh", R.layout.indicator_refresh, "RefreshIndicatorBinding");
        add("item_info_2", R.layout.item_info_2, "ImageTextRowBinding");
        add("item_row", R.layout.item_row, "IncludeHeadBinding");
        add("j", R.layout.j, "ProfileBindingImpl");
        add("j0", R.layout.j0, "TabPageBinding");
        add("j2", R.layout.j2, "TabPagerBinding11Impl");
        add("j3", R.layout.j3, "SearchBindingImpl");
        add("j4", R.layout.j4, "ListPageBinding7");
        add("j7", R.layout.j7, "PanelBinding");
        add("k_line_chart", R.layout.k_line_chart, "KLineChartBinding2");
        add("layout_trade_account", R.layout.layout_trade_account, "SlidingTabBinding2");
        add("linear_list2", R.layout.linear_list2, "FrameListBinding");
        add("linear_list_binding", R.layout.linear_list_binding, "LinearListBindingImpl");
        add("linear_recycler_binding", R.layout.linear_recycler_binding, "LinearRecyclerBindingImpl");
        add("linear_stats", R.layout.linear_stats, "PanelMenuBinding");
        add("list_page_binding2", R.layout.list_page_binding2, "RecyclerListBinding3");
        add("list_panel", R.layout.list_panel, "ListPanelBindingImpl");
        add("loading_edit_binding", R.layout.loading_edit_binding, "EditFormBinding4");
        add("login_form", R.layout.login_form, "LoginFormBinding2");
        add("lottie_status", R.layout.lottie_status, "LottieStatusBindingImpl");
        add("m0", R.layout.m0, "TabPagerBinding13");
        add("m8", R.layout.m8, "PatternLockBinding2");
        add("main_tab", R.layout.main_tab, "RefreshListPageBinding");
        add("market_panel", R.layout.market_panel, "RefreshListBinding22");
        add("market_tabs", R.layout.market_tabs, "MarketHomeBinding");
        add("multi_field", R.layout.multi_field, "ProfileFormBinding2");
        add("n", R.layout.n, "RefreshBarListBinding");
        add("n0", R.layout.n0, "BoldTitleBindingImpl");
        add("n2", R.layout.n2, "RefreshRecyclerBinding2Impl");
        add("n8", R.layout.n8, "PatternLockPageBinding");
        add("name_value_icon_binding", R.layout.name_value_icon_binding, "RowItemBinding");
        add("nested_scroll_page", R.layout.nested_scroll_page, "DetailScrollBinding");
        add("o", R.layout.o, "TabBarBinding");
        add("one_day_chart_binding", R.layout.one_day_chart_binding, "OneDayChartBinding2");
        add("option_list", R.layout.option_list, "OptionBinding");
        add("option_refresh", R.layout.option_refresh, "OptionRefreshBindingImpl");
        add("order_chart", R.layout.order_chart, "OrderChartBindingImpl");
        add("otp_bar_binding", R.layout.otp_bar_binding, "BarOtpBinding");
        add("otp_input", R.layout.otp_input, "OtpInputBinding");
        add("otp_page_binding", R.layout.otp_page_binding, "BarFormBinding");
        add("p", R.layout.p, "PostDetailActivityBinding");
        add("p2", R.layout.p2, "RefreshRecyclerBinding6");
        add("p8", R.layout.p8, "ScrollDetailBinding2");
        add("page_content", R.layout.page_content, "TabbedPageBinding");
        add("pager2", R.layout.pager2, "IndicatorPagerBinding2");
        add("password_binding", R.layout.password_binding, "PasswordBinding2");
        add("password_form_binding2", R.layout.password_form_binding2, "PasswordFormBinding3");
        add("password_form_binding4", R.layout.password_form_binding4, "PasswordFormBinding5");
        add("password_login", R.layout.password_login, "PasswordFormBinding");
        add("pattern_lock", R.layout.pattern_lock, "PatternLockerBinding");
        add("pattern_lock_binding3", R.layout.pattern_lock_binding3, "SkinLockerBinding");
        add("pdf_viewer", R.layout.pdf_viewer, "PdfViewerBinding2");
        add("phone_bar", R.layout.phone_bar, "PhoneBarBinding2");
        add("ping_din_binding", R.layout.ping_din_binding, "DetailPageBinding2");
        add("pop_i_know", R.layout.pop_i_know, "ThreeLabelBindingImpl");
        add("pop_ipo_cancel", R.layout.pop_ipo_cancel, "DinTextBinding");
        add("price_info", R.layout.price_info, "PriceInfoBindingImpl");
        add("price_summary", R.layout.price_summary, "PingTextBinding");
        add("profile_edit", R.layout.profile_edit, "FormWithHeadBinding");
        add("profile_form_binding3", R.layout.profile_form_binding3, "ProfileFormBinding3Impl");
        add("profile_header", R.layout.profile_header, "TextPanelBinding");
        // A binding name is resolved only when a view is bound, so a wrong class name on a line
        // like this goes unnoticed at start-up. It shows up as the IllegalStateException from
        // getDataBinder the first time that layout is inflated.
        add("progress_download_binding", R.layout.progress_download_binding, "ProgressDownloadBindingImpl");
        add("progress_panel", R.layout.progress_panel, "ProgressDetailBinding");
        add("q", R.layout.q, "TabHeadBinding");
        add("q2", R.layout.q2, "HomeFragmentBinding");
        add("q6", R.layout.q6, "IconTextBindingImpl");
        add("r", R.layout.r, "EditFormBinding2");
        add("r0", R.layout.r0, "ProfitDashboardBinding2");
        add("r1", R.layout.r1, "MessageBarBindingImpl");
        add("r2", R.layout.r2, "RecyclerRefreshBindingImpl");
        add("recycler", R.layout.recycler, "RecyclerBindingImpl");
        add("recycler_frame", R.layout.recycler_frame, "EmptyListBinding");
        add("recycler_frame_binding2", R.layout.recycler_frame_binding2, "ListHeaderBinding");
        add("recycler_image", R.layout.recycler_image, "RecyclerImageBindingImpl");
        add("recycler_list", R.layout.recycler_list, "FundListBinding");
        add("recycler_list_4", R.layout.recycler_list_4, "TabbedListBinding");
        add("recycler_page", R.layout.recycler_page, "FakeBoldHeadBinding");
        add("recycler_refresh2", R.layout.recycler_refresh2, "RecyclerRefreshBinding2Impl");
        add("recycler_refresh_binding3", R.layout.recycler_refresh_binding3, "EmptyListBinding2");
        add("recycler_text", R.layout.recycler_text, "RecyclerHeaderBinding");
        add("recycler_text_2", R.layout.recycler_text_2, "RecyclerTextBinding2Impl");
        add("recycler_title_binding", R.layout.recycler_title_binding, "ListBlockBinding");
        add("refresh_empty_title_binding", R.layout.refresh_empty_title_binding, "RefreshTextListBinding");
        add("refresh_list", R.layout.refresh_list, "RefreshListBinding7");
        add("refresh_list23", R.layout.refresh_list23, "StockListBinding");
        add("refresh_list24", R.layout.refresh_list24, "DetailPageBinding4");
        add("refresh_list_20", R.layout.refresh_list_20, "RecyclerRefreshBinding4");
        add("refresh_list_binding", R.layout.refresh_list_binding, "RefreshListBarBinding");
        add("refresh_list_binding2", R.layout.refresh_list_binding2, "RefreshListBinding2Impl");
        add("refresh_list_binding8", R.layout.refresh_list_binding8, "RefreshListBinding9");
        add("refresh_recycler_10", R.layout.refresh_recycler_10, "RefreshRecyclerBinding10Impl");
        add("refresh_recycler_binding", R.layout.refresh_recycler_binding, "RefreshRecyclerBindingImpl");
        add("refresh_recycler_binding7", R.layout.refresh_recycler_binding7, "ListPageBinding4");
        add("refresh_recycler_binding8", R.layout.refresh_recycler_binding8, "RefreshListBinding10");
        add("refresh_recycler_image_binding", R.layout.refresh_recycler_image_binding, "RefreshImageListBinding");
        add("register_form_binding", R.layout.register_form_binding, "RegisterFormBinding2");
        add("relative_list", R.layout.relative_list, "ListItemBinding");
        add("relative_rows", R.layout.relative_rows, "DetailPageBinding3");
        add("s", R.layout.s, "PhoneInputBinding");
        add("s0", R.layout.s0, "ViewPagerBarBinding");
        add("scroll_form_binding", R.layout.scroll_form_binding, "ScrollDetailBinding3");
        add("search_list", R.layout.search_list, "SearchSideBarBinding");
        add("seven_text", R.layout.seven_text, "SevenTextBindingImpl");
        add("simple_view_binding", R.layout.simple_view_binding, "LinearContainerBinding");
        add("single_list_binding", R.layout.single_list_binding, "SingleListBindingImpl");
        add("single_text3", R.layout.single_text3, "SimpleTextBinding");
        add("single_text_2", R.layout.single_text_2, "ScrollContentBinding");
        add("sliding_tab_binding", R.layout.sliding_tab_binding, "TabPagerBinding5");
        add("smart_refresh_tab_binding", R.layout.smart_refresh_tab_binding, "HomePageBinding2");
        add("stats_labels_binding", R.layout.stats_labels_binding, "StatsLabelsBindingImpl");
        add("stock_detail_3", R.layout.stock_detail_3, "OrderFiveDayBinding");
        // Calling add twice with the same file keeps only the later layout id and class name,
        // because both puts replace the earlier value under the same tag.
        add("stock_detail_binding2", R.layout.stock_detail_binding2, "MarketOverviewBinding");
        add("stock_index_page", R.layout.stock_index_page, "MarketHeaderBinding");
        add("switch_header_binding", R.layout.switch_header_binding, "SettingsBinding");
        add("t0", R.layout.t0, "HeaderIncludeBinding");
        add("t2", R.layout.t2, "CoolIndicatorBinding");
        add("t6", R.layout.t6, "DetailInfoBinding3");
        add("tab_layout", R.layout.tab_layout, "TabLayoutBindingImpl");
        add("tab_page2", R.layout.tab_page2, "SmartRefreshTabBinding2");
        add("tab_pager", R.layout.tab_pager, "TabPagerBinding9");
        add("tab_pager2_binding", R.layout.tab_pager2_binding, "ViewPager2TabBinding");
        add("tab_pager_binding", R.layout.tab_pager_binding, "TabPagerBinding2");
        add("tab_pager_binding6", R.layout.tab_pager_binding6, "TabBarBinding2");
        add("tab_pager_header_binding", R.layout.tab_pager_header_binding, "MainTabBinding");
        add("tabbed_home_binding", R.layout.tabbed_home_binding, "MainTabsBinding");
        add("tabbed_pager", R.layout.tabbed_pager, "ViewPagerTabBinding2");
        add("text_frame_binding", R.layout.text_frame_binding, "BadgeBinding");
        add("text_image2", R.layout.text_image2, "TabItemBinding");
        add("text_image_binding", R.layout.text_image_binding, "ItemHeaderBinding");
        add("text_pair", R.layout.text_pair, "FrameTextBinding");
        add("three_text3", R.layout.three_text3, "ThreeTextBinding4");
        add("three_text_2", R.layout.three_text_2, "ThreeTextRowBinding");
        add("three_text_binding", R.layout.three_text_binding, "RelativeTextBinding");
        add("three_text_linear", R.layout.three_text_linear, "ThreeTextLayoutBinding");
        add("title_back", R.layout.title_back, "TitleBackBindingImpl");
        add("title_bar", R.layout.title_bar, "TitleBarBinding2");
        add("title_text_binding", R.layout.title_text_binding, "SingleTextBinding");
        add("titled_list", R.layout.titled_list, "BarListTextBinding");
        add("toolbar", R.layout.toolbar, "ItemTitleBarBinding");
        add("toolbar_tab_pager_binding", R.layout.toolbar_tab_pager_binding, "TabPagerBinding7");
        add("triple_value", R.layout.triple_value, "ShadowTripleTextBinding");
        add("two_text", R.layout.two_text, "ItemTwoTextBinding");
        add("two_text2", R.layout.two_text2, "TwoTextBinding3");
        add("two_text_binding5", R.layout.two_text_binding5, "LinearTextBinding3");
        add("u2", R.layout.u2, "HomeLayoutBinding");
        add("u6", R.layout.u6, "SettingsPageBinding");
        add("v", R.layout.v, "RefreshListBinding14");
        add("v0", R.layout.v0, "CoolIndicatorBinding2");
        add("v2", R.layout.v2, "RefreshGridBindingImpl");
        add("v7", R.layout.v7, "CircleProgressItemBinding");
        add("view_member_stock", R.layout.view_member_stock, "ListContentBinding");
        add("view_open_account", R.layout.view_open_account, "LinearTextBinding2");
        add("view_open_in_review", R.layout.view_open_in_review, "SimpleLinearBinding2");
        add("view_option", R.layout.view_option, "GridPanelBinding");
        add("view_pan_kou2", R.layout.view_pan_kou2, "MainContentBinding");
        add("w", R.layout.w, "ProfileFormBinding4");
        add("w0", R.layout.w0, "HeaderIncludeBinding2");
        add("w2", R.layout.w2, "RefreshListBinding16Impl");
        add("w7", R.layout.w7, "CheckableListBinding2");
        add("x", R.layout.x, "BaseHeadContentBinding");
        add("x0", R.layout.x0, "BarEditBinding");
        add("x7", R.layout.x7, "MultiTextBinding");
        // A new binding layout needs a line in this block too; without one its root tag is
        // unknown, getDataBinder returns null for it and getLayoutId returns 0.
        add("y", R.layout.y, "ProfileHeaderBinding2");
    }

    /**
     * Builds the tag from the file name and writes it into both maps, so the two lookups cannot
     * disagree on which tags exist. binding must be a simple class name, because the package
     * prefix is added here.
     */
    private static void add(String file, int layoutId, String binding) {
        // Example: file "a1" gives "layout/a1_0". The _0 suffix is part of the key, so a tag
        // without it never matches.
        String tag = "layout/" + file + "_0";
        LAYOUT_IDS.put(tag, layoutId);
        BINDINGS.put(tag, "com.meldatro.databinding." + binding);
    }

    /**
     * Looks the binding up by the view's tag and never reads layoutId, so the same root view
     * yields the same binding whatever layout id the caller passes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root without a tag cannot be matched to any layout, so it is reported as an error
        // rather than as a null binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // toString lets a tag of any type be compared with the String keys. An unknown tag gives
        // null, meaning this mapper has no binding for the view.
        String binding = BINDINGS.get(tag.toString());
        if (binding == null) {
            // Unlike a missing tag, an unmatched tag is not an error here; the caller receives
            // null.
            return null;
        }
        try {
            // The class needs a public constructor taking exactly (DataBindingComponent, View),
            // because getConstructor finds public constructors only; a non-public one fails like a
            // missing one. A class that is not a ViewDataBinding fails the cast with a
            // ClassCastException, which neither catch clause handles.
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (InvocationTargetException e) {
            // An exception thrown by the binding's own constructor arrives wrapped. A
            // RuntimeException cause is rethrown unchanged, so callers see the original exception
            // type and message.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // A checked exception or an Error from the constructor is wrapped, with the binding
            // class name as the message, so the failing binding can be identified.
            throw new IllegalStateException(binding, e.getCause());
        } catch (ReflectiveOperationException e) {
            // ClassNotFoundException, NoSuchMethodException, InstantiationException and
            // IllegalAccessException land here. InvocationTargetException is also a
            // ReflectiveOperationException, so its catch has to come first; Java rejects a
            // subclass catch placed after its superclass catch.
            throw new IllegalStateException("no binding class " + binding + " for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every array of roots, so a layout inflated with several root views gets
        // no binding from this mapper; component, views and layoutId are not read.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from tag to resource id. A null tag and an unknown tag both end as a null
        // Integer here. Example: "layout/a1_0" gives R.layout.a1, while "layout/a1" gives 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // The null check comes before unboxing, because unboxing a null Integer would throw; 0 is
        // the answer for "no such layout".
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR._all, id 0, has a name; every other id maps to null, since BR declares no other
        // property id.
        return id == BR._all ? "_all" : null;
    }
}
