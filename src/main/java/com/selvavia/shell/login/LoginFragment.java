/*
 * Hosts the multi-step login flow: a view model scoped to this fragment publishes the current
 * step, errors and loading events, and this fragment reacts by swapping child fragments into the
 * `fl` container, showing toasts, toggling a loading dialog or finishing the activity. The view
 * model is created lazily on first access, gets its source in onCreate, and is observed only once
 * the view exists. Back presses from the toolbar and from the host both go through back(), which
 * either finishes the activity outright or asks for confirmation first, depending on the step.
 */
package com.selvavia.shell.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.lg.common.utils.ToastUtils;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Error;
import com.selvavia.shell.databinding.FragmentLoginBinding;
import com.selvavia.shell.gamedetail.dialog.LoadingDialog;
import com.selvavia.shell.login.fragment.InputNicknameFragment;
import com.selvavia.shell.login.fragment.SendSMSCodeFragment;
import com.selvavia.shell.login.fragment.UploadAvatarFragment;
import com.selvavia.shell.login.dialog.ConfirmDialog;
import com.selvavia.shell.login.step.LoginStep;
import com.selvavia.shell.login.event.LoadingState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends Hilt_LoginFragment {
    private final Lazy viewModelDelegate;

    private FragmentLoginBinding binding;

    private LoadingDialog loading;

    /**
     * The view model store comes from this fragment itself through FragmentSupplier and
     * ViewModelStoreSupplier, so the view model lives as long as this fragment; passing null for
     * the factory producer leaves the default factory in use.
     */
    public LoginFragment() {
        super(0);
        final var fragmentSupplier = new FragmentSupplier(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), null);
    }

    /**
     * The first call creates the view model and later calls return the same instance; it must not
     * run before the fragment is attached.
     */
    private LoginViewModel getViewModel() {
        return (LoginViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mask 2: the second argument takes its default value
        loading = LoadingDialog.Companion.newInstance$default(LoadingDialog.Companion, getString(R.string.requesting_login_hint), false, 2, null);
        // Both requireNonNull calls throw if the fragment was started without arguments or without
        // a "source" string, so callers must always supply that key.
        getViewModel().setSource(Objects.requireNonNull(Objects.requireNonNull(getArguments()).getString("source")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here because the fragment framework adds the returned root
        // itself; the binding is kept so observers and transactions can reach `fl` and the
        // toolbar.
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is built in onCreate, so it exists here; dismissing it keeps it from
        // outliving the fragment.
        loading.dismiss();
    }

    /**
     * During the three SMS-code steps the activity finishes at once; any other step, including a
     * null step before the view model has set one, shows a confirmation dialog first.
     */
    private void back() {
        final var step = getViewModel().getStepData().getValue();
        if (step == LoginStep.SEND_SMS_CODE || step == LoginStep.RESEND_SMS_CODE || step == LoginStep.RECEIVE_SMS_CODE) {
            final var activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            final var confirmDialog = ConfirmDialog.INSTANCE;
            final var context = requireContext();
            final class FinishActivityAction extends Lambda implements Function0 {
                FinishActivityAction() {
                    super(0);
                }

                /**
                 * The activity is looked up again when the user confirms rather than captured
                 * earlier, so a fragment already detached by then simply does nothing.
                 */
                public void finishActivity() {
                    final var activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public Object invoke() {
                    // Returns Unit because the dialog expects a Kotlin function whose result is
                    // ignored.
                    finishActivity();
                    return Unit.INSTANCE;
                }
            }
            final var finishActivityAction = new FinishActivityAction();
            // mask 2: the second argument takes its default value
            ConfirmDialog.show$default(confirmDialog, context, null, finishActivityAction, 2, null);
        }
    }


    /**
     * Forward navigation slides the new step in from the right; replace is used without a back
     * stack, so returning to an earlier step is driven by the view model, not by popping
     * transactions.
     */
    private void showFragment(Fragment fragment) {
        final var transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out);
        transaction.replace(binding.fl.getId(), fragment);
        transaction.commit();
    }

    /**
     * Same as showFragment but with the mirrored animations, used when the flow moves back to an
     * earlier screen.
     */
    private void showBackFragment(Fragment fragment) {
        final var transaction = getChildFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out);
        transaction.replace(binding.fl.getId(), fragment);
        transaction.commit();
    }

    private void showToast(String msg) {
        final var context = requireContext();
        final var toastUtils = ToastUtils.INSTANCE;
        // mask 28: the last three arguments take their default values
        ToastUtils.show$default(toastUtils, context, msg, 0, 0, null, 28, null);
    }

    /**
     * Only errors with code 0 reach the user as a toast; any other code is dropped here without
     * feedback.
     */
    private void handleLoginError(Error error) {
        if (error.getCode() == 0) {
            showToast(error.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.defaultToolbarTitleTv.setText(getString(R.string.login_toolbar_title));
        // The tracking helper is called after back(), so the click is recorded even when it
        // finishes the activity.
        binding.toolbar.defaultToolbarBackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                back();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });
        binding.toolbar.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBackground));
        // Observers use the view lifecycle owner, so they stop delivering once the view is
        // destroyed and are re-registered when a new view is created.
        getViewModel().getStepData().observe(
                getViewLifecycleOwner(),
                step -> {
                    if (step == null) {
                        return;
                    }
                    // RESEND_SMS_CODE, RECEIVE_SMS_CODE and any other unlisted step fall to
                    // default and leave the current child fragment in place.
                    switch (step) {
                        case SEND_SMS_CODE:
                            showFragment(new SendSMSCodeFragment());
                            break;
                        case CHOOSE_AVATAR:
                            showFragment(new UploadAvatarFragment());
                            break;
                        case INPUT_NICKNAME:
                            showFragment(new InputNicknameFragment());
                            break;
                        case LOGIN_SUCCEED:
                        case REGISTER_SUCCEED:
                            final var activity = getActivity();
                            if (activity != null) {
                                // The result is set before finish() so the launching screen
                                // receives RESULT_OK for both a login and a fresh registration.
                                activity.setResult(Activity.RESULT_OK);
                            }
                            final var it = getActivity();
                            if (it != null) {
                                it.finish();
                            }
                            break;
                        case REORDER_TO_CHOOSE_AVATAR:
                            showBackFragment(new UploadAvatarFragment());
                            break;
                        default:
                            break;
                    }
                }
        );
        getViewModel().getErrorData().observe(
                getViewLifecycleOwner(),
                erroEvent -> handleLoginError(erroEvent.getError())
        );
        // Only LoadingState events are handled; for example an event with loading true shows the
        // dialog on the parent manager and a later one with false dismisses it.
        getViewModel().getEventData().observe(
                getViewLifecycleOwner(),
                event -> {
                    if (event instanceof LoadingState) {
                        if (((LoadingState) event).getLoading()) {
                            final var fm = getParentFragmentManager();
                            loading.show(fm, null);
                        } else {
                            loading.dismiss();
                        }
                    }
                }
        );
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

}
