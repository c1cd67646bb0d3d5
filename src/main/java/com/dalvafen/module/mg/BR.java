/*
 * Gives each bindable property name in the module a fixed int identifier, so binding code can
 * refer to a property by number instead of by string. The identifiers run from 0 to 98 with no
 * gaps and with the names in alphabetical order, which makes 99 constants; the class holds no
 * state and no methods. Each field is a static final int set to a literal, so Java copies the
 * value into every class that reads it, and a changed number only reaches those callers once they
 * are recompiled too.
 */
package com.dalvafen.module.mg;

public class BR {
  /**
   * Zero goes to _all rather than to a real property; in the Android data binding library, a
   * change notified with this id means any property of the observable may have changed, so
   * listeners refresh all of them.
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
   * Names keep their underscores and digits as written, so description_1 and description_2 are two
   * separate properties with ids 16 and 17.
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

  public static final int networkType4G = 41;

  public static final int networkType4GTag = 42;

  public static final int networkTypeAuto = 43;

  public static final int networkTypeAutoTag = 44;

  public static final int networkTypeWiFi = 45;

  public static final int networkTypeWifiTag = 46;

  public static final int onClickAdd = 47;

  public static final int onClickCancel = 48;

  public static final int onClickConfirm = 49;

  public static final int onProgressChanged = 50;

  public static final int onStopTrackingTouch = 51;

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
   * viewModel and viewmodel differ only in letter case; Java names are case-sensitive, so they are
   * two distinct properties with ids 95 and 96, and a layout variable gets whichever id matches
   * its exact spelling.
   */
  public static final int viewModel = 95;

  public static final int viewmodel = 96;

  public static final int visibility = 97;

  /**
   * vm closes the range at 98; since the ids have no gaps, no int property id above 98 has a name
   * in this class.
   */
  public static final int vm = 98;
}
