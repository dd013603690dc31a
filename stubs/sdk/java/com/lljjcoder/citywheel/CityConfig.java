/*
 * Stand-in for the city picker: how CityPickerView shows its lists, made with CityConfig.Builder.
 * customItemLayout/customItemTextViewId give the row layout and its TextView (0 = plain rows),
 * showGAT whether Hong Kong, Macao and Taiwan are offered. visibleItemsCount (rows of a wheel)
 * is kept only: the stand-in shows a plain list that the dialog sizes.
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    private final int customItemLayout;
    private final int customItemTextViewId;
    private final int visibleItemsCount;
    private final boolean showGAT;

    private CityConfig(Builder builder) {
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
        visibleItemsCount = builder.visibleItemsCount;
        showGAT = builder.showGAT;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private int customItemLayout;
        private int customItemTextViewId;
        private int visibleItemsCount = 5;
        private boolean showGAT;

        public Builder setCustomItemLayout(int customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(int customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        public Builder visibleItemsCount(int visibleItemsCount) {
            this.visibleItemsCount = visibleItemsCount;
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
