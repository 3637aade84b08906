/*
 * Holds one UiConfigModel for the process, built lazily from hardcoded defaults on the first
 * getInstance call and shared by every caller after that. Views read element values from getModel,
 * turn base-design units into pixels with scaleRawValue or scaleValueWithFallback, and load asset
 * images through getBitmapDrawable. Scaling reads the system display metrics on every call rather
 * than caching a factor.
 */
package im.getsocial.sdk.ui.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.ui.configuration.model.AnimationStyle;
import im.getsocial.sdk.ui.configuration.model.BaseDesign;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.configuration.model.UiColor;
import im.getsocial.sdk.ui.configuration.model.UiConfigModel;
import im.getsocial.sdk.ui.configuration.model.UiContent;
import im.getsocial.sdk.ui.configuration.model.UiElements;
import im.getsocial.sdk.ui.configuration.model.UiHeader;
import im.getsocial.sdk.ui.configuration.model.UiMargins;
import im.getsocial.sdk.ui.configuration.model.UiSize;
import im.getsocial.sdk.ui.configuration.model.UiTextStyle;
import im.getsocial.sdk.ui.configuration.model.UiTitle;
import im.getsocial.sdk.ui.configuration.model.UiWindow;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The UI configuration, the SDK's default one, and the scaling of its base-design units to the
 * pixels of this screen.
 */
public class UiConfig {
    /**
     * Key shared by the title's UiTitle and the text-style map, so UiStyle finds the title style
     * by it.
     */
    private static final String TITLE_TEXT_STYLE = "title";

    private static final Log _log = GsLog.create(UiConfig.class);
    /**
     * Created once, under the class lock, in getInstance, and never replaced afterwards.
     */
    private static UiConfig _instance;

    private final UiConfigModel _model;

    /**
     * Package-private, so outside the package the only instance is the one getInstance makes.
     */
    UiConfig(final UiConfigModel model) {
        _model = model;
    }

    public static synchronized UiConfig getInstance() {
        if (_instance == null) {
            _instance = new UiConfig(createDefaultModel());
        }
        return _instance;
    }

    public UiConfigModel getModel() {
        return _model;
    }

    /**
     * Base-design units times the screen's scale: the smaller of screen width over design width and
     * screen height over design height, so a design-sized area fits the screen. For example, a
     * 640 x 960 design on a 1280 x 2000 px screen scales by 2, and 80 units give 160 px.
     */
    public int scaleRawValue(final int rawValue) {
        // These are the metrics of the whole display from the system resources, not those of the
        // activity's window.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final float scaleX = (float) metrics.widthPixels / _model.getBaseDesign().getWidth().getRawValue();
        final float scaleY = (float) metrics.heightPixels / _model.getBaseDesign().getHeight().getRawValue();
        // With the default 640 x 960 design on a 1080 x 1920 px screen, scaleX is 1.6875 and
        // scaleY is 2, so the width limits the scale. A 600-unit window then becomes round(1012.5)
        // = 1013 px.
        return Math.round(rawValue * Math.min(scaleX, scaleY));
    }

    /**
     * The size scaled as scaleRawValue does; a size that is not configured (null) gives 0.
     */
    public int scaleValueWithFallback(@Nullable final UiSize size) {
        return size == null ? 0 : scaleRawValue(size.getRawValue());
    }

    /**
     * The image with this name (a path in the app's assets), or null when it can't be read.
     */
    @Nullable
    public BitmapDrawable getBitmapDrawable(final Context context, final String name) {
        // Try-with-resources closes the asset stream after decoding, whether or not decoding
        // completes.
        try (InputStream stream = context.getAssets().open(name)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(stream));
        } catch (final IOException exception) {
            _log.warn("Could not load image %s: %s", name, exception.getMessage());
            return null;
        }
    }

    private static UiConfigModel createDefaultModel() {
        // The window gets no background image (null), so its background colour is used; its size
        // is 600 x 880 units inside the 640 x 960 base design.
        final UiWindow window = new UiWindow(new UiSize(600), new UiSize(880), new UiColor(0xFF2B2B33), null,
                new UiColor(0x99000000), AnimationStyle.FADE_AND_SCALE);
        final UiHeader header = new UiHeader(new UiSize(88), new UiColor(0xFF1C1C22));
        final UiContent content = new UiContent(new UiSize(8), new UiSize(8), new UiSize(8), new UiSize(8));
        // UiMargins takes left, top, right, bottom, so the close button gets 12 units on its right
        // and the back button, below, 12 units on its left.
        final UiButton closeButton = new UiButton(new UiSize(96), new UiSize(64), "window_close_normal.png",
                "window_close_pressed.png", new UiMargins(new UiSize(0), new UiSize(0), new UiSize(12), new UiSize(0)));
        final UiButton backButton = new UiButton(new UiSize(96), new UiSize(64), "window_back_normal.png",
                "window_back_pressed.png", new UiMargins(new UiSize(12), new UiSize(0), new UiSize(0), new UiSize(0)));

        // The title style must be stored under the same key the UiTitle names, or UiStyle finds no
        // style for the title.
        final Map<String, UiTextStyle> textStyles = new HashMap<>();
        textStyles.put(TITLE_TEXT_STYLE, new UiTextStyle(new UiSize(34), new UiColor(0xFFFFFFFF)));

        return new UiConfigModel(new BaseDesign(new UiSize(640), new UiSize(960)),
                new UiElements(window, header, new UiTitle(TITLE_TEXT_STYLE), content, closeButton, backButton),
                textStyles);
    }
}
