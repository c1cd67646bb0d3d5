package com.bravora.modulemain.dialog;

/**
 * 4G卡异常警告; 各类警告按 tag 记录在 HabitCache 的设备警告信息里, 记为 false 的不再提示
 */
public class X35LteCardWaringDialog {

    public enum WaringType {
        LTE_UN_KNOW_CARD("lte_un_know_card"),
        NO_FLOW("no_flow"),
        LTE_CARD_EXCEPTION("lte_card_exception"),
        PACKAGE_EXPIRED("package_expired");

        public final String tag;

        WaringType(String tag) {
            this.tag = tag;
        }
    }
}
