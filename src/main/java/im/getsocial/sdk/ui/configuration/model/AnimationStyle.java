/*
 * Four choices; the default configuration uses FADE_AND_SCALE.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * How the window enters and leaves the screen.
 */
public enum AnimationStyle {
    NONE,
    SCALE,
    FADE,
    FADE_AND_SCALE
}
