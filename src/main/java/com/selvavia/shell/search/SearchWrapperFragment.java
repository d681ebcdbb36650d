/*
 * Hosts a search bar above a child container that switches between three child fragments chosen by
 * DisplayType. Typed text is trimmed and pushed into a PublishSubject, which is debounced by 300
 * ms, deduplicated and, on the main thread, turned into a DIGEST search. The IME search action,
 * the search button and view-model events call search() directly. search() stores the key and
 * type, may rewrite the field's text, and then calls updateDisplayType(), which reuses or creates
 * the child fragment by tag and commits the swap. mIsAutoSearchDisabled is raised for the span of
 * search(), so non-empty text it writes into the field is not echoed back through the subject.
 */
package com.selvavia.shell.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.selvavia.core.common.tracker.SearchTracker;
import com.selvavia.shell.databinding.FragmentSearchWrapperBinding;
import com.selvavia.shell.main.CommonBindingFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public class SearchWrapperFragment extends CommonBindingFragment<FragmentSearchWrapperBinding> {

    /**
     * Resolved on the first getViewModel() call, from the store and factory providers built around
     * this fragment. Its search events are observed from onViewCreated.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Key of the last search, null until one runs. MANUAL compares against it to skip repeating a
     * detail search, and result fragments receive it ("" when null).
     */
    private String mSearchKey;
    /**
     * Type of the last search. Its string value is handed to result fragments and written to saved
     * state.
     */
    private SearchType mSearchType = SearchType.DEFAULT;
    private DisplayType mDisplayType = DisplayType.DEFAULT;
    /**
     * True only while search() runs, so text that search() writes into the field does not start a
     * debounced digest search.
     */
    private boolean mIsAutoSearchDisabled = false;
    /**
     * Created in onViewCreated before initSearchBar(). The trimming watcher emits keys into it,
     * and the null checks guard any emission made before it exists.
     */
    private PublishSubject<String> mPublishSubject;

    private final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel$delegate.getValue();
    }

    private void initSearchBar() {
        final FragmentSearchWrapperBinding viewBinding = getViewBinding();
        // Returning false lets the field's default editor-action handling still run after the
        // search starts.
        viewBinding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is the IME "search" action
            if (actionId == 3) {
                com.lg.common.utils.KeyboardUtils.hideSoftKeyboard(requireActivity());
                search(SearchType.MANUAL, null);
            }
            return false;
        });
        viewBinding.searchEt.setOnClickListener((v) -> {
            SearchTracker.INSTANCE.logSearchBarClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Mirrors the IME search action: it hides the keyboard, then runs a MANUAL search of the
        // field's own text.
        viewBinding.searchBtn.setOnClickListener((v) -> {
            com.lg.common.utils.KeyboardUtils.hideSoftKeyboard(requireActivity());
            search(SearchType.MANUAL, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The delete icon and the clear button do the same thing. Clearing the text also runs both
        // text watchers, which show the default display and emit an empty key.
        viewBinding.deleteIv.setOnClickListener(v -> {
            FragmentSearchWrapperBinding binding = viewBinding;
            binding.deleteIv.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.GONE);
            binding.searchEt.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewBinding.btnClear.setOnClickListener(v -> {
            FragmentSearchWrapperBinding binding = viewBinding;
            binding.deleteIv.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.GONE);
            binding.searchEt.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView searchEt2 = viewBinding.searchEt;
        Intrinsics.checkNotNullExpressionValue(searchEt2, "searchEt");
        // Watchers are added, not replaced, so this one and the trimming watcher below both see
        // every change.
        searchEt2.addTextChangedListener(new DeleteButtonWatcher(viewBinding));
        TextView searchEt3 = viewBinding.searchEt;
        Intrinsics.checkNotNullExpressionValue(searchEt3, "searchEt");
        searchEt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // String.valueOf turns a null editable into "null" rather than throwing.
                String searchKey = String.valueOf(editable);
                // trim leading and trailing whitespace
                int startIndex = 0;
                int endIndex = searchKey.length() - 1;
                boolean startFound = false;
                // Strips characters with code at most 32 from both ends. The left edge advances
                // until a non-space is found, then the right edge retreats. For "  ab " startIndex
                // stops at 2 and endIndex drops from 4 to 3, giving "ab". For "   " startIndex
                // passes endIndex and the result is empty.
                while (startIndex <= endIndex) {
                    boolean match = (startFound ? Intrinsics.compare(searchKey.charAt(endIndex), 32) : Intrinsics.compare(searchKey.charAt(startIndex), 32)) <= 0;
                    if (startFound) {
                        if (!match) {
                            break;
                        }

                        --endIndex;
                    } else if (match) {
                        startIndex++;
                    } else {
                        startFound = true;
                    }
                }

                searchKey = searchKey.subSequence(startIndex, endIndex + 1).toString();

                int length = searchKey.length();
                // Holds 1 when the trimmed key is empty and 0 otherwise, so the branch below
                // handles the empty case.
                int searchKeyLenth = (length != 0 ? 0 : 1);
                // An empty key always returns to the default display and is still emitted.
                // distinctUntilChanged then lets the same key trigger again after the field is
                // cleared, as long as the empty value survives the 300 ms debounce.
                if (searchKeyLenth != 0) {
                    updateDisplayType(DisplayType.DEFAULT);
                    PublishSubject<String> subject = mPublishSubject;
                    if (subject != null)
                        subject.onNext(searchKey);
                } else if (!mIsAutoSearchDisabled) {
                    PublishSubject<String> subject = mPublishSubject;
                    if (subject != null)
                        subject.onNext(searchKey);
                }
            }

        });
        EditText editText = viewBinding.searchEt;
        // setFilters replaces any existing filters with this single length cap of 50.
        InputFilter[] filters = new InputFilter[]{com.lg.common.utils.InputFilterUtils.maxLengthFilter(50, "最多输入50个字")};
        editText.setFilters(filters);
        viewBinding.backBtn.setOnClickListener(v -> {
            requireActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Swaps the child container to the fragment for displayType. A fragment already tagged with
     * the enum name is reused; otherwise a new one is made. Result fragments receive the current
     * key (empty when null) and the search type's value before the replace.
     */
    private void updateDisplayType(final DisplayType displayType) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
        switch (displayType) {
            case DEFAULT:
                FragmentManager childFragmentManager1 = getChildFragmentManager();
                DisplayType defaultType = DisplayType.DEFAULT;
                Fragment defaultFragment = childFragmentManager1.findFragmentByTag(defaultType.toString());
                // The DEFAULT case reuses whatever fragment sits under its tag, without a type
                // check.
                transaction.replace(2131362234, defaultFragment != null ? defaultFragment : new SearchDefaultFragment(), defaultType.toString());
                break;
            case GAME_DIGEST:
                SearchResultFragment fragment = null;
                FragmentManager childFragmentManager = getChildFragmentManager();
                DisplayType digestType = DisplayType.GAME_DIGEST;
                Fragment digestFragment = childFragmentManager.findFragmentByTag(digestType.toString());
                // A fragment of another class under this tag is ignored, and a new
                // SearchResultFragment replaces it.
                if (digestFragment instanceof SearchResultFragment) {
                    fragment = (SearchResultFragment) digestFragment;
                }

                if (fragment == null) {
                    fragment = new SearchResultFragment();
                }

                fragment.setParams(mSearchKey != null ? mSearchKey : "", mSearchType.getValue());
                transaction.replace(2131362234, fragment, digestType.toString());
                break;
            case GAME_DETAIL:
                fragment = null;
                FragmentManager fm = getChildFragmentManager();
                DisplayType type = DisplayType.GAME_DETAIL;
                Fragment detailFrag = fm.findFragmentByTag(type.toString());
                if (detailFrag instanceof SearchResultFragment) {
                    fragment = (SearchResultFragment) detailFrag;
                }

                if (fragment == null) {
                    fragment = new SearchResultFragment();
                }

                fragment.setParams(mSearchKey != null ? mSearchKey : "", mSearchType.getValue());
                transaction.replace(2131362234, fragment, type.toString());
                break;
        }

        // Recorded before commit. search() uses it to skip repeating a detail search for the same
        // key. The debounced search can run after onSaveInstanceState, so state loss is allowed.
        mDisplayType = displayType;
        transaction.commitAllowingStateLoss();
    }

    @Override
    public FragmentSearchWrapperBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned root
        // to the container itself.
        FragmentSearchWrapperBinding binding = FragmentSearchWrapperBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n        inflater,\n        container,\n        false\n    )");
        return binding;
    }

    @Override
    public boolean onBackPressed() {
        // SearchType.DEFAULT and DisplayType.DEFAULT share a name, so this tag matches the default
        // fragment's tag. If that fragment is not in the child manager, back returns to the
        // default display and the press is consumed; otherwise the base class decides.
        Fragment defaultFragment = getChildFragmentManager().findFragmentByTag(SearchType.DEFAULT.toString());
        if (defaultFragment == null) {
            updateDisplayType(DisplayType.DEFAULT);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saved as display_type (the int value), search_key (may be null) and search_type (the
        // string value).
        outState.putInt("display_type", mDisplayType.getValue());
        outState.putString("search_key", mSearchKey);
        outState.putString("search_type", mSearchType.getValue());
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Set when restoring from saved state, so the first debounced emission, caused by the
        // field's restored text, does not start a digest search. The subscriber clears it after
        // any emission.
        Ref.BooleanRef ignoreTextChanges = new Ref.BooleanRef();
        ignoreTextChanges.element = (savedInstanceState != null);
        mPublishSubject = PublishSubject.create();
        // Debounce waits for 300 ms of quiet, then equal consecutive keys are dropped and the rest
        // are handled on the main thread. A digest search runs only if the fragment is still
        // added, the field is non-empty, its text does not equal its hint and restore suppression
        // is off.
        mPublishSubject.debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (!isAdded()) {
                return;
            }
            CharSequence text = getViewBinding().searchEt.getText();
            Intrinsics.checkNotNullExpressionValue(text, "viewBinding.searchEt.text");
            if ((text.length() > 0) && !Intrinsics.areEqual(getViewBinding().searchEt.getText(), getViewBinding().searchEt.getHint()) && !ignoreTextChanges.element) {
                search(SearchType.DIGEST, s);
            }

            ignoreTextChanges.element = false;
        });
        // Must follow the subject's creation, since the watchers it adds emit into
        // mPublishSubject.
        initSearchBar();

        // Each view-model event is a pair of search type and key, routed through search().
        // Observation is tied to the view lifecycle.
        getViewModel().getSearchEvent().observe(getViewLifecycleOwner(), pair -> search(pair.getFirst(), pair.getSecond()));
        EditText searchEt = getViewBinding().searchEt;
        // The arguments' data_plain_text, when present, replaces the default placeholder hint. A
        // MANUAL search with an empty field later falls back to this hint.
        String hint = "搜索游戏";
        Bundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("data_plain_text");
            if (string != null) {
                hint = string;
            }
        }
        searchEt.setHint(hint);

        // Only a fresh start installs the default display. On restore, the child fragment manager
        // already holds the earlier display.
        if (savedInstanceState == null) {
            updateDisplayType(DisplayType.DEFAULT);
        }
    }

    /**
     * Central dispatcher for every search path. It records the type, raises mIsAutoSearchDisabled,
     * runs the branch for the type and lowers the flag at the end. The MANUAL fallback recurses
     * with DEFAULT, whose own reset runs before the outer one.
     */
    public final void search(SearchType type, String searchKey) {
        Intrinsics.checkNotNullParameter(type, "type");
        mSearchType = type;
        mIsAutoSearchDisabled = true;
        switch (type) {
            // DEFAULT and CLICK_DIGEST both put the key into the field with the cursor at its end
            // and show the detail display. Only CLICK_DIGEST then logs the search and records the
            // key in history.
            case DEFAULT:
            case CLICK_DIGEST:
                mSearchKey = searchKey;
                getViewBinding().searchEt.setText(searchKey);
                getViewBinding().searchEt.setSelection(getViewBinding().searchEt.getText().length());
                updateDisplayType(DisplayType.GAME_DETAIL);
                if (type == SearchType.DEFAULT) {
                    break;
                }
                SearchTracker.logSearch$default(SearchTracker.INSTANCE, searchKey, 0, 0, SearchType.CLICK_DIGEST.getValue(), 6, null);
                SearchHistoryStore.INSTANCE.add(mSearchKey);
                break;
            // DIGEST leaves the field alone, since the key came from the user's typing, and shows
            // the digest display.
            case DIGEST:
                mSearchKey = searchKey;
                updateDisplayType(DisplayType.GAME_DIGEST);
                break;
            case MANUAL:
                // MANUAL ignores the searchKey argument and takes the field's text, trimmed the
                // same way as in the text watcher.
                String content = getViewBinding().searchEt.getText().toString();
                // trim leading and trailing whitespace
                int startIndex = 0;
                int endIndex = content.length() - 1;
                boolean startFound = false;
                while (startIndex <= endIndex) {
                    boolean match = (startFound ? Intrinsics.compare(content.charAt(endIndex), 32) : Intrinsics.compare(content.charAt(startIndex), 32)) <= 0;
                    if (startFound) {
                        if (!match) {
                            break;
                        }

                        --endIndex;
                    } else if (match) {
                        startIndex++;
                    } else {
                        startFound = true;
                    }
                }

                content = content.subSequence(startIndex, endIndex + 1).toString();
                int length = content.length();
                if (length != 0) {
                    // A non-empty key equal to the last one does nothing while the detail display
                    // is showing, so pressing search twice does not reload. Otherwise the key is
                    // stored, added to history and the detail display is shown.
                    if (Intrinsics.areEqual(content, mSearchKey) && (mDisplayType == DisplayType.GAME_DETAIL)) {
                        break;
                    }
                    mSearchKey = content;
                    if (!TextUtils.isEmpty(content)) {
                        SearchHistoryStore.INSTANCE.add(mSearchKey);
                        updateDisplayType(DisplayType.GAME_DETAIL);
                    } else {
                        com.lg.common.toast.ToastUtils toaster = com.lg.common.toast.ToastUtils.INSTANCE;
                        com.lg.common.toast.ToastUtils.show("请输入搜索内容");
                    }
                    break;
                } else {
                    // fall back to the hint unless it is the default placeholder
                    String hint = getViewBinding().searchEt.getHint().toString();
                    // Example: with hint "abc" from the arguments, an empty field adds "abc" to
                    // history and searches it as DEFAULT. A hint containing the default
                    // placeholder shows the prompt toast instead.
                    if (!TextUtils.isEmpty(hint) && !StringsKt.contains(hint, "搜索游戏", false)) {
                        SearchHistoryStore.INSTANCE.add(hint);
                        search(SearchType.DEFAULT, hint);
                    } else {
                        com.lg.common.toast.ToastUtils toaster = com.lg.common.toast.ToastUtils.INSTANCE;
                        com.lg.common.toast.ToastUtils.show("请输入搜索内容");
                    }
                    break;
                }
            // HISTORY fills the field and shows the detail display without adding the key to
            // history again. HOT below does the same but does record the key.
            case HISTORY:
                mSearchKey = searchKey;
                getViewBinding().searchEt.setText(searchKey);
                getViewBinding().searchEt.setSelection(getViewBinding().searchEt.getText().length());
                updateDisplayType(DisplayType.GAME_DETAIL);
                break;
            case HOT:
                mSearchKey = searchKey;
                getViewBinding().searchEt.setText(searchKey);
                getViewBinding().searchEt.setSelection(getViewBinding().searchEt.getText().length());
                SearchHistoryStore.INSTANCE.add(mSearchKey);
                updateDisplayType(DisplayType.GAME_DETAIL);
                break;
            default:
                break;
        }


        mIsAutoSearchDisabled = false;
    }

    /**
     * Which child display is shown. The int values are written to saved state under display_type.
     */
    public enum DisplayType {
        DEFAULT(0),
        GAME_DIGEST(1),
        GAME_DETAIL(2);

        private int value;

        public final int getValue() {
            return this.value;
        }

        /**
         * An enum constant is a single shared instance, so setValue changes the value for every
         * user in the process.
         */
        public final void setValue(int value) {
            this.value = value;
        }

        private DisplayType(int value) {
            this.value = value;
        }

        public static final DisplayTypeCompanion Companion = new DisplayTypeCompanion(null);

        public static final class DisplayTypeCompanion {
            private DisplayTypeCompanion() {
            }

            public DisplayTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Origin of a search. The string values go to result fragments, tracking and saved state, and
     * fromString maps them back.
     */
    public enum SearchType {
        DIGEST("digest"),
        CLICK_DIGEST("digest_click"),
        DEFAULT("default"),
        HISTORY("history"),
        MANUAL("initiative"),
        HOT("remen");

        private String value;

        public final String getValue() {
            return this.value;
        }

        public final void setValue(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.value = value;
        }

        private SearchType(String value) {
            this.value = value;
        }

        /**
         * Maps each type to its Chinese display label, with DIGEST and CLICK_DIGEST sharing one
         * label. The default branch is never reached, since the switch covers all six constants.
         */
        public final String toChinese() {
            String result;
            switch (this) {
                case DEFAULT:
                    result = "默认搜索";
                    break;
                case DIGEST:
                case CLICK_DIGEST:
                    result = "词条搜索";
                    break;
                case HISTORY:
                    result = "历史搜索";
                    break;
                case HOT:
                    result = "搜索热词";
                    break;
                case MANUAL:
                    result = "主动搜索";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return result;
        }

        public static final SearchType fromString(String searchTypeString) {
            return SearchType.Companion.findByValue(searchTypeString);
        }

        public static final class SearchTypeCompanion {
            private SearchTypeCompanion() {
            }

            /**
             * Scans values() in order, comparing string values. For "remen" it returns HOT. An
             * unknown string such as "foo" falls back to DEFAULT rather than null, and a null
             * argument fails the not-null check.
             */
            public final SearchType findByValue(String typeString) {
                Intrinsics.checkNotNullParameter(typeString, "typeString");

                SearchType result;
                lookup:
                {
                    for (SearchType searchType : SearchType.values()) {
                        if (Intrinsics.areEqual(typeString, searchType.getValue())) {
                            result = searchType;
                            break lookup;
                        }
                    }

                    result = null;
                }
                if (result == null) {
                    result = SearchType.DEFAULT;
                }

                return result;
            }

            public SearchTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final SearchTypeCompanion Companion = new SearchTypeCompanion(null);
    }
}
