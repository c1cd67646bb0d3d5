/*
 * Enum of three password setup choices, with no fields or methods.
 */
package com.dalvafen.device.dev;

/**
 * 添加设备时设备密码的设置方式
 */
public enum PasswordSetupType {
    NONE, USER_INPUT, FORCE_RANDOM
}
