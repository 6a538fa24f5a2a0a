package cn.evvitra.ad.inland.util;

/**
 * Supplies the styleable ids of the button drawables for each state.
 */
public interface ButtonStyleIds {

    /**
     * Each getter returns one styleable index, one per drawable state of the button.
     */
    int getButtonDrawableStyleable();

    int getButtonFocusedDrawableStyleable();

    int getButtonDisabledDrawableStyleable();

    int getButtonPressedDrawableStyleable();

    int getButtonSelectedDrawableStyleable();

    int getButtonCheckedDrawableStyleable();
}
