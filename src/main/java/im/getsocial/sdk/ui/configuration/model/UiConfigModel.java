/*
 * Root of the configuration tree that UiConfig holds and hands out through getModel. Text styles
 * sit in a map keyed by id, which UiTitle refers to. The map is stored as given, so later changes
 * made to it show here.
 */
package im.getsocial.sdk.ui.configuration.model;

import java.util.Map;

/**
 * The whole UI configuration: base design, window elements and text styles by id.
 */
public class UiConfigModel {
    private final BaseDesign _baseDesign;
    private final UiElements _uiElements;
    private final Map<String, UiTextStyle> _textStyles;

    public UiConfigModel(final BaseDesign baseDesign, final UiElements uiElements, final Map<String, UiTextStyle> textStyles) {
        _baseDesign = baseDesign;
        _uiElements = uiElements;
        _textStyles = textStyles;
    }

    public BaseDesign getBaseDesign() {
        return _baseDesign;
    }

    public UiElements getUiElements() {
        return _uiElements;
    }

    public Map<String, UiTextStyle> getTextStyles() {
        return _textStyles;
    }
}
