/*
 * A serializable set of display options: colors, navigation-bar look, back and close button
 * assets, loading and presenting modes, bottom-sheet look and language. Every accessor reads or
 * writes one field with no checks, so ranges, formats and nulls are left to the code that reads
 * the config. Field initializers supply the defaults, which hold until a setter replaces them.
 */
package com.bramevel.mcpsdk.config;

import com.bramevel.mcpsdk.R;

import java.io.Serializable;

public class UIConfig implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances deserialize while the fields stay
     * compatible; changing this number makes previously serialized data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4769200253290074506L;
    /**
     * These colors are free-form strings, while the nav-bar colors below are int values; nothing
     * here checks either format.
     */
    private String backgroundColor;
    private String loadingIndicatorColor;
    /**
     * This defaults to true, and showNavBorder and bottomSheetBackgroundDim below also start true,
     * so a new config has all three on until a setter turns them off.
     */
    private boolean exitTaskOnBackPressed = true;

    private boolean hideNavigationBar;
    /**
     * Margin and font size start at zero and accept any int, negative values included, because the
     * setters store the value as given.
     */
    private int navBarTopMargin = 0;
    private int navBarFontSize = 0;
    /**
     * The defaults are Android color resource ids from the SDK's R class; the setters take any int
     * and cannot tell a resource id from another value.
     */
    private int navBarBGColor = R.color.colorPrimary;
    private int navBarTextColor = R.color.actionBarTextColor;
    private String navBarFontStyle;
    private TextAlignment navBarTextAlignment = TextAlignment.CENTER;
    private boolean showNavBorder = true;
    private String backBtnImg;
    private String backBtnTxt;
    private String dialogCloseImg;
    /**
     * The enum fields start at fixed constants (PRELOAD here, DEFAULT below, CENTER for nav-bar
     * alignment, en for language), but their setters store null as readily as a constant.
     */
    private ConfigurationLoadingOption loadingOption = ConfigurationLoadingOption.PRELOAD;
    private ScreenPresentingOption presentingOption = ScreenPresentingOption.DEFAULT;
    private boolean bottomSheetBackgroundDim = true;

    /**
     * These accessors come before the field they use; Java resolves fields across the whole class
     * body, so the order has no effect.
     */
    public float getBottomSheetHeight() {
        return bottomSheetHeight;
    }

    public void setBottomSheetHeight(float bottomSheetHeight) {
        this.bottomSheetHeight = bottomSheetHeight;
    }

    /**
     * Starts at zero; setBottomSheetHeight stores any float unchanged, including negative values
     * and NaN.
     */
    private float bottomSheetHeight = 0;
    private String navigationBarTitle;
    /**
     * Like hideNavigationBar, this is a primitive boolean left uninitialized, so it starts false.
     */
    private boolean hideBackNavigationButton;
    private Localization localizationOption = Localization.en;

    public Localization getLocalizationOption() {
        return localizationOption;
    }

    public void setLocalizationOption(Localization localizationOption) {
        this.localizationOption = localizationOption;
    }

    public String getNavigationBarTitle() {
        return navigationBarTitle;
    }

    public void setNavigationBarTitle(String navigationBarTitle) {
        this.navigationBarTitle = navigationBarTitle;
    }

    public boolean isHideBackNavigationButton() {
        return hideBackNavigationButton;
    }

    public void setHideBackNavigationButton(boolean hideBackNavigationButton) {
        this.hideBackNavigationButton = hideBackNavigationButton;
    }

    public boolean isBottomSheetBackgroundDim() {
        return bottomSheetBackgroundDim;
    }

    public void setBottomSheetBackgroundDim(boolean bottomSheetBackgroundDim) {
        this.bottomSheetBackgroundDim = bottomSheetBackgroundDim;
    }

    public ScreenPresentingOption getPresentingOption() {
        return presentingOption;
    }

    public void setPresentingOption(ScreenPresentingOption presentingOption) {
        this.presentingOption = presentingOption;
    }

    public ConfigurationLoadingOption getLoadingOption() {
        return loadingOption;
    }

    public void setLoadingOption(ConfigurationLoadingOption loadingOption) {
        this.loadingOption = loadingOption;
    }

    public String getDialogCloseImg() {
        return dialogCloseImg;
    }

    public void setDialogCloseImg(String dialogCloseImg) {
        this.dialogCloseImg = dialogCloseImg;
    }

    public int getNavBarFontSize() {
        return navBarFontSize;
    }

    public void setNavBarFontSize(final int navBarFontSize) {
        this.navBarFontSize = navBarFontSize;
    }

    public int getNavBarBGColor() {
        return navBarBGColor;
    }

    public TextAlignment getNavBarTextAlignment() {
        return navBarTextAlignment;
    }

    public void setNavBarTextAlignment(final TextAlignment navBarTextAlignment) {
        this.navBarTextAlignment = navBarTextAlignment;
    }

    public void setNavBarBGColor(final int navBarBGColor) {
        this.navBarBGColor = navBarBGColor;
    }

    public int getNavBarTextColor() {
        return navBarTextColor;
    }

    public void setNavBarTextColor(final int navBarTextColor) {
        this.navBarTextColor = navBarTextColor;
    }

    public String getNavBarFontStyle() {
        return navBarFontStyle;
    }

    public void setNavBarFontStyle(final String navBarFontStyle) {
        this.navBarFontStyle = navBarFontStyle;
    }

    public boolean isShowNavBorder() {
        return showNavBorder;
    }

    public void setShowNavBorder(boolean showNavBorder) {
        this.showNavBorder = showNavBorder;
    }

    public String getBackBtnImg() {
        return backBtnImg;
    }

    public void setBackBtnImg(String backBtnImg) {
        this.backBtnImg = backBtnImg;
    }

    public String getBackBtnTxt() {
        return backBtnTxt;
    }

    public void setBackBtnTxt(String backBtnTxt) {
        this.backBtnTxt = backBtnTxt;
    }

    public boolean isHideNavigationBar() {
        return hideNavigationBar;
    }

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
    }

    public int getNavBarTopMargin() {
        return navBarTopMargin;
    }

    public void setNavBarTopMargin(int navBarTopMargin) {
        this.navBarTopMargin = navBarTopMargin;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getLoadingIndicatorColor() {
        return loadingIndicatorColor;
    }

    public void setLoadingIndicatorColor(String loadingIndicatorColor) {
        this.loadingIndicatorColor = loadingIndicatorColor;
    }

    public boolean isExitTaskOnBackPressed() {
        return exitTaskOnBackPressed;
    }

    public void setExitTaskOnBackPressed(boolean exitTaskOnBackPressed) {
        this.exitTaskOnBackPressed = exitTaskOnBackPressed;
    }

}
