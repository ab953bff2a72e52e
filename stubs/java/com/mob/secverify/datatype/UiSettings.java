// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
// The look of the carrier sign-in page; the stand-in shows no such page, so the builder accepts the
// settings and drops them.
package com.mob.secverify.datatype;

public class UiSettings {

    private UiSettings() {
    }

    public static class Builder {
        public Builder setNumberOffsetY(int offsetY) {
            return this;
        }

        public Builder setLoginBtnImgId(int drawableRes) {
            return this;
        }

        public Builder setLoginBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setSwitchAccText(String text) {
            return this;
        }

        public Builder setSwitchAccTextSize(int size) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchAccOffsetY(int offsetY) {
            return this;
        }

        public Builder setAgreementColorId(int colorRes) {
            return this;
        }

        public Builder setLogoImgId(int drawableRes) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setCusAgreementNameId1(String name) {
            return this;
        }

        public Builder setCusAgreementUrl1(String url) {
            return this;
        }

        public Builder setAgreementTextAnd1(String text) {
            return this;
        }

        public Builder setAgreementTextStart(String text) {
            return this;
        }

        public Builder setAgreementCmccText(String text) {
            return this;
        }

        public Builder setAgreementCuccText(String text) {
            return this;
        }

        public Builder setAgreementCtccText(String text) {
            return this;
        }

        public Builder setAgreementTextEnd(String text) {
            return this;
        }

        public Builder setAgreementOffsetY(int offsetY) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
