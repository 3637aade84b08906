/*
 * Shows the SDK's UI as a full-screen Dialog laid over the host activity. The dialog holds a frame
 * styled from UiConfig (header, title, back and close buttons, content area), and the code swaps
 * content views inside that frame. replaceContentView is the entry point: if no frame is showing,
 * it builds the dialog through initWindowFrame, attaches the content and shows it with an entrance
 * animation; otherwise it swaps the old and new views through ContentAnimator.
 * destroyWindowOverlayFrame animates the frame out and tears it down on the UI thread. The
 * _isDismissing flag, shared with the dismiss listener, separates that teardown from other
 * dismissals, which are reported to the presenter. Back and close input goes to the presenter, so
 * setPresenter must be called before the frame is shown or a button is pressed.
 */
package im.getsocial.sdk.ui.window;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.configuration.model.UiHeader;
import im.getsocial.sdk.ui.configuration.model.UiWindow;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.temp.AssetButton;
import im.getsocial.sdk.ui.temp.ViewHelper;
import im.getsocial.sdk.ui.util.ContentAnimator;
import im.getsocial.sdk.ui.util.WindowAnimator;
import im.getsocial.sdk.ui.views.LoadingIndicator;
import im.getsocial.sdk.ui.views.UiStyle;

public class WindowView extends WindowMvp.View {
  AssetButton _buttonBack;
  RelativeLayout _contentViewContainerLayout;
  /**
   * Content view currently attached; destroyWindowOverlayFrame clears it at once, even when no
   * frame exists.
   */
  WindowContentMvp.View _currentView;
  private View _currentContentView;
  /**
   * True from the start of an animated teardown until the dismiss listener runs; while set,
   * isBeingShown is false and the listener skips onClose.
   */
  private boolean _isDismissing;
  private View _layoutWindowFrame;
  /**
   * The overlay dialog; initWindowFrame replaces it and the teardown runnable sets it to null.
   */
  private Dialog _screenOverlayFrame;
  private TextView _titleView;
  private WindowMvp.Presenter _presenter;
  private View _windowLayout;

  public WindowView(UiContext uiContext) {
    super(uiContext);
  }

  @Override
  public void replaceContentView(final WindowContentMvp.View contentView, final AnimationMode mode) {

    if (isBeingShown()) {
      hideLoading();
      // Captured before setCurrentView overwrites _currentContentView, so the animations still get
      // the view being replaced.
      final View oldContentView = _currentContentView;
      setCurrentView(contentView);

      // INCOMING leaves the old view in the container, only set to GONE after the animation;
      // OUTGOING removes it after the animation; NO_ANIMATION removes it at once. Any other value,
      // null included, leaves the old view where it is, beneath the new one.
      if (mode == AnimationMode.INCOMING) {
        animateIncomingView(oldContentView);
      } else if (mode == AnimationMode.OUTGOING) {
        animateOutgoingView(oldContentView);
      } else if (mode == AnimationMode.NO_ANIMATION) {
        _contentViewContainerLayout.removeView(oldContentView);
      }
    } else {
      // A dialog that exists but is not showing, or is being dismissed, counts as not shown, so the
      // whole frame is rebuilt before the first content view is set.
      initWindowFrame(getUIContext().getActivity());
      setCurrentView(contentView);
      showWindowOverlayFrame(getUIContext().getActivity());
    }

    // Runs on both paths; hideKeyboard does nothing while no frame layout exists.
    hideKeyboard();
  }

  private void setCurrentView(WindowContentMvp.View currentView) {
    _currentView = currentView;
    _currentView.setParentView(this);
    _currentContentView = currentView.getContentView();

    // A view hidden by an INCOMING swap is still a child of the container, so it is only made
    // visible again; adding a view that already has a parent throws IllegalStateException on
    // Android.
    if (_currentContentView.getParent() == null) {
      _contentViewContainerLayout.addView(_currentContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    _currentContentView.setVisibility(View.VISIBLE);
  }

  public void showLoading() {
    // _layoutWindowFrame is null before the first frame is built and after a teardown.
    LoadingIndicator.showInView(_layoutWindowFrame);
  }

  public void hideLoading() {
    LoadingIndicator.hideInView(_layoutWindowFrame);
  }

  private void hideKeyboard() {
    if (_layoutWindowFrame != null) {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // The frame's window token selects the dialog window whose soft keyboard is closed.
      imm.hideSoftInputFromWindow(_layoutWindowFrame.getWindowToken(), 0);
    }
  }

  @Override
  public void destroyWindowOverlayFrame() {
    // Locks on the same monitor as initWindowFrame, so a teardown and a rebuild do not interleave
    // their field updates.
    synchronized (this) {
      _currentView = null;
      // Further calls while the exit animation runs do nothing, because _isDismissing is already
      // set.
      if (_screenOverlayFrame != null && !_isDismissing) {
        _isDismissing = true;
        final Dialog dismissingFrame = _screenOverlayFrame;

        animateWindowOut(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // Teardown runs on the UI thread once the animation ends. It only tears down the dialog
            // this call animated out, so a frame that initWindowFrame built meanwhile stays.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                if (_screenOverlayFrame == dismissingFrame) {
                  // Dismissing here fires the dismiss listener, which finds _isDismissing set,
                  // skips onClose and clears the flag for the next frame.
                  _contentViewContainerLayout.removeAllViews();
                  _screenOverlayFrame.dismiss();
                  _screenOverlayFrame = null;

                  // The background is cleared before the frame reference is dropped.
                  if (_layoutWindowFrame.getBackground() != null) {
                    ViewHelper.viewSetBackground(_layoutWindowFrame, null);
                  }

                  _layoutWindowFrame = null;
                }
              }
            });
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
      }
    }
  }

  @Override
  public void showBackButton(boolean show) {
    // INVISIBLE, unlike GONE, keeps the button's space in the header layout.
    _buttonBack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void setTitle(String title) {
    _titleView.setText(title);
  }

  @Override
  public void setPresenter(WindowMvp.Presenter presenter) {
    _presenter = presenter;
  }

  private void showWindowOverlayFrame(Activity activity) {

    // Before show, the dialog cannot take focus and its decor view copies the activity's system UI
    // visibility. This keeps the activity's system bar state, such as immersive mode, from being
    // reset when the dialog appears. Focus is enabled again right after show.
    _screenOverlayFrame.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      _screenOverlayFrame.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getWindowSystemUiVisibility());
    }
    _screenOverlayFrame.show();
    _screenOverlayFrame.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Any dismissal not started by destroyWindowOverlayFrame is reported as a close; the flag
        // is then reset in every case.
        if (!_isDismissing) {
          _presenter.onClose(false);
        }

        _isDismissing = false;
      }
    });
    _screenOverlayFrame.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    // Re-applies the activity window's own attributes to its decor view after the dialog window
    // was added.
    wm.updateViewLayout(activity.getWindow().getDecorView(), activity.getWindow().getAttributes());
    animateWindowIn();
  }

  private void animateIncomingView(final View oldContentView) {
    // Hides the old view (GONE) rather than removing it, so it can later be shown again without
    // being re-added.
    final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            oldContentView.setVisibility(View.GONE);
          }
        });
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    };

    // Old view comes first and the new current view second; animateOutgoingView passes them in the
    // reverse order.
    ContentAnimator.animateIn(oldContentView, _currentContentView, animatorListener);
  }

  private void animateOutgoingView(final View oldContentView) {

    // Removes the old view from the container once its exit animation ends, on the UI thread.
    final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            _contentViewContainerLayout.removeView(oldContentView);
          }
        });
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    };

    ContentAnimator.animateOut(_currentContentView, oldContentView, animatorListener);
  }

  private void initWindowFrame(Activity activity) {
    // Locks on the same monitor as destroyWindowOverlayFrame.
    synchronized (this) {
      // A dialog can still exist here while it is hidden or mid-teardown. It is dismissed and
      // replaced, so its pending teardown runnable finds a different dialog and skips.
      if (_screenOverlayFrame != null) {
        _screenOverlayFrame.dismiss();
        _screenOverlayFrame = null;
      }

      _screenOverlayFrame = createDialog(activity);

      // Inflated without a parent; prepareDialogWindow later sets it as the dialog's content.
      _windowLayout = LayoutInflater.from(activity).inflate(R.layout.window_frame, null);
      _layoutWindowFrame = _windowLayout.findViewById(R.id.layoutWindowFrame);

      final View layoutHeader = _windowLayout.findViewById(R.id.layoutHeader);
      _contentViewContainerLayout = (RelativeLayout) _windowLayout.findViewById(R.id.layoutContent);
      final AssetButton buttonClose = (AssetButton) _windowLayout.findViewById(R.id.buttonClose);
      _buttonBack = (AssetButton) _windowLayout.findViewById(R.id.buttonBack);
      _titleView = (TextView) _windowLayout.findViewById(R.id.titleViewWindowTitle);
      _titleView.setGravity(Gravity.CENTER);

      UiConfig uiConfig = UiConfig.getInstance();

      final UiWindow uiWindow = uiConfig.getModel().getUiElements().getWindow();

      // The full-screen layout takes the tint color, and the styled frame sits inside it.
      _windowLayout.setBackgroundColor(uiWindow.getTintColor().getColor());

      setupWindowFrame(activity, _layoutWindowFrame);
      setupContentViewContainer(_contentViewContainerLayout);
      setupWindowHeader(layoutHeader);
      setupBackButton(_buttonBack);
      setupCloseButton(buttonClose);
      setupTitle(_titleView);

      // Runs last because prepareDialogWindow calls requestWindowFeature, which Android only
      // accepts before setContentView.
      prepareDialogWindow(_windowLayout, activity);
    }
  }

  private Dialog createDialog(Activity activity) {
    // The back key goes to the presenter instead of the default Dialog behaviour of cancelling and
    // dismissing.
    return new Dialog(activity) {
      @Override
      public void onBackPressed() {
        _presenter.onBackPressed();
      }
    };
  }

  private boolean isBeingShown() {
    // A dialog that exists but is hidden, or that is being torn down, counts as not shown.
    return _screenOverlayFrame != null && _screenOverlayFrame.isShowing() && !_isDismissing;
  }

  private void prepareDialogWindow(View windowLayout, Activity activity) {
    _screenOverlayFrame.requestWindowFeature(Window.FEATURE_NO_TITLE);
    _screenOverlayFrame.setContentView(windowLayout);
    final Window window = _screenOverlayFrame.getWindow();

    if (window != null) {
      // window is resized when the keyboard is shown
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
      // Dimming is turned off because the tinted layout covers the screen. FLAG_FULLSCREEN is
      // cleared and then re-added only when the activity itself is fullscreen, so the dialog
      // matches the activity's status bar.
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_FULLSCREEN);
      window.setWindowAnimations(android.R.style.Animation);
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      if (isInFullscreen(activity)) {
        // In fullscreen the layout is not inset for system bars.
        windowLayout.setFitsSystemWindows(false);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }
  }

  private void setupTitle(TextView titleView) {
    UiConfig uiConfig = UiConfig.getInstance();

    UiStyle
        .styleWith(getContext())
        .setTextViewStyle(titleView, uiConfig.getModel().getUiElements().getTitle().getTextStyleId());
  }

  private void setupWindowFrame(Activity activity, View layoutWindowFrame) {
    UiConfig uiConfig = UiConfig.getInstance();

    final UiWindow uiWindow = uiConfig.getModel().getUiElements().getWindow();

    final int deviceHeightDP = uiConfig.getModel().getBaseDesign().getHeight().getRawValue();

    final int windowHeightDP = uiWindow.getHeight().getRawValue();

    // The frame is centred vertically by splitting the leftover design height. For example, a base
    // height of 640 and a window height of 560 leave 80 dp; if scaleRawValue(80) gives 240, each
    // of the top and bottom margins is 120 px.
    final int topBottomMarginsDP = deviceHeightDP - windowHeightDP;
    final int topBottomMarginsPX = uiConfig.scaleRawValue(topBottomMarginsDP) / 2;

    final Drawable windowBackground;
    // A configured background image takes precedence over the background color.
    if (uiWindow.getBgImage() != null) {
      windowBackground = uiConfig.getBitmapDrawable(activity, uiWindow.getBgImage());
    } else {
      windowBackground = new ColorDrawable(uiWindow.getBgColor().getColor());
    }

    final int windowWidth = uiConfig.scaleValueWithFallback(uiWindow.getWidth());
    final int windowHeight = uiConfig.scaleValueWithFallback(uiWindow.getHeight());

    ViewHelper.viewSetBackground(layoutWindowFrame, windowBackground);
    ViewHelper.setMargins(layoutWindowFrame, 0, topBottomMarginsPX, 0, topBottomMarginsPX);
    ViewHelper.setViewDimensions(layoutWindowFrame, windowWidth, windowHeight);
  }

  private boolean isInFullscreen(Activity activity) {
    // Masks the activity window flags, so only the FLAG_FULLSCREEN bit decides the result.
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
  }

  private void setupContentViewContainer(RelativeLayout contentViewContainerLayout) {
    UiConfig uiConfig = UiConfig.getInstance();

    // The configured content margins become padding on the container, so every content view added
    // with MATCH_PARENT is inset by them.
    contentViewContainerLayout.setPadding(uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginLeft()),
        uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginTop()),
        uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginRight()),
        uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getContent().getMarginBottom()));
  }

  private void setupCloseButton(AssetButton buttonClose) {
    final UiConfig uiConfig = UiConfig.getInstance();
    final UiButton closeButton = uiConfig.getModel().getUiElements().getCloseButton();

    ViewHelper.setViewDimensions(buttonClose, uiConfig.scaleValueWithFallback(closeButton.getWidth()), uiConfig.scaleValueWithFallback(closeButton.getHeight()));

    buttonClose.setBitmaps(closeButton.getBgImageNormal(), closeButton.getBgImagePressed());
    ViewHelper.setMargins(buttonClose, closeButton);

    // Each frame build inflates a fresh button, which starts enabled again.
    buttonClose.setEnabled(true);
    buttonClose.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // Disabled on the first click, so repeated taps send at most one onClose for this frame.
        v.setEnabled(false);
        _presenter.onClose(false);
      }
    });
  }

  private void setupBackButton(AssetButton buttonBack) {
    final UiConfig uiConfig = UiConfig.getInstance();
    final UiButton backButton = uiConfig.getModel().getUiElements().getBackButton();

    ViewHelper.setViewDimensions(buttonBack, uiConfig.scaleValueWithFallback(backButton.getWidth()), uiConfig.scaleValueWithFallback(backButton.getHeight()));

    buttonBack.setBitmaps(backButton.getBgImageNormal(), backButton.getBgImagePressed());
    ViewHelper.setMargins(buttonBack, backButton);

    buttonBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Same presenter call as the hardware back key in createDialog.
        _presenter.onBackPressed();
      }
    });
  }

  private void setupWindowHeader(View layoutHeader) {
    final UiConfig uiConfig = UiConfig.getInstance();
    final UiHeader header = uiConfig.getModel().getUiElements().getHeader();

    ViewHelper.setViewDimensions(layoutHeader, ViewGroup.LayoutParams.MATCH_PARENT, uiConfig.scaleValueWithFallback(header.getHeight()));

    layoutHeader.setBackgroundColor(header.getBgColor().getColor());
  }

  private void animateWindowIn() {

    final UiConfig uiConfig = UiConfig.getInstance();

    final int windowWidth = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getWidth());
    final int windowHeight = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getHeight());

    // Sized from the same configured window dimensions as setupWindowFrame, so the animation
    // covers the frame's real size.
    WindowAnimator windowAnimator = new WindowAnimator(windowWidth, windowHeight);

    windowAnimator.setAnimation(uiConfig.getModel().getUiElements().getWindow().getAnimationStyle(), WindowAnimator.DEFAULT_DURATION);

    windowAnimator.animateIn(_windowLayout, _layoutWindowFrame);
  }

  private void animateWindowOut(Animation.AnimationListener animationListener) {

    final UiConfig uiConfig = UiConfig.getInstance();

    final int windowWidth = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getWidth());
    final int windowHeight = uiConfig.scaleValueWithFallback(uiConfig.getModel().getUiElements().getWindow().getHeight());

    WindowAnimator windowAnimator = new WindowAnimator(windowWidth, windowHeight);

    windowAnimator.setAnimation(uiConfig.getModel().getUiElements().getWindow().getAnimationStyle(), WindowAnimator.DEFAULT_DURATION);

    // The listener passed in is the one destroyWindowOverlayFrame uses to start the teardown once
    // the exit animation ends.
    windowAnimator.animateOut(_windowLayout, _layoutWindowFrame, animationListener);
  }
}
