/*
 * Shows a game list through ListFragment, supplying a view model and an adapter that are each
 * created lazily on first access. Pull-to-refresh is switched off once the view exists. The view
 * model's result count is observed and passed to an enclosing MeFragment, which either shows its
 * empty state or shows the count.
 */
package com.selvavia.shell.home.me;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MyGameFragment extends Hilt_MyGameFragment {

	private final Lazy viewModel$delegate;

	private final Lazy adapter$delegate;

	public MyGameFragment() {
		super(2131558783);
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		// The owner producer yields this fragment, so the view model lives in this fragment's own
		// ViewModelStore. Passing null as the factory producer makes androidx use the fragment's
		// default factory, which the Hilt base class supplies.
		this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyGameViewModel.class), (new ViewModelStoreProvider(fragmentProvider)), null);
		// Builds the adapter on the first getAdapter call, bound to this fragment.
		final class GameAdapterFactory extends Lambda<MyGameAdapter> implements Function0<MyGameAdapter> {
			@Override
			public final MyGameAdapter invoke() {
				return new MyGameAdapter(MyGameFragment.this);
			}

			GameAdapterFactory() {
				super(0);
			}
		}
		this.adapter$delegate = LazyKt.lazy((new GameAdapterFactory()));
	}

	public final MyGameAdapter getAdapter() {
		return (MyGameAdapter) this.adapter$delegate.getValue();
	}

	public final MyGameViewModel getViewModel() {
		return (MyGameViewModel) this.viewModel$delegate.getValue();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Refresh is disabled and, when the view really is a SwipeRefreshLayout, its listener is
		// cleared, so a pull gesture does not reload this list.
		getMSwipeRefreshLayout().setEnabled(false);
		View mSwipeRefreshLayout = getMSwipeRefreshLayout();
        SwipeRefreshLayout swipeRefreshLayout = mSwipeRefreshLayout instanceof SwipeRefreshLayout ? (SwipeRefreshLayout)mSwipeRefreshLayout : null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        getViewModel().getResultCount().observe(getViewLifecycleOwner(), (androidx.lifecycle.Observer)(gameCount -> {
            Intrinsics.checkNotNullParameter(MyGameFragment.this, "this$0");
            Fragment parentFragment = getParentFragment();
            MeFragment meFragment = parentFragment instanceof MeFragment ? (MeFragment)parentFragment : null;
            // When this fragment is not nested inside a MeFragment, count updates are ignored.
            if (meFragment == null) {
                return;
            }
            // A count of -1 signals an empty list: -1 calls emptyGame, while a count of 3 calls
            // showGame(3).
            if (gameCount != null && gameCount == -1) {
                meFragment.emptyGame();
            } else {
                MyGameViewModel.Companion companion = MyGameViewModel.Companion;
                int displayLimit = companion.getDisplayLimit();
                if (gameCount != null) {
                    // A count equal to the display limit passes the limit itself, which is the
                    // same number as the count.
                    if (gameCount == displayLimit) {
                        meFragment.showGame(companion.getDisplayLimit());
                        return;
                    }
                }

                // A null count reaches this check and fails with an exception, because only
                // non-null counts are handled above.
                Intrinsics.checkNotNullExpressionValue(gameCount, "gameCount");
                meFragment.showGame(gameCount.intValue());
            }
        }));
	}

	@Override
	protected void showNoContentError() {
		// Replaces the base error state with an empty-content message: the container stays visible
		// (0 is View.VISIBLE) with only the text, and the image and button are hidden (8 is
		// View.GONE).
		getMErrorContainer().setVisibility(0);
		getIvError().setVisibility(8);
		getMErrorTv().setText("这里还没有东西哦~");
		getMErrorBtn().setVisibility(8);
	}

	@Override
	public MyGameAdapter provideAdapter() {
		return this.getAdapter();
	}

	@Override
	public MyGameViewModel provideViewModel() {
		return this.getViewModel();
	}

}
