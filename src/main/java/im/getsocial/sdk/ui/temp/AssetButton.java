/*
 * An Android Button whose background is built from two asset images, which UiConfig loads when
 * setBitmaps is called.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import im.getsocial.sdk.ui.configuration.UiConfig;

/**
 * A button whose background is an image from the app's assets, with another image while pressed.
 */
public class AssetButton extends Button {

    public AssetButton(final Context context) {
        super(context);
    }

    public AssetButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmaps(final String normalImage, final String pressedImage) {
        final UiConfig uiConfig = UiConfig.getInstance();
        final StateListDrawable background = new StateListDrawable();
        // The pressed state must be added first: StateListDrawable uses the first entry whose
        // states match, and the empty state set below matches every state. Added first, it would
        // hide the pressed image.
        background.addState(new int[] {android.R.attr.state_pressed}, uiConfig.getBitmapDrawable(getContext(), pressedImage));
        background.addState(new int[] {}, uiConfig.getBitmapDrawable(getContext(), normalImage));
        ViewHelper.viewSetBackground(this, background);
    }
}
