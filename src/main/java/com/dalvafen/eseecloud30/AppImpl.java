package com.dalvafen.eseecloud30;

import com.dalvafen.bussiness.app.IApp;

/**
 * App 层能力, 注册到 AppService
 */
public class AppImpl implements IApp {
}
