/*
 * Declares ninety-nine int constants, named in character-code order and numbered 0 to 98 with no
 * gaps, so each name maps to a distinct small index. The class holds no state and no methods;
 * other code only reads these values. Each is a static final int with a constant initializer, so
 * Java treats it as a constant expression, and code that reads one keeps the value it was built
 * with until that code is rebuilt.
 */
package com.dalvafen.map;

public class BR {
  /**
   * _all is the only name starting with an underscore, a character that sorts before every
   * lowercase letter, which places it first with the value 0.
   */
  public static final int _all = 0;

  public static final int afterV2Tips = 1;

  public static final int alpha = 2;

  public static final int borderIcon = 3;

  public static final int borderIconBottom = 4;

  public static final int btnAction = 5;

  public static final int bundle = 6;

  public static final int buttonText = 7;

  public static final int canEdit = 8;

  public static final int checkable = 9;

  public static final int checked = 10;

  public static final int clickProxy = 11;

  public static final int clickable = 12;

  public static final int cloudCanTransfer = 13;

  public static final int data = 14;

  public static final int desText = 15;

  /**
   * description_1 and description_2 take the adjacent values 16 and 17 because the final digit is
   * the only character that differs.
   */
  public static final int description_1 = 16;

  public static final int description_2 = 17;

  public static final int devId = 18;

  public static final int devModelText = 19;

  public static final int devName = 20;

  public static final int deviceBaseCapacityText = 21;

  public static final int deviceBaseInfoText = 22;

  public static final int deviceIDText = 23;

  public static final int deviceImgUrl = 24;

  public static final int deviceName = 25;

  public static final int deviceSignalDesc = 26;

  public static final int deviceStatusText = 27;

  public static final int deviceStatusTitle = 28;

  public static final int deviceVersionText = 29;

  public static final int errorDrawable = 30;

  public static final int hasBought = 31;

  public static final int hasNewVersion = 32;

  public static final int image = 33;

  public static final int imgId = 34;

  public static final int info = 35;

  public static final int item = 36;

  public static final int key = 37;

  public static final int level = 38;

  public static final int model = 39;

  public static final int networkRemind = 40;

  /**
   * Digits sort before letters, so networkType4G and networkType4GTag (41 and 42) come ahead of
   * networkTypeAuto at 43.
   */
  public static final int networkType4G = 41;

  public static final int networkType4GTag = 42;

  public static final int networkTypeAuto = 43;

  public static final int networkTypeAutoTag = 44;

  /**
   * Upper-case F sorts before lower-case f, so networkTypeWiFi (45) precedes networkTypeWifiTag
   * (46); the two spellings differ in case and are separate names.
   */
  public static final int networkTypeWiFi = 45;

  public static final int networkTypeWifiTag = 46;

  public static final int onClickAdd = 47;

  public static final int onClickCancel = 48;

  public static final int onClickConfirm = 49;

  public static final int onProgressChanged = 50;

  public static final int onStopTrackingTouch = 51;

  /**
   * option1 to option5 hold the consecutive values 52 to 56.
   */
  public static final int option1 = 52;

  public static final int option2 = 53;

  public static final int option3 = 54;

  public static final int option4 = 55;

  public static final int option5 = 56;

  public static final int placeDrawable = 57;

  public static final int progress = 58;

  public static final int progressStr = 59;

  public static final int rightIconId = 60;

  public static final int rightIconMax = 61;

  public static final int rightIconSubtitle = 62;

  public static final int rightImage = 63;

  public static final int rightText = 64;

  public static final int rightTextBg = 65;

  public static final int rightTextColor = 66;

  public static final int rightTextName = 67;

  public static final int rtlDirection = 68;

  public static final int sensLevel = 69;

  public static final int showBatteryLoading = 70;

  public static final int showCheckBox = 71;

  public static final int showDevModel = 72;

  public static final int showDeviceSignal = 73;

  public static final int showErr = 74;

  public static final int showHelpIcon = 75;

  public static final int showNext = 76;

  public static final int showOfflineBg = 77;

  public static final int showSignalLoading = 78;

  public static final int showSignalWeakTips = 79;

  public static final int showStatus = 80;

  public static final int signalWeak = 81;

  public static final int spannableString = 82;

  public static final int state = 83;

  public static final int storageStatus = 84;

  public static final int subTitle = 85;

  public static final int subTitleOnline = 86;

  public static final int supportSwitchNetworkType = 87;

  public static final int time = 88;

  public static final int title = 89;

  public static final int titleBarName = 90;

  public static final int titleColor = 91;

  public static final int titleRightIcon = 92;

  public static final int titleRightImage = 93;

  public static final int titleRightText = 94;

  /**
   * viewModel (95), viewmodel (96) and vm (98) are three separate constants; Java names are
   * case-sensitive, so using one spelling in place of another picks a different index.
   */
  public static final int viewModel = 95;

  public static final int viewmodel = 96;

  public static final int visibility = 97;

  /**
   * vm holds 98, the highest value, which gives 99 constants in all when _all at 0 is counted.
   */
  public static final int vm = 98;
}
